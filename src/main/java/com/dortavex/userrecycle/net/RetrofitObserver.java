/*
 * Base RxJava observer for network calls: subclasses supply onSuccess and onFail, and this class
 * screens each value and error first. onNext looks only at ResultBean values and posts EventBus
 * events for the receive_empty message, code 401 and code 5002. It withholds onSuccess for the
 * receive_empty message, code 401 and the store_empty message. onError logs the throwable, posts
 * an UnknownHostEvent for UnknownHostException, and always forwards to onFail.
 */
package com.dortavex.userrecycle.net;

import android.text.TextUtils;
import android.util.Log;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.ExceptionEvent;
import com.dortavex.userrecycle.eventbus.event.LoginExpireEvent;
import com.dortavex.userrecycle.eventbus.event.UnknownHostEvent;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class RetrofitObserver<T> implements Observer<T> {
    /**
     * Request id stored by setId; nothing in this class reads it.
     */
    protected int mId = 0;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Values that are not ResultBean skip every check and go straight to onSuccess.
        if (t instanceof ResultBean) {
            ResultBean result = (ResultBean) t;
            String msg = result.getMsg();
            String status = result.getStatus();
            int code = result.getCode();
            if (status != null && status.equals("FAIL")) {
            } else if (status != null && status.equals("SUCCESS") && (result.getData() == null)) {
            }
            String receive_empty = UserRecycleApplication.instance.getString(R.string.receive_empty);
            // Checked before the code tests, so a response carrying this message ends here even if
            // its code is 401.
            if (msg != null && msg.equals(receive_empty)) {
                Logger.d("修改登录信息——空");
                EventBusUtil.sendEvent(new ExceptionEvent(receive_empty));
                return;
            }
            if (code==401){
                Logger.d("令牌不能为空");
                Log.d("RetrofitObserver", "令牌不能为空");
                EventBusUtil.sendEvent(new LoginExpireEvent(""));
                return;
            }
            if (code==5002){
                // Builds text such as "msg,5002", or "接口异常,5002" when msg is empty. No return
                // follows, so onSuccess still runs unless the store_empty check below stops it.
                EventBusUtil.sendEvent(new ExceptionEvent((!TextUtils.isEmpty(msg)?msg:"接口异常")+","+code));
            }
            String store_empty = UserRecycleApplication.instance.getString(R.string.store_empty);
            if (msg != null && msg.equals(store_empty)) {
                Logger.d("修改登录信息——空");
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, e.getMessage());
        UserRecycleApplication app = UserRecycleApplication.instance;
        // Only this exception type posts an event; timeouts, connect failures and other errors
        // just reach onFail.
        if (e instanceof UnknownHostException) {
            EventBusUtil.sendEvent(new UnknownHostEvent());
        } else if (e instanceof SocketTimeoutException) {
        } else if (e instanceof ConnectException) {
        } else {
        }
        onFail(e);
    }

    @Override
    public void onComplete() {
    }

    /*** 接口响应成功 */
    public abstract void onSuccess(T t);

    /*** 接口异常 */
    public abstract void onFail(Throwable e);

    public void setId(int id) {
        mId = id;
    }
}
