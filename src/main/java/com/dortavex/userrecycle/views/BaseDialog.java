/*
 * Base class for the app's dialogs. The constructor records the host activity in the shared
 * MainModel. The final onCreate runs a fixed sequence of hooks and then inflates the layout that a
 * subclass names. show and dismiss manage a DialogHandler that, half a second after showing, logs
 * whether the model still holds an attached activity; ScreenBrightnessDialog instances skip that
 * check. Subclasses supply getLayoutId and initViews and may override prepareParams and
 * prepareData.
 */
package com.dortavex.userrecycle.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.orhanobut.logger.Logger;

/**
 * 说明：弹框基类
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Simple class name of the concrete subclass, used as the prefix of the log lines this class
     * writes from onCreate and from the handler.
     */
    public final String tag = this.getClass().getSimpleName();

    /**
     * The cast in the body requires the context to be an XActivity; any other Context throws
     * ClassCastException before the activity is stored in the shared model.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        ((MainModel)ModelProvider.getModel()).setDialogAttachActivity((XActivity) context);
    }

    /**
     * Hides the status and navigation bars through the decor view. IMMERSIVE_STICKY lets the bars
     * reappear briefly on a swipe and then hide again.
     */
    public final void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        //隐藏状态栏和导航栏
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Hooks called at the very start of onCreate, prepareParams first, before super.onCreate and
     * before the layout is set, so they must not touch the dialog's views.
     */
    public void prepareData(){}

    public void prepareParams(){}

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing pending messages keeps the delayed check from firing after dismissal. Nulling
        // the handler makes the next show build a fresh one.
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order is prepareParams, prepareData, framework onCreate, the layout from
        // getLayoutId, then initViews, which can rely on the inflated views. Because the method is
        // final, subclasses hook in only through these methods.
        prepareParams();
        prepareData();
        super.onCreate(savedInstanceState);
        Logger.d(tag + "--执行onCreate方法");
        setContentView(getLayoutId());
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Created lazily by show and dropped by dismiss, so it is null before the first show and after
     * each dismiss.
     */
    public DialogHandler handler;

    @Override
    public void show() {
        super.show();
        if (handler==null){
            handler = new DialogHandler();
        }
        // Schedules one check 500 ms after each show, except for ScreenBrightnessDialog. Repeated
        // shows without a dismiss in between can queue several checks.
        if (!(this instanceof ScreenBrightnessDialog)){
            handler.sendEmptyMessageDelayed(0, 500L);
        }
    }

    /**
     * Uses the no-argument Handler constructor, so it is bound to the looper of the thread that
     * first calls show. Every message, whatever its what value, runs the same check.
     */
    public final class DialogHandler extends Handler{
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Logs through ListLogHelper whether the shared model still holds an attached activity
            // at the moment the message fires.
            if (((MainModel)ModelProvider.getModel()).getDialogAttachActivity() != null){
                androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), tag, "--Constants.sDialogAttachActivity!=null");
            }else {
                androidx.fragment.app.ListLogHelper.appendAndLog(new StringBuilder(), tag, "--Constants.sDialogAttachActivity==null");
            }
        }
    }
}
