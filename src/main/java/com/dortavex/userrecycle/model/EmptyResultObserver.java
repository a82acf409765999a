/*
 * Observer that drops both a ResultBean success and any failure, taking no action on either.
 */
package com.dortavex.userrecycle.model;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class EmptyResultObserver extends RetrofitObserver<ResultBean> {

    @Override
    public final void onSuccess(ResultBean result) {
    }

    @Override
    public final void onFail(Throwable e) {
    }
}
