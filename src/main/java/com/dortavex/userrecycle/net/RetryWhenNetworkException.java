/*
 * Handler for RxJava retryWhen that maps each upstream error to either a delayed resubscription or
 * a terminating error. SocketTimeoutException and ConnectException start a timer of waitRetryTime
 * milliseconds while currentRetryCount is below maxConnectCount. Once the count reaches the limit,
 * or for any other throwable, an error ends the stream.
 */
package com.dortavex.userrecycle.net;

import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {
    /**
     * Kept per instance and only ever incremented, so one instance reused across requests shares a
     * single retry budget.
     */
    private int currentRetryCount = 0;
    private int maxConnectCount;
    private int waitRetryTime;

    public RetryWhenNetworkException(int maxConnectCount, int waitRetryTime) {
        this.maxConnectCount = maxConnectCount;
        this.waitRetryTime = waitRetryTime;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> of) throws Exception {
        return of.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                //这里面判断错误类型
                Logger.e(throwable, throwable.toString());
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    Logger.d("网络链接异常，需重试");
                    //当超出了我们设置的最大请求次数，那么取消发送
                    if (currentRetryCount < maxConnectCount) {
                        currentRetryCount++;
                        Logger.d("重试次数 = " + currentRetryCount);
                        //希望分段时间重试
                        return Observable.timer(waitRetryTime, TimeUnit.MILLISECONDS);
                    } else {
                        // Example: with maxConnectCount 3, three timeouts each wait and retry, and
                        // the fourth yields this error with count 3. Subscribers then see this
                        // Throwable, not the timeout.
                        return Observable.error(new Throwable("重试次数已超过设置次数 = " + currentRetryCount + "，即 不再重试"));
                    }
                }
                // Any other error ends the stream. Downstream receives the original exception.
                return Observable.error(throwable);
            }
        });
    }
}
