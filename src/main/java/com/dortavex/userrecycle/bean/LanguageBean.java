package com.dortavex.userrecycle.bean;

import java.io.Serializable;

/**
 * One row of the language dialog: the language's display text and whether it is the chosen one.
 */
public class LanguageBean implements Serializable {
    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
