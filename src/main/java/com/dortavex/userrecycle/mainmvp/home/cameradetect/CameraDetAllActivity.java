/*
 * Runs the camera part of a device detection run from a single activity. EventBus callbacks load a
 * front or rear list of function items from MainModel and start a walk with nextFrontDetect or
 * nextRearDetect. Each walk step starts a CameraCheckTask that opens a lens in the background. Its
 * onPostExecute then chains a capture or a recording, uploads the file or a failure result, and
 * calls the walk again. The walk state is shared through the activity's fields, and currentFacing
 * must be set before each task runs because onPostExecute routes on it.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectBean;
import com.dortavex.userrecycle.bean.ResultDataBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.camera.cabinet.CameraView;
import com.dortavex.userrecycle.camera.cabinet.controller.CameraChecker;
import com.dortavex.userrecycle.camera.cabinet.controller.CaptureCameraChecker;
import com.dortavex.userrecycle.camera.cabinet.controller.OpenCameraChecker;
import com.dortavex.userrecycle.camera.cabinet.controller.RecordingCameraChecker;
import com.dortavex.userrecycle.camera.cabinet.utils.FileUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.model.UploadResultStatusCallBack;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cameradetect.CameraCaptureDelayCallable;
import cameradetect.CameraDetPresenter;
import cameradetect.CameraErrorListener;
import cameradetect.CameraStartCallable;

import org.json.JSONObject;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps all walk state in public fields on the activity. CameraCheckTask reads and writes them in
 * onPostExecute on the main thread, so the tasks and the walk methods share one copy.
 */
public class CameraDetAllActivity extends XActivity {

    /**
     * Start value for both walk indexes. Each report method and each finished walk resets to it,
     * so the next run begins at the first item.
     */
    public static final int INITIAL_INDEX = 0;
    public List<AppKeyFuctionDetectItem> frontDetectItems;//所有前置摄像头当前的功能项列表
    public List<AppKeyFuctionDetectItem> backDetectItems;//所有后置摄像头当前的功能项列表

    /**
     * Task key from the launching intent. Every stored or uploaded failure result is keyed as this
     * value, a comma, then a parent key; for example "T1" and "rearCameraSwitch" give
     * "T1,rearCameraSwitch".
     */
    public String detectTaskKey;
    /**
     * Intent extra that onNewIntent compares, ignoring case, with "front" or "back", and that is
     * passed to every file upload. It is null when the extra is absent, which TextUtils.isEmpty
     * treats as empty.
     */
    public String switchType = "";
    /**
     * Detection mode from the intent, 2 when the extra is missing. 2 selects the plain reports and
     * url keys; 3 selects the other-function ones, which then split on boardType. Events 51 and
     * 218 force it to 3.
     */
    public int detectType;
    /**
     * 4 selects the white-board file names, parent keys and completion events, and 5 the red-board
     * ones, as the inline notes in onPostExecute mark. It starts at 0 and within this class is set
     * only by events 50, 51, 217 and 218. A later walk therefore keeps whatever value an earlier
     * event left.
     */
    public int boardType;

    /**
     * Looked up in initData. The lifecycle methods null-check it before forwarding pause and
     * resume.
     */
    public CameraView cameraView;
    /**
     * Save paths of the last photo per lens. Each is rebuilt in onPostExecute just before its
     * capture checker is created, and read again when that capture's result is uploaded.
     */
    public String frontPhotoPath = "";
    public String backPhotoPath = "";
    public String ultraPhotoPath = "";
    /**
     * Recording paths, chosen in onPostExecute from the Constants record names or a generated .mp4
     * name.
     */
    public String frontRecordPath = "";
    public String backRecordPath = "";
    public String longFocusPhotoPath = "";
    public String peoplePhotoPath = "";
    /**
     * Posts the 3 s delayed walk starts for events 48 to 51. onDestroy drops its pending
     * callbacks, so no walk starts after the activity is gone.
     */
    public final Handler handler = new Handler();
    /**
     * True from a CameraCheckTask's constructor until the start of its onPostExecute. The walk
     * methods and onPostExecute create a new checker only while it is false, so only one camera
     * check runs at a time.
     */
    public boolean checking = false;
    /**
     * Routing key for onPostExecute. It is set to a lens name before each task runs and matched
     * against "front", "back", "ultra", "long_focus", "people", "backRecord" and "frontRecord".
     * The initial value matches none of the lens branches.
     */
    public String currentFacing = "facing";
    /**
     * Chooses in onPause between cameraView.onPauseNotClose and the full cameraView.onPause.
     */
    public boolean pauseWithoutClose = false;
    public int frontIndex = INITIAL_INDEX;//正在检测的前置功能的index
    public int backIndex = INITIAL_INDEX;//正在检测的后置功能的index
    public boolean photoMode = true;//拍照模式，如果为 false表示是录像模式
    public String currentOperatorKey;//当前正在检测的功能的 key

