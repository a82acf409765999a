/*
 * Shows the option checklist for one detect result in a single non-scrolling list and reports the
 * user's choice when they confirm. initData reads the DetectResultBean and a mode (1, 2 or 3,
 * default 1) from the Intent. It builds cameraShootBeans either from JSON cached in SpUtil under
 * cacheKey or from the result's data or optionList, then gives the list to a CattoAdapter. Tapping
 * the bottom bar saves the list under the same key and posts event 139 or 140 depending on
 * MainModel's cattoIsNormal flag. It then marks "cardHolderSwitch" as 1, starts the upload that
 * matches the mode, and finishes.
 */
package com.dortavex.userrecycle.mainmvp.home.cattomanual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.OptionList;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.CattoAdapter;
import com.dortavex.userrecycle.views.adapter.CattoChildAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 猫网验证手动处理的Activity
 */
public class CattoManualActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Rows for the adapter, replaced rather than cleared during initData. The whole list is
     * serialized on confirm, so reopening with the same cacheKey restores it.
     */
    public List<CameraShootBean> cameraShootBeans = new ArrayList<>();
    /**
     * Comes from the Intent extra "CattoManualActivity_KEY". initData calls getTitle() on it and
     * createCameraShootBeans reads its data without a null check, so the extra must be present.
     */
    public DetectResultBean detectResult;

    //手动处理类型，由Intent传入，默认1
    public int cattoManualType = 1;

    //保存当前信息用的KEY
    public String cacheKey = "";


    @Override
    public final boolean isFaceIdActivity() {
        return true;
    }

    @Override
    public final void checkFaceIdState() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_a2_02_catto_manual_process;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.e1_05_title);

        detectResult = (DetectResultBean) getIntent().getSerializableExtra("CattoManualActivity_KEY");
        cattoManualType = getIntent().getIntExtra("CattoManualActivity_KEY_2", 1);

        Logger.d(logTag + "--mCattoManualType=" + cattoManualType);

        new LayoutManagerTool.Builder(this, mRv)
                .canScroll(false)
                .size(1)
                .build()
                .linearLayoutMgr();

        //根据不同的操作类型，拼接不同的Key
        cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_" + cattoManualType;
        // The default is "", so an empty string means nothing has been cached for this key and the
        // list is built from detectResult instead.
        String cacheKeyJSON = (String) SpUtil.get(this, cacheKey, "");
        Logger.d(logTag + "--cacheKey=" + cacheKey);
        if (!TextUtils.isEmpty(cacheKeyJSON)) {
            Logger.d(logTag + "--cacheKeyJSON=" + cacheKeyJSON);
            cameraShootBeans = GsonUtil.fromJson(cacheKeyJSON, new TypeToken<ArrayList<CameraShootBean>>() {
            }.getType());
            //类型2时，用缓存的json重组DetectResultBean的optionList
            if (cattoManualType == 2 && cameraShootBeans != null && cameraShootBeans.size() > 0) {
                ArrayList<OptionList> optionLists = new ArrayList<>();
                for (int i = 0; i < cameraShootBeans.size(); i++) {
                    CameraShootBean shootBean = cameraShootBeans.get(i);
                    List<CameraShootBean.CameraShootBean2> content = shootBean.getContent();
                    if (content != null && content.size() > 0) {
                        for (int j = 0; j < content.size(); j++) {
                            OptionList optionList = new OptionList();
                            CameraShootBean.CameraShootBean2 camera2 = content.get(j);
                            optionList.setOptionId(camera2.getOptionId());
                            optionList.setIsNormal(camera2.getIsNormal());
                            optionList.setOptionName(camera2.getContent());
                            optionLists.add(optionList);
                        }

                        if (detectResult != null) {
                            detectResult.setOptionList(optionLists);
                        }
                    }
                }
            }
        } else {
            //根据不同的操作类型，构建不同的列表
            if (cattoManualType == 1) {
                createCameraShootBeans(false);
            } else if (cattoManualType == 2) {
                if (detectResult.getOptionList() != null && detectResult.getOptionList().size() > 0) {
                    cameraShootBeans = new ArrayList<>();
                    Logger.d(logTag + "--createCameraShootBean2");
                    Logger.d("CattoManualActivity--mBean.getOptionList().size() > 0");
                    List<OptionList> optionList = detectResult.getOptionList();
                    CameraShootBean cameraShootBean = new CameraShootBean();
                    cameraShootBean.setTitle(getString(R.string.e2_05_sub_title));
                    ArrayList<CameraShootBean.CameraShootBean2> cameraShootBean2List = new ArrayList<>();
                    for (int i = 0; i < optionList.size(); i++) {
                        OptionList optionList1 = optionList.get(i);
                        String optionName = optionList1.getOptionName();
                        int isNormal = optionList1.getIsNormal();
                        CameraShootBean.CameraShootBean2 cameraShootBean2 = cameraShootBean.new CameraShootBean2();
                        cameraShootBean2.setContent(optionName);
                        cameraShootBean2.setOptionId(optionList1.getOptionId());
                        // An option with isNormal 1 starts selected and raises the model's
                        // cattoIsNormal flag. This class only ever sets the flag to true, so one
                        // such option leaves it true.
                        if (isNormal == 1) {
                            //如果有为1的即标记为true
                            ((MainModel) ModelProvider.getModel()).setCattoIsNormal(true);
                            cameraShootBean2.setSelect(true);
                        } else {
                            cameraShootBean2.setSelect(false);
                        }
                        cameraShootBean2List.add(cameraShootBean2);
                    }
                    cameraShootBean.setContent(cameraShootBean2List);
                    cameraShootBeans.add(cameraShootBean);
                } else {
                    createCameraShootBeans(true);
                }
            } else if (cattoManualType == 3) {
                createCameraShootBeans(false);
            }
        }

        //每次都释放掉之前可能遗漏的选中内容
        List<String> list = CattoChildAdapter.selectedContents;
        if (list != null && list.size() > 0) {
            list.clear();
        }

        CattoAdapter cattoAdapter = new CattoAdapter(this, cameraShootBeans);
        mRv.setAdapter(cattoAdapter);

    }

    /**
     * Builds one CameraShootBean titled e2_05_sub_title, with one selectable child per entry of
     * detectResult.getData(), and replaces cameraShootBeans with it. With isReset, each entry is
     * also copied into an OptionList and the copies are stored as detectResult's option list,
     * which the mode-2 branch of onClick then uploads. Null or empty data leaves cameraShootBeans
     * empty.
     */
    public final void createCameraShootBeans(boolean isReset) {
        cameraShootBeans = new ArrayList<>();
        Logger.d(logTag + "--createCameraShootBean");
        if (detectResult.getData() != null && detectResult.getData().size() > 0) {
            List<ResponseOptionDBean> data = detectResult.getData();
            ArrayList<OptionList> optionLists = null;
            if (isReset) {
                optionLists = new ArrayList<>();
            }
            CameraShootBean cameraShootBean = new CameraShootBean();
            cameraShootBean.setTitle(getString(R.string.e2_05_sub_title));
            ArrayList<CameraShootBean.CameraShootBean2> cameraShootBean2List = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ResponseOptionDBean optionDBean = data.get(i);
                String optionName = optionDBean.getOptionName();
                int isNormal = optionDBean.getIsNormal();
                int optionId = optionDBean.getOptionId();
                CameraShootBean.CameraShootBean2 cameraShootBean2 = cameraShootBean.new CameraShootBean2();
                cameraShootBean2.setContent(optionName);
                cameraShootBean2.setOptionId(optionId);
                if (isReset) {
                    OptionList optionList = new OptionList();
                    optionList.setOptionId(optionId);
                    optionList.setIsNormal(optionDBean.getIsNormal());
                    optionList.setOptionName(optionDBean.getOptionName());
                    optionLists.add(optionList);
                }
                if (isNormal == 1) {
                    //如果有为1的即标记为true
                    ((MainModel) ModelProvider.getModel()).setCattoIsNormal(true);
                    cameraShootBean2.setSelect(true);
                } else {
                    cameraShootBean2.setSelect(false);
                }
                cameraShootBean2List.add(cameraShootBean2);
            }
            //叠加进DetectResultBean里，供后续提交item使用
            if (isReset) {
                DetectResultBean detectResultBean = detectResult;
                if (detectResultBean != null) {
                    detectResultBean.setOptionList(optionLists);
                }
            }
            cameraShootBean.setContent(cameraShootBean2List);
            cameraShootBeans.add(cameraShootBean);
        }
    }

    /**
     * Dispatches on the view id: the close icon hands off to sendCloseEvent, and the bottom bar
     * submits.
     */
    @OnClick({R.id.iv_close, R.id.rl_bottom})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            //叉叉就是关闭
            sendCloseEvent(true);
        } else if (i == R.id.rl_bottom) {

            // Disabling the bar stops a second tap from starting a duplicate upload before
            // finish() takes effect.
            view.setEnabled(false);
            // The list is saved before any upload starts, so the user's selections are restored on
            // the next open even if the request fails.
            SpUtil.put(this, cacheKey, GsonUtil.toJson(cameraShootBeans));
            Logger.d(logTag + "uploadDetectResult--cacheKey=" + cacheKey + ",json数据=" + GsonUtil.toJson(cameraShootBeans));

            // In mode 1 the event carries detectResult.getData() unchanged. "cardHolderSwitch" is
            // set to 1 while CardSwitchUploadCallback waits to remove it or set it to 0. Nothing
            // is posted or uploaded when the data is empty.
            if (cattoManualType == 1) {
                if (detectResult.getData() != null && detectResult.getData().size() > 0) {
                    boolean catNormal = ((MainModel) ModelProvider.getModel()).isCattoIsNormal();
                    //先通过事件回传resp对象
                    if (catNormal) {
                        postEvent(139, detectResult.getData());
                    } else {
                        postEvent(140, detectResult.getData());
                    }

                    //再上传item
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cardHolderSwitch", 1);
                    }
                    RequestUploadDetectResultHelper.requestMultiDetectResult2(logTag, new CardSwitchUploadCallback(), CattoChildAdapter.selectedContents, detectResult.getData(), cattoManualType, 0);
                }


            } else if (cattoManualType == 2) {
                // Mode 2 works from optionList rather than data, and also sets the second status
                // store to -1 until CattoCommitCallback writes its result.
                if (detectResult.getOptionList() != null && detectResult.getOptionList().size() > 0) {
                    boolean catNormal = ((MainModel) ModelProvider.getModel()).isCattoIsNormal();

                    //先将该key的上传状态置为-1
                    ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("cardHolderSwitch", -1);

                    //手动把OptionList转成ResponseOptionDBean
                    ArrayList<ResponseOptionDBean> respOptionDBeans = new ArrayList<>();
                    // Each OptionList is copied field by field into a ResponseOptionDBean, so
                    // listeners of events 139/140 get the same element type as in modes 1 and 3.
                    for (int j = 0; j < detectResult.getOptionList().size(); j++) {
                        OptionList optionList = detectResult.getOptionList().get(j);
                        ResponseOptionDBean respOptionDBean = new ResponseOptionDBean();
                        respOptionDBean.setIsNormal(optionList.getIsNormal());
                        respOptionDBean.setOptionId(optionList.getOptionId());
                        respOptionDBean.setOptionName(optionList.getOptionName());
                        respOptionDBeans.add(respOptionDBean);
                    }

                    //先通过事件回传resp对象
                    if (catNormal) {
                        postEvent(139, respOptionDBeans);
                    } else {
                        postEvent(140, respOptionDBeans);
                    }
                    //再上传item
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cardHolderSwitch", 1);
                    }
                    RequestUploadDetectResultHelper.requestMultiDetectResult2(logTag, new CattoCommitCallback(), CattoChildAdapter.selectedContents, respOptionDBeans, cattoManualType, 0);
                }

            } else if (cattoManualType == 3) {
                if (detectResult.getData() != null && detectResult.getData().size() > 0) {
                    boolean catNormal = ((MainModel) ModelProvider.getModel()).isCattoIsNormal();
                    //先通过事件回传resp对象
                    if (catNormal) {
                        postEvent(139, detectResult.getData());
                    } else {
                        postEvent(140, detectResult.getData());
                    }

                    //再上传item
                    if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cardHolderSwitch", 1);
                    }

                    // Mode 3 matches mode 1 but uses the batch upload helper and
                    // BatchUploadCallback.
                    RequestUploadDetectResultHelper.requestMultiDetectResult2Batch(logTag, new BatchUploadCallback(), CattoChildAdapter.selectedContents, detectResult.getData(), cattoManualType, 0);
                }
            }
            // Runs straight after the request is started, and also when the branch skipped the
            // upload because its list was empty. The callbacks only write to MainModel and
            // Constants, so they do not need this activity.
            finish();
        }

    }


    /**
     * data arrives as varargs, so a single list argument is delivered inside a one-element array;
     * for example, postEvent(139, list) wraps Object[]{list}. The event is posted on EventBus's
     * default bus.
     */
    public final void postEvent(int code, Object... data) {
        EventCallback callback = new EventCallback(code, data);
        org.greenrobot.eventbus.EventBus.getDefault().post(callback);
    }


    @Override
    public final void onResume() {
        super.onResume();
        adjustBottomHeight(mRlBottom);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
