/*
 * Marks an upgrade as logged: on success it stores version under the history_version preference
 * and ignores the response body. A failure stores nothing, so the next checkUpgrade still sees the
 * older version.
 */
package com.dortavex.userrecycle.mainmvp.home;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class HistoryVersionObserver extends RetrofitObserver {

    public final int version;

    public HistoryVersionObserver(int version) {
        super();
        this.version = version;
    }

    @Override
    public void onFail(Throwable e) {
    }

    @Override
    public void onSuccess(Object obj) {
        ResultBean result = (ResultBean) obj;
        UserRecycleApplication.putStringPref("history_version", Integer.toString(version));
    }
}