    /**
     * 查找列表中的录像功能项
     */
    public static void checkRecordSwitch(List list) {
        if (list != null && list.size() != 0 && !TextUtils.isEmpty("recordSwitch")) {
            for (int i = 0; i < list.size(); i++) {
                if ("recordSwitch".equals(((AppKeyFuctionDetectItem) list.get(i)).getOperationKey())) {
                    return;
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cabinet_camera;
    }

    /**
     * Resets the static record names and portrait flags, reads the intent, configures the
     * CameraView and subscribes to EventBus. onDestroy undoes the subscription.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        // These statics are written by recording results in onPostExecute and read as record
        // paths, so they are cleared at the start of each run.
        Constants.sFrontCameraPortrait = false;
        Constants.sRearCameraPortrait = false;
        Constants.sRearRecordWhiteName = "";
        Constants.sRearRecordRedName = "";
        Constants.sFrontRecordWhiteName = "";
        Constants.sFrontRecordRedName = "";
        Intent intent = getIntent();
        detectTaskKey = intent.getStringExtra("CameraDetAllActivity_key");
        switchType = intent.getStringExtra("camera_switch_type");
        // Falls back to 2 when the extra is missing, so a plain launch uses the plain camera
        // branches.
        detectType = intent.getIntExtra("camera_detect_type", 2);
        Logger.d("类型" + detectType);
        cameraView = findViewById(R.id.cameraView);
        // Videos go to a CameraDetect folder on external storage. The per-check capture and
        // recording paths are chosen separately with FileUtil.GeneratedFilePath.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "CameraDetect"; //保存视频的路径
        cameraView.setSaveVideoPath(path); //保存路径
        //设置功能支持
        cameraView.setFeatures(259);
        //视频质量
        cameraView.setMediaQuality(1600000);
        cameraView.setErrorLisenter(new CameraErrorListener(this));
        // Must stay paired with the unregister in onDestroy; otherwise EventBus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);

        // CameraStartCallable is run only when the intent carries a switch type. The chain is
        // subscribed without an observer, so its result is not used.
        if (!TextUtils.isEmpty(switchType)) {
            //延迟300毫秒执行
            Observable.fromCallable(new CameraStartCallable(this))
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.io()).subscribe();
        }
        CameraInterface.getInstance().setFacing(-1);
        // Detect types 2 and 3 both use a 3000 ms take-picture delay. Any other type leaves the
        // CameraInterface setting unchanged.
        if (detectType == 2) {
            CameraInterface.getInstance().setTakePictureDelay(3000L);
        } else if (detectType == 3) {
            CameraInterface.getInstance().setTakePictureDelay(3000L);
        }
    }

    @Override
    public final Object createPresenter() {
        return new CameraDetPresenter();
    }

    @Override
    public final void onEventCallback(EventCallback callback) {
        // Dispatches on the callback id. Ids 44 to 47 carry a JSON ResultDataBean in message[0]
        // whose next item key is handed to DetectHelper. Ids 48 to 51, 217 and 218 load a function
        // list from MainModel and start a front or rear walk.
        if (callback.getId() == 44) {
            disableNfc();
            // Expects message[0] to be a JSON String describing a ResultDataBean whose data holds
            // the next item key.
            String msg = (String) callback.getMessage()[0];
            Logger.d("CameraDetAllActivity,onEventBusCall,msg--" + msg);
            ResultDataBean dataBean = new Gson().fromJson(msg, ResultDataBean.class);
            String detectInteriorKey = dataBean.getData().getNextDetectItemKey();
            DetectHelper helper = DetectBotUtil.obtainDetectHelper();
            // DetectBotUtil may return no helper. In that case the jump is skipped, but NFC has
            // already been disabled.
            if (helper != null) {
                helper.jumpDetectItem(detectInteriorKey);
            }
        } else if (callback.getId() == 45) {
            disableNfc();
            String msg = (String) callback.getMessage()[0];
            Logger.d("CameraDetAllActivity,onEventBusCall,msg--" + msg);
            ResultDataBean dataBean = new Gson().fromJson(msg, ResultDataBean.class);
            String detectInteriorKey = dataBean.getData().getNextDetectItemKey();

            //如果跳转到的下一项不是摄像头的功能，关闭当前页面
            if (!TextUtils.isEmpty(detectInteriorKey) && !detectInteriorKey.contains("Camera")) {
                finish();
            }
            DetectHelper helper = DetectBotUtil.obtainDetectHelper();
            if (helper != null) {
                helper.jumpDetectItem(detectInteriorKey);
            }
            if (!TextUtils.isEmpty(detectInteriorKey) && !detectInteriorKey.contains("Camera")) {
                finish();
            }
        } else if (callback.getId() == 48) {
            // Starts the front walk 3 s later on the handler. frontIndex is not reset here, so the
            // walk continues from its current index, which the report methods and a finished walk
            // set to 0.
            frontDetectItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
            handler.postDelayed(this::nextFrontDetect, 3000L);
            Logger.d("CameraDetAllOtherActivity  前置摄像头对焦卡开始检测");
        } else if (callback.getId() == 49) {
            // Same pattern for the rear list. boardType and detectType are left as they are, so
            // the plain or board branches follow whatever earlier events set.
            backDetectItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
            handler.postDelayed(this::nextRearDetect, 3000L);
            Logger.d("执行startBackCameraDetect");
            Logger.d("CameraDetAllOtherActivity  后置摄像头对焦卡开始检测");
        } else if (callback.getId() == 46) {
            String msg = (String) callback.getMessage()[0];
            disableNfc();
            Logger.d("CameraDetAllOtherActivity,onEventBusCall,msg--" + msg);
            ResultDataBean dataBean = new Gson().fromJson(msg, ResultDataBean.class);
            String detectInteriorKey = dataBean.getData().getNextDetectItemKey();

            DetectHelper helper = DetectBotUtil.obtainDetectHelper();
            if (helper != null) {
                helper.jumpDetectItem(detectInteriorKey);
            }
        } else if (callback.getId() == 47) {
            String msg = (String) callback.getMessage()[0];
            disableNfc();
            Logger.d("CameraDetAllOtherActivity,onEventBusCall,msg--" + msg);
            ResultDataBean dataBean = new Gson().fromJson(msg, ResultDataBean.class);
            String detectInteriorKey = dataBean.getData().getNextDetectItemKey();

            DetectHelper helper = DetectBotUtil.obtainDetectHelper();
            // Id 47 always closes the activity, whatever the next key is.
            finish();
            if (helper != null) {
                helper.jumpDetectItem(detectInteriorKey);
            }
            finish();
        } else if (callback.getId() == 50) {
            // Front white-board run: boardType becomes 4, but detectType is not changed, unlike
            // the rear white-board event.
            frontDetectItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
            handler.postDelayed(this::nextFrontDetect, 3000L);
            boardType = 4;
            Logger.d("CameraDetAllOtherActivity  前置摄像头白板开始检测");
        } else if (callback.getId() == 51) {
            // Forces detectType 3 so the branches that test detectType == 3 && boardType == 4
            // apply to this rear run.
            backDetectItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
            boardType = 4;
            detectType = 3;
            handler.postDelayed(this::nextRearDetect, 3000L);
            Logger.d("CameraDetAllOtherActivity  后置摄像头白板开始检测");
        } else if (callback.getId() == 217) {
            // The red-board front walk starts at once, without the 3 s delay used by the other
            // list events. boardType becomes 5 only after the call returns.
            frontDetectItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
            nextFrontDetect();
            boardType = 5;
            Logger.d("CameraDetAllOtherActivity  前置摄像头红板开始检测");
        } else if (callback.getId() == 218) {
            // For the rear red-board walk, boardType and detectType are set before the walk
            // starts.
            backDetectItems = ((MainModel) ModelProvider.getModel()).getAppKeyFuctionDetectItemList();
            boardType = 5;
            detectType = 3;
            nextRearDetect();

            Logger.d("CameraDetAllOtherActivity  后置摄像头红板开始检测");
        }
    }

    /**
     * 上传后置摄像头其他功能的消息
     */
    public final void reportRearCameraOther() {
        // Resets the rear walk and uploads an AppRearCameraOther event for rearCameraOtherSwitch
        // through DetectBotUtil. onNewIntent calls it for detectType 3 with switch type back.
        backIndex = INITIAL_INDEX;
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
        data.setOperationKey("rearCameraOtherSwitch");
        data.setOperationName("后置摄像头其他功能");
        detectBean.setEvent("AppRearCameraOther");
        detectBean.setData(data);
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }
    /**
     * 上传后置摄像头的消息
     */
    public final void reportRearCamera() {
        // Plain rear counterpart: resets backIndex and uploads AppRearCamera for rearCameraSwitch.
        // It is used for detectType 2 with switch type back.
        backIndex = INITIAL_INDEX;
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
        data.setOperationKey("rearCameraSwitch");
        data.setOperationName("后置摄像头（普通）");
        detectBean.setEvent("AppRearCamera");
        detectBean.setData(data);
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }




    public final void reportFrontCameraOther() {
        // Front counterpart for detectType 3: resets frontIndex and uploads AppFrontCameraOther
        // for frontCameraOtherSwitch.
        frontIndex = INITIAL_INDEX;
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
        data.setOperationKey("frontCameraOtherSwitch");
        data.setOperationName("前置摄像头其他功能");
        detectBean.setEvent("AppFrontCameraOther");
        detectBean.setData(data);
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }



    /**
     * 上传前置摄像头的消息
     */
    public final void reportFrontCamera() {
        // Front counterpart for detectType 2: resets frontIndex and uploads AppFrontCamera for
        // frontCameraSwitch.
        frontIndex = INITIAL_INDEX;
        DetectBean detectBean = new DetectBean();
        DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
        data.setOperationKey("frontCameraSwitch");
        data.setOperationName("前置摄像头（普通）");
        detectBean.setEvent("AppFrontCamera");
        detectBean.setData(data);
        DetectBotUtil.upload(DetectBotUtil.toJson(detectBean, true), getClass());
    }

    @Override
    public final void onDestroy() {
        // Clears paths and facing, drops delayed walk starts, releases the shared CameraInterface,
        // and leaves EventBus.
        super.onDestroy();
        switchType = "";
        frontPhotoPath = "";
        backPhotoPath = "";
        currentFacing = "";
        handler.removeCallbacksAndMessages(null);
        CameraInterface.getInstance().recycle();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it does not close the activity during checks.
        // Other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 新的Intent
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // Reads the new extras into the fields and uploads the matching start report. Type 2 front
        // gives reportFrontCamera, 2 back gives reportRearCamera, 3 front gives
        // reportFrontCameraOther, and 3 back gives reportRearCameraOther. Any other pair, or an
        // empty switch type, uploads nothing.
        super.onNewIntent(intent);
        switchType = intent.getStringExtra("camera_switch_type");
        detectType = intent.getIntExtra("camera_detect_type", 2);

        if (!TextUtils.isEmpty(switchType)) {
            if (detectType == 2 && switchType.equalsIgnoreCase("front")) {
                reportFrontCamera();
            } else if (detectType == 2 && switchType.equalsIgnoreCase("back")) {
                reportRearCamera();
            } else if (detectType == 3 && switchType.equalsIgnoreCase("front")) {
                reportFrontCameraOther();
            } else if (detectType == 3 && switchType.equalsIgnoreCase("back")) {
                reportRearCameraOther();
            }
        }
    }

    /**
     * Activity的暂停
     */
    @Override
    public final void onPause() {
        // When pauseWithoutClose is set, the camera is paused without being closed. Exceptions
        // from the view are caught so super.onPause always runs, which Android requires.
        try {
            if (!pauseWithoutClose) {
                if (cameraView != null) {
                    cameraView.onPause();
                }
            } else {
                if (cameraView != null) {
                    cameraView.onPauseNotClose();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Activity的重新开始
     */
    @Override
    public final void onResume() {
        super.onResume();
        // NFC is enabled on every resume. Result events 44 to 47 call disableNfc before they jump.
        enableNfc();
        if (cameraView != null) {
            cameraView.onResume();
        }

    }

    /**
     * Activity的停止
     */
    @Override
    public final void onStop() {
        super.onStop();
    }

    public final class CameraCheckTask extends AsyncTask {

        public final List<CameraChecker> checkers;
        public final CameraDetAllActivity activity;

        public CameraCheckTask(CameraDetAllActivity activity, List<CameraChecker> checkers) {
            // Marks the activity busy as soon as the task is built, before execute. A walk step
            // issued meanwhile therefore creates no checker.
            this.activity = activity;
            this.checkers = checkers;
            activity.checking = true;
        }

        @Override
        public final Integer doInBackground(Object[] params) {
            // Runs on the AsyncTask worker thread, with checkers executed one after another in
            // list order. The return value is always 0; outcomes are read later through isSuccess
            // and getError.
            if (checkers != null && checkers.size() > 0) {
                for (int index = 0; index < checkers.size(); ++index) {
                    checkers.get(index).Execute();
                }
            }
            return 0;
        }

        @Override
        public final void onPostExecute(Object o) {
            // Cleared first so the follow-up task created below passes its checking == false test.
            // That task's constructor sets it again.
            activity.checking = false;
            // Unqualified names such as detectType, boardType and nextFrontDetect refer to the
            // enclosing activity of this inner class, while activity.x uses the instance passed
            // in. The shown callers pass that same instance.
            for (int index = 0; index < checkers.size(); ++index) {
                CameraChecker checker = checkers.get(index);

                // An open result either chains the next step for the same lens or, on failure,
                // uploads a failure result. The walk after a failed open is advanced by the block
                // at the end of the loop.
                if (checker instanceof OpenCameraChecker) {
                    Logger.d("CameraDetAllActivity--onPostExecute,OpenCameraChecker.PARAM_FACING==facing,CAMERA_PARAM_FACING==" + activity.currentFacing);
                    // The front facing is matched ignoring case; the other lens names are matched
                    // exactly.
                    if (activity.currentFacing.equalsIgnoreCase("front")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkFrontCameraResult,front,success==" + success);
                        if (success) {
                            if (activity.checking == false) {
                                List<CameraChecker> checkers = new ArrayList();
                                CaptureCameraChecker cameraChecker = new CaptureCameraChecker();
                                cameraChecker.setActivity(activity);
                                // A capture is given 5 s, against 10 s for opening a camera and 25
                                // s for a recording.
                                cameraChecker.setTimeOutSecond(5);
                                JSONObject object = new JSONObject();
                                try {
                                    // The file name depends on the mode: detectType 3 with
                                    // boardType 4 gives frontCameraWhiteBoard.jpg, 3 with 5 gives
                                    // frontCameraRedBoard.jpg, and anything else gives
                                    // frontCameraPhoto.jpg. The other lenses follow the same
                                    // pattern.
                                    if (detectType == 3 && boardType == 4) {
                                        activity.frontPhotoPath = FileUtil.GeneratedFilePath("frontCameraWhiteBoard.jpg");
                                    } else if (detectType == 3 && boardType == 5) {
                                        activity.frontPhotoPath = FileUtil.GeneratedFilePath("frontCameraRedBoard.jpg");
                                    } else {
                                        activity.frontPhotoPath = FileUtil.GeneratedFilePath("frontCameraPhoto.jpg");
                                    }
                                    object.put("savepath", activity.frontPhotoPath);
                                    cameraChecker.setParameter(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                checkers.add(cameraChecker);
                                // Facing stays "front" so the capture result is routed to the
                                // front capture branch.
                                activity.currentFacing = "front";
                                Logger.d("CameraDetAllActivity--前置摄像头开始拍照");
                                // Started from inside onPostExecute. Its constructor sets checking
                                // again, so a walk step issued during the capture creates no
                                // checker.
                                new CameraCheckTask(activity, checkers).execute(new CameraChecker[0]);
                            }
                        } else {
                            // Board runs report through uploadCameraOpenFailure with the fixed
                            // function type mainSwitch. The plain run stores a type 3 result under
                            // detectTaskKey + ",frontCameraSwitch" and uploads it with a callback
                            // keyed the same way.
                            if (detectType == 3 && boardType == 4) {
                                activity.uploadCameraOpenFailure("mainSwitch", "frontCameraOtherMainSwitch", true);
                            } else if (detectType == 3 && boardType == 5) {
                                activity.uploadCameraOpenFailure("mainSwitch", "frontCameraRedBoardMainSwitch", true);
                            } else {
                                UploadResultBean uploadResultBean = new UploadResultBean();
                                uploadResultBean.setTag("CameraDetAllActivity--");
                                uploadResultBean.setStatus(-1);
                                uploadResultBean.setResult(0);
                                uploadResultBean.setType(3);
                                uploadResultBean.setParentKey("frontCameraSwitch");
                                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(detectTaskKey + ",frontCameraSwitch", uploadResultBean);
                                //上报摄像头没打开
                                RequestUploadDetectResultHelper.requestUploadDetectResult(0, "CameraDetAllActivity--", "frontCameraSwitch", new UploadResultStatusCallBack(detectTaskKey + ",frontCameraSwitch"));
                            }
                        }
                    } else if (activity.currentFacing.equals("back")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkRearCameraResult,back,success==" + success);
                        if (success) {
                            if (activity.checking == false) {
                                List<CameraChecker> checkers = new ArrayList();
                                CaptureCameraChecker cameraChecker = new CaptureCameraChecker();
                                cameraChecker.setActivity(activity);
                                cameraChecker.setTimeOutSecond(5);
                                JSONObject object = new JSONObject();
                                try {
                                    if (detectType == 3 && boardType == 4) {//后置摄像头其他功能 白板
                                        activity.backPhotoPath = FileUtil.GeneratedFilePath("backCameraWhiteBoard.jpg");
                                    } else if (detectType == 3 && boardType == 5) {//后置摄像头其他功能 红板
                                        activity.backPhotoPath = FileUtil.GeneratedFilePath("backCameraRedBoard.jpg");
                                    } else {
                                        activity.backPhotoPath = FileUtil.GeneratedFilePath("backCameraPhoto.jpg");
                                    }
                                    object.put("savepath", activity.backPhotoPath);
                                    cameraChecker.setParameter(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                checkers.add(cameraChecker);
                                activity.currentFacing = "back";
                                Logger.d("CameraDetAllActivity--后置摄像头开始拍照");
                                new CameraCheckTask(activity, checkers).execute(new CameraChecker[0]);
                            }
                        } else {
                            // A failed rear open is reported with the rear flag.
                            // uploadCameraFailureByType then picks the parent key; for example,
                            // detectType 2 with photoMode true gives rearCameraMainSwitch.
                            activity.uploadCameraFailureByType(false, true, false, false, false);
                        }
                    } else if (activity.currentFacing.equals("ultra")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkUltraCameraResult,back,success==" + success);
                        if (success) {
                            if (activity.checking == false) {
                                List<CameraChecker> checkers = new ArrayList();
                                CaptureCameraChecker cameraChecker = new CaptureCameraChecker();
                                cameraChecker.setActivity(activity);
                                cameraChecker.setTimeOutSecond(5);
                                JSONObject object = new JSONObject();
                                try {
                                    if (detectType == 3 && boardType == 4) {
                                        activity.ultraPhotoPath = FileUtil.GeneratedFilePath("ultraCameraWhiteBoard.jpg");
                                    } else if (detectType == 3 && boardType == 5) {
                                        activity.ultraPhotoPath = FileUtil.GeneratedFilePath("ultraCameraRedBoard.jpg");
                                    } else {
                                        activity.ultraPhotoPath = FileUtil.GeneratedFilePath("ultraCameraPhoto.jpg");
                                    }
                                    object.put("savepath", activity.ultraPhotoPath);
                                    cameraChecker.setParameter(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                checkers.add(cameraChecker);
                                activity.currentFacing = "ultra";
                                Logger.d("CameraDetAllActivity--广角摄像头开始拍照");
                                new CameraCheckTask(activity, checkers).execute(new CameraChecker[0]);
                            }
                        } else {
                            activity.uploadCameraFailureByType(false, false, true, false, false);
                        }
                    } else if (activity.currentFacing.equals("long_focus")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkLongFocusCameraResult,back,success==" + success);
                        if (success) {
                            if (activity.checking == false) {
                                List<CameraChecker> checkers = new ArrayList();
                                CaptureCameraChecker cameraChecker = new CaptureCameraChecker();
                                cameraChecker.setActivity(activity);
                                cameraChecker.setTimeOutSecond(5);
                                JSONObject object = new JSONObject();
                                try {
                                    if (detectType == 3 && boardType == 4) {
                                        activity.longFocusPhotoPath = FileUtil.GeneratedFilePath("longFocusCameraWhiteBoard.jpg");
                                    } else if (detectType == 3 && boardType == 5) {
                                        activity.longFocusPhotoPath = FileUtil.GeneratedFilePath("longFocusCameraRedBoard.jpg");
                                    } else {
                                        activity.longFocusPhotoPath = FileUtil.GeneratedFilePath("longFocusCameraPhoto.jpg");
                                    }
                                    object.put("savepath", activity.longFocusPhotoPath);
                                    cameraChecker.setParameter(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                checkers.add(cameraChecker);
                                activity.currentFacing = "long_focus";
                                Logger.d("CameraDetAllActivity--长焦摄像头开始拍照 延迟前");
                                // The long-focus capture list is handed to
                                // CameraCaptureDelayCallable through an RxJava chain with a 2000
                                // ms delay operator, instead of being executed directly as the
                                // other lenses are.
                                Observable.fromCallable(new CameraCaptureDelayCallable(activity, checkers)).delay(2000L, TimeUnit.MILLISECONDS).subscribe();
                            }
                        } else {
                            activity.uploadCameraFailureByType(false, false, false, false, true);
                        }
                    } else if (activity.currentFacing.equals("people")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkPeopleCameraResult,back,success==" + success);
                        if (success) {
                            if (activity.checking == false) {
                                List<CameraChecker> checkers = new ArrayList();
                                CaptureCameraChecker cameraChecker = new CaptureCameraChecker();
                                cameraChecker.setActivity(activity);
                                cameraChecker.setTimeOutSecond(5);
                                JSONObject object = new JSONObject();
                                try {
                                    if (detectType == 3 && boardType == 4) {
                                        activity.peoplePhotoPath = FileUtil.GeneratedFilePath("peopleCameraWhiteBoard.jpg");
                                    } else if (detectType == 3 && boardType == 5) {
                                        activity.peoplePhotoPath = FileUtil.GeneratedFilePath("peopleCameraRedBoard.jpg");
                                    } else {
                                        activity.peoplePhotoPath = FileUtil.GeneratedFilePath("peopleCameraPhoto.jpg");
                                    }
                                    object.put("savepath", activity.peoplePhotoPath);
                                    cameraChecker.setParameter(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                checkers.add(cameraChecker);
                                activity.currentFacing = "people";
                                Logger.d("CameraDetAllActivity--人像摄像头开始拍照");
                                new CameraCheckTask(activity, checkers).execute(new CameraChecker[0]);
                            }
                        } else {
                            activity.uploadCameraFailureByType(false, false, false, true, false);
                        }
                    } else if (activity.currentFacing.equals("backRecord")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkFrontCameraResult,front,success==" + success);
                        if (success) {
                            if (activity.checking == false) {
                                List<CameraChecker> checkers = new ArrayList();
                                RecordingCameraChecker cameraChecker = new RecordingCameraChecker();
                                cameraChecker.setActivity(activity);
                                // Recording requests 3 s of video ("recordtimesec") and allows 25
                                // s overall.
                                cameraChecker.setTimeOutSecond(25);
                                JSONObject object = new JSONObject();
                                try {
                                    // boardType 4 picks the white names; every other value,
                                    // including 0, picks the red ones. A non-empty name in
                                    // Constants wins over a generated path, and initData empties
                                    // those names at the start of each run.
                                    if (boardType == 4) {//其他功能白板录像
                                        activity.backRecordPath = TextUtils.isEmpty(Constants.sRearRecordWhiteName) ? FileUtil.GeneratedFilePath("rearRecordWhite.mp4") : Constants.sRearRecordWhiteName;
                                    } else {//其他功能红板录像
                                        activity.backRecordPath = TextUtils.isEmpty(Constants.sRearRecordRedName) ? FileUtil.GeneratedFilePath("rearRecordRed.mp4") : Constants.sRearRecordRedName;
                                    }
                                    object.put("recordtimesec", 3);
                                    object.put("savepath", activity.backRecordPath);
                                    cameraChecker.setParameter(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                checkers.add(cameraChecker);
                                Logger.d("CameraDetAllActivity--后置摄像头（其他功能）---拍照和录像开始");
                                new CameraCheckTask(activity, checkers).execute(new CameraChecker[0]);
                            }
                        } else {
                            Logger.d("后置摄像头录像失败");
                            // A failed rear-record open is reported with the rear flag. photoMode
                            // is false from the recordSwitch step, so the record parent key is
                            // chosen.
                            activity.uploadCameraFailureByType(false, true, false, false, false);
                        }
                    } else if (activity.currentFacing.equals("frontRecord")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkFrontCameraOtherResult,success==" + success);
                        if (success) {
                            if (activity.checking == false) {
                                List<CameraChecker> checkers = new ArrayList();
                                RecordingCameraChecker cameraChecker = new RecordingCameraChecker();
                                cameraChecker.setActivity(activity);
                                cameraChecker.setTimeOutSecond(25);
                                JSONObject object = new JSONObject();
                                try {
                                    if (boardType == 4) {//其他功能白板录像
                                        activity.frontRecordPath = TextUtils.isEmpty(Constants.sFrontRecordWhiteName) ? FileUtil.GeneratedFilePath("frontRecordWhite.mp4") : Constants.sFrontRecordWhiteName;
                                    } else {//其他功能红板录像名称
                                        activity.frontRecordPath = TextUtils.isEmpty(Constants.sFrontRecordRedName) ? FileUtil.GeneratedFilePath("frontRecordRed.mp4") : Constants.sFrontRecordRedName;
                                    }
                                    object.put("recordtimesec", 3);
                                    object.put("savepath", activity.frontRecordPath);
                                    cameraChecker.setParameter(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                checkers.add(cameraChecker);
                                Logger.d("CameraDetAllActivity--拍照和录像开始");
                                new CameraCheckTask(activity, checkers).execute(new CameraChecker[0]);
                            }
                        } else {
                            Logger.d("前置摄像头其他功能，录像失败");
                            activity.uploadCameraFailureByType(true, false, false, false, false);
                        }
                    }
                } else if (checker instanceof CaptureCameraChecker) {
                    // Each capture result uploads the photo on success or a failure result on
                    // error. It then always advances its walk, so one failed item does not stop
                    // the list.
                    if (activity.currentFacing.equals("front")) {
                        boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkFrontCameraTakeCaptureResult,success==" + success + ",frontCameraTakeCaptureImagePath=" + frontPhotoPath);

                        // detectType 2 gives frontCameraSwitchUrl, and type 3 with board 4 or 5
                        // gives the other-function or red-board key. Any other pair leaves the key
                        // empty.
                        String urlKey = "";
                        if (detectType == 2) {
                            urlKey = "frontCameraSwitchUrl";
                        } else if (detectType == 3 && boardType == 4) {
                            urlKey = "frontCameraOtherSwitchUrl";
                        } else if (detectType == 3 && boardType == 5) {
                            urlKey = "frontCameraRedBoardSwitchUrl";
                        }

                        if (success) {
                            // The uploaded file carries the item key mainSwitch. The rear lenses
                            // below pass wideAngleSwitch, longFocusSwitch and portraitSwitch
                            // instead.
                            MainModel.uploadFile(activity.switchType, activity.detectTaskKey,
                                    activity.frontPhotoPath, urlKey,
                                    "mainSwitch", activity.getApplicationContext());
                        } else {
                            activity.uploadCameraFailureByType(true, false, false, false, false);
                        }
                        // The front walk advances after the capture whatever the outcome.
                        nextFrontDetect();
                    } else if (activity.currentFacing.equals("back")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkRearCameraTakeCaptureResult,success==" + success + ",rearCameraTakeCaptureImagePath=" + backPhotoPath);
                        String urlKey = "";
                        if (detectType == 2) {
                            urlKey = "rearCameraSwitchUrl";
                        } else if (detectType == 3 && boardType == 4) {
                            urlKey = "rearCameraOtherSwitchUrl";
                        } else if (detectType == 3 && boardType == 5) {
                            urlKey = "rearCameraRedBoardSwitchUrl";
                        }

                        if (success) {
                            Logger.d("后摄主摄拍照完成");
                            MainModel.uploadFile(activity.switchType, activity.detectTaskKey,
                                    activity.backPhotoPath, urlKey,
                                    "mainSwitch", activity.getApplicationContext());
                        } else {
                            activity.uploadCameraFailureByType(false, true, false, false, false);
                        }
                        nextRearDetect();
                    } else if (activity.currentFacing.equals("ultra")) {
                        // Wide-angle uses the same rear url keys as the main rear lens and differs
                        // only in file path and item key.
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkUltraCameraTakeCaptureResult,success==" + success + ",ultraCameraTakeCaptureImagePath=" + ultraPhotoPath);

                        String urlKey = "";
                        if (detectType == 2) {
                            urlKey = "rearCameraSwitchUrl";
                        } else if (detectType == 3 && boardType == 4) {
                            urlKey = "rearCameraOtherSwitchUrl";
                        } else if (detectType == 3 && boardType == 5) {
                            urlKey = "rearCameraRedBoardSwitchUrl";
                        }

                        if (success) {
                            Logger.d("后摄广角拍照完成");
                            MainModel.uploadFile(activity.switchType, activity.detectTaskKey,
                                    activity.ultraPhotoPath, urlKey,
                                    "wideAngleSwitch", activity.getApplicationContext());
                        } else {
                            activity.uploadCameraFailureByType(false, false, true, false, false);
                        }
                        nextRearDetect();
                    } else if (activity.currentFacing.equals("long_focus")) {
                        if (TextUtils.isEmpty(checker.getError())) {
                            Logger.d("CameraDetAllActivity----长焦后置摄像头打开没问题");
                        } else {
                            Logger.d("CameraDetAllActivity----长焦后置摄像头打开有问题=" + checker.getError());
                        }

                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkLongFocusCameraTakeCaptureResult,success==" + success + ",longFocusCameraTakeCaptureImagePath=" + longFocusPhotoPath);

                        String urlKey = "rearCameraRedBoardSwitchUrl";
                        if (detectType == 2) {
                            urlKey = "rearCameraSwitchUrl";
                        } else if (detectType == 3 && boardType == 4) {
                            urlKey = "rearCameraOtherSwitchUrl";
                        } else if (detectType != 3 || boardType != 5) {
                            urlKey = "longFocusSwitch";
                        }

                        if (success) {
                            Logger.d("后摄长焦拍照完成");
                            MainModel.uploadFile(activity.switchType, activity.detectTaskKey,
                                    activity.longFocusPhotoPath, urlKey,
                                    "longFocusSwitch", activity.getApplicationContext());
                        } else {
                            activity.uploadCameraFailureByType(false, false, false, false, true);
                        }
                        nextRearDetect();
                    } else if (activity.currentFacing.equals("people")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkPeopleCameraTakeCaptureResult,success==" + success + ",peopleCameraTakeCaptureImagePath=" + peoplePhotoPath);

                        String urlKey = "";
                        if (detectType == 2) {
                            urlKey = "rearCameraSwitchUrl";
                        } else if (detectType == 3 && boardType == 4) {
                            urlKey = "rearCameraOtherSwitchUrl";
                        } else if (detectType == 3 && boardType == 5) {
                            urlKey = "rearCameraRedBoardSwitchUrl";
                        }

                        if (success) {
                            Logger.d("后摄人像拍照完成");
                            MainModel.uploadFile(activity.switchType, activity.detectTaskKey,
                                    activity.peoplePhotoPath, urlKey,
                                    "portraitSwitch", activity.getApplicationContext());
                        } else {
                            activity.uploadCameraFailureByType(false, false, false, true, false);
                        }
                        nextRearDetect();
                    }
                } else if (checker instanceof RecordingCameraChecker) {
                    if (activity.currentFacing.equals("backRecord")) {
                        // A recording result sets the static portrait flag for its side to the
                        // outcome. It uploads the recorded path either way: through
                        // uploadVideoOtherFile on success and uploadVideoOtherFile2 on failure.
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkRearCameraVideoResult,success==" + success);
                        Constants.sRearCameraPortrait = success;
                        if (success) {
                            RequestUploadDetectResultHelper.uploadVideoOtherFile(activity.switchType, activity.detectTaskKey, "rearCameraSwitch", activity.backRecordPath);
                            Logger.d("后置摄像头其他功能，录像成功！");
                        } else {
                            RequestUploadDetectResultHelper.uploadVideoOtherFile2(activity.switchType, activity.detectTaskKey, "rearCameraSwitch", activity.backRecordPath);
                            Logger.d("后置摄像头其他功能，录像失败！");
                        }
                        // The rear walk advances after the recording whatever the outcome.
                        nextRearDetect();
                    } else if (activity.currentFacing.equals("frontRecord")) {
                        final boolean success = checker.isSuccess();
                        Logger.d("CameraDetAllActivity--checkFrontCameraVideoResult,success==" + success);
                        Constants.sFrontCameraPortrait = success;
                        if (success) {
                            RequestUploadDetectResultHelper.uploadVideoOtherFile(activity.switchType, activity.detectTaskKey, "frontCameraSwitch", activity.frontRecordPath);
                            Logger.d("前置摄像头其他功能，录像成功");
                        } else {
                            RequestUploadDetectResultHelper.uploadVideoOtherFile2(activity.switchType, activity.detectTaskKey, "frontCameraSwitch", activity.frontRecordPath);
                            Logger.d("前置摄像头其他功能，录像失败");
                        }
                        nextFrontDetect();
                    }
                }

                final boolean isSucc = checker.isSuccess();
                Logger.d("CameraDetAllActivity--,isSucc = " + isSucc);
                Logger.d("CameraDetAllActivity--,error = " + checker.getError());
                Log.d("CameraDetAllActivity--", "~~~~~~ CAMERA_PARAM_FACING==" + activity.currentFacing + "   isSucc = " + isSucc + " error = " + checker.getError());

                // A failed open starts no follow-up task, so the walk is advanced here; without
                // this step the list would stop at that item. front and frontRecord go to the
                // front walk, and every other facing goes to the rear walk.
                if (checker instanceof OpenCameraChecker) {
                    if (isSucc == false) {
                        if (activity.currentFacing.equalsIgnoreCase("front") || activity.currentFacing.equals("frontRecord")) {
                            nextFrontDetect();
                        } else {
                            nextRearDetect();
                        }
                    }
                }
            }
            super.onPostExecute(o);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onProgressUpdate(Object[] values) {
            super.onProgressUpdate((Integer[]) values);
        }
    }

    /**
     * 开始下一个检测项目
     */
    public final void nextRearDetect() {
        //所有项目已经检测完成
        if (backDetectItems == null || backDetectItems.size() == 0 || backIndex == backDetectItems.size()) {
            checkRecordSwitch(backDetectItems);
            // The completion report picks its event by mode. detectType 2 without a board gives
            // AppRearCamera, boardType 4 gives AppRearCameraOther, and boardType 5 gives
            // AppRearCameraOtherRed. detectType 3 with boardType 0 uploads nothing.
            if (detectType == 2 && boardType !=4&&boardType!=5) {
                DetectBean detectBean = new DetectBean();
                DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
                data.setOperationKey("rearCameraSwitch");
                data.setOperationName("App后置摄像头检测完成");
                if (!TextUtils.isEmpty(null))
                    data.setUrl(null);
                detectBean.setData(data);
                detectBean.setEvent("AppRearCamera");
                DetectBotUtil.upload(DetectBotUtil.toJson2(detectBean, true), getClass());
            } else if (boardType == 4) {
                DetectBean detectBean = new DetectBean();
                DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
                data.setOperationKey("rearCameraOtherSwitch");
                data.setOperationName("App后置摄像头其他功能检测完成");
                if (!TextUtils.isEmpty(null))
                    data.setUrl(null);
                detectBean.setData(data);
                detectBean.setEvent("AppRearCameraOther");
                DetectBotUtil.upload(DetectBotUtil.toJson2(detectBean, true), getClass());
            }else if(boardType==5){
                DetectBean detectBean = new DetectBean();
                DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
                data.setOperationKey("rearCameraRedBoardSwitch");
                data.setOperationName("App后置摄像头其他功能红板检测完成");
                if (!TextUtils.isEmpty(null))
                    data.setUrl(null);
                detectBean.setData(data);
                detectBean.setEvent("AppRearCameraOtherRed");
                DetectBotUtil.upload(DetectBotUtil.toJson2(detectBean, true), getClass());

            }
            // Reset so that the next start of the rear walk begins at the first item.
            backIndex = INITIAL_INDEX;
            return;
        }
        // Saved before the switch so a later failure upload can name the item.
        // uploadCameraFailureByType sends it as the function type.
        currentOperatorKey = backDetectItems.get(backIndex).getOperationKey();
        // Rear keys map to facings: mainSwitch to back, longFocusSwitch to long_focus,
        // wideAngleSwitch to ultra, portraitSwitch to people, and recordSwitch to backRecord. Any
        // other key is skipped.
        switch (backDetectItems.get(backIndex).getOperationKey()) {
            case "mainSwitch"://后置主摄像头拍照
                photoMode = true;
                // If a task is still running, no checker starts for this item, yet the index at
                // the end of the method still moves on.
                if (checking == false) {
                    List<CameraChecker> checkers = new ArrayList();
                    OpenCameraChecker cameraChecker = new OpenCameraChecker();
                    cameraChecker.setActivity(this);
                    // Opening a camera is given 10 s before the checker times out.
                    cameraChecker.setTimeOutSecond(10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facing", "back");
                        cameraChecker.setParameter(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    checkers.add(cameraChecker);
                    Logger.d("CameraDetAllActivity--切换到后置摄像头");
                    // Set before execute so onPostExecute routes the open result to the back
                    // branch.
                    currentFacing = "back";
                    new CameraCheckTask(this, checkers).execute(new CameraChecker[0]);
                }
                break;
            case "longFocusSwitch": //长焦摄像头
                photoMode = true;
                if (checking == false) {
                    List<CameraChecker> checkers = new ArrayList();
                    OpenCameraChecker cameraChecker = new OpenCameraChecker();
                    cameraChecker.setActivity(this);
                    cameraChecker.setTimeOutSecond(10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facing", "long_focus");
                        cameraChecker.setParameter(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    checkers.add(cameraChecker);
                    Logger.d("CameraDetAllActivity--切换到长焦摄像头");
                    currentFacing = "long_focus";
                    new CameraCheckTask(this, checkers).execute(new CameraChecker[0]);
                }
                break;
            case "wideAngleSwitch"://广角摄像头
                photoMode = true;
                if (checking == false) {
                    List<CameraChecker> checkers = new ArrayList();
                    OpenCameraChecker cameraChecker = new OpenCameraChecker();
                    cameraChecker.setActivity(this);
                    cameraChecker.setTimeOutSecond(10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facing", "ultra");
                        cameraChecker.setParameter(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    checkers.add(cameraChecker);
                    Logger.d("CameraDetAllActivity--切换到广角摄像头");
                    currentFacing = "ultra";
                    new CameraCheckTask(this, checkers).execute(new CameraChecker[0]);
                }
                break;
            case "portraitSwitch"://后置人像摄像头
                photoMode = true;
                if (checking == false) {
                    List<CameraChecker> checkers = new ArrayList();
                    OpenCameraChecker cameraChecker = new OpenCameraChecker();
                    cameraChecker.setActivity(this);
                    cameraChecker.setTimeOutSecond(10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facing", "people");
                        cameraChecker.setParameter(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    checkers.add(cameraChecker);
                    Logger.d("CameraDetAllActivity--切换到人像摄像头");
                    currentFacing = "people";
                    new CameraCheckTask(this, checkers).execute(new CameraChecker[0]);
                }
                break;
            case "recordSwitch": //后置主摄像头录像
                // photoMode false marks a recording step, so uploadCameraFailureByType picks the
                // record parent keys for it.
                photoMode = false;
                if (checking == false) {
                    List<CameraChecker> checkers = new ArrayList();
                    OpenCameraChecker cameraChecker = new OpenCameraChecker();
                    cameraChecker.setActivity(this);
                    cameraChecker.setTimeOutSecond(10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facing", "backRecord");
                        cameraChecker.setParameter(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentFacing = "backRecord";
                    checkers.add(cameraChecker);
                    Logger.d("CameraDetAllActivity--切换到后置摄像头");
                    new CameraCheckTask(this, checkers).execute(new CameraChecker[0]);
                }
                break;

            // Trace for the items [mainSwitch, X, recordSwitch]. The first call opens back and
            // leaves backIndex at 1. The next call reaches X here, moves the index to 2, and its
            // recursion opens backRecord and leaves 3. The call after that finds 3 == size and
            // reports completion.
            default://其他功能项，跳过检测
                photoMode = true;
                backIndex++;
                nextRearDetect();
                return;

        }

        // Runs after every started item, so backIndex ends one past the item just started.
        // The default branch increments, recurses and returns itself, so each skipped item moves
        // the index only once.
        backIndex++;
    }

    /**
     * 开始下一个前置摄像头检测
     */
    public final void nextFrontDetect() {
        // Unlike the rear walk, completion tests detectType 2 before the board value. A front run
        // with detectType 2 and boardType 4 therefore still reports AppFrontCamera.
        if (frontDetectItems == null || frontDetectItems.size() == 0 || frontIndex >= frontDetectItems.size()) {
            checkRecordSwitch(frontDetectItems);
            if (detectType == 2) {
                DetectBean detectBean = new DetectBean();
                DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
                data.setOperationKey("frontCameraSwitch");
                data.setOperationName("App前置摄像头检测完成");
                if (!TextUtils.isEmpty(null))
                    data.setUrl(null);
                detectBean.setData(data);
                detectBean.setEvent("AppFrontCamera");

                DetectBotUtil.upload(DetectBotUtil.toJson2(detectBean, true), getClass());
            } else if (detectType == 3 && boardType == 4) {
                DetectBean detectBean = new DetectBean();
                DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
                data.setOperationKey("frontCameraOtherSwitch");
                data.setOperationName("App前置摄像头其他功能检测完成");
                if (!TextUtils.isEmpty(null))
                    data.setUrl(null);
                detectBean.setData(data);
                detectBean.setEvent("AppFrontCameraOther");
                DetectBotUtil.upload(DetectBotUtil.toJson2(detectBean, true), getClass());
            } else if (detectType == 3 && boardType == 5) {
                Logger.d("CameraDetAllActivity--App前置摄像头其他功能红板检测完成");
                DetectBean detectBean = new DetectBean();
                DetectBean.DetectInteriorBean data = detectBean.new DetectInteriorBean();
                data.setOperationKey("frontCameraRedBoardSwitch");
                data.setOperationName("App前置摄像头其他功能红板检测完成");
                if (!TextUtils.isEmpty(null))
                    data.setUrl(null);
                detectBean.setData(data);
                detectBean.setEvent("AppFrontCameraOtherRed");
                DetectBotUtil.upload(DetectBotUtil.toJson2(detectBean, true), getClass());
            }
            // Reset so that the next start of the front walk begins at the first item.
            frontIndex = INITIAL_INDEX;
            return;
        }
        // Saved for failure uploads, as in the rear walk.
        currentOperatorKey = frontDetectItems.get(frontIndex).getOperationKey();
        Logger.d("CameraDetAllActivity-- -- curOperatorKey" + currentOperatorKey);
        // Only mainSwitch (facing front) and recordSwitch (facing frontRecord) are checked on the
        // front. Every other key is skipped by the default branch.
        switch (frontDetectItems.get(frontIndex).getOperationKey()) {
            case "mainSwitch":
                photoMode = true;
                if (checking == false) {
                    List<CameraChecker> checkers = new ArrayList();
                    OpenCameraChecker cameraChecker = new OpenCameraChecker();
                    cameraChecker.setActivity(this);
                    cameraChecker.setTimeOutSecond(10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facing", "front");
                        cameraChecker.setParameter(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set before execute so onPostExecute routes the open result to the front
                    // branch.
                    currentFacing = "front";
                    checkers.add(cameraChecker);
                    Logger.d("CameraDetAllActivity--开始检测前置摄像头");
                    new CameraCheckTask(this, checkers).execute(new CameraChecker[0]);
                }
                break;
            case "recordSwitch":
                photoMode = false;
                if (checking == false) {
                    List<CameraChecker> checkers = new ArrayList();
                    OpenCameraChecker cameraChecker = new OpenCameraChecker();
                    cameraChecker.setActivity(this);
                    cameraChecker.setTimeOutSecond(10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facing", "frontRecord");
                        cameraChecker.setParameter(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentFacing = "frontRecord";
                    checkers.add(cameraChecker);
                    Logger.d("CameraDetAllActivity--开始检测前置摄像头");
                    new CameraCheckTask(this, checkers).execute(new CameraChecker[0]);
                }
                break;
            default:
                photoMode = true;
                frontIndex++;
                nextFrontDetect();
                return;
        }
        // Same as the rear walk. A skipped item returns after its own recursion, so frontIndex
        // moves once per item and the top check ends the walk cleanly.
        frontIndex++;
    }

    /**
     * 上传后置摄像头的检测结果
     */
    public final void uploadRearCameraFailure() {
        // Fallback used when no lens flag is set. It stores a type 2 result, per the codes noted
        // in uploadCameraOpenFailure, under detectTaskKey + ",rearCameraSwitch", then uploads it
        // with a callback keyed the same way.
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setTag("CameraDetAllActivity--");
        uploadResultBean.setResult(0);
        uploadResultBean.setStatus(-1);
        uploadResultBean.setParentKey("rearCameraSwitch");
        uploadResultBean.setType(2);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(detectTaskKey + ",rearCameraSwitch", uploadResultBean);
        RequestUploadDetectResultHelper.requestUploadDetectResult(0, "CameraDetAllActivity--", "rearCameraSwitch", new UploadResultStatusCallBack(detectTaskKey + ",rearCameraSwitch"));
    }

    /**
     * 上传摄像头没有打开的检测结果
     *
     * @param cameraFunctionType 功能项的 key
     * @param parentKey          上传给后台要用的
     * @param isFrontCamera      是否前置摄像头
     */
    public final void uploadCameraOpenFailure(String cameraFunctionType, String parentKey, boolean isFrontCamera) {
        // Stores a type 1 result with the function type and side under detectTaskKey + "," +
        // parentKey before uploading, and gives the callback that same key. For example, "T1" and
        // "rearCameraMainSwitch" give "T1,rearCameraMainSwitch".
        UploadResultBean uploadResultBean = new UploadResultBean();
        uploadResultBean.setTag("CameraDetAllActivity--");
        uploadResultBean.setType(1);//1:摄像头打开失败 2:后置摄像头失败 3:前置摄像头失败
        uploadResultBean.setCameraFunctionType(cameraFunctionType);
        uploadResultBean.setStatus(-1);
        uploadResultBean.setFrontCamera(isFrontCamera);
        uploadResultBean.setParentKey(parentKey);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(detectTaskKey + "," + parentKey, uploadResultBean);
        // The board-failure request is used for every mode, plain runs included, with the side and
        // function type passed through.
        RequestUploadDetectResultHelper.requestCameraBoardOpenFailureDetectResult(isFrontCamera, "CameraDetAllActivity--", cameraFunctionType, parentKey, new UploadResultStatusCallBack(detectTaskKey + "," + parentKey));
    }

    /**
     * 根据摄像镜头上传失败的检测结果
     *
     * @param isFrontCamera    是否前置摄像头的 true 前置摄像头
     * @param isRearCamera     是否是后置摄像头的 true 后置摄像头
     * @param isUltraCamera    是否是广角摄像头 true 广角摄像头
     * @param isPeopleCamera   是否是人像摄像头的 true 人像摄像头
     * @param isLongFocusCamer 是否是长焦摄像头的 true 长焦摄像头
     */
    public final void uploadCameraFailureByType(boolean isFrontCamera, boolean isRearCamera, boolean isUltraCamera, boolean isPeopleCamera, boolean isLongFocusCamer) {
        // Maps the mode, the lens flag and photoMode to a parent key. Only the first true flag in
        // the order front, rear, ultra, people, long focus counts. Example: detectType 3,
        // boardType 5, rear, photoMode false gives rearCameraRecordRedBoardSwitch.
        Logger.d("CameraDetAllActivity-- uploadFailCameraDetectResultByCameraType ---curOperatorKey:" + currentOperatorKey + "" + " " + isFrontCamera + " " + isRearCamera + " " + isUltraCamera + " " + isPeopleCamera + " " + isLongFocusCamer + " isPhotoMode:" + photoMode);
        // There are three key families: white board (3 and 4), red board (3 and 5), and plain for
        // any other pair, such as detectType 2.
        if (detectType == 3 && boardType == 4) {//其他功能白板
            if (isFrontCamera) {
                if (photoMode) {//上传前置拍照的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "frontCameraOtherMainSwitch", true);
                } else {//上传前置录像的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "frontCameraRecordOtherSwitch", true);
                }
            } else if (isRearCamera) {
                if (photoMode) {//上传后置拍照的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "rearCameraOtherMainSwitch", false);
                } else {//上传后置录像的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "rearCameraRecordOtherSwitch", false);
                }
            } else if (isUltraCamera) {//广角摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraWideAngleOtherSwitch", false);
            } else if (isPeopleCamera) {//人像摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraPortraitOtherSwitch", false);
            } else if (isLongFocusCamer) {//长焦摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraLongFocusOtherSwitch", false);
            } else {
                // With no flag set, the plain rear failure is uploaded.
                uploadRearCameraFailure();
            }
        } else if (detectType == 3 && boardType == 5) {//其他功能红板
            if (isFrontCamera) {
                if (photoMode) {//上传前置拍照的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "frontCameraRedBoardMainSwitch", true);
                } else {//上传前置录像的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "frontCameraRecordRedBoardSwitch", true);
                }
            } else if (isRearCamera) {
                if (photoMode) {//上传后置拍照的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "rearCameraRedBoardMainSwitch", false);
                } else {//上传后置录像的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "rearCameraRecordRedBoardSwitch", false);
                }
            } else if (isUltraCamera) {//广角摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraWideAngleRedBoardSwitch", false);
            } else if (isPeopleCamera) {//人像摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraPortraitRedBoardSwitch", false);
            } else if (isLongFocusCamer) {//长焦摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraLongFocusRedBoardSwitch", false);
            } else {
                uploadRearCameraFailure();
            }
        } else {
            if (isFrontCamera) {
                if (photoMode) {//上传前置拍照的失败结果
                    // Only the plain front photo branch substitutes mainSwitch for an empty
                    // operator key.
                    if (TextUtils.isEmpty(currentOperatorKey)) {
                        currentOperatorKey = "mainSwitch";
                    }
                    Logger.d("CameraDetAllActivity--上传前置摄像头--curOperatorKey=" + currentOperatorKey);
                    uploadCameraOpenFailure(currentOperatorKey, "frontCameraMainSwitch", true);
                } else {//上传前置录像的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "frontCameraRecordSwitch", true);
                }
            } else if (isRearCamera) {
                if (photoMode) {//上传后置拍照的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "rearCameraMainSwitch", false);
                } else {//上传后置录像的失败结果
                    uploadCameraOpenFailure(currentOperatorKey, "rearCameraRecordSwitch", false);
                }
            } else if (isUltraCamera) {//广角摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraWideAngleSwitch", false);
            } else if (isPeopleCamera) {//人像摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraPortraitSwitch", false);
            } else if (isLongFocusCamer) {//长焦摄像头
                uploadCameraOpenFailure(currentOperatorKey, "rearCameraLongFocusSwitch", false);
            } else {
                // With no flag set in a plain run, the rear failure is uploaded, as in the board
                // families.
                uploadRearCameraFailure();
            }
        }
    }

}
