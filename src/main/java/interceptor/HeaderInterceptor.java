package interceptor;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截，登录后带上 access_token
 */

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The token is stored by LoginActivity after a successful login; before that no header is sent.
        String token = UserRecycleApplication.getStringPref("key_access_token");
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
