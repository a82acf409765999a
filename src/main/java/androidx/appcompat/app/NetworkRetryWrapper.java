package androidx.appcompat.app;

import com.dortavex.userrecycle.net.RetryWhenNetworkException;

import io.reactivex.Observable;

/**
 * Wraps an API call so that a timeout or a refused connection is retried
 * (see RetryWhenNetworkException).
 */
public final class NetworkRetryWrapper {

    private NetworkRetryWrapper() {
    }

    public static <T> Observable<T> wrap(int maxConnectCount, int waitRetryTime, Observable<T> observable) {
        return observable.retryWhen(new RetryWhenNetworkException(maxConnectCount, waitRetryTime));
    }
}
