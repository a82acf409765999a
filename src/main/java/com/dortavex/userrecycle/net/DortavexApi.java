/*
 * Holds the app's single Retrofit service, built over an OkHttp client with header, retry and
 * logging interceptors, a disk cache and a base URL kept in preferences. getInstance returns the
 * holder's current instance, and createNewInstance rebuilds it so that a changed stored address
 * takes effect.
 */
package com.dortavex.userrecycle.net;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.SpUtil;

import interceptor.HeaderInterceptor;
import interceptor.RequestLogInterceptor;
import interceptor.RetryInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DortavexApi {
    public DortavexService mService;
    private static final String CACHE_PATH = "dortavexCache";
    // 缓存空间大小此处设置为1G
    private static final int CACHE_SIZE = 1024 * 1024 * 1024;
    /**
     * 1024 * 1024 * 1024 = 1073741824 bytes, which still fits in an int.
     */
    public static DortavexApi getInstance() {
        return DortavexHolder.INSTANCE;
    }

    public static void createNewInstance() {
        DortavexHolder.INSTANCE = new DortavexApi();
    }

    /**
     * The holder class loads on the first getInstance call, so the client is built at that point,
     * and UserRecycleApplication.instance must already be set.
     */
    public static class DortavexHolder {
        private static DortavexApi INSTANCE = new DortavexApi();

        private DortavexHolder() {
        }
    }

    private DortavexApi() {
        //缓存路径
        File cacheDir = new File(UserRecycleApplication.instance.getCacheDir(),CACHE_PATH);
        Cache cache = new Cache(cacheDir,CACHE_SIZE);
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new RetryInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(80, TimeUnit.SECONDS)
                .cache(cache);
        // Because it is added last, the log interceptor runs innermost among the application
        // interceptors.
        okHttpBuilder.addInterceptor(new RequestLogInterceptor());
        // An empty stored address falls back to Constants.getBaseUrl, and that value is saved so
        // later builds reuse it.
        String serverAddress = (String) SpUtil.get(UserRecycleApplication.instance, "server_address", "");
        if (TextUtils.isEmpty(serverAddress)){
            serverAddress = Constants.getBaseUrl();
            SpUtil.put(UserRecycleApplication.instance,"server_address",serverAddress);
        }
        Retrofit retrofit = new Retrofit.Builder()

                .baseUrl(serverAddress)
                .client(okHttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mService = retrofit.create(DortavexService.class);
    }
}
