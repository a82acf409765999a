/*
 * Reads cached per-service settings from an encrypted file under the app's files directory, and
 * turns a settings map into JSON text. The cache folder name comes from an MD5 hex digest of the
 * app id, and the file inside it is named by the SDK id. Loading decrypts the file with the
 * inherited secret, parses a JSON array of entries and keeps those for the requested services.
 */
package setting.config;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settingcache.CacheEntry;

import settingutils.ByteUtils;

public final class FileSettingCache extends SettingRequest {
  /**
   * Hex MD5 of the app id, or a fixed constant when MD5 is not available.
   */
  public final String cacheKey;

  public FileSettingCache(String appId, String sdkId) {
    super(appId, sdkId);

    String temp;
    try {
      temp = ByteUtils.toHex(MessageDigest.getInstance("MD5").digest(appId.getBytes()));
    } catch (NoSuchAlgorithmException e) {
      temp = "0000000000000000";
    }
    cacheKey = temp;
  }

  /**
   * Returns null for a null context, a missing cache folder or file, an empty sdkId or secret,
   * empty decrypted text, an empty array, or any read or JSON error. Otherwise it returns a map
   * from service name to entry.
   */
  public final HashMap loadFromFile(Context context, Set serviceIds) {

    BufferedReader reader;

    File file;

    FileReader fr;

    if (context == null) {
      return null;
    }

    File cacheFile = this.getCacheFile(context);

    if (!cacheFile.exists()) {
      return null;
    }

    if (!TextUtils.isEmpty(sdkId)) {
      file = new File(cacheFile, sdkId);
    } else {
      return null;
    }

    if (!file.exists()) {
      return null;
    }

    if (TextUtils.isEmpty(secret)) {
      return null;
    }

    reader = null;
    try {
      fr = new FileReader(file);
      reader = new BufferedReader(fr);
      char buf[] = new char[4096];
      int nRead;
      StringBuilder sb = new StringBuilder();
      // Reads the whole file in chunks of 4096 chars; read returns -1 at end of file, which ends
      // the loop.
      while ((nRead = reader.read(buf)) > 0) {
        sb.append(buf, 0, nRead);
      }

      // Decryption uses the secret from SettingRequest, which was checked non-empty above.
      String content = ByteUtils.decrypt(this.secret, sb.toString());

      if (TextUtils.isEmpty(content)) {
        return null;
      }

      JSONArray jArray = new JSONArray(content);
      int size = jArray.length();

      if (size <= 0) {
        return null;
      }

      HashMap settings = new HashMap<String, CacheEntry>();
      for (int i = 0; i < size; ++i) {

        // Entries that fromJson returns as null are skipped.
        CacheEntry entry = CacheEntry.fromJson(jArray.optJSONObject(i));
        if (entry == null) {
          continue;
        }
        String service = entry.service;
        // An empty serviceIds keeps every service; otherwise only listed ones are kept, e.g. {a}
        // over entries a and b returns just a. A later entry for the same service replaces an
        // earlier one.
        if (((HashSet) serviceIds).isEmpty() || ((HashSet) serviceIds).contains(service)) {
          settings.put(service, entry);
        }
      }

      return settings;
    } catch (FileNotFoundException ignore) {
    } catch (IOException ignore) {
    } catch (JSONException ignore) {
    } finally {
      // The reader is closed on every path, including the early returns inside the try.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {
        }
      }
    }
    // Reached only after a swallowed read or JSON exception.
    return null;
  }

  public final File getCacheFile(Context context) {

    File filesDir = context.getFilesDir();

    String maFilesRootDir =
            filesDir.getAbsolutePath() + File.pathSeparator + "emas" + File.pathSeparator + "settingservice";
    // Falls back to the app id when cacheKey is empty.
    String cachePath = TextUtils.isEmpty(this.cacheKey) ? this.appId : this.cacheKey;

    return new File(maFilesRootDir + File.pathSeparator + cachePath);
  }

  /**
   * Writes one array element per entry with a positive ttl; entries with ttl 0 or less are left
   * out.
   */
  public static String toJson(ConcurrentHashMap settings) {
    JSONArray jArray = new JSONArray();
    for (Map.Entry entry : (Set<Map.Entry>) settings.entrySet()) {
      CacheEntry value = (CacheEntry) entry.getValue();
      if (value.ttl <= 0) {
        continue;
      }

      // entries without conf or service are written as null
      JSONObject object = null;
      if (value.conf != null && !TextUtils.isEmpty(value.service)) {
        object = new JSONObject();
        try {
          object.put("service", value.service);
          object.put("ttl", value.ttl);
          object.put("conf", value.conf);
          // startTime is written only when it is positive.
          if (value.startTime > 0) {
            object.put("startTime", value.startTime);
          }
        } catch (JSONException e) {
          object = null;
        }
      }

      jArray.put(object);
    }

    return jArray.toString();
  }
}
