/*
 * Gives Gson the full List<DetectResultBean> type so initData can parse the saved item list.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ManualDetectListTypeToken extends TypeToken<List<DetectResultBean>> {
    public ManualDetectListTypeToken() {}
}
