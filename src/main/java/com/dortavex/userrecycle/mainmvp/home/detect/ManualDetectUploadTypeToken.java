/*
 * Gives Gson the List<DetectResultBean> type when the submit handler reparses the saved item list.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ManualDetectUploadTypeToken extends TypeToken<List<DetectResultBean>> {
    public ManualDetectUploadTypeToken() {}
}
