/*
 * Wraps a list of manual-option questions. The list reference is stored and returned as given, and
 * is null until set.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class ReponseOptionManualBean implements Serializable {
    private List<ReponseOptionManualQLBean> questionList;

    public List<ReponseOptionManualQLBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ReponseOptionManualQLBean> questionList) {
        this.questionList = questionList;
    }
}
