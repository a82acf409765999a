/*
 * Builds a list of camera inspection questions with preselected options, shows it through
 * CameraSelectAdapter and, on submit, saves and reports that list. initData reads the launch
 * extras. It then either restores shootList from SpUtil under cacheKey or builds it from the
 * DetectResultBean's children, and hands that same list to the adapter. onClick's submit branch
 * stores shootList under the same cacheKey, posts an event, marks "cameraDetection" in MainModel,
 * starts an upload whose callback later settles that mark, and finishes. Closing by button or back
 * key posts event 225 before the base class's close.
 */
package com.dortavex.userrecycle.mainmvp.home.cameraselect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.CameraSelectAdapter;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import eventdispatch.EventDispatcher;

public class CameraSelectActivity extends XActivity {
    @BindView(2131363076)  TextView mTvTitle ;
    @BindView(2131362711)
    NoScrollRecyclerView mRv;
    @BindView(2131362677)
    RelativeLayout mRlBottom;

    /**
     * A required launch extra: initData calls getTitle on it without a null check.
     */
    public DetectResultBean detectResult;
    /**
     * The adapter and the submit branch read this same list; when a cache exists it is replaced
     * before the adapter is created.
     */
    public List<CameraShootBean> shootList = new ArrayList<>() ;
    /**
     * Taken from the "frontCameraState" extra; it drives preselection for the frontCameraSwitch
     * question and is sent with the submit event.
     */
    public boolean frontCameraState = false ;

    /**
     * 1 and 2 choose the submit branch; with any other value, submit only saves the list and
     * finishes.
     */
    public int uploadMode = 1;
    /**
     * 2 selects the key "rearCameraSwitch"; every other value, including 1, selects
     * "frontCameraSwitch".
     */
    public int cameraType = 1;
    /**
     * Together with submitted, makes close and submit run at most once each, since both flags are
     * reset only in onDestroy.
     */
    public boolean clicked = false;
    public boolean submitted = false;
    /**
     * A single flag for the whole build loop, not one per question.
     */
    public boolean defaultSelected = false;
    public String cacheKey = "";

