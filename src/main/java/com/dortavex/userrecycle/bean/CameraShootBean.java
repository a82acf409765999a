/*
 * Models a question entry with a title, key, info and a list of CameraShootBean2 options, each
 * holding text, a selection flag, a normal-result flag and an option id. Callers fill both levels
 * through setters. Selection state lives on each option and is changed with setSelect.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;
import java.util.List;

public class CameraShootBean implements Serializable {
    private String title;    // 条目标题
    private String key;        //唯一标识
    private String info;
    private List<CameraShootBean2> content; //子item列表

    private int id; //问题ID
    /**
     * Stored as an int flag rather than a boolean, so an unset value reads as 0.
     */
    private int multipleChoice;//是否多选
    private String questionDesc;//问题描述

    public int getId() {
        return id;
    }

    public int getMultipleChoice() {
        return multipleChoice;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMultipleChoice(int multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    /**
     * A non-static inner class, so creating an option needs an enclosing CameraShootBean;
     * selection starts false, and isNormal and optionId start at 0.
     */
    public class CameraShootBean2 implements Serializable {
        private String content; //内容
        private boolean mIsSelect;//是否选中
        private int isNormal;//是否是正常结果
        private int optionId;//结果ID

        public String getContent() {
            return content;
        }

        public int getIsNormal() {
            return isNormal;
        }

        public int getOptionId() {
            return optionId;
        }

        public boolean isSelect() {
            return mIsSelect;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsNormal(int isNormal) {
            this.isNormal = isNormal;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public void setSelect(boolean select) {
            mIsSelect = select;
        }

        @Override
        public String toString() {
            // Prints only the option text and its selection flag; isNormal and optionId are left
            // out.
            return "CameraShootBean2{" +
                    "content='" + content + '\'' +
                    ", mIsSelect=" + mIsSelect +
                    '}';
        }
    }

    public List<CameraShootBean2> getContent() {
        return content;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<CameraShootBean2> content) {
        this.content = content;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Example: title "A" with one selected option "B" in a standard JDK list prints
        // CameraShootBean{title='A', content=[CameraShootBean2{content='B', mIsSelect=true}]};
        // key, info, id, multipleChoice and questionDesc are not shown.
        return "CameraShootBean{" +
                "title='" + title + '\'' +
                ", content=" + content +
                '}';
    }
}
