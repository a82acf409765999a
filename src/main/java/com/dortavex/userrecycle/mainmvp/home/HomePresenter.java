/*
 * Runs the home screen's upgrade checks. checkUpgrade compares the version stored in
 * history_version with the running app version and posts an upgrade log when the stored one is
 * older. It then always asks the server for upgrade info, whose result UpgradeInfoObserver passes
 * to the HomeView. The stored version advances only after a log request succeeds.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.provider.Settings;
import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.request.UpgradeLogBean;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetryWhenNetworkException;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.Constants;
import com.google.gson.JsonObject;

import mvp.BasePresenter;

public class HomePresenter extends BasePresenter<HomeView> {

    public void checkUpgrade(final XActivity ctx) {
        String historyVer = UserRecycleApplication.getStringPref("history_version");
        int curVer = CommonUtils.getAppVersion(UserRecycleApplication.instance);
        // On first run nothing is stored, so the current version is saved as the baseline and no
        // log is sent.
        if (TextUtils.isEmpty(historyVer)) {
            UserRecycleApplication.putStringPref("history_version", Integer.toString(curVer));
        } else {
            int historyVersion = Integer.parseInt(historyVer);
            // Example: a stored "12" with a running 13 posts a log from 12 to 13, and once
            // HistoryVersionObserver stores "13" the next call sends nothing. An equal or higher
            // stored version also sends nothing.
            if (historyVersion < curVer) {//历史版本比当前版本要小，说明有升级过
                try {
                    String result = Settings.Secure.getString(ctx.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    UpgradeLogBean bean = new UpgradeLogBean();
                    bean.setModule(Constants.MODULE_ANDROID);
                    bean.setMacAddress(result);
                    bean.setCurrentVersion(historyVersion);
                    bean.setPlannedVersion(curVer);
                    bean.setStatus(0);
                    DortavexApi.getInstance().mService.addUpgradeLog(bean)
                            .retryWhen(new RetryWhenNetworkException(1, 0))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new HistoryVersionObserver(curVer));
                } catch (Exception e) {
                    // Any exception while building or subscribing the log request is printed and
                    // swallowed, so the upgrade-info request below still runs.
                    e.printStackTrace();
                }
            }
        }

        JsonObject jo = new JsonObject();
        jo.addProperty("module", 3);
        jo.addProperty("realNumber", CommonUtils.getAppVersion(ctx));
        // Uses the same (1, 0) retry arguments as the upgrade-log request, and the running version
        // is sent as realNumber.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.upgradeApp(jo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UpgradeInfoObserver(this));

    }
}
