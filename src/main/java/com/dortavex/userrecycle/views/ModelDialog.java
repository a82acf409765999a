/*
 * Full-screen dialog where the user searches models for an inspection order, picks one and submits
 * it. show registers for event-bus callbacks, builds the list adapter and runs the first search.
 * An event with id 240 then records the chosen model. Tapping ensure either shows a hint and
 * closes the dialog three seconds later through MessageHandler, or sends the chosen model id and
 * order id to the server. dismiss cancels pending handler messages, unregisters from the bus and
 * clears the selection.
 */
package com.dortavex.userrecycle.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.NetworkRetryWrapper;
import androidx.fragment.app.ListLogHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dialog.LoadingDialog2;
import subscriber.EventSubscribe;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.SelectModelBean;
import com.dortavex.userrecycle.bean.request.RequestQuality2Bean;
import com.dortavex.userrecycle.bean.request.RequestQualityBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.adapter.SelectModelAdapter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 型号选择页面
 */

public class ModelDialog extends BaseDialog {
    public final Context context;

    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.tv_remaining)
    TextView mTvRemaining;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.tv_select_model)
    TextView mTvSelectModel;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    public SelectModelAdapter adapter;

    public boolean enabled = true;

    public int selectedPosition = 0;

    public int pageIndex = 0;
    public String modelText = null;
    public int selectedModelId = -1;  //选中的型号ID
    public int remaining = 0; //剩余次数
    public int pageSize;               //机型列表 每页查询条数
    public int pageNum;                 //机型列表 查询页面
    public String brandId;             //机型列表 品牌ID
    public List<SelectModelBean> selectModels; //机型列表数据
    public String detectOrderId;            //质检订单ID
    /**
     * Created in show and nulled in dismiss; while it is null, the ensure path schedules no close
     * message.
     */
    public MessageHandler handler3;
    /**
     * Set on the first ensure tap and cleared when message 1 is handled or the dialog is dismissed,
     * so repeated taps are ignored until then.
     */
    public boolean submitting = false;  //是否正在提交
    /**
     * requestModels sets this to drop overlapping searches but does not clear it itself.
     */
    public boolean searching = false;  //是否正在查询
    /**
     * Built once in initViews and reused by both the search request and the submit request.
     */
    public LoadingDialog2 loadingDialog;


    public ModelDialog(@NonNull Context context) {
        super(context, 2131952470);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return 2131558623;
    }

    @Override
    public final void initViews() {
        // The window fills the screen and is not cancelable, so the back key and outside touches
        // do not close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        LoadingDialog2.LoadingDialogBuilder builder = new LoadingDialog2.LoadingDialogBuilder(context);
        builder.mode = 1;
        builder.message = "";
        loadingDialog = builder.build();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void dismiss() {
        // Removing pending messages stops a queued close or focus message from acting on the
        // dismissed dialog.
        super.dismiss();
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
            handler3 = null;
        }
        EventBusUtil.unregister(this);
        // Resetting to -1 means a reopened dialog needs a new selection before it can submit.
        selectedModelId = -1;
        submitting = false;
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.tv_ensure, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_ensure:
                if (submitting) return;
                submitting = true;
                // -1 means no model has arrived through the event bus yet.
                if (selectedModelId == -1) {
                    HintCameraDialog dialog = new HintCameraDialog(context);
                    dialog.content = context.getString(2131886693);
                    dialog.show();
                    // Message 1 clears submitting and dismisses after 3000 ms; ensure taps are
                    // ignored until then.
                    if (handler3 != null) handler3.sendEmptyMessageDelayed(1, 3000);
                } else {
                    // A zero or negative count takes the same hint-and-close path as having no
                    // selection.
                    if (remaining <= 0) {
                        HintCameraDialog dialog = new HintCameraDialog(context);
                        dialog.content = context.getString(2131886693);
                        dialog.show();
                        if (handler3 != null) handler3.sendEmptyMessageDelayed(1, 3000);
                    } else {
                        loadingDialog.show();
                        RequestQuality2Bean bean = new RequestQuality2Bean();
                        bean.setModelId(selectedModelId);
                        bean.setId(detectOrderId);
                        // The request runs on the IO scheduler, and SubmitModelObserver receives
                        // its result on the main thread.
                        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.requestModelUpdate(bean)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubmitModelObserver(this));
                    }
                }

                break;
            case R.id.iv_search:
                requestModels();
                break;
        }
    }

    public final void requestModels() {
        if (searching) return;
        searching = true;
        int pageSize1 = pageSize;
        int pageNum1 = pageNum;
        String brandId1 = brandId;
        // The text is trimmed, so "  abc " is sent as "abc" and whitespace-only input is sent as
        // an empty name.
        String key = mEt.getText().toString().trim();
        String detectOrderId1 = detectOrderId;
        // Shown only if it is not already visible, so a search during another loading state reuses
        // the same dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();

        RequestQualityBean bean = new RequestQualityBean();
        bean.setBrandId(brandId1);
        bean.setDetectOrderId(detectOrderId1);
        bean.setModelName(key);
        bean.setPageNum(pageNum1);
        bean.setPageSize(pageSize1);

        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.requestSelect(bean))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelListObserver(this));
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback eventCallback) {
        // The message array holds the name at index 0 and the id at index 1; for example, {"A1",
        // 37} sets selectedModelId to 37. Any other element types make the casts throw
        // ClassCastException.
        if (eventCallback.getId() == 240) {
            String modelName = (String) eventCallback.getMessage()[0];
            selectedModelId = (int) eventCallback.getMessage()[1];
            mTvSelectModel.setText(modelName);
        }
    }

    @Override
    public final void show() {
        super.show();
        // Paired with the unregister call in dismiss.
        EventBusUtil.register(this);
        // Posting defers ModelLayoutTask until the current work on the UI thread has finished.
        mTvEnsure.post(new ModelLayoutTask(this, mTvEnsure));
        // A new adapter wraps the current selectModels list on every show.
        adapter = new SelectModelAdapter(context, selectModels);
        new LayoutManagerTool.Builder(context, mRv).canScroll(true).size(1).paddingBottom(16).build().linearLayoutMgr();
        mRv.setAdapter(adapter);
        // The edit field cannot take focus until message 0 arrives 500 ms later; mTvModel takes
        // focus meanwhile.
        mEt.setFocusable(false);
        mEt.setFocusableInTouchMode(false);

        mTvModel.setFocusable(true);
        mTvModel.setFocusableInTouchMode(true);
        mTvModel.requestFocus();
        // The no-argument Handler constructor binds to the looper of the thread that calls show.
        handler3 = new MessageHandler();
        handler3.sendEmptyMessageDelayed(0, 500);

        if (!TextUtils.isEmpty(modelText)) mTvModel.setText(modelText);
        // Shows the count followed by a string resource; for example, remaining 3 shows "3" and
        // then that text.
        mTvRemaining.setText(remaining + context.getString(2131886690));
        requestModels();
        ListLogHelper.appendAndLog(new StringBuilder(), tag, "--执行了show方法9999");
    }

    /**
     * As a non-static inner class, the handler reads and writes the dialog's fields directly.
     */
    public final class MessageHandler extends Handler {
        //1：提示后关闭弹窗；其他：恢复输入框的焦点能力
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    submitting = false;
                    dismiss();
                    break;
                // Message 0 from show, and any other code apart from 1, makes the edit field
                // focusable again.
                default:
                    mEt.setFocusable(true);
                    mEt.setFocusableInTouchMode(true);
                    break;
            }
        }
    }
}
