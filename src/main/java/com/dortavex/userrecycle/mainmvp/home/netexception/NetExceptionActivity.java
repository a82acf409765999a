/*
 * Shows a network-error screen whose refresh action depends on an integer type read from the
 * launching intent. On refresh it checks the network state. For states 1 and 3 it shows a loading
 * dialog and posts a type-specific event, finishes, or opens login; for any other state it toasts
 * and re-enables the button three seconds later through a static handler. Incoming event callbacks
 * dismiss the dialog and then either toast or finish. The shouldFinish flag is set on resume and
 * cleared by the home or recent-apps broadcast or by event 239, and onStop closes the screen while
 * it is still set.
 */
package com.dortavex.userrecycle.mainmvp.home.netexception;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.login.LoginActivity;
import com.dortavex.userrecycle.utils.WifiUtil;

import route.ActivityRoute;
import dialog.LoadingDialog2;
import events.EventDispatcher;

import java.lang.ref.WeakReference;

@ActivityRoute
public class NetExceptionActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Registered in initData and unregistered in onDestroy; being an inner class, it writes this
     * activity's shouldFinish and reads its logTag.
     */
    public NetExceptionActivity.HomeKeyReceiver homeKeyReceiver;

    // Handler for safe delayed operations
    public static WeakActivityHandler handler;

    /**
     * Set to true by each onResume; onStop finishes the activity while it is true, so any stop
     * except one after home, recent apps or event 239 closes this screen.
     */
    public boolean shouldFinish = true;
    /**
     * Read once from the intent extra, defaulting to 0; it picks the branch in both initData and
     * onClick.
     */
    public int type;

    // Static Handler to avoid memory leaks
    public static final class WeakActivityHandler extends Handler {
        /**
         * A message that is still queued after the activity has been collected finds null here and
         * changes nothing.
         */
        public final WeakReference<NetExceptionActivity> activityRef;

        public WeakActivityHandler(NetExceptionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message re-enables refresh, whatever its what value.
            NetExceptionActivity activity = activityRef.get();
            if (activity != null) {
                activity.mTvRefresh.setEnabled(true);
            }
        }
    }

    /**
     * BroadcastReceiver to handle home key and recent apps key
     */
    public final class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This broadcast carries a reason extra; only the home and recent-apps reasons clear
            // shouldFinish, so the onStop that follows keeps the screen instead of finishing it.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // A broadcast without a reason extra is ignored.
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    // Home key pressed
                    shouldFinish = false;
                    androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--按了Home键");
                } else if (reason.equals("recentapps")) {
                    // Recent apps key pressed
                    shouldFinish = false;
                    androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--按了任务列表键");
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_net_exceptiom;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText("");

        // Replaces any handler that an earlier instance left in the static field.
        handler = new WeakActivityHandler(this);

        Intent intent = getIntent();
        type = intent.getIntExtra("NetExceptionActivity_key", 0);
        // Types 1 to 6 and 8 to 12 hide the back icon but keep its layout space; any other value,
        // including the default 0 and type 7, leaves it visible.
        if (type == 1) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 4) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 5) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 6) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 8) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 9) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 10) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 11) {
            mIvBack.setVisibility(View.INVISIBLE);
        } else if (type == 12) {
            mIvBack.setVisibility(View.INVISIBLE);
        }

        // Loading Dialog
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(this);
        builder.type = 1;
        builder.message = "";
        loadingDialog = builder.build();
        // Back presses and outside touches cannot dismiss the dialog; only onEventCallback and
        // onStop do.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Register HomeKeyReceiver
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(homeKeyReceiver, intentFilter);

        androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder().append(logTag).append("--mType = "), type);
    }

    @Override
    public final Object createPresenter() {
        // Returns null, so this screen has no presenter and works only through events and the
        // network check.
        return null;
    }

    @Override
    public final void checkFaceIdState() {
        // Not used in this activity
    }

    @Override
    public final void onEventCallback(EventCallback eventCallback) {
        // Event 188 keeps the screen open and shows a toast; event 239 finishes it and clears
        // shouldFinish first, so the onStop that follows does not call finish again.
        if (eventCallback.getId() == 188) {
            // Dismiss loading dialog only when it is showing
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            Toast.makeText(NetExceptionActivity.this, getString(R.string.heart_network_error), Toast.LENGTH_SHORT).show();
        } else if (eventCallback.getId() == 239) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            shouldFinish = false;
            finish();
        }
    }

    /**
     * Shows the network-error toast and starts a 3 s debounce timer.
     * The button is re-enabled when the timer fires.
     */
    public final void showNetErrorToast() {
        Toast.makeText(NetExceptionActivity.this, getString(R.string.other_network_error), Toast.LENGTH_SHORT).show();
        // The delayed message re-enables refresh; its what value of 0 has no other use.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Action to be performed when the back key is short-pressed.
     * Returning without doing anything intentionally disables the system back key.
     */
    @Override
    public final void onBackPressed() {
        // Intentionally not calling super to disable system back key
    }

    /**
     * Both bound views call this method, but only refresh has a branch, so a click on the back
     * icon does nothing here.
     */
    @OnClick({R.id.iv_back, R.id.tv_refresh})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_refresh) {
            mTvRefresh.setEnabled(false); // Debounce: disable button, restored by WeakActivityHandler

            // Only states 1 and 3 take the success path; any other value shows the toast and
            // leaves refresh disabled until the handler's delayed message arrives.
            int netState = WifiUtil.obtainNetState(this);
            // For example, type 2 with state 3 shows the dialog, re-enables refresh at once and
            // posts event 191; the dialog stays up until an event callback or onStop dismisses it.
            if (type == 1) {
                if (netState == 1 || netState == 3) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    mTvRefresh.setEnabled(true);
                    EventCallback eventCallback = new EventCallback(189);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 2) {
                if (netState == 1 || netState == 3) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    mTvRefresh.setEnabled(true);
                    EventCallback eventCallback = new EventCallback(191);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 3) {
                if (netState == 1 || netState == 3) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    mTvRefresh.setEnabled(true);
                    EventCallback eventCallback = new EventCallback(192);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 4) {
                if (netState == 1 || netState == 3) {
                    // Type 4 finishes without re-enabling refresh, because the screen is closing.
                    finish();
                } else {
                    showNetErrorToast();
                }
            } else if (type == 5) {
                if (netState == 1 || netState == 3) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    mTvRefresh.setEnabled(true);
                    EventCallback eventCallback = new EventCallback(197);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 6) {
                if (netState == 1 || netState == 3) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    mTvRefresh.setEnabled(true);
                    EventCallback eventCallback = new EventCallback(200);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 7) {
                if (netState == 1 || netState == 3) {
                    mTvRefresh.setEnabled(true);
                    // Type 7 opens login without finishing here; the onStop that follows sees
                    // shouldFinish still true and finishes this screen.
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 8) {
                if (netState == 1 || netState == 3) {
                    mTvRefresh.setEnabled(true);
                    finish();
                } else {
                    showNetErrorToast();
                }
            } else if (type == 9) {
                if (netState == 1 || netState == 3) {
                    mTvRefresh.setEnabled(true);
                    finish();
                } else {
                    showNetErrorToast();
                }
            } else if (type == 10) {
                if (netState == 1 || netState == 3) {
                    // finish only schedules teardown, so event 211 is still posted from this call.
                    finish();
                    EventCallback eventCallback = new EventCallback(211);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 11) {
                if (netState == 1 || netState == 3) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    mTvRefresh.setEnabled(true);
                    EventCallback eventCallback = new EventCallback(224);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            } else if (type == 12) {
                if (netState == 1 || netState == 3) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    mTvRefresh.setEnabled(true);
                    EventCallback eventCallback = new EventCallback(238);
                    EventDispatcher.getDefault().post(eventCallback);
                } else {
                    showNetErrorToast();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(homeKeyReceiver);
        // The static handler may already belong to a newer instance; clearing it only when it
        // points here keeps that instance's pending re-enable message.
        if (handler != null && handler.activityRef.get() == this) {
            handler.removeCallbacksAndMessages(null);
            // Null field so GC can reclaim the Activity-owning Handler reference
            handler = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key as handled, so no key-down event reaches the superclass's default
        // handling.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground restores the finish-on-stop behaviour that the home or
        // recent-apps keys cleared.
        shouldFinish = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dismiss loading dialog only when it is showing
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Once this is null, the null checks in onClick and onEventCallback skip the dialog, and
        // nothing in this class builds it again.
        loadingDialog = null;

        androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), logTag, "--执行了onStop方法");
        // Example: after type 7 opens login, this screen stops with the flag still true and
        // finishes here.
        if (shouldFinish) {
            shouldFinish = false;
            finish();
        }
    }
}
