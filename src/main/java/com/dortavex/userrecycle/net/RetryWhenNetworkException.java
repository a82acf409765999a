package com.dortavex.userrecycle.net;

import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import r5.l_2;
import r5.p_2;

import u5.o_2;

/**
 * Retry policy for retryWhen. Only timeouts and connect failures are retried, after a fixed delay,
 * up to maxConnectCount times.
 */
public class RetryWhenNetworkException implements o_2<l_2<Throwable>, p_2<?>> {
    /**
     * Kept per instance and never reset. Reusing one instance across requests, or after a success,
     * shares the remaining retries.
     */
    private int currentRetryCount = 0;
    private int maxConnectCount;
    private int waitRetryTime;

    public RetryWhenNetworkException(int maxConnectCount, int waitRetryTime) {
        this.maxConnectCount = maxConnectCount;
        this.waitRetryTime = waitRetryTime;
    }

    @Override
    public p_2<?> apply(l_2<Throwable> of) throws Exception {
        return of.flatMap(new o_2<Throwable, p_2<?>>() {
            @Override
            public p_2<?> apply(Throwable throwable) throws Exception {
                //这里面判断错误类型
                Logger.e(throwable, throwable.toString());
                if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
                    Logger.d("网络链接异常，需重试");
                    //当超出了我们设置的最大请求次数，那么取消发送
                    if (currentRetryCount < maxConnectCount) {
                        currentRetryCount++;
                        Logger.d("重试次数 = " + currentRetryCount);
                        //希望分段时间重试
                        return l_2.timer(waitRetryTime, TimeUnit.MILLISECONDS);
                    } else {
                        return l_2.error(new Throwable("重试次数已超过设置次数 = " + currentRetryCount + "，即 不再重试"));
                    }
                }
                // Any other error ends the stream with a new Throwable. Downstream receives that
                // Throwable instead of the original exception.
                return l_2.error(new Throwable("发生了非网络链接异常"));
            }
        });
    }
}
