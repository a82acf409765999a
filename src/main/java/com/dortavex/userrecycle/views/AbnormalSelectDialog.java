/*
 * Full-screen, non-cancellable dialog that lists option beans and returns the user's result
 * through an OptionSelectListener. Callers fill the public fields (options, mode, resetFlags,
 * keepActivity, tag2, callback). show() then splits the options into a single "normal" bean and
 * the listed items, and builds a fresh adapter over that list. OK puts the normal bean back at the
 * head, reports the list and may finish the host activity, while Cancel only reports cancel. Both
 * buttons end in dismiss(), which drops the adapter, the option lists and the callback.
 */
package com.dortavex.userrecycle.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;
import app.upload2.OptionSelectListener;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.views.adapter.TelephoneReceiverSelectAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AbnormalSelectDialog extends BaseDialog {
    @BindView(R.id.RecyclerView)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public TelephoneReceiverSelectAdapter adapter;
    public final Context context;
    /**
     * Raw list handed to the adapter in show(); it holds the non-normal options, and OK inserts
     * normalBean at index 0 before passing it to the callback.
     */
    public ArrayList selectedItems = new ArrayList();
    public List<ResponseOptionDBean> options;
    /**
     * The option whose isNormal is 1; it is kept out of the displayed list and re-added at the
     * head on OK. If several options have isNormal 1, the last one wins.
     */
    public ResponseOptionDBean normalBean = null;
    /**
     * When true, show() rewrites the detect state of the listed items: the first gets 0/0 and the
     * rest get -1/-1.
     */
    public boolean resetFlags = false;

    public OptionSelectListener callback;

    public AbnormalSelectDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }
    public String tag2;
    /**
     * Only the value 1 changes the title; the value is also passed to the adapter.
     */
    public int mode;
    public boolean keepActivity; // 点击确定时是否保留activity

    @Override
    public final void initViews() {
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back presses and outside touches are ignored, so the user has to choose through Cancel
        // or OK.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must come before the mTvTitle use below, because the field is null until then.
        ButterKnife.bind(this);
        // Only a non-empty tag2 is appended to tag and logged.
        if(!TextUtils.isEmpty(tag2)) {
            androidx.core.graphics.TextAppendLogger.appendAndLog(new StringBuilder().append(tag).append("--"), tag2); //拼接额外标签
        }
        if (mode == 1) {
            mTvTitle.setText(R.string.title_act_abnormal_select);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_abnormal_select;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Breaks the adapter's links to the options and the context, then drops every list and the
        // callback. show() recreates selectedItems and the adapter, but options and callback must
        // be set again before reuse.
        if (adapter != null) {
            adapter.options = null;
            adapter.context = null;
            adapter = null;
        }
        normalBean = null;
        options = null;
        selectedItems = null;
        callback = null;
    }

    @Override
    public final void prepareParams() {
        // Casts context to Activity, so this dialog must be built with an Activity; the status bar
        // gets dark font.
        ImmersionBar immersionBar = ImmersionBar.with((Activity) context, this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel reports to the callback before dismiss() clears it.
                if (callback != null) {
                    callback.cancel();
                }
                dismiss();
                break;
            case R.id.tv_ok:
                // 如果已经选择的列表为空的就初始化一个对象
                if (selectedItems == null) {
                    // After a dismiss selectedItems is null, so an empty list is reported and
                    // normalBean is not added.
                    selectedItems = new ArrayList();
                } else {
                    if(normalBean != null) {
                        selectedItems.add(0, normalBean);  // 默认“无异常”总是插在第1项
                    }
                }
                // 打印调试：最终已选中节点
                for (int i = 0; i < selectedItems.size(); i++) {
                    // Every element is cast to ResponseOptionDBean, so anything else in the raw
                    // list throws ClassCastException here.
                    Logger.d(tag + "--data[" + i + "]=" + ((ResponseOptionDBean) selectedItems.get(i)).getOptionName()
                            + ",isNormal=" + ((ResponseOptionDBean) selectedItems.get(i)).getIsNormal() + //是否正常
                            ",mAlreadyDetect=" + ((ResponseOptionDBean) selectedItems.get(i)).getAlreadyDetect()); // 是否已检测
                }
                // The callback runs before dismiss(), which nulls both the callback and
                // selectedItems.
                if (callback != null) {
                    callback.onOptionsLoaded(selectedItems);
                }
                dismiss();
                // Unless keepActivity is set, the host is finished; context must then be an
                // XActivity.
                if (!keepActivity) {
                    ((XActivity) context).finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void show() {
        super.show();

        String title = tag;
        // dismiss() leaves selectedItems null, so it is recreated here for reuse.
        if (selectedItems == null) {
            selectedItems = new ArrayList();
        }
        // 如果不清空此集合，就会保留所有曾经加入过的对象
        selectedItems.clear();

        if (options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                ResponseOptionDBean bean = options.get(i);
                // normalBean is only assigned here, so without a normal option it keeps its
                // previous value, which is null after a dismiss.
                if (bean.getIsNormal() == 1) {
                    normalBean = bean;
                    Logger.d(title + "--mNormalBean=" + normalBean.getOptionName());
                    Logger.d(title + "--mNormalBean对象=" + normalBean);
                } else {
                    selectedItems.add(bean);
                }
            }

            // 根据标识重置各选项的检测状态
            if (resetFlags) {
                if (selectedItems.size() > 0) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        // Example with listed items A, B, C: A gets alreadyDetect 0 and isNormal
                        // 0, while B and C get -1 and -1. The normal bean is untouched because it
                        // is not in the list.
                        if (i == 0) {
                            ((ResponseOptionDBean) selectedItems.get(i)).setAlreadyDetect(0);
                            ((ResponseOptionDBean) selectedItems.get(i)).setIsNormal(0);
                        } else {
                            ((ResponseOptionDBean) selectedItems.get(i)).setAlreadyDetect(-1);
                            ((ResponseOptionDBean) selectedItems.get(i)).setIsNormal(-1);
                        }
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // A new adapter is built on every show, over the list just filled.
        adapter = new TelephoneReceiverSelectAdapter(context, selectedItems, mode);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
    }
}
