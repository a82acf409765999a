/*
 * Sends the request and, when the response status is outside 200–299, sends the same request once
 * more and returns whichever response came last. Before deciding, it buffers the whole first body
 * and decodes a copy when that body looks like text. The counter is a local variable, so each
 * intercepted request gets at most one retry.
 */
package interceptor;

import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 请求失败重试
 */

public final class RetryInterceptor implements Interceptor {
    /**
     * Not used by intercept; each request keeps its own retry counter there, so every request
     * may be retried once.
     */
    public int retryCount = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        int retryCount = 0;


        Request request = chain.request();
        Log.d("RetryInterceptor", "retryTime = " + retryCount+":"+request.url().toString());
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Forces the entire body into memory; readers of a returned first response still see it
        // because only a clone is decoded.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset2 = Charset.defaultCharset();
        MediaType contentType2 = responseBody.contentType();
        if (contentType2 != null) {
            charset2 = contentType2.charset(charset2);
        }

        if(isPlaintext(buffer))
        {
            buffer.clone().readString(charset2);
        }
        //如果请求失败，重试一次
        while (!response.isSuccessful() && retryCount < 1) {
            retryCount++;
            Log.d("RetryInterceptor", "retryTime = " + retryCount+":"+request.url().toString());
            // The loop runs at most once: 503 then 200 returns the 200, while 503 then 503 returns
            // the second 503.
            response = chain.proceed(request);
        }
        return response;
    }

    /**
     * 取缓冲区前 64 字节，检查最多 16 个码点，含非空白控制字符则视为二进制内容
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Caps the sample at 64 bytes; a 10-byte body copies all 10.
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