    @Override
    public int getLayoutId() {
        return 2131558453;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText(2131886290) ;

        // When an extra is absent, both modes default to 1.
        uploadMode = getIntent().getIntExtra("CameraSelectActivity_key_2", 1);
        cameraType = getIntent().getIntExtra("CameraSelectActivity_key_camera_type", 1);

        detectResult = (DetectResultBean) getIntent().getSerializableExtra("CameraSelectActivity_key");
        frontCameraState = getIntent().getBooleanExtra("frontCameraState",false) ;
        // A non-empty title replaces the fixed title resource set just above; an empty or null one
        // keeps it.
        String detectStage = detectResult.getTitle();
        if (!TextUtils.isEmpty(detectStage)) {
            mTvTitle.setText(detectStage);
        }

        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(this,mRv)
                .canScroll(false)
                .size(1)
                .build() ;
        layoutManagerTool.linearLayoutMgr();

        // For inspection code "Q1" and title "Camera", the key is "Q1_Camera_0", so each title
        // under one inspection code has its own saved list.
        cacheKey = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle() + "_0";
        String jsonStr = (String) SpUtil.get(this,cacheKey,"") ;
        // A saved list wins: the choices from an earlier submit come back as they were, and no
        // default selection is reapplied.
        if(!TextUtils.isEmpty(jsonStr)){
           shootList = GsonUtil.fromJson(jsonStr,new TypeToken<ArrayList<CameraShootBean>>(){}.getType());
       }else{
           // With no children, shootList stays empty and a later submit uploads nothing, because
           // both upload branches require a non-empty list.
           if(detectResult.getChild()!=null && detectResult.getChild().size()>0){
               for (int i = 0; i < detectResult.getChild().size(); i++) {
                   String title = detectResult.getChild().get(i).getQuestionName();
                   int multipleChoice = detectResult.getChild().get(i).getMultipleChoice();
                   CameraShootBean cameraShootBean = new CameraShootBean() ;
                   String key = detectResult.getChild().get(i).getKey();
                   cameraShootBean.setKey(key);
                   cameraShootBean.setTitle(title);
                   cameraShootBean.setMultipleChoice(multipleChoice);

                   List<ResponseOptionDBean> children =  detectResult.getChild().get(i).getData();
                   if(children!=null && children.size()>0){
                       ArrayList<CameraShootBean.CameraShootBean2> cameraShootBean2s = new ArrayList<>() ;
                       for (int j = 0; j < children.size(); j++) {
                           // CameraShootBean2 is an inner class, so each option is created through
                           // its owning CameraShootBean.
                           CameraShootBean.CameraShootBean2 cameraShootBean2 = cameraShootBean.new CameraShootBean2() ;
                           String name = children.get(j).getOptionName();
                           cameraShootBean2.setContent(name);
                           // For any other key, every option with isNormal 1 is preselected, so a
                           // question can start with several options selected or with none.
                           if(key.equalsIgnoreCase("frontCameraSwitch")){
                               // A reported front camera fault preselects the first abnormal option, only once
                               if(frontCameraState){
                                   if(children.get(j).getIsNormal()!=1 && !defaultSelected ){
                                       // The flag stays set, so later options stay unselected and
                                       // the submit event still reports the fault.
                                       defaultSelected = true ;
                                       cameraShootBean2.setSelect(true);
                                   }
                               }else{
                                   // Reached for every option when frontCameraState was false.
                                   if(children.get(j).getIsNormal()==1){
                                       cameraShootBean2.setSelect(true);
                                   }
                               }
                           }else{
                               if(children.get(j).getIsNormal()==1){
                                   cameraShootBean2.setSelect(true);
                               }
                           }

                           // isNormal and optionId are copied for every option, whether or not it
                           // is selected.
                           cameraShootBean2.setIsNormal(children.get(j).getIsNormal());
                           cameraShootBean2.setOptionId(children.get(j).getOptionId());
                           cameraShootBean2s.add(cameraShootBean2);
                       }
                       // Questions without options get no content list.
                       cameraShootBean.setContent(cameraShootBean2s);
                   }
                   shootList.add(cameraShootBean);

               }
           }
       }

        CameraSelectAdapter adapter = new CameraSelectAdapter(this,shootList) ;
        mRv.setAdapter(adapter);
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @OnClick({2131362891,2131362677})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362891:
                // The flag is set before the close event, so later taps do nothing for the life of
                // this instance.
                if (clicked) return;
                clicked = true;
                sendCloseEvent(true);
                break;
            case 2131362677:
                // Set first, so a second tap on the submit view cannot post a second event or
                // start a second upload.
                if (submitted) return;
                submitted = true;
                // The list is saved before any upload, so reopening with the same cacheKey
                // restores these choices even if the upload fails.
                SpUtil.put(this,cacheKey,GsonUtil.toJson(shootList)) ;
                Logger.d(logTag + "uploadDetectResult,mCameraType==" + cameraType);
                String switchkey = "frontCameraSwitch";
                if (cameraType == 1) {
                    switchkey = "frontCameraSwitch";
                } else if (cameraType == 2) {
                    switchkey = "rearCameraSwitch";
                } else {
                    switchkey = "frontCameraSwitch";
                }
                if (uploadMode == 1) {
                    if (shootList.size() > 0) {
                        // Utils.isNormal decides the event: 176 with status 1, or 177 with status
                        // 0; both also carry the list, frontCameraState and the switch key.
                        if(Utils.isNormal(shootList)){
                            postEvent(176, 1, shootList, frontCameraState,switchkey);
                        }else{
                            postEvent(177, 0, shootList, frontCameraState,switchkey);
                        }
                        // "cameraDetection" is set to 1 before the request, and
                        // CameraSelectUploadCallback later removes it on success or sets it to 0
                        // on failure; nothing is written when the map is null.
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cameraDetection", 1);
                        }
                        RequestUploadDetectResultHelper.requestMultiDetectResultAll(logTag, switchkey, new CameraSelectUploadCallback(), shootList, uploadMode, 0);
                    }
                } else if (uploadMode == 2) {
                    if (shootList.size() > 0) {
                        if(Utils.isNormal(shootList)){
                            postEvent(176, 1, shootList, frontCameraState,switchkey);
                        }else{
                            postEvent(177, 0, shootList, frontCameraState,switchkey);
                        }
                        // Mode 2 also sets a second record to -1, which CameraSelectCacheCallback
                        // removes on success or sets to 0 on failure.
                        if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                            ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("cameraDetection", 1);
                        }
                        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("cameraDetection", -1);
                        RequestUploadDetectResultHelper.requestMultiDetectResultAll(logTag, switchkey, new CameraSelectCacheCallback(), shootList, uploadMode, 0);
                    }
                }
                // The activity finishes without waiting for the upload; the callbacks touch only
                // MainModel, not this activity.
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both flags and dropping the list happens only at destruction.
        clicked = false;
        submitted = false;
        shootList = null;
    }


    @Override
    public void checkFaceIdState() {

    }

    @Override
    public boolean isFaceIdActivity() {
        return true;
    }

    /**
     * Event 225 is posted before the base close logic runs.
     */
    @Override
    public void sendCloseEvent(boolean showHint) {
        EventCallback event = new EventCallback(225);
        EventDispatcher.getDefault().post(event);
        super.sendCloseEvent(showHint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adjustBottomHeight runs on every resume, not only on the first.
        adjustBottomHeight(mRlBottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back takes the same close path as the close view but does not check clicked, and
        // returning true stops the default back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            sendCloseEvent(true);
            return true ;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupStatusBar() {
    }

    /**
     * The varargs become the event's tags, in the order passed.
     */
    public final void postEvent(int flag, Object... tags) {
        EventCallback event = new EventCallback(flag, tags);
        EventDispatcher.getDefault().post(event);
    }

}
