/*
 * Captures the List<WifiBean> type so Gson can build the Wi-Fi list.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import com.dortavex.userrecycle.bean.WifiBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WifiListTypeToken extends TypeToken<List<WifiBean>> {
}
