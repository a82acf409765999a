/*
 * Serializable answer holding two arrays of named, checkable options with long ids
 * (appearFinenessList and functionFinenessList) and three boolean flags: isExist, needSelect and
 * cannotProcess.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class FinenessHitResponse implements Serializable{
    public FinenessOptionList[] getAppearFinenessList() {
        return appearFinenessList;
    }

    public void setAppearFinenessList(FinenessOptionList[] appearFinenessList) {
        this.appearFinenessList = appearFinenessList;
    }

    public FinenessOptionList[] getFunctionFinenessList() {
        return functionFinenessList;
    }

    public void setFunctionFinenessList(FinenessOptionList[] functionFinenessList) {
        this.functionFinenessList = functionFinenessList;
    }

    /**
     * Named getIsExist rather than isIsExist, so bean tools report a property named isExist.
     */
    public boolean getIsExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    public boolean isNeedSelect() {
        return needSelect;
    }

    public void setNeedSelect(boolean needSelect) {
        this.needSelect = needSelect;
    }

    public boolean isCannotProcess() {
        return cannotProcess;
    }

    public void setCannotProcess(boolean cannotProcess) {
        this.cannotProcess = cannotProcess;
    }

    /**
     * These are arrays, not lists, so their length is fixed once set, and a missing key leaves
     * null rather than an empty array.
     */
    private FinenessOptionList[] appearFinenessList;
    private FinenessOptionList[] functionFinenessList;
    private boolean isExist;
    private boolean needSelect;//用户是否需要手动勾选，true：需要，false：不需要
    private boolean cannotProcess;//是否可以AI自动判断处理，true：不能，false：可以

    /**
     * A non-static inner class, so each instance belongs to an enclosing FinenessHitResponse and
     * is created as outer.new FinenessOptionList(). It does not implement Serializable itself.
     */
    public class FinenessOptionList{
        private boolean checked;
        private String name;


        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean Checked) {
            this.checked = Checked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name){
            this.name=name;
        }

        public long getid(){
            return id;
        }
        public void setid(long id){
            this.id=id;
        }
        /**
         * A long, wider than the int ids used by ChildData and ItemSwitchBean values.
         */
        private long id;
    }
}
