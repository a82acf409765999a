/*
 * Captures the generic type List<ResponseOptionQCDBean> so that Gson can deserialize a JSON array
 * into that list.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OptionQcdListTypeToken extends TypeToken<List<ResponseOptionQCDBean>> {

}
