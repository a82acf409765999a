package com.dortavex.userrecycle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortavex.userrecycle.UserRecycleApplication;


/**
 * Reads and writes the app's preferences file (Constants.SP_NAME); the stored type follows the
 * value's type, and get returns the default's type.
 */
public class SpUtil {

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.SP_NAME,
                Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        Object value = sp.getAll().get(key);
        return value != null ? value : defaultObject;
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * Empties the stored lists of the batch detection.
     */
    public static void clearBatchData() {
        Context context = UserRecycleApplication.instance;
        put(context, "batch_detect_list", "");
        put(context, "key_batch_detect_total_list", "");
        put(context, "key_batch_total_not_detect_list", "");
        put(context, "key_batch_total_finish_detect_list", "");
        put(context, "batch_detect_list_totality_key_detect_item", "");
    }
}
