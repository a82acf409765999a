/*
 * Lets the user pick a display language from three entries (follow system, simplified Chinese,
 * traditional Chinese) and reports the chosen entry's text through LanguageCallback. initViews
 * builds the list with the first entry selected, hands it to a LanguageAdapter shown in the
 * RecyclerView, and posts a layout task on the confirm button. Confirming reports the adapter's
 * selected entry, or the follow-system string when none is selected, then dismisses. Closing
 * reports dismiss and then dismisses.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.LanguageBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.views.adapter.LanguageAdapter;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class LanguageDialog extends BaseDialog{
    //dialog中展示语言列表的recyclerview
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    public LanguageCallback listener;
    public boolean isFirstLayout=true;
    public LanguageAdapter adapter;
    /**
     * A raw list of LanguageBean entries, rebuilt on each initViews call.
     */
    public ArrayList languages;
    public final Context context;
    public int selectedPosition=0;
    public int defaultPosition=0;
    public LanguageDialog(@NonNull XActivity context){
        super(context, R.style.Theme_MyDialog);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_language;
    }

    @Override
    public void initViews() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        //设置适配器
        languages=new ArrayList();
        LanguageBean bean1=new LanguageBean();
        bean1.setContent(context.getString(R.string.follow_system));
        // Follow system starts selected, which matches the fallback text used when the adapter has
        // no selection.
        bean1.setSelect(true);
        LanguageBean bean2=new LanguageBean();
        bean2.setContent(context.getString(R.string.simplify_chinese));
        LanguageBean bean3=new LanguageBean();
        bean3.setContent(context.getString(R.string.traditional_chinese));
        // The order of adding sets the list positions: 0 is follow system, 1 simplified, 2
        // traditional.
        languages.add(bean1);
        languages.add(bean2);
        languages.add(bean3);
        adapter=new LanguageAdapter(context,languages);
        LayoutManagerTool.Builder builder=new LayoutManagerTool.Builder(context,mRv);
        //给mRv设置布局管理器
        androidx.fragment.app.ListLogHelper.setLinearList(builder, true, 1);
        mRv.setAdapter(adapter);
        // Posting runs the task from the main thread's queue after initViews has returned, not
        // during it.
        mTvEnsure.post(new LanguageLayoutTask(this,mTvEnsure));
    }

    @Override
    public void prepareParams() {
        // The immersive setup is skipped for phones that hasHandleTitleLayout accepts for
        // Constants.phoneName. Otherwise the window gets dark status-bar text, may extend beyond
        // the screen limits, and hides the status bar as fullscreen.
        if (!DetectBotUtil.hasHandleTitleLayout(Constants.phoneName)){
            ImmersionBar immersionBar=ImmersionBar.with((Activity)context,this);
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @OnClick({R.id.close,R.id.tv_ensure})
    public void onClick(final View v){
        switch (v.getId()){
            case R.id.close:
                if (listener!=null){
                    listener.dismiss();
                }
                dismiss();
                break;
            case R.id.tv_ensure:
                String content;
                LanguageBean languageBean=adapter.selectedBean;
                // When the adapter has no selectedBean, the follow-system string is reported
                // instead, the same text the first entry carries.
                if (languageBean!=null){
                    content=languageBean.getContent();
                }else {
                    content=adapter.context.getString(R.string.follow_system);
                }
                if (listener!=null){
                    listener.ensure(content);
                }
                dismiss();
                break;
        }
    }

    public interface LanguageCallback{
        void ensure(String string);
        void dismiss();
    }
}
