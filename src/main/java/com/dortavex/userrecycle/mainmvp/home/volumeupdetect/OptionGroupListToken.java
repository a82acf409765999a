/*
 * Gson type token that keeps the generic type List of ResponseOptionQCDBean, used to parse the
 * cached option groups.
 */
package com.dortavex.userrecycle.mainmvp.home.volumeupdetect;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OptionGroupListToken extends TypeToken<List<ResponseOptionQCDBean>> {
    public OptionGroupListToken() {
    }
}
