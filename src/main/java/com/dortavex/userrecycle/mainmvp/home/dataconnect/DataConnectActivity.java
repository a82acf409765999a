/*
 * Shows a fixed title and three actions over the DetectResultBean passed in the intent. The user
 * can open a multiple-choice dialog for it, or confirm, which posts event 178 with the
 * normal-first selection from SelectDialogUtils and finishes. The third action closes through
 * sendCloseEvent, the same path the back key takes. There is no presenter, and all the work
 * happens in onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.dataconnect;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.SelectDialogUtils;

import multichoose.MultiChooseCallback;
import bus.EventDispatcher;

public class DataConnectActivity
        extends XActivity
{
    public static final int DEFAULT_TYPE = 0;
    public DetectResultBean detectResult;
    @BindView(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public final void checkFaceIdState() {}

    @Override
    public final Object createPresenter()
    {
        return null;
    }

    @Override
    public final int getLayoutId()
    {
        return 2131558462;
    }

    @Override
    public final void initData(Bundle paramBundle)
    {
        mTvTitle.setText(2131886425);
        // Read under the key DataConnectActivity with no null check; both the dialog and
        // getNormalFirst receive it.
        detectResult = ((DetectResultBean)getIntent().getSerializableExtra("DataConnectActivity"));
    }

    @Override
    public final boolean isFaceIdActivity()
    {
        return true;
    }

    @OnClick({2131362891, 2131363018, 2131362917})
    public void onClick(View paramView)
    {
        switch (paramView.getId())
        {
        default: 
            return;
        case 2131362917: 
            // The dialog leaves this screen open; its result goes to a MultiChooseCallback built
            // with this activity and 0.
            SelectDialogUtils.showMultiChooseDialog(getSupportFragmentManager(), detectResult, new MultiChooseCallback(this, 0));
            return;
        case 2131363018: 
            // Disabled before posting, so a second tap cannot post a second event before finish
            // takes effect.
            paramView.setEnabled(false);
            EventDispatcher.getInstance().post(new EventCallback(178, 0, SelectDialogUtils.getNormalFirst(detectResult)));
            finish();
            return;
        case 2131362891:
            // Disabled first so a repeated tap does not call sendCloseEvent twice.
            paramView.setEnabled(false);
            sendCloseEvent(true);
            return;
        }
    }

    @Override
    public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
    {
        // back key
        if (paramInt == 4)
        {
            // Returning true consumes the back key so the default handling does not run.
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Applied to the bottom bar on every resume.
        adjustBottomHeight(mLlButtom);
    }
}
