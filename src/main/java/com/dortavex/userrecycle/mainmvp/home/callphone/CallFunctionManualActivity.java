/*
 * Lets the user tick the options of one manually checked inspection item and submit them. initData
 * reads the item and an upload type from the intent and builds a preferences key from the
 * inspection code, item title and type. It restores a saved option list under that key or, if none
 * is saved, builds one from the item's options. On submit the list is saved under the same key and
 * an EventCallback carrying the selected options is posted. The upload helper is then called and
 * the screen finishes. Close and back send a close event instead.
 */
package com.dortavex.userrecycle.mainmvp.home.callphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.CallFunctionRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CallFunctionManualActivity extends XActivity {

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView mRv;
    /**
     * When built here it holds at most one CameraShootBean, and postEventCallback reads only the
     * bean at index 0.
     */
    public List<CameraShootBean> shootList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    public DetectResultBean detectResult;
    /**
     * 1 and 2 pick which upload callback is used; any other value still saves and finishes but
     * skips the event and upload.
     */
    public int uploadType = 1;
    /**
     * Filled in initData, and used both to restore the list on open and to save it on submit.
     */
    public String storageKey = "";//存储sp--key

    public CallFunctionManualActivity() {
        shootList = new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_call_function_manual;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.audio_call);
        Intent intent = getIntent();
        // Callers must put a DetectResultBean under this key, because its title is read right
        // away.
        detectResult = (DetectResultBean) intent.getSerializableExtra("CallFunctionManualActivity_key");
        uploadType = getIntent().getIntExtra("CallFunctionManualActivity_key_2", 1);
        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        new LayoutManagerTool.Builder(this
                , mRv).canScroll(false).size(1).build().linearLayoutMgr();
        // For example, code "QC01", title "Call" and type 2 give "QC01_Call_2", so each
        // inspection, item and upload type keeps its own saved entries.
        storageKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle()
                + "_" + uploadType;
        String apy = (String) SpUtil.get(this, storageKey, "");
        // A non-empty saved JSON takes priority over the intent's options, so the choices from an
        // earlier submit are drawn again.
        if (!TextUtils.isEmpty(apy)) {
            shootList = GsonUtil.fromJson(apy, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
        } else {
            shootList = new ArrayList<>();
            // With null or empty option data, shootList stays empty, and submit then posts no
            // event and makes no upload.
            if (detectResult.getData() != null && detectResult.getData().size() > 0) {
                List<ResponseOptionDBean> data = detectResult.getData();
                CameraShootBean shootBean = new CameraShootBean();
                ArrayList<CameraShootBean.CameraShootBean2> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ResponseOptionDBean optionDBean = data.get(i);
                    String optionName = optionDBean.getOptionName();
                    int isNormal = optionDBean.getIsNormal();

                    CameraShootBean.CameraShootBean2 bean2 = shootBean.new CameraShootBean2();
                    bean2.setContent(optionName);
                    bean2.setOptionId(optionDBean.getOptionId());
                    bean2.setIsNormal(optionDBean.getIsNormal());
                    // Options with isNormal 1 start ticked and all others start unticked.
                    if (isNormal == 1) {
                        bean2.setSelect(true);
                    } else {
                        bean2.setSelect(false);
                    }
                    list.add(bean2);
                }
                shootBean.setContent(list);
                shootList.add(shootBean);
            }
        }
        CallFunctionRecyclerViewAdapter functionRecyclerViewAdapter = new CallFunctionRecyclerViewAdapter(this, shootList);
        mRv.setAdapter(functionRecyclerViewAdapter);
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void checkFaceIdState() {

    }

    /**
     * Walks every entry of every bean and returns true at the first ticked entry whose isNormal is
     * 1, or false for a null or empty list. For example, entries (ticked, 0) and (ticked, 1)
     * return true at the second entry.
     */
    public final boolean hasSelectedNormalItem() {
        if (null != shootList && shootList.size() > 0) {
            for (int i = 0; i < shootList.size(); i++) {
                CameraShootBean cameraShootBean = shootList.get(i);
                List<CameraShootBean.CameraShootBean2> contentList = cameraShootBean.getContent();
                for (int j = 0; j < contentList.size(); j++) {
                    CameraShootBean.CameraShootBean2 bean2 = contentList.get(j);
                    if (bean2.isSelect() && bean2.getIsNormal() == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Posts the chosen options with the event, as the run's helper reads them for 199.
     */
    public final void postEventCallback(int type) {
        // Copies the id, the content as the name, and isNormal of each ticked entry of the first
        // bean only; with nothing ticked it posts an empty list. Both callers first make sure
        // shootList is not empty.
        List<ResponseOptionDBean> chosen = new ArrayList<>();
        for (CameraShootBean.CameraShootBean2 bean2 : shootList.get(0).getContent()) {
            if (bean2.isSelect()) {
                ResponseOptionDBean option = new ResponseOptionDBean();
                option.setOptionId(bean2.getOptionId());
                option.setOptionName(bean2.getContent());
                option.setIsNormal(bean2.getIsNormal());
                chosen.add(option);
            }
        }
        EventCallback eventCallback = new EventCallback(type, chosen);
        // Delivered on the default EventBus to whichever subscribers take EventCallback.
        org.greenrobot.eventbus.EventBus.getDefault().post(eventCallback);
    }

    @OnClick({R.id.iv_close, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                //保存录入内容到本地，用于再次绘制列表
                SpUtil.put(this, storageKey, GsonUtil.toJson(shootList));
                if (uploadType == 1) {
                    if (shootList.size() > 0) {
                        // 198 when any ticked option is normal, otherwise 199; for example,
                        // leaving every option unticked gives 199.
                        if (hasSelectedNormalItem()) {
                            postEventCallback(198);
                        } else {
                            postEventCallback(199);
                        }
                        //手动录入
                        String simpleName = this.getClass().getSimpleName();

                        // The label is this class's simple name, "CallFunctionManualActivity".
                        // Type 1 passes DetectUploadCallback here, while the type 2 branch is the
                        // same except it passes ManualUploadCallback.
                        RequestUploadDetectResultHelper.requestMultiDetectResultAll2(simpleName, null,
                                new DetectUploadCallback(), shootList, uploadType);
                    }
                } else if (uploadType == 2) {
                    if (shootList.size() > 0) {
                        if (hasSelectedNormalItem()) {
                            postEventCallback(198);
                        } else {
                            postEventCallback(199);
                        }
                        //手动录入
                        String simpleName = this.getClass().getSimpleName();

                        RequestUploadDetectResultHelper.requestMultiDetectResultAll2(simpleName, null,
                                new ManualUploadCallback(), shootList, uploadType);
                    }
                }
                // Runs for every submit, whether or not an upload was started.
                finish();
                break;
            case R.id.iv_close:
                // Close does not save, so the next open shows the last submitted state rather than
                // unsaved edits.
                sendCloseEvent(true);
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes back, so it acts like the close button instead of the
                // default finish.
                sendCloseEvent(true);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
