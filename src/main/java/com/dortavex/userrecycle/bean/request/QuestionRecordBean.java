package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

/**
 * Body of appQuestionRecord/add; no caller fills it yet, so it carries no fields.
 */
public class QuestionRecordBean implements Serializable {
}
