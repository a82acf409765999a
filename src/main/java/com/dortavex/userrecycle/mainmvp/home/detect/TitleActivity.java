/*
 * Shows a title screen whose text comes from the "key_title" intent extra; onNewIntent updates the
 * text when the activity is reused. The on-screen back button and the back key both end the screen
 * with sendCloseEvent(true), but they behave differently while BatchDetectHelper reports that a
 * batch detection is running. Every activity result is forwarded to the BatchDetectHelper
 * singleton, and onStop dismisses and drops any loading dialog.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.orhanobut.logger.Logger;

public class TitleActivity extends XActivity {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Holds the current title so onNewIntent can reapply it.
     */
    public String titleText;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public final int getLayoutId() {
        return R.layout.template_full_path_title;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("key_title");
        titleText = title;

        tvTitle.setText(title);

    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The dialog is dismissed only if it is showing, and the reference is dropped either way.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
         
    }

    /**
     * The empty body means whatever XActivity does here does not run for this screen.
     */
    @Override
    public final void checkFaceIdState() {
        
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(this.logTag + " --- onActivityResult");
        
            // The result is forwarded for every request code, without filtering.
            BatchDetectHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        int getId = v.getId();
        if (getId == R.id.iv_back) {
             // 如果处于批量检测中
            if (BatchDetectHelper.isInBatchDetect()) {
                BatchDetectHelper.getInstance().showExitBatchDetectDialog(() -> {
                    sendCloseEvent(true);
                });
                return;
            }
            sendCloseEvent(true);
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          
                // During a batch detection the back key is swallowed with no dialog, unlike the
                // on-screen back button.
                if (BatchDetectHelper.isInBatchDetect()) {
                return true;
            }
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

      
    

    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the previous title. A non-null intent without the extra sets
        // titleText to null before it is displayed.
        if (intent != null) {
           titleText = intent.getStringExtra("key_title");
         
        }
        tvTitle.setText(titleText);
    }





    
}
