/*
 * Builds a signed JSON request body for fetching service settings, and parses the server's reply
 * into cache entries. The body lists app, OS and SDK details, the requested services and a
 * timestamp. It is signed with HMAC-SHA1 over the same values, using the inherited secret.
 * parseConfigs turns data.appConf into a map from service to entry, with ttl in milliseconds and
 * the parse time as start time.
 */
package setting.config;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settingcache.CacheEntry;

import keys.KeyBuilder;

import logging.Logger2;

import settingutils.ByteUtils;

public final class NetworkSettingLoader extends SettingRequest {
  public static final Logger2 log = KeyBuilder.buildKey("NetworkLoader");

  public String scheme;

  public String host;

  public String sdkVersion;

  public NetworkSettingLoader(String appId, String sdkId) {
    super(appId, sdkId);
    // The constructor sets the default scheme and host; sdkVersion starts empty and goes into both
    // the signed string and the body.
    this.scheme = "https://";
    this.host = "setting-emas.aliyuncs.com";

    this.sdkVersion = "";
  }

  /**
   * Closes a resource, ignoring null and logging any IOException instead of throwing it.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }

    try {
      closeable.close();
    } catch (IOException e) {
      log.error("closeSafely failed.", e);
    }
  }

  public final String buildSignedBody(Context ctx, Set<String> serviceKeys) {

    String appVersion;

    long timestamp;

    int count = 0;

    String services;

    String signature;

    Logger2 log = NetworkSettingLoader.log;
    StringBuilder sb = new StringBuilder();

    // A failed version-name lookup leaves appVersion empty instead of aborting the body.
    try {
      appVersion =
          ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
    } catch (Exception e) {
      log.error("getAppVersion failed.", e);
      appVersion = "";
    }

    // One timestamp is used in both the signed string and the body, so the sign covers the same
    // values that are sent.
    timestamp = System.currentTimeMillis();

    StringBuilder serviceBuilder = new StringBuilder();
    // Joins ids with commas and no trailing comma by comparing the running count to the set size,
    // e.g. {a, b} gives a,b; the order follows the set's iteration.
    for (String serviceId : serviceKeys) {
      serviceBuilder.append(serviceId);
      ++count;
      if (count != serviceKeys.size()) {
        serviceBuilder.append(',');
      }
    }
    services = serviceBuilder.toString();

    // Fields are joined as key=value with & in a fixed order, and appId carries the @android
    // suffix; changing order or values changes the signature.
    String signStr =
        sb.append("appId=")
            .append(this.appId)
            .append("@android")
            .append("&appVersion=")
            .append(appVersion)
            .append("&osType=ANDROID")
            .append("&osVersion=")
            .append(android.os.Build.VERSION.SDK_INT)
            .append("&sdkId=")
            .append(this.sdkId)
            .append("&sdkVersion=")
            .append(this.sdkVersion)
            .append("&service=")
            .append(services)
            .append("&timestamp=")
            .append(timestamp)
            .toString();

    try {
      // A null secret throws here and, like any signing or JSON failure, makes the method return
      // an empty string.
      SecretKeySpec signingKey = new SecretKeySpec(this.secret.getBytes(), "HmacSHA1");
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(signingKey);

      // The signature is the hex form of the HMAC-SHA1 digest of the sign string.
      signature = ByteUtils.toHex(mac.doFinal(signStr.getBytes()));
      JSONObject json = new JSONObject();
      json.put("appId", this.appId + "@android");
      json.put("appVersion", appVersion);
      json.put("osType", "ANDROID");
      json.put("osVersion", android.os.Build.VERSION.SDK_INT);
      json.put("sdkId", this.sdkId);
      json.put("sdkVersion", this.sdkVersion);
      json.put("service", services);
      json.put("timestamp", timestamp);
      json.put("sign", signature);
      return json.toString();
    } catch (Exception e) {
      log.error("getBody failed.", e);
      return "";
    }
  }

  /**
   * Throws JSONException if data or appConf is missing; items with an empty service, or a null or
   * empty conf, are skipped.
   */
  public static HashMap parseConfigs(String json) throws JSONException {
    JSONObject response = new JSONObject(json);
    JSONArray appConf = response.getJSONObject("data").getJSONArray("appConf");
    long now = System.currentTimeMillis();

    HashMap settings = new HashMap<String, CacheEntry>();

    int size = appConf.length();
    for (int i = 0; i != size; ++i) {
      JSONObject srvConf = appConf.getJSONObject(i);
      String service = srvConf.optString("service");
      JSONObject conf = srvConf.optJSONObject("conf");
      if (TextUtils.isEmpty(service) || conf == null || conf.length() <= 0) {
        continue;
      }

      CacheEntry newEntry = new CacheEntry(service, 2);
      // ttl arrives in seconds and is stored in milliseconds, e.g. 300 becomes 300000; a missing
      // ttl gives 0.
      newEntry.ttl = srvConf.optLong("ttl") * 1000;
      newEntry.conf = conf;
      // Every entry of one response shares the same start time, taken once before the loop.
      newEntry.startTime = now;

      // A repeated service keeps the last item.
      settings.put(service, newEntry);
    }

    return settings;
  }
}
