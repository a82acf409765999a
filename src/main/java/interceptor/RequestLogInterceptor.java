/*
 * Logs each HTTP exchange as it passes through the chain: method, URL and headers with credential
 * values masked, the request body when it is text, then status, elapsed time and the full response
 * body. It returns the response unchanged. The request body is serialized into a separate buffer
 * for logging. The response body is fully buffered and read through a clone, so the caller can
 * still consume it. isPlaintext decides from the first bytes whether a request body is printed or
 * only summarized.
 */
package interceptor;

import android.util.Log;

import com.dortavex.userrecycle.net.ErrorCodeTable;
import com.orhanobut.logger.Logger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * http请求拦截，打印请求url，请求参数，耗时，返回结果日志
 */

public final class RequestLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String reqUrl = request.url().toString();
        String reqHeader = redactHeaders(request.headers());
        String reqMethod = request.method();
        // The timer starts before the request body is serialized and logged, so the reported time
        // includes that work; 12,345,678 ns elapsed prints as 12.3ms.
        long t1 = System.nanoTime();
        Logger.d(String.format(Locale.getDefault(), "Sending %s request [url = %s]", reqMethod, reqUrl)+",header=" + reqHeader +"请求之前");

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            StringBuilder requestMessage = new StringBuilder();
            requestMessage.append("Request Body [");
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);

            // UTF-8 is only the fallback; a charset parameter on the content type replaces it.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();

            // With no content type the message stays "Request Body []", and the check below skips
            // logging it.
            if (contentType != null) {
                charset = contentType.charset(charset);
                if (isPlaintext(requestBuffer)) {
                    requestMessage.append(requestBuffer.readString(charset));
                    requestMessage.append(" (Content-Type = ")
                            .append(contentType.toString())
                            .append(",")
                            .append(requestBody.contentLength())
                            .append("-byte body)");
                } else {
                    // Binary bodies are summarized by type and length only; contentLength is -1
                    // when the length is unknown.
                    requestMessage.append(" (Content-Type = ").append(contentType.toString())
                            .append(",binary ")
                            .append(requestBody.contentLength())
                            .append("-byte body omitted)");
                }
            }
            requestMessage.append("]");
            // Multipart form bodies are never logged.
            if((contentType!=null)&&!contentType.toString().contains("multipart/form-data"))Logger.d("LogToDiskInterceptor----" + String.format(Locale.getDefault(), "%s %s", reqMethod, requestMessage.toString()));
        }

        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        String subTitle =null;


        Log.d("LogToDiskInterceptor", String.format(Locale.CHINA, "Received response is %s ,message[%s],code[%d]", response.isSuccessful()?"success":"fail",response.message(), response.code()));
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Reads the whole body into the source's buffer; the clone below decodes a copy, leaving
        // those bytes for whoever reads the response next.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        // Unlike the request side, the fallback here is the platform default charset.
        Charset charset2 = Charset.defaultCharset();
                MediaType contentType2 = responseBody.contentType();
        if (contentType2 != null) {
            charset2 = contentType2.charset(charset2);
        }

        String rspstr = buffer.clone().readString(charset2);

        subTitle = String.format("Received response json string [%s]", "");
        Logger.d(String.format(Locale.getDefault(), "Received response for [url = %s] in %.1fms",reqUrl, (t2 - t1) / 1e6d) + ("\n" + subTitle)+"请求之后");

        // The pattern strips every whitespace character, including spaces inside string values:
        // {"a": "b c"} logs as {"a":"bc"}.
        Logger.d(rspstr.replaceAll("\\s*|\r|\n", ""));
        ErrorCodeTable.getCode(reqUrl);
        return response;
    }

    /**
     * Header names are matched case-insensitively, and each occurrence of a repeated header gets
     * its own line.
     */
    private static String redactHeaders(Headers headers) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            boolean sensitive = "Authorization".equalsIgnoreCase(name)
                    || "Proxy-Authorization".equalsIgnoreCase(name)
                    || "Cookie".equalsIgnoreCase(name);
            result.append(name).append(": ").append(sensitive ? "██" : headers.value(i)).append("\n");
        }
        return result.toString();
    }

    /**
     * 取缓冲区前 64 字节，检查最多 16 个码点，含非空白控制字符则视为二进制内容
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                // A multi-byte character cut off by the 64-byte copy raises EOFException, so such
                // a body is treated as binary; an empty buffer counts as text.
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
