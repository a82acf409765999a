/*
 * Wraps a list of DetectResultBean entries so the whole list travels as one object; the list is
 * null until setList is called.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保存半自动检测结果列表Bean
 */
public class SaveDetectResultBean implements Serializable {
    private List<DetectResultBean> list;

    public List<DetectResultBean> getList() {
        return list;
    }

    public void setList(List<DetectResultBean> list) {
        this.list = list;
    }
}
