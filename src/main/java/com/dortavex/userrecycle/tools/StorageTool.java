/*
 * Persists detection results in SharedPreferences, keeping an integer index and the results JSON
 * in two separate private preference files. saveDetectData serializes MainModel's result list
 * wrapped in a SaveDetectResultBean, and obtainDetectData returns that raw JSON for the caller to
 * parse.
 */
package com.dortavex.userrecycle.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.SaveDetectResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.google.gson.Gson;

import java.util.List;

public class StorageTool {
    //分别储存索引和详情数据
    private static final String INDEX_FILE = "index_file";
    private static final String INDEX_NAME = "index_name";
    private static final String DETECT_RESULT_FILE = "detect_result_file";
    private static final String DETECT_RESULT_NAME = "detect_result_name";

    //返回索引
    public static int getIndex(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(INDEX_FILE, Context.MODE_PRIVATE);
        // Returns -1 when no index has been stored yet.
        int index = sharedPreferences.getInt(INDEX_NAME, -1);
        return index;
    }

    //返回详情数据
    public static String obtainDetectData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DETECT_RESULT_FILE, Context.MODE_PRIVATE);
        // Returns null until saveDetectData has written a non-empty list.
        String detectDataList = sharedPreferences.getString(DETECT_RESULT_NAME, null);
        return detectDataList;
    }

    //存储索引
    public static void putIndex(Context context, int index) {
        SharedPreferences.Editor editor = context.getSharedPreferences(INDEX_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(INDEX_NAME, index);
        // apply writes to disk asynchronously, but getIndex sees the new value at once from the
        // in-memory copy.
        editor.apply();
    }

    //存储详情数据
    public static void saveDetectData(Context context) {
        List<DetectResultBean> detectDataList = ((MainModel) ModelProvider.getModel()).getList();
        // A null or empty list writes nothing, so any previously saved JSON stays in place rather
        // than being cleared.
        if (detectDataList != null && detectDataList.size() > 0) {
        SaveDetectResultBean saveDetectResultBean = new SaveDetectResultBean();
        saveDetectResultBean.setList(detectDataList);
        Gson gson = new Gson();
        String strJson = gson.toJson(saveDetectResultBean);
        SharedPreferences.Editor editor = context.getSharedPreferences(DETECT_RESULT_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(DETECT_RESULT_NAME, strJson);
            editor.apply();
        }
    }
}
