package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * The fineness entries of an order, as the quality report's fineness sheet lists them: the
 * appearance ones and the function ones, each with its name and remark.
 */
public class FinenessListBean implements Serializable {
    private List<FinenessDTO> appearFinenessList;
    private List<FinenessDTO> functionFinenessList;

    public List<FinenessDTO> getAppearFinenessList() {
        return appearFinenessList;
    }

    public void setAppearFinenessList(List<FinenessDTO> appearFinenessList) {
        this.appearFinenessList = appearFinenessList;
    }

    public List<FinenessDTO> getFunctionFinenessList() {
        return functionFinenessList;
    }

    public void setFunctionFinenessList(List<FinenessDTO> functionFinenessList) {
        this.functionFinenessList = functionFinenessList;
    }

    public static class FinenessDTO implements Serializable {
        private String name;
        private String remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
