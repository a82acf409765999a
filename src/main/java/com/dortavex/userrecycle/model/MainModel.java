/*
 * Holds the in-memory state of a device quality-inspection session and runs the file and result
 * uploads tied to it. Instance fields keep result lists for single-device, manual and batch
 * detection, record numbers, flags and registered activities; clearData resets most of them, and
 * clearSpData and clearSpData2 also blank persisted preference keys. Static upload methods post
 * files through DortavexApi's botUpload or botMultiUpload on the io scheduler, then on the main
 * thread map the returned file to a URL field and pass it on to RequestUploadDetectResultHelper or
 * to checkAuto. These methods read session values through ModelProvider.getModel() cast to
 * MainModel, and record per-item upload outcomes in static maps that clearData leaves untouched.
 */
package com.dortavex.userrecycle.model;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.AppKeyFuctionDetectItem;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.UploadResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.bean.reponse.QuestionChildClassifyDTOListBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQCDBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionQLBean;
import com.dortavex.userrecycle.bean.request.AndroidDeviceInfoVO;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.mainmvp.home.detect.DetectActivity;
import com.dortavex.userrecycle.mainmvp.home.detect.ManualDetectActivity;
import com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality.MachineDetectListTotalityActivity;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.tools.helper.ValueSettingHelper;
import com.dortavex.userrecycle.utils.CommonUtils;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The BaseModel lifecycle hooks onCreate and onDestroy are empty here, so this model builds no
 * state on creation and releases none on destruction; callers fill it through the setters and
 * reset it with clearData or clearSpData.
 */
public final class MainModel extends BaseModel implements Serializable {
    public static final String TAG = "MainModel--";
    /**
     * Boxed so it can be null before first set; clearData writes 0 rather than null, so after a
     * reset it reads 0, not null.
     */
    private Integer basebandSwitch;
    private String qualityInspectionCode;
    /**
     * Read by checkAudio: a value of 1 makes the audio result request carry isRecheck true with
     * detectRecordNo as recordNo when the caller is not one of the two detect activities checked
     * there. clearData resets it to 0.
     */
    private int detectType;

    /**
     * Stored and read only through its own accessors here; checkAudio and commonFailReUpload read
     * the record numbers from preferences instead of from these fields.
     */
    private String manualDetectRecordNo;
    private String appearanceDetectRecordNo;
    private String otherManualDetectRecordNo;
    private String detectRecordNo;
    /**
     * Plain flag with accessors; clearData resets it to false.
     */
    private boolean cattoIsNormal;
    private String authToken = "";
    private String message = "";
    /**
     * Never null: it starts as "", setImeis maps null to "", and clearData writes "".
     */
    private String mImeis = "";


    /**
     * Backing list for getList, getListSize and setUseListData; the setter swaps in the caller's
     * list itself, so later changes to that list show up here.
     */
    private List<DetectResultBean> mListCopy = new ArrayList<>();
    /**
     * Filled one entry at a time by addDetectResultBean, replaced by setManualListData, and
     * emptied by clearData and clearManualDetectList.
     */
    private List<DetectResultBean> manualDetectList = new ArrayList<>();
    /**
     * Source list for getDetectResultMap and getBotDetectBean; addDetectResultBean2 appends to it.
     */
    private List<DetectResultBean> mBotDetectList = new ArrayList<>();
    /**
     * The three batch sub-lists here and below each feed mBatchAllDetectList through their add
     * methods; replacing one through its setter does not change what mBatchAllDetectList already
     * holds.
     */
    private List<DetectResultBean> mBatchAutoDetectList = new ArrayList<>();
    private List<DetectResultBean> mBatchDetectList = new ArrayList<>();
    private List<DetectResultBean> mBatchHzManualDetectList = new ArrayList<>();
    /**
     * Union of the auto, batch and Hz manual batch entries in the order they were added; it has no
     * setter and is emptied only by clearBatchDetectList.
     */
    private List<DetectResultBean> mBatchAllDetectList = new ArrayList<>();

    /**
     * Built lazily by getDetectResultMap; stays null until that method is called while
     * mBotDetectList has entries.
     */
    private HashMap<String, DetectResultBean> mBotDetectMap;
    private List<DetectResultBean> mDetectList = new ArrayList<>();
    /**
     * Shared by getDetectListBean and obtainDetectList, appended by addDetectListBean, and
     * replaced by both setManualDetectList and setManualListBean; updateAbnormal edits the
     * matching entry in place.
     */
    private List<DetectResultBean> manualDetectListBean = new ArrayList<>();
    private List<QuestionChildClassifyDTOListBean> mQuestionChildList = new ArrayList<>();
    private List<ResponseOptionQCDBean> mBatchQuestionList = new ArrayList<>();
    /**
     * Only replaced or cleared here; setKeyType takes its option list as a parameter rather than
     * reading this field.
     */
    private List<ResponseOptionQCDBean> mQuestionList = new ArrayList<>();
    /**
     * Registry used by finishOtherActivity; entries are added and removed by identity through
     * addActivity and removeActivity, and clearData drops all references without finishing any
     * activity.
     */
    private List<Activity> mListActivity = new ArrayList<>();
    /**
     * Separate registry of DetectActivity instances, managed through setListDetectActivity and
     * clearListDetectActivity.
     */
    private List<DetectActivity> mListDetectActivity = new ArrayList<>();

    /**
     * Starts as null and has no lazy creation, so getAppKeyFuctionDetectItemList returns null
     * until a list is set; clearData only clears it when present.
     */
    private List<AppKeyFuctionDetectItem> appKeyFuctionDetectItemList;

    /**
     * Lazily created by getMachineDetectResultList, so that getter never returns null even though
     * the field can be.
     */
    private List<String> machineDetectResultList;
    private List<String> batchDetectResultList;
    private String touchDetectResultMsg;

    /**
     * Set and read through its accessors; clearData drops it to null, while the batch counterpart
     * below is not reset there.
     */
    private DetectTotalListBean detectTotalListBean;
    private DetectTotalListBean batchDetectTotalListBean;

    //所有检测项目的数量
    private int itemTotalNum = 0;
    //已经检测数量
    private int mItemNum = 0;
    /**
     * The lists below back the position-based getters getBatchListTotalBean, getListTotalBean,
     * getTotalResultList, getExceptionListBean and getBatchExceptionListBean, which return null
     * for an out-of-range position.
     */
    private List<DetectResultBean> batchDetectTotalList = new ArrayList<>();
    private List<DetectResultBean> detectTotalList = new ArrayList<>();
    /**
     * clearData empties this and mExceptionResultList but leaves mBatchExceptionResultList
     * untouched.
     */
    private List<DetectResultBean> mTotalResultList = new ArrayList<>();
    private List<DetectResultBean> mExceptionResultList = new ArrayList<>();
    private List<DetectResultBean> mBatchExceptionResultList = new ArrayList<>();
    /**
     * Boxed like basebandSwitch; clearData writes 0 into it rather than null.
     */
    private Integer manualBaseBandSwitch;
    //质检结果是否上传
    private boolean imeiIsUpload = false;
    /**
     * Cleared to false by clearData alongside imeiIsUpload, which is reset through its setter.
     */
    private boolean manualImeiIsUpload = false;
    /**
     * Set and read only through its accessors; clearData drops it to null.
     */
    private QualityResultBean qualityResultBean;
    private boolean notchScreen;
    //手动质检配置项
    private List<ResponseOptionQLBean> manualQuestionList = new ArrayList<>();
    /**
     * Set and read only through its accessors; clearData drops it to null.
     */
    private ResponseAndroidDeviceInfo responseAndroidDeviceInfo;
    /**
     * Keyed by firstTag + "," + fileName + ",1" in uploadFile; the stored bean gets status -1
     * before the upload starts and status 0 if the upload fails.
     */
    public static final HashMap<String, UploadResultBean> savaDetectItemsUploadResult3 = new HashMap<>();
    /**
     * 系统检测上传图片key、结果Map，0表示上传失败
     */
    public static HashMap<String, Integer> savaDetectItemsUploadResult = new HashMap<>();

    /**
     * Static, so every MainModel instance and the static upload methods see the same map;
     * putSavaBatchDetectItemsUploadResult and removeSavaBatchDetectItemsUploadResult act on
     * whichever map is currently stored.
     */
    public static HashMap<String, UploadResultBean> getSaveBatchDetectItemUploadResultMap() {
        return saveBatchDetectItemUploadResultMap;
    }

    /**
     * Replaces the shared map for all instances; entries in the previous map are no longer
     * reachable through the put and remove helpers.
     */
    public static void setSaveBatchDetectItemUploadResultMap(HashMap<String, UploadResultBean> para) {
        MainModel.saveBatchDetectItemUploadResultMap = para;
    }

    /**
     * 批量检测上传结果Map
     */
    public static HashMap<String, UploadResultBean> saveBatchDetectItemUploadResultMap = new HashMap<>();


    /**
     * Keyed by operationKey; the upload and audio methods put 0 there when a request fails, and
     * checkAudio and checkAudioBatch remove the key once their checkAuto call succeeds.
     */
    public static final HashMap<String, Integer> savaDetectItemsUploadResult2 = new HashMap<>();

    /**
     * Keyed by operationKey; commonMachineUploadFile stores a bean with status -1 before uploading
     * and changes it to 0 on failure, so a later call for the same key overwrites the earlier
     * bean.
     */
    public static final HashMap<String, UploadResultBean> savaDetectItemsUploadResult4 = new HashMap<>();

    /**
     * wifiEnable, isLockScreen and results are plain holders; clearData resets the two flags but
     * leaves results as it was.
     */
    private boolean wifiEnable = false;
    private boolean isLockScreen = false;
    private List<ScanResult> results;
    /**
     * 1表示音量+和音量-都有，2表示只有音量+，3表示只有音量-，默认1
     */
    private int keyType = 1;

    /**
     * Sets keyType by scanning every option group for the keys volumeUpButtonSwitch and
     * volumeDownButtonSwitch. Found keys accumulate across groups, so if group 0 holds only the up
     * key and group 2 the down key, keyType is 2 after group 0, stays 2 through group 1, and
     * becomes 1 at group 2, where the loop stops. If neither key is found anywhere, keyType keeps
     * its previous value; a null list leaves it unchanged and logs nothing.
     */
    public void setKeyType(List<ResponseOptionQCDBean> responseOptionQCDBeanList, String from) {
        if (responseOptionQCDBeanList != null) {
            String volumeUpButtonSwitchKey = "";
            String volumeDownButtonSwitchKey = "";
            // The two found-key strings live outside this loop on purpose, so a key seen in an
            // earlier group still counts when later groups are checked.
            for (int j = 0; j < responseOptionQCDBeanList.size(); j++) {
                // A group whose data is null is skipped, but the keyType decision below still runs
                // for it, based on keys found so far.
                List<ResponseOptionQLBean> optionQLBeanList = responseOptionQCDBeanList.get(j).getData();
                if (optionQLBeanList != null) {
                    for (int k = 0; k < optionQLBeanList.size(); k++) {
                        String key = optionQLBeanList.get(k).getKey();

                        // Ends the inner scan once both keys have been seen; the check runs before
                        // the current key is tested, so it fires on the next element after the
                        // second key is found.
                        if (!TextUtils.isEmpty(volumeUpButtonSwitchKey) && !TextUtils.isEmpty(volumeDownButtonSwitchKey)) {
                            break;
                        }
                        // Keys are matched exactly and case-sensitively here, unlike the
                        // case-insensitive matching used in updateAbnormal.
                        if (!TextUtils.isEmpty(key) && key.equals("volumeUpButtonSwitch")) {
                            volumeUpButtonSwitchKey = key;
                        } else if (!TextUtils.isEmpty(key) && key.equals("volumeDownButtonSwitch")) {
                            volumeDownButtonSwitchKey = key;
                        }

                    }
                }
                // Both keys present gives 1 and stops scanning; a single key gives 2 or 3 but
                // scanning continues, because a later group may supply the other key and upgrade
                // the value to 1.
                if (!TextUtils.isEmpty(volumeUpButtonSwitchKey) && !TextUtils.isEmpty(volumeDownButtonSwitchKey)) {
                    keyType = 1;
                    break;
                } else if (!TextUtils.isEmpty(volumeUpButtonSwitchKey)) {
                    keyType = 2;
                } else if (!TextUtils.isEmpty(volumeDownButtonSwitchKey)) {
                    keyType = 3;
                }
            }
            // Runs once after the scan with the caller's tag and the resulting keyType.
            androidx.activity.TextColorLogHelper.appendAndLog(android.support.v4.media.DetectMessageHelper.builder(from, "--keyType="), keyType);
        }

    }

    /**
     * 1 means both volume keys are configured, 2 only volume up, 3 only volume down; it stays 1
     * until setKeyType finds otherwise, and clearData does not reset it.
     */
    public int getKeyType() {
        return keyType;
    }

    public boolean isLockScreen() {
        return isLockScreen;
    }

    public void setLockScreen(boolean lockScreen) {
        isLockScreen = lockScreen;
    }

    public boolean isWifiEnable() {
        return wifiEnable;
    }

    public void setWifiEnable(boolean wifiEnable) {
        this.wifiEnable = wifiEnable;
    }

    /**
     * May be null: the field has no initial value and clearData does not touch it.
     */
    public List<ScanResult> getResults() {
        return results;
    }

    public void setResults(List<ScanResult> results) {
        this.results = results;
    }

    /**
     * Returns the list itself, not a copy, so callers that add or remove entries change the
     * model's state.
     */
    public List<DetectResultBean> getmTotalResultList() {
        return mTotalResultList;
    }

    public void setmTotalResultList(List<DetectResultBean> mTotalResultList) {
        this.mTotalResultList = mTotalResultList;
    }

    public List<DetectResultBean> getmExceptionResultList() {
        return mExceptionResultList;
    }

    public void setmExceptionResultList(List<DetectResultBean> mExceptionResultList) {
        this.mExceptionResultList = mExceptionResultList;
    }

    public String getAppearanceDetectRecordNo() {
        return appearanceDetectRecordNo;
    }

    public void setAppearanceDetectRecordNo(String appearanceDetectRecordNo) {
        this.appearanceDetectRecordNo = appearanceDetectRecordNo;
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void autoListData() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }


    /**
     * Appends to manualDetectList only; the null check matters because setManualListData can store
     * a null list, in which case the bean is silently dropped.
     */
    public void addDetectResultBean(DetectResultBean detectResultBean) {
        if (manualDetectList != null) {
            manualDetectList.add(detectResultBean);
        }
    }

    /**
     * Appends to mBotDetectList, the source later read by getDetectResultMap and getBotDetectBean.
     */
    public void addDetectResultBean2(DetectResultBean detectResultBean) {
        if (mBotDetectList != null) {
            mBotDetectList.add(detectResultBean);
        }
    }

    /**
     * Each batch add method appends to its own list and to mBatchAllDetectList, so the combined
     * list keeps insertion order across all three kinds; the null check covers only the specific
     * list.
     */
    public void addBatchAutoDetectResultBean(DetectResultBean detectResultBean) {
        if (mBatchAutoDetectList != null) {
            mBatchAutoDetectList.add(detectResultBean);
            mBatchAllDetectList.add(detectResultBean);
        }
    }

    /**
     * Same double append as addBatchAutoDetectResultBean; getBatchDetectBean searches only the
     * list this method fills.
     */
    public void addBatchDetectResultBean(DetectResultBean detectResultBean) {
        if (mBatchDetectList != null) {
            mBatchDetectList.add(detectResultBean);
            mBatchAllDetectList.add(detectResultBean);
        }
    }

    /**
     * Same double append for the Hz manual batch entries.
     */
    public void addBatchHzManualDetectResultBean(DetectResultBean detectResultBean) {
        if (mBatchHzManualDetectList != null) {
            mBatchHzManualDetectList.add(detectResultBean);
            mBatchAllDetectList.add(detectResultBean);
        }
    }

    /**
     * The only method that empties the batch lists; clearData leaves all four of them untouched.
     */
    public void clearBatchDetectList() {
        if (mBatchAutoDetectList != null) {
            mBatchAutoDetectList.clear();
        }
        if (mBatchDetectList != null) {
            mBatchDetectList.clear();
        }
        if (mBatchHzManualDetectList != null) {
            mBatchHzManualDetectList.clear();
        }
        if (mBatchAllDetectList != null) {
            mBatchAllDetectList.clear();
        }
    }

    /**
     * Appends to mDetectList, which has no getter of its own here; clearData empties it.
     */
    public void addDetectList(DetectResultBean detectResultBean) {
        if (mDetectList != null) {
            mDetectList.add(detectResultBean);
        }
    }

    /**
     * Appends to the list returned by both getDetectListBean and obtainDetectList.
     */
    public void addDetectListBean(DetectResultBean detectResultBean) {
        if (manualDetectListBean != null) {
            manualDetectListBean.add(detectResultBean);
        }
    }

    /**
     * Returns the list stored by setUseListData, or the initial empty list; getListSize reports 0
     * for a null list.
     */
    public List<DetectResultBean> getList() {
        return mListCopy;
    }

    /**
     * Returns the entry at position, or null when the list is null, empty or position is not below
     * its size; with 3 entries, position 3 returns null, while a negative position still reaches
     * get and throws IndexOutOfBoundsException.
     */
    public DetectResultBean getExceptionListBean(int position) {
        if (mExceptionResultList != null && mExceptionResultList.size() > 0) {
            if (position < mExceptionResultList.size()) {
                return mExceptionResultList.get(position);
            }
        }

        return null;
    }

    /**
     * Same bounds handling as getExceptionListBean, over the batch exception list that clearData
     * leaves in place.
     */
    public DetectResultBean getBatchExceptionListBean(int position) {
        if (mBatchExceptionResultList != null && mBatchExceptionResultList.size() > 0) {
            if (position < mBatchExceptionResultList.size()) {
                return mBatchExceptionResultList.get(position);
            }
        }
        return null;
    }

    public List<DetectResultBean> getBatchExceptionResultList() {
        return mBatchExceptionResultList;
    }

    /**
     * Same bounds handling, reading mBotDetectList by index.
     */
    public DetectResultBean getBotDetectBean(int position) {
        if (mBotDetectList != null && mBotDetectList.size() > 0) {
            if (position < mBotDetectList.size()) {
                return mBotDetectList.get(position);
            }
        }

        return null;
    }


    /**
     * Same bounds handling over batchDetectTotalList, which clearData empties.
     */
    public DetectResultBean getBatchListTotalBean(int position) {
        if (batchDetectTotalList != null && batchDetectTotalList.size() > 0) {
            if (position < batchDetectTotalList.size()) {
                return batchDetectTotalList.get(position);
            }
        }

        return null;
    }

    /**
     * Linear search of mBatchDetectList for the first entry whose operation id matches ignoring
     * case; returns null when operationId is null, the list is null or empty, or nothing matches.
     */
    public DetectResultBean getBatchDetectBean(String operationId) {
        Logger.d("BatchDetectList:" + mBatchDetectList);
        // The full list is logged before the search, so every lookup writes the whole list to the
        // log.
        if (operationId != null && mBatchDetectList != null && mBatchDetectList.size() > 0) {
            for (int j = 0; j < mBatchDetectList.size(); j++) {
                DetectResultBean detectResultBean = mBatchDetectList.get(j);
                // Called on the argument, so an entry whose operation id is null just fails to
                // match instead of throwing.
                if (operationId.equalsIgnoreCase(detectResultBean.getOperationId())) {
                    return detectResultBean;
                }
            }
        }
        return null;
    }

    public List<DetectResultBean> getBatchDetectList() {
        return mBatchDetectList;
    }

    /**
     * Creates the list on first access and stores it, so callers may add to the returned list and
     * see their entries on the next call.
     */
    public List<String> getBatchDetectResultList() {
        if (batchDetectResultList == null) {
            batchDetectResultList = new ArrayList<>();
        }
        return batchDetectResultList;
    }

    public List<DetectResultBean> getBatchDetectTotalList() {
        return batchDetectTotalList;
    }

    public DetectTotalListBean getBatchDetectTotalListBean() {
        return batchDetectTotalListBean;
    }

    public void setBatchDetectTotalListBean(DetectTotalListBean batchDetectTotalListBean) {
        this.batchDetectTotalListBean = batchDetectTotalListBean;
    }

    /**
     * Returns the same list as getDetectListBean.
     */
    public List<DetectResultBean> obtainDetectList() {
        return manualDetectListBean;
    }

    public List<DetectResultBean> getBatchAutoDetectList() {
        return mBatchAutoDetectList;
    }

    public List<DetectResultBean> getBatchHzManualDetectList() {
        return mBatchHzManualDetectList;
    }

    /**
     * Read-only access to the combined batch list; there is no setter, so it changes only through
     * the three batch add methods and clearBatchDetectList.
     */
    public List<DetectResultBean> getBatchAllDetectList() {
        return mBatchAllDetectList;
    }

    /**
     * Finishes every registered activity except the one passed in, compared by reference. The
     * finished activities stay in mListActivity until they remove themselves through
     * removeActivity or clearData runs.
     */
    public void finishOtherActivity(Activity currentActivity) {
        for (int w = 0; w < mListActivity.size(); w++) {
            Activity activity = mListActivity.get(w);
            if (currentActivity != activity) {
                activity.finish();
            }
        }
    }


    /**
     * Same bounds handling, over detectTotalList.
     */
    public DetectResultBean getListTotalBean(int position) {
        if (detectTotalList != null && detectTotalList.size() > 0) {
            if (position < detectTotalList.size()) {
                return detectTotalList.get(position);
            }
        }

        return null;
    }


    /**
     * Returns the live list; setManualListData may have replaced it with the caller's own list.
     */
    public List<DetectResultBean> getManualDetectList() {
        return manualDetectList;
    }

    public List<DetectResultBean> getBotDetectList() {
        return mBotDetectList;
    }

    /**
     * Rebuilds a new map from mBotDetectList on each call while the list has entries, keyed by
     * operation id, with a later duplicate id overwriting an earlier one. When the list is null or
     * empty the previously built map is returned, or null if none was ever built.
     */
    public Map<String, DetectResultBean> getDetectResultMap() {
        if (mBotDetectList != null && mBotDetectList.size() > 0) {
            // A fresh map per call means entries removed from mBotDetectList do not linger from an
            // earlier build.
            mBotDetectMap = new HashMap<>();
            for (int j = 0; j < mBotDetectList.size(); j++) {
                DetectResultBean detectResultBean = mBotDetectList.get(j);
                mBotDetectMap.put(detectResultBean.getOperationId(), detectResultBean);
            }
        }
        return mBotDetectMap;
    }


    /**
     * Null-safe size of the list set by setUseListData.
     */
    public int getListSize() {
        return mListCopy == null ? 0 : mListCopy.size();
    }


    /**
     * Same list as obtainDetectList; updateAbnormal reads it through the shared model to patch one
     * entry.
     */
    public List<DetectResultBean> getDetectListBean() {
        return manualDetectListBean;
    }


    public List<QuestionChildClassifyDTOListBean> getmQuestionChildList() {
        return mQuestionChildList;
    }

    public void setmQuestionChildList(List<QuestionChildClassifyDTOListBean> mQuestionChildList) {
        this.mQuestionChildList = mQuestionChildList;
    }

    public List<ResponseOptionQCDBean> getmQuestionList() {
        return mQuestionList;
    }

    public void setmQuestionList(List<ResponseOptionQCDBean> mQuestionList) {
        this.mQuestionList = mQuestionList;
    }

    public List<ResponseOptionQCDBean> getmBatchQuestionList() {
        return mBatchQuestionList;
    }

    public void setBatchQuestionList(List<ResponseOptionQCDBean> mBatchQuestionList) {
        this.mBatchQuestionList = mBatchQuestionList;
    }

    public String getQualityInspectionCode() {
        return qualityInspectionCode;
    }

    /**
     * Also persists the code under QUALITY_INSPECTION_CODE_SP, but only when it is non-empty;
     * clearData calls this with "" and so clears the field while leaving the stored preference as
     * it was.
     */
    public void setQualityInspectionCode(String qualityInspectionCode) {
        this.qualityInspectionCode = qualityInspectionCode;
        if ((!TextUtils.isEmpty(qualityInspectionCode))) {
            UserRecycleApplication.putStringPref("QUALITY_INSPECTION_CODE_SP", qualityInspectionCode);
        }

    }

    public String getDetectRecordNo() {
        return detectRecordNo;
    }

    /**
     * checkAudio and checkAudioBatch read this through the shared model when they build the
     * recordNo property.
     */
    public void setDetectRecordNo(String detectRecordNo) {
        this.detectRecordNo = detectRecordNo;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Plain holder; clearData resets it to "", and clearSpData separately blanks the
     * key_access_token preference.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Resets the single-device and manual session state in memory: strings to "", counters and
     * switches to 0, flags to false, bean holders to null, and lists cleared in place. The batch
     * lists, mBatchExceptionResultList, batchDetectTotalListBean, keyType, itemTotalNum, mItemNum,
     * notchScreen, results and all static upload maps are not touched.
     */
    public void clearData() {
        // The quality inspection code is blanked first, through its setter, which skips the
        // preference write for an empty value.
        Logger.d("清空数据");
        //清空判卷码
        setQualityInspectionCode("");
        mImeis = "";
        message = "";
        if (manualDetectList != null) {
            manualDetectList.clear();
        }
        if (mBotDetectList != null) {
            mBotDetectList.clear();
        }
        if (mListCopy != null) {
            mListCopy.clear();
        }
        if (mQuestionChildList != null) {
            mQuestionChildList.clear();
        }
        // Record numbers are set to "" rather than null, so readers after a reset get an empty
        // string; appearanceDetectRecordNo is not reset here.
        detectRecordNo = "";
        touchDetectResultMsg = "";
        detectType = 0;
        manualDetectRecordNo = "";
        if (mDetectList != null) {
            mDetectList.clear();
        }
        if (manualDetectListBean != null) {
            manualDetectListBean.clear();
        }

        if (mQuestionList != null) {
            mQuestionList.clear();
        }
        if (mListActivity != null) {
            mListActivity.clear();
        }
        if (mListDetectActivity != null) {
            mListDetectActivity.clear();
        }
        if (appKeyFuctionDetectItemList != null) {
            appKeyFuctionDetectItemList.clear();
        }
        // Both baseband switches become 0, not null, which getBasebandSwitch and
        // getManualBaseBandSwitch then return.
        basebandSwitch = 0;
        otherManualDetectRecordNo = "";
        cattoIsNormal = false;
        if (machineDetectResultList != null) {
            machineDetectResultList.clear();
        }
        if (batchDetectResultList != null) {
            batchDetectResultList.clear();
        }
        // The null check only guards a null assignment; the outcome is always that the bean is
        // null after this step.
        if (detectTotalListBean != null) {
            detectTotalListBean = null;
        }

        if (detectTotalList != null) {
            detectTotalList.clear();
        }
        if (batchDetectTotalList != null) {
            batchDetectTotalList.clear();
        }

        if (mTotalResultList != null) {
            mTotalResultList.clear();
        }
        if (mExceptionResultList != null) {
            mExceptionResultList.clear();
        }

        // Matches the reset of basebandSwitch above.
        manualBaseBandSwitch = 0;

        // Goes through the setter, while manualImeiIsUpload below is assigned directly; both end
        // up false.
        setImeiIsUpload(false);
        if (qualityResultBean != null) {
            qualityResultBean = null;
        }
        manualImeiIsUpload = false;//人工质检质检结果是否已经上传，默认未上传

        if (responseAndroidDeviceInfo != null) {
            responseAndroidDeviceInfo = null;
        }

        if (manualQuestionList != null) {
            manualQuestionList.clear();
        }
        // The token and the two connectivity flags are reset last; keyType and results keep their
        // values.
        authToken = "";
        isLockScreen = false;
        wifiEnable = false;

    }

    /**
     * Clears memory through clearData, then blanks each session preference key through SpUtil and
     * UserRecycleApplication. Unlike clearSpData2 it also blanks key_access_token and key_time,
     * but it neither calls SpUtil.clearBatchData nor resets machine_check_is_start and
     * AIRECOGNITION_ACTIVITY_SP.
     */
    public void clearSpData(Context context) {
        // Runs first so that in-memory state is reset even though the preference writes below only
        // blank stored values.
        clearData();
        // Several keys are written through SpUtil with a context and others through
        // UserRecycleApplication without one, so each key is reset through the same helper that is
        // used for it here.
        SpUtil.put(context, "manual_list", "");
        SpUtil.put(context, "bot_list", "");
        SpUtil.put(context, "detect_list", "");
        SpUtil.put(context, "manual_detect_list", "");
        SpUtil.put(context, "card_holder_list", "");
        UserRecycleApplication.putStringPref("", "");
        SpUtil.put(context, "manual_detect_record_no", "");
        SpUtil.put(context, "other_manual_detect_record_no", "");
        SpUtil.put(context, "manual_detect_list_2", "");
        SpUtil.put(context, "key_manual_detect_item", "");
        SpUtil.put(context, "key_detect_item", "");
        SpUtil.put(context, "bot_all_list", "");
        UserRecycleApplication.putStringPref("", "");
        // This key is set to "0" rather than blanked, unlike the page keys beside it.
        UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
        UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "");
        UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", "");
        SpUtil.put(context, "key_machine_detect_total_list", "");
        SpUtil.put(context, "key_machine_total_not_detect_list", "");
        SpUtil.put(context, "key_machine_quality_report_list", "");
        SpUtil.put(context, "key_machine_total_finish_detect_list", "");
        SpUtil.put(context, "interrupt_activity_page_is_open", "");
        UserRecycleApplication.putStringPref("quality_report_activity_page", "");
        UserRecycleApplication.putBooleanPref("key_machine_detect_recheck_result_back", false);
        UserRecycleApplication.putBooleanPref("key_machine_detect_total_list_back", false);
        UserRecycleApplication.putBooleanPref("key_machine_quality_report_back", false);
        SpUtil.put(context, "machine_detect_list_totality_key_detect_item", "");
        SpUtil.put(context, "key_machine_total_not_detect_list", "");
        SpUtil.put(context, "key_machine_total_finish_detect_list", "");
        SpUtil.put(context, "key_machine_quality_report_list", "");
        SpUtil.put(context, "manual_all_list", "");
        UserRecycleApplication.putStringPref("key_quality_report_type", "");
        // Blanking the stored token here matches clearData setting authToken to "", so both copies
        // of the token are empty afterwards.
        UserRecycleApplication.putStringPref("key_access_token", "");
        SpUtil.put(context, "key_time", "");
        SpUtil.put(context, "order_no", "");
    }

    /**
     * Same reset as clearSpData with batch data added: SpUtil.clearBatchData runs right after
     * clearData. It keeps key_access_token and key_time, writes interrupt_activity_page_is_open
     * through UserRecycleApplication instead of SpUtil, and additionally resets two boolean flags
     * at the end.
     */
    public void clearSpData2(Context context) {
        clearData();
        // clearData itself leaves the in-memory batch lists alone; this call covers the stored
        // batch data only.
        SpUtil.clearBatchData();
        SpUtil.put(context, "manual_list", "");
        SpUtil.put(context, "bot_list", "");
        SpUtil.put(context, "detect_list", "");
        SpUtil.put(context, "manual_detect_list", "");
        SpUtil.put(context, "card_holder_list", "");
        UserRecycleApplication.putStringPref("", "");
        SpUtil.put(context, "manual_detect_record_no", "");
        SpUtil.put(context, "other_manual_detect_record_no", "");
        SpUtil.put(context, "manual_detect_list_2", "");
        SpUtil.put(context, "key_manual_detect_item", "");
        SpUtil.put(context, "key_detect_item", "");
        SpUtil.put(context, "bot_all_list", "");
        UserRecycleApplication.putStringPref("", "");
        UserRecycleApplication.putStringPref("machine_base_band_is_commit", "0");
        UserRecycleApplication.putStringPref("machine_detect_result_activity_page", "");
        UserRecycleApplication.putStringPref("machine_detect_list_totality_activity_page", "");
        SpUtil.put(context, "key_machine_detect_total_list", "");
        SpUtil.put(context, "key_machine_total_not_detect_list", "");
        SpUtil.put(context, "key_machine_quality_report_list", "");
        SpUtil.put(context, "key_machine_total_finish_detect_list", "");
        UserRecycleApplication.putStringPref("quality_report_activity_page", "");
        // Here this key goes through UserRecycleApplication.putStringPref, whereas clearSpData
        // writes it through SpUtil.put.
        UserRecycleApplication.putStringPref("interrupt_activity_page_is_open", "");
        UserRecycleApplication.putBooleanPref("key_machine_detect_recheck_result_back", false);
        UserRecycleApplication.putBooleanPref("key_machine_detect_total_list_back", false);
        UserRecycleApplication.putBooleanPref("key_machine_quality_report_back", false);
        SpUtil.put(context, "machine_detect_list_totality_key_detect_item", "");
        SpUtil.put(context, "key_machine_total_not_detect_list", "");
        SpUtil.put(context, "key_machine_total_finish_detect_list", "");
        SpUtil.put(context, "key_machine_quality_report_list", "");
        SpUtil.put(context, "manual_all_list", "");
        UserRecycleApplication.putStringPref("key_quality_report_type", "");
        // key_access_token and key_time are not blanked in this variant, so a stored token
        // survives this reset.
        SpUtil.put(context, "order_no", "");
        // Two boolean flags are reset only in this variant, not in clearSpData.
        UserRecycleApplication.putBooleanPref("machine_check_is_start", false);
        UserRecycleApplication.putBooleanPref("AIRECOGNITION_ACTIVITY_SP", false);
    }


    /**
     * Clears only manualDetectList, leaving manualDetectListBean and the other lists alone.
     */
    public void clearManualDetectList() {
        if (manualDetectList != null) {
            manualDetectList.clear();
        }


    }


    /**
     * Stores the caller's list itself; it may be null, which getListSize treats as size 0.
     */
    public void setUseListData(List<DetectResultBean> list) {
        mListCopy = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces manualDetectList itself; a null argument makes later addDetectResultBean calls drop
     * their beans.
     */
    public void setManualListData(List<DetectResultBean> list) {
        manualDetectList = list;
    }

    /**
     * This setter and setManualListBean both assign manualDetectListBean and behave the same.
     */
    public void setManualDetectList(List<DetectResultBean> list) {
        manualDetectListBean = list;
    }

    /**
     * Same assignment as setManualDetectList.
     */
    public void setManualListBean(List<DetectResultBean> list) {
        manualDetectListBean = list;
    }

    /**
     * Replacing this list does not rebuild mBotDetectMap; the map is refreshed only on the next
     * getDetectResultMap call.
     */
    public void setBotDetectList(List<DetectResultBean> list) {
        mBotDetectList = list;
    }

    /**
     * The batch setters replace only their own list; entries already copied into
     * mBatchAllDetectList stay there.
     */
    public void setBatchAutoDetectList(List<DetectResultBean> list) {
        mBatchAutoDetectList = list;
    }

    public void setBatchDetectList(List<DetectResultBean> list) {
        mBatchDetectList = list;
    }

    public void setBatchHzManualDetectList(List<DetectResultBean> list) {
        mBatchHzManualDetectList = list;
    }

    /**
     * The only way to fill mBatchExceptionResultList, which getBatchExceptionListBean reads by
     * position.
     */
    public void setBatchExceptionResultList(List<DetectResultBean> list) {
        mBatchExceptionResultList = list;
    }


    /**
     * Builds a new device info object on each call from the application instance, so the result is
     * not cached in the model.
     */
    public AndroidDeviceInfoVO getAndroidDeviceInfoVO() {
        AndroidDeviceInfoVO androidDeviceInfoVO = ValueSettingHelper.obtainPhoneInfo(UserRecycleApplication.instance, false);
        return androidDeviceInfoVO;
    }

    /**
     * Instance access to a static map: the returned map is the one every instance and the static
     * upload methods write to.
     */
    public HashMap<String, Integer> getSavaDetectItemsUploadResult() {
        return savaDetectItemsUploadResult;
    }

    /**
     * Assigns the static field, so calling it on any instance replaces the map for all of them,
     * including the failure writes in the upload methods.
     */
    public void setSavaDetectItemsUploadResult(HashMap<String, Integer> savaDetectItemsUploadResult) {
        this.savaDetectItemsUploadResult = savaDetectItemsUploadResult;
    }

    public HashMap<String, Integer> getSavaDetectItemsUploadResult2() {
        return savaDetectItemsUploadResult2;
    }

    public HashMap<String, UploadResultBean> getSavaDetectItemsUploadResult3() {
        return savaDetectItemsUploadResult3;
    }

    public HashMap<String, UploadResultBean> getSavaDetectItemsUploadResult4() {
        return savaDetectItemsUploadResult4;
    }

    /**
     * The upload methods call this through the shared model with value 0 when a request fails.
     */
    public void putSavaDetectItemsUploadResult2(String key, Integer value) {
        if (savaDetectItemsUploadResult2 != null) {
            savaDetectItemsUploadResult2.put(key, value);
        }
    }

    /**
     * Used by commonMachineUploadFile to register a bean before its upload starts; an existing
     * entry for the same key is overwritten.
     */
    public void putSavaDetectItemsUploadResult4(String key, UploadResultBean value) {
        if (savaDetectItemsUploadResult4 != null) {
            savaDetectItemsUploadResult4.put(key, value);
        }
    }

    /**
     * Writes to whichever map setSaveBatchDetectItemUploadResultMap last installed.
     */
    public void putSavaBatchDetectItemsUploadResult(String key, UploadResultBean value) {
        if (saveBatchDetectItemUploadResultMap != null) {
            saveBatchDetectItemUploadResultMap.put(key, value);
        }
    }

    /**
     * A no-op when the key is absent or maps to null; checkAudio and checkAudioBatch call it after
     * a successful checkAuto request.
     */
    public void removeSavaDetectItemsUploadResult2(String key) {
        if (savaDetectItemsUploadResult2 != null) {
            if (savaDetectItemsUploadResult2.get(key) != null) {
                savaDetectItemsUploadResult2.remove(key);
            }
        }
    }

    /**
     * Removes the bean for one key; a missing key leaves the map unchanged.
     */
    public void removeSavaDetectItemsUploadResult4(String key) {
        if (savaDetectItemsUploadResult4 != null) {
            savaDetectItemsUploadResult4.remove(key);
        }
    }

    /**
     * Removes from the currently installed batch map.
     */
    public void removeSavaBatchDetectItemsUploadResult(String key) {
        if (saveBatchDetectItemUploadResultMap != null) {
            saveBatchDetectItemUploadResultMap.remove(key);
        }
    }

    public int getDetectType() {
        return detectType;
    }

    public void setDetectType(int detectType) {
        this.detectType = detectType;
    }

    public String getManualDetectRecordNo() {
        return manualDetectRecordNo;
    }

    public void setManualDetectRecordNo(String manualDetectRecordNo) {
        this.manualDetectRecordNo = manualDetectRecordNo;
    }

    public List<AppKeyFuctionDetectItem> getAppKeyFuctionDetectItemList() {
        return appKeyFuctionDetectItemList;
    }

    public void setAppKeyFuctionDetectItemList(List<AppKeyFuctionDetectItem> appKeyFuctionDetectItemList) {
        this.appKeyFuctionDetectItemList = appKeyFuctionDetectItemList;
    }

    public Integer getBasebandSwitch() {
        return basebandSwitch;
    }

    public void setBasebandSwitch(Integer basebandSwitch) {
        this.basebandSwitch = basebandSwitch;
    }

    /**
     * Turns null into "", which keeps getImeis from ever returning null.
     */
    public void setImeis(String imeis) {
        if (imeis == null) {
            mImeis = "";
        } else {
            mImeis = imeis;
        }
    }

    public String getImeis() {
        return mImeis;
    }

    public String getOtherManualDetectRecordNo() {
        return otherManualDetectRecordNo;
    }

    public void setOtherManualDetectRecordNo(String otherManualDetectRecordNo) {
        this.otherManualDetectRecordNo = otherManualDetectRecordNo;
    }

    public boolean isCattoIsNormal() {
        return cattoIsNormal;
    }

    public void setCattoIsNormal(boolean cattoIsNormal) {
        this.cattoIsNormal = cattoIsNormal;
    }


    /**
     * Creates and stores the list on first access, so the getter never returns null and callers
     * may add to the result.
     */
    public List<String> getMachineDetectResultList() {
        if (machineDetectResultList == null) {
            machineDetectResultList = new ArrayList<>();
        }
        return machineDetectResultList;
    }

    /**
     * Duplicates are allowed; the same activity added twice needs two removeActivity calls to be
     * gone.
     */
    public void addActivity(Activity activity) {
        mListActivity.add(activity);
    }

    /**
     * Removes only the first entry that is the same object as activity; a missing activity leaves
     * the list as is.
     */
    public void removeActivity(Activity activity) {
        for (int j = 0; j < mListActivity.size(); j++) {
            Activity act = mListActivity.get(j);
            // Removing by index and breaking right after keeps the loop from running over shifted
            // indexes.
            if (activity == act) {
                mListActivity.remove(j);
                break;
            }
        }

    }

    public int getItemTotalNum() {
        return itemTotalNum;
    }

    public void setItemTotalNum(int itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }

    public int getmItemNum() {
        return mItemNum;
    }

    public void setmItemNum(int mItemNum) {
        this.mItemNum = mItemNum;
    }


    public void setTouchDetectResultMsg(String touchDetectResultMsg) {
        this.touchDetectResultMsg = touchDetectResultMsg;
    }

    public String getTouchDetectResultMsg() {
        return touchDetectResultMsg;
    }


    public void setDetectTotalListBean(DetectTotalListBean detectTotalListBean) {
        this.detectTotalListBean = detectTotalListBean;
    }

    public DetectTotalListBean getDetectTotalListBean() {
        return detectTotalListBean;
    }

    public void setDetectTotalList(List<DetectResultBean> list) {
        detectTotalList = list;
    }

    public void setBatchDetectTotalList(List<DetectResultBean> list) {
        this.batchDetectTotalList = list;
    }

    public List<DetectResultBean> getDetectTotalList() {
        return detectTotalList;
    }

    public DetectResultBean getTotalResultList(int position) {
        if (mTotalResultList != null && mTotalResultList.size() > 0) {
            if (position < mTotalResultList.size()) {
                return mTotalResultList.get(position);
            }
        }

        return null;
    }

    public Integer getManualBaseBandSwitch() {
        return manualBaseBandSwitch;
    }

    public void setManualBaseBandSwitch(Integer manualBaseBandSwitch) {
        this.manualBaseBandSwitch = manualBaseBandSwitch;
    }

    public boolean isImeiIsUpload() {
        return imeiIsUpload;
    }

    public void setImeiIsUpload(boolean imeiIsUpload) {
        this.imeiIsUpload = imeiIsUpload;
    }

    public QualityResultBean getQualityResultBean() {
        return qualityResultBean;
    }

    public void setQualityResultBean(QualityResultBean qualityResultBean) {
        this.qualityResultBean = qualityResultBean;
    }

    public boolean isManualImeiIsUpload() {
        return manualImeiIsUpload;
    }

    public void setManualImeiIsUpload(boolean manualImeiIsUpload) {
        this.manualImeiIsUpload = manualImeiIsUpload;
    }

    public ResponseAndroidDeviceInfo getResponseAndroidDeviceInfo() {
        return responseAndroidDeviceInfo;
    }

    public void setResponseAndroidDeviceInfo(ResponseAndroidDeviceInfo responseAndroidDeviceInfo) {
        this.responseAndroidDeviceInfo = responseAndroidDeviceInfo;
    }

    public List<ResponseOptionQLBean> getManualQuestionList() {
        return manualQuestionList;
    }

    public void setManualQuestionList(List<ResponseOptionQLBean> manualQuestionList) {
        this.manualQuestionList = manualQuestionList;
    }

    public boolean getNotchScreen() {
        return notchScreen;
    }

    public void setNotchScreen(boolean notchScreen) {
        this.notchScreen = notchScreen;
    }


    /**
     * Returns the live list, so callers see and can change the registry directly.
     */
    public List<DetectActivity> getListDetectActivity() {
        return mListDetectActivity;
    }

    /**
     * Despite its name this appends rather than replaces, so repeated calls build up entries.
     */
    public void setListDetectActivity(DetectActivity activity) {
        mListDetectActivity.add(activity);
    }

    /**
     * Removes one occurrence, matched by equals; nothing happens if the activity is absent.
     */
    public void clearListDetectActivity(DetectActivity activity) {
        if (mListDetectActivity.contains(activity)) {
            mListDetectActivity.remove(activity);
        }
    }

    /**
     * Returns the public field declared below, which is also written directly as well as through
     * the setter.
     */
    public XActivity getDialogAttachActivity() {
        return mDialogAttachActivity;
    }

    public void setDialogAttachActivity(XActivity mDialogAttachActivity) {
        this.mDialogAttachActivity = mDialogAttachActivity;
    }

    /**
     * Not reset by clearData, so the stored activity stays referenced across sessions until
     * replaced.
     */
    public XActivity mDialogAttachActivity;

    /**
     * Lists the single-device and manual state; batch lists, keyType, wifiEnable, isLockScreen,
     * results, appearanceDetectRecordNo and the static maps are not included.
     */
    @Override
    public String toString() {
        return "MainModel{message='" + message
                + "', mImeis='" + mImeis + "', mListCopy=" + mListCopy
                + ", manualDetectList=" + manualDetectList + ", mBotDetectList=" + mBotDetectList
                + ", mDetectList=" + mDetectList + ", manualDetectListBean=" + manualDetectListBean
                + ", mQuestionChildList=" + mQuestionChildList + ", mQuestionList=" + mQuestionList
                + ", qualityInspectionCode='" + qualityInspectionCode + "', mListActivity=" + mListActivity
                + ", mListDetectActivity=" + mListDetectActivity + ", detectRecordNo='" + detectRecordNo
                + "', touchDetectResultMsg='" + touchDetectResultMsg + "', detectType=" + detectType
                + ", manualDetectRecordNo='" + manualDetectRecordNo + "', appKeyFuctionDetectItemList="
                + appKeyFuctionDetectItemList + ", basebandSwitch=" + basebandSwitch
                + ", otherManualDetectRecordNo='" + otherManualDetectRecordNo + "', cattoIsNormal=" + cattoIsNormal
                + ", machineDetectResultList=" + machineDetectResultList + ", itemTotalNum=" + itemTotalNum
                + ", mItemNum=" + mItemNum + ", detectTotalListBean=" + detectTotalListBean
                + ", detectTotalList=" + detectTotalList + ", mTotalResultList=" + mTotalResultList
                + ", mExceptionResultList=" + mExceptionResultList + ", manualBaseBandSwitch=" + manualBaseBandSwitch
                + ", imeiIsUpload=" + imeiIsUpload + ", qualityResultBean=" + qualityResultBean
                + ", manualImeiIsUpload=" + manualImeiIsUpload + ", responseAndroidDeviceInfo=" + responseAndroidDeviceInfo
                + ", manualQuestionList=" + manualQuestionList + ", notchScreen=" + notchScreen
                + ", authToken='" + authToken + "'}";
    }

    /**
     * Attaches option data to one detect item by operation key; an empty or null option list does
     * nothing. Outside MachineDetectListTotalityActivity it edits the in-memory manual list; from
     * that activity it edits the option tree stored as JSON under bot_all_list and writes it back.
     */
    public void updateAbnormal(XActivity activity, String operationKey, List<ResponseOptionDBean> list) {
        // Both branches are skipped for an empty list, so stored data never gets an empty option
        // list from this method.
        if (list != null && list.size() > 0) {
            // The activity type alone selects whether memory or stored preferences get edited.
            if (!(activity instanceof MachineDetectListTotalityActivity)) {
                // Reads the list from the shared model, which is not necessarily this instance.
                List<DetectResultBean> detectListBean = ((MainModel) ModelProvider.getModel()).getDetectListBean();
                for (int j = 0; j < detectListBean.size(); j++) {
                    DetectResultBean detectResultBean = detectListBean.get(j);
                    // The first entry matching ignoring case gets the data and the method returns;
                    // each entry's operation id must be non-null for this comparison.
                    if (detectResultBean.getOperationId().equalsIgnoreCase(operationKey)) {
                        detectResultBean.setData(list);
                        return;
                    }
                }
                return;
            }
            // An empty or missing preference means nothing to patch, and the method ends without
            // writing.
            String botAllList = (String) SpUtil.get(UserRecycleApplication.instance, "bot_all_list", "");
            if (!TextUtils.isEmpty(botAllList)) {
                // Deserializes a fresh object graph, so the edit below only persists through the
                // write-back at the end.
                List<ResponseOptionQCDBean> qcdBeanList = (List<ResponseOptionQCDBean>) GsonUtil.fromJson(botAllList,
                        new TypeToken<List<ResponseOptionQCDBean>>() {
                        }.getType());
                if (qcdBeanList != null) {
                    boolean updated = false;
                    for (int j = 0; j < qcdBeanList.size(); j++) {
                        List<ResponseOptionQLBean> optionQLBeanList = qcdBeanList.get(j).getData();
                        // Groups with null data are stepped over by the loop condition rather than
                        // a separate check.
                        for (int k = 0; optionQLBeanList != null && k < optionQLBeanList.size(); k++) {
                            ResponseOptionQLBean optionQLBean = optionQLBeanList.get(k);
                            // The first matching key in the first matching group wins; the updated
                            // flag then stops the outer loop as well.
                            if (optionQLBean.getKey().equalsIgnoreCase(operationKey)) {
                                optionQLBean.setData(list);
                                updated = true;
                                break;
                            }
                        }
                        if (updated) {
                            break;
                        }
                    }
                    // Writes back only when a key matched, so a lookup with no match leaves the
                    // stored JSON untouched.
                    if (updated) {
                        SpUtil.put(UserRecycleApplication.instance, "bot_all_list", GsonUtil.toJson(qcdBeanList));
                    }
                }
            }
        }
    }


    /**
     * Sends the result of an audio item (microphones, speaker, earpiece) to checkAuto with the
     * session's order id and, depending on the calling activity and check type, a recheck flag and
     * record number. On success the key is removed from savaDetectItemsUploadResult2; on failure
     * it is stored there with 0. operationKey must be non-null.
     */
    public static void checkAudio(String operationKey, String previewUrl, String detectResut, Activity activity, int mCheckType) {


        // All three session values come from the shared model, not from an instance passed in.
        String LeasesOrderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();//检测单号
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("detectOrderId", LeasesOrderId);
        // Default record number; only the two detect activities below actually put a record number
        // from preferences into the request.
        String manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
        // For ManualDetectActivity the body gets other_manual_detect_record_no, for
        // MachineDetectListTotalityActivity it gets manual_detect_record_no; in both cases
        // isRecheck is true only when mCheckType is 3. Example: ManualDetectActivity, mCheckType
        // 3, key speakerSwitch gives detectOrderId, isRecheck true, recordNo from
        // other_manual_detect_record_no, and speakerResult.
        if (activity instanceof MachineDetectListTotalityActivity || activity instanceof ManualDetectActivity) {
            if (activity instanceof MachineDetectListTotalityActivity) {
                manualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
            }
            if (mCheckType == 3) {
                jsonObject.addProperty("isRecheck", true);
            } else {
                jsonObject.addProperty("isRecheck", false);
            }
            jsonObject.addProperty("recordNo", manualDetectRecordNo);
        } else {
            // From any other activity the recheck flag and record number are sent only when
            // detectType is 1; otherwise the body has neither property.
            if (detectType == 1) {
                jsonObject.addProperty("isRecheck", true);
                jsonObject.addProperty("recordNo", detectRecordNo);
            }
        }
        // Logs both record numbers, including the one not chosen for the request.
        Logger.d(TAG + ",checkAudio,operationKey=" + operationKey + ",detectResut=" + detectResut + ",detectRecordNo==" + detectRecordNo + ",manualDetectRecordNo==" + manualDetectRecordNo);
        // The three microphone keys send both the uploaded path and the result; speaker and
        // earpiece send only the result, and any other key adds no item property at all.
        if (operationKey.equals("microphoneFrontSwitch")) {
            jsonObject.addProperty("microphoneFrontPath", previewUrl);
            jsonObject.addProperty("microphoneFrontResult", detectResut);
        } else if (operationKey.equals("microphoneBackSwitch")) {
            jsonObject.addProperty("microphoneBackPath", previewUrl);
            jsonObject.addProperty("microphoneBackResult", detectResut);
        } else if (operationKey.equals("microphoneBottomSwitch")) {
            jsonObject.addProperty("microphoneBottomPath", previewUrl);
            jsonObject.addProperty("microphoneBottomResult", detectResut);
        } else if (operationKey.equals("speakerSwitch")) {
            // previewUrl is not sent for the speaker and earpiece keys.
            jsonObject.addProperty("speakerResult", detectResut);
        } else if (operationKey.equals("earpieceSwitch")) {
            jsonObject.addProperty("earpieceResult", detectResut);
        }


        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so the map writes in the callbacks happen on the main thread.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(jsonObject))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            // Success clears any earlier failure marker for this key, so the map holds only keys
            // whose last attempt failed.
            @Override
            public void onSuccess(Object t) {
                ResultBean o = (ResultBean) t;
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(operationKey);
            }

            @Override
            public void onFail(Throwable e) {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
            }
        });
    }

    /**
     * Batch variant of checkAudio: recordNo is always the shared model's detectRecordNo and no
     * recheck flag is sent. When bathDetectRecordNo is non-empty, microphone keys send an extra
     * property named after operationKey holding that number and a numeric result of 0 instead of
     * detectResut. Success and failure update savaDetectItemsUploadResult2 as in checkAudio.
     */
    public static void checkAudioBatch(String operationKey, String previewUrl, String detectResut, String bathDetectRecordNo, Activity activity, int mCheckType) {
        String LeasesOrderId = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();//检测单号
        String detectRecordNo = ((MainModel) ModelProvider.getModel()).getDetectRecordNo();
        int detectType = ((MainModel) ModelProvider.getModel()).getDetectType();
        JsonObject jsonObject = new JsonObject();
        // detectOrderId and recordNo are set for every key here, unlike checkAudio, where recordNo
        // depends on the caller.
        jsonObject.addProperty("detectOrderId", LeasesOrderId);
        jsonObject.addProperty("recordNo", detectRecordNo);

        // True for a null or empty batch record number; it then chooses between sending
        // detectResut and sending the batch number with result 0.
        boolean mError = TextUtils.isEmpty(bathDetectRecordNo);
        if (operationKey.equals("microphoneFrontSwitch")) {
            jsonObject.addProperty("microphoneFrontPath", previewUrl);
            if (mError) {
                jsonObject.addProperty("microphoneFrontResult", detectResut);
            } else {
                // The property name is the operation key itself; for microphoneFrontSwitch the
                // body gets microphoneFrontSwitch set to the batch number and
                // microphoneFrontResult set to 0.
                jsonObject.addProperty(operationKey, bathDetectRecordNo);
                jsonObject.addProperty("microphoneFrontResult", 0);
            }

        } else if (operationKey.equals("microphoneBackSwitch")) {
            jsonObject.addProperty("microphoneBackPath", previewUrl);
            if (mError) {
                jsonObject.addProperty("microphoneBackResult", detectResut);
            } else {
                jsonObject.addProperty(operationKey, bathDetectRecordNo);
                jsonObject.addProperty("microphoneBackResult", 0);
            }
        } else if (operationKey.equals("microphoneBottomSwitch")) {
            jsonObject.addProperty("microphoneBottomPath", previewUrl);
            if (mError) {
                jsonObject.addProperty("microphoneBottomResult", detectResut);
            } else {
                jsonObject.addProperty(operationKey, bathDetectRecordNo);
                jsonObject.addProperty("microphoneBottomResult", 0);
            }
        } else if (operationKey.equals("speakerSwitch")) {
            // Speaker and earpiece send detectResut whatever the batch record number is.
            jsonObject.addProperty("speakerResult", detectResut);
        } else if (operationKey.equals("earpieceSwitch")) {
            jsonObject.addProperty("earpieceResult", detectResut);
        }

        // Same scheduling and outcome handling as checkAudio.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.checkAuto(jsonObject))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean o = (ResultBean) t;
                ((MainModel) ModelProvider.getModel()).removeSavaDetectItemsUploadResult2(operationKey);
            }

            @Override
            public void onFail(Throwable e) {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
            }
        });
    }


    /**
     * Uploads one file for a batch detect item, picks the result URL field from the uploaded file
     * name or operationKey, and passes the response to requestCommonFileUploadResult2Batch with a
     * DetectUploadBatchCallBack for that key. On failure it marks the key with 0 in
     * savaDetectItemsUploadResult and savaDetectItemsUploadResult2.
     */
    public static void commonUploadFile2Batch(String filePath, String operationKey, XActivity XActivity, int resultOption) {
        Logger.d(TAG + "commonUploadFile,filePath==" + filePath + ",type==" + operationKey + ",resultOption=" + resultOption);
        // The upload is a single multipart part named file that carries the file's own name; the
        // URL key chosen later may depend on that name as returned by the server.
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        // botUpload runs on the io scheduler and both callbacks run on the main thread.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "commonUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
                // File-name checks come before the operation-key checks: uploading
                // backCameraPhoto.jpg for operationKey powerKeySwitch yields rearCameraSwitchUrl,
                // not powerKeySwitchUrl.
                boolean isNormalCameraUp = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg");
                boolean isWideANgleCameraUp = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg");
                boolean isTouchFunctionSwitch = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png");
                String mKey;
                // Each known key maps to the same name with Url appended; the same mapping is
                // repeated in commonUploadFile, commonUploadFileMultiChoose, commonUploadFileBatch
                // and commonUploadFile2.
                if (isNormalCameraUp) {
                    mKey = "frontCameraSwitchUrl";
                } else if (isWideANgleCameraUp) {
                    mKey = "rearCameraSwitchUrl";
                } else if (isTouchFunctionSwitch) {
                    mKey = "touchFunctionSwitchUrl";
                } else if (operationKey.equals("multiTouchSwitch")) {
                    mKey = "multiTouchSwitchUrl";
                } else if (operationKey.equals("lightSensorSwitch")) {
                    mKey = "lightSensorSwitchUrl";
                } else if (operationKey.equals("fingerprintSwitch")) {
                    mKey = "fingerprintSwitchUrl";
                } else if (operationKey.equals("wirelessChargingSwitch")) {
                    mKey = "wirelessChargingSwitchUrl";
                } else if (operationKey.equals("wiredCharging")) {
                    mKey = "wiredChargingUrl";
                } else if (operationKey.equals("volumeUpButtonSwitch")) {
                    mKey = "volumeUpButtonSwitchUrl";
                } else if (operationKey.equals("volumeDownButtonSwitch")) {
                    mKey = "volumeDownButtonSwitchUrl";
                } else if (operationKey.equals("powerKeySwitch")) {
                    mKey = "powerKeySwitchUrl";
                } else if (operationKey.equals("microphoneBottomSwitch")) {
                    mKey = "microphoneBottomSwitchUrl";
                } else if (operationKey.equals("touchFunctionHomeScreenSwitch")) {
                    mKey = "touchFunctionHomeScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSecondaryScreenSwitch")) {
                    mKey = "touchFunctionSecondaryScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSwitch")) {
                    mKey = "touchFunctionSwitchUrl";
                } else {
                    // An unlisted operation key is passed on with an empty URL field name.
                    mKey = "";
                }

                Logger.d(TAG + "commonFileSuccessUpload,operateKey==" + mKey);
                // Passes a trailing 0 after resultOption to the helper, as all the single-file
                // upload variants here do.
                RequestUploadDetectResultHelper.requestCommonFileUploadResult2Batch(TAG, mKey, operationKey, new DetectUploadBatchCallBack(operationKey), (ResponseFileBean) bean.getData(), XActivity, resultOption, 0);

            }

            // The failure branch writes 0 three times, but getSavaDetectItemsUploadResult returns
            // the same static map as the first write, so only two maps end up changed.
            @Override
            public void onFail(Throwable e) {
                // Per the map's own doc, 0 marks a failed upload for this key.
                MainModel.savaDetectItemsUploadResult.put(operationKey, 0);
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(operationKey, 0);
                }
            }
        });
    }


    /**
     * Same flow as commonUploadFile2Batch, but the response goes to requestCommonFileUploadResult
     * with a DetectUploadCallBack for the key.
     */
    public static void commonUploadFile(String filePath, String operationKey, XActivity XActivity, int resultOption) {
        Logger.d(TAG + "commonUploadFile,filePath==" + filePath + ",type==" + operationKey + ",resultOption=" + resultOption);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "commonUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
                boolean isNormalCameraUp = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg");
                boolean isWideANgleCameraUp = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg");
                boolean isTouchFunctionSwitch = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png");
                String mKey;
                if (isNormalCameraUp) {
                    mKey = "frontCameraSwitchUrl";
                } else if (isWideANgleCameraUp) {
                    mKey = "rearCameraSwitchUrl";
                } else if (isTouchFunctionSwitch) {
                    mKey = "touchFunctionSwitchUrl";
                } else if (operationKey.equals("multiTouchSwitch")) {
                    mKey = "multiTouchSwitchUrl";
                } else if (operationKey.equals("lightSensorSwitch")) {
                    mKey = "lightSensorSwitchUrl";
                } else if (operationKey.equals("fingerprintSwitch")) {
                    mKey = "fingerprintSwitchUrl";
                } else if (operationKey.equals("wirelessChargingSwitch")) {
                    mKey = "wirelessChargingSwitchUrl";
                } else if (operationKey.equals("wiredCharging")) {
                    mKey = "wiredChargingUrl";
                } else if (operationKey.equals("volumeUpButtonSwitch")) {
                    mKey = "volumeUpButtonSwitchUrl";
                } else if (operationKey.equals("volumeDownButtonSwitch")) {
                    mKey = "volumeDownButtonSwitchUrl";
                } else if (operationKey.equals("powerKeySwitch")) {
                    mKey = "powerKeySwitchUrl";
                } else if (operationKey.equals("microphoneBottomSwitch")) {
                    mKey = "microphoneBottomSwitchUrl";
                } else if (operationKey.equals("touchFunctionHomeScreenSwitch")) {
                    mKey = "touchFunctionHomeScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSecondaryScreenSwitch")) {
                    mKey = "touchFunctionSecondaryScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSwitch")) {
                    mKey = "touchFunctionSwitchUrl";
                } else {
                    mKey = "";
                }

                Logger.d(TAG + "commonFileSuccessUpload,operateKey==" + mKey);
                // The helper receives the calling activity and resultOption unchanged from the
                // caller.
                RequestUploadDetectResultHelper.requestCommonFileUploadResult(TAG, mKey, operationKey, new DetectUploadCallBack(operationKey), (ResponseFileBean) bean.getData(), XActivity, resultOption, 0);
            }

            // Same failure marking as the other single-file uploads.
            @Override
            public void onFail(Throwable e) {
                MainModel.savaDetectItemsUploadResult.put(operationKey, 0);
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(operationKey, 0);
                }
            }
        });
    }


    /**
     * Same upload and URL-key mapping, but resultOption is a string and the multiChoose flag is
     * forwarded to requestCommonFileUploadResultMultiChoose with a DetectUploadQueueCallBack.
     */
    public static void commonUploadFileMultiChoose(String filePath, String operationKey, XActivity XActivity, String resultOption, boolean multiChoose) {
        Logger.d(TAG + "commonUploadFile,filePath==" + filePath + ",type==" + operationKey + ",resultOption=" + resultOption);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "commonUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
                String mKey;
                // Same precedence as the other variants: a front or back camera photo name or the
                // touch screenshot name decides the key before operationKey is checked.
                if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg")) {
                    mKey = "frontCameraSwitchUrl";
                } else if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg")) {
                    mKey = "rearCameraSwitchUrl";
                } else if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png")) {
                    mKey = "touchFunctionSwitchUrl";
                } else if (operationKey.equals("multiTouchSwitch")) {
                    mKey = "multiTouchSwitchUrl";
                } else if (operationKey.equals("lightSensorSwitch")) {
                    mKey = "lightSensorSwitchUrl";
                } else if (operationKey.equals("fingerprintSwitch")) {
                    mKey = "fingerprintSwitchUrl";
                } else if (operationKey.equals("wirelessChargingSwitch")) {
                    mKey = "wirelessChargingSwitchUrl";
                } else if (operationKey.equals("wiredCharging")) {
                    mKey = "wiredChargingUrl";
                } else if (operationKey.equals("volumeUpButtonSwitch")) {
                    mKey = "volumeUpButtonSwitchUrl";
                } else if (operationKey.equals("volumeDownButtonSwitch")) {
                    mKey = "volumeDownButtonSwitchUrl";
                } else if (operationKey.equals("powerKeySwitch")) {
                    mKey = "powerKeySwitchUrl";
                } else if (operationKey.equals("microphoneBottomSwitch")) {
                    mKey = "microphoneBottomSwitchUrl";
                } else if (operationKey.equals("touchFunctionHomeScreenSwitch")) {
                    mKey = "touchFunctionHomeScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSecondaryScreenSwitch")) {
                    mKey = "touchFunctionSecondaryScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSwitch")) {
                    mKey = "touchFunctionSwitchUrl";
                } else {
                    mKey = "";
                }

                Logger.d(TAG + "commonFileSuccessUploadMultiChoose,operateKey==" + mKey);
                // multiChoose is passed through after the fixed 0 argument.
                RequestUploadDetectResultHelper.requestCommonFileUploadResultMultiChoose(TAG, mKey, operationKey, new DetectUploadQueueCallBack(operationKey), (ResponseFileBean) bean.getData(), XActivity, resultOption, 0, multiChoose);
            }

            @Override
            public void onFail(Throwable e) {
                MainModel.savaDetectItemsUploadResult.put(operationKey, 0);
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(operationKey, 0);
                }
            }
        });
    }


    /**
     * @param operationKey 上传文件返回对应的操作key
     */
    public static void commonUploadFileBatch(String filePath, String operationKey, boolean mISCurrent, int resultOption) {
        // Batch upload with no activity: the mISCurrent flag goes to
        // requestCommonFileUploadResultBatch together with a DetectUploadRetryCallBack, after the
        // same URL-key mapping as the other single-file uploads.
        Logger.d(TAG + "commonUploadFile,filePath==" + filePath + ",type==" + operationKey + ",resultOption=" + resultOption);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "commonUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
                String mKey;
                if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg")) {
                    mKey = "frontCameraSwitchUrl";
                } else if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg")) {
                    mKey = "rearCameraSwitchUrl";
                } else if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png")) {
                    mKey = "touchFunctionSwitchUrl";
                } else if (operationKey.equals("multiTouchSwitch")) {
                    mKey = "multiTouchSwitchUrl";
                } else if (operationKey.equals("lightSensorSwitch")) {
                    mKey = "lightSensorSwitchUrl";
                } else if (operationKey.equals("fingerprintSwitch")) {
                    mKey = "fingerprintSwitchUrl";
                } else if (operationKey.equals("wirelessChargingSwitch")) {
                    mKey = "wirelessChargingSwitchUrl";
                } else if (operationKey.equals("wiredCharging")) {
                    mKey = "wiredChargingUrl";
                } else if (operationKey.equals("volumeUpButtonSwitch")) {
                    mKey = "volumeUpButtonSwitchUrl";
                } else if (operationKey.equals("volumeDownButtonSwitch")) {
                    mKey = "volumeDownButtonSwitchUrl";
                } else if (operationKey.equals("powerKeySwitch")) {
                    mKey = "powerKeySwitchUrl";
                } else if (operationKey.equals("microphoneBottomSwitch")) {
                    mKey = "microphoneBottomSwitchUrl";
                } else if (operationKey.equals("touchFunctionHomeScreenSwitch")) {
                    mKey = "touchFunctionHomeScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSecondaryScreenSwitch")) {
                    mKey = "touchFunctionSecondaryScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSwitch")) {
                    mKey = "touchFunctionSwitchUrl";
                } else {
                    mKey = "";
                }

                Logger.d(TAG + "commonFileSuccessUpload,operateKey==" + mKey);
                // mISCurrent takes the place of the activity argument used by the other variants.
                RequestUploadDetectResultHelper.requestCommonFileUploadResultBatch(TAG, mKey, operationKey, new DetectUploadRetryCallBack(operationKey), (ResponseFileBean) bean.getData(), mISCurrent, resultOption, 0);
            }

            // Same failure marking as the other single-file uploads, so batch failures land in the
            // same static maps as single-device ones.
            @Override
            public void onFail(Throwable e) {
                MainModel.savaDetectItemsUploadResult.put(operationKey, 0);
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(operationKey, 0);
                }
            }
        });
    }

    /**
     * Uploads an audio file and, once the server returns it, forwards its preview URL to
     * checkAudioBatch together with the batch record number and caller values. A failed upload
     * marks the key with 0 in savaDetectItemsUploadResult2 and skips the result request.
     */
    public static void mediaUploadFileBatch(String filePath, String operationKey, String detectResut, String bathDetectRecordNo, Activity activity, int mCheckType) {
        Logger.d(TAG + "mediaUploadFile,filePath==" + filePath + ",operationKey==" + operationKey + ",detectResut==" + detectResut);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                // The result request starts only after the file upload succeeds, so checkAuto
                // always receives a server preview URL.
                checkAudioBatch(operationKey, ((ResponseFileBean) bean.getData()).getPreviewUrl(), detectResut, bathDetectRecordNo, activity, mCheckType);
            }

            // Only savaDetectItemsUploadResult2 is marked here, not savaDetectItemsUploadResult.
            @Override
            public void onFail(Throwable e) {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
            }
        });
    }

    /**
     * Single-device counterpart of mediaUploadFileBatch: uploads the audio file, then calls
     * checkAudio with the returned preview URL, which chooses recheck flag and record number from
     * the activity and mCheckType.
     */
    public static void mediaUploadFile(String filePath, String operationKey, String detectResut, Activity activity, int mCheckType) {
        Logger.d(TAG + "mediaUploadFile,filePath==" + filePath + ",operationKey==" + operationKey + ",detectResut==" + detectResut);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                String previewUrl = ((ResponseFileBean) bean.getData()).getPreviewUrl();
                // Runs on the main thread, and checkAudio starts its own request from there.
                checkAudio(operationKey, previewUrl, detectResut, activity, mCheckType);

            }

            @Override
            public void onFail(Throwable e) {
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
            }
        });
    }

    /**
     * Same upload and URL-key mapping as commonUploadFile; the response goes to
     * requestCommonFileUploadResult2 with a DetectUploadSyncCallBack.
     */
    public static void commonUploadFile2(String filePath, String operationKey, XActivity XActivity, int resultOption) {
        Logger.d(TAG + "commonUploadFile,filePath==" + filePath + ",type==" + operationKey + ",resultOption=" + resultOption);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "commonUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
                boolean isNormalCameraUp = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg");
                boolean isWideANgleCameraUp = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg");
                boolean isTouchFunctionSwitch = ((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png");
                String mKey;
                if (isNormalCameraUp) {
                    mKey = "frontCameraSwitchUrl";
                } else if (isWideANgleCameraUp) {
                    mKey = "rearCameraSwitchUrl";
                } else if (isTouchFunctionSwitch) {
                    mKey = "touchFunctionSwitchUrl";
                } else if (operationKey.equals("multiTouchSwitch")) {
                    mKey = "multiTouchSwitchUrl";
                } else if (operationKey.equals("lightSensorSwitch")) {
                    mKey = "lightSensorSwitchUrl";
                } else if (operationKey.equals("fingerprintSwitch")) {
                    mKey = "fingerprintSwitchUrl";
                } else if (operationKey.equals("wirelessChargingSwitch")) {
                    mKey = "wirelessChargingSwitchUrl";
                } else if (operationKey.equals("wiredCharging")) {
                    mKey = "wiredChargingUrl";
                } else if (operationKey.equals("volumeUpButtonSwitch")) {
                    mKey = "volumeUpButtonSwitchUrl";
                } else if (operationKey.equals("volumeDownButtonSwitch")) {
                    mKey = "volumeDownButtonSwitchUrl";
                } else if (operationKey.equals("powerKeySwitch")) {
                    mKey = "powerKeySwitchUrl";
                } else if (operationKey.equals("microphoneBottomSwitch")) {
                    mKey = "microphoneBottomSwitchUrl";
                } else if (operationKey.equals("touchFunctionHomeScreenSwitch")) {
                    mKey = "touchFunctionHomeScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSecondaryScreenSwitch")) {
                    mKey = "touchFunctionSecondaryScreenSwitchUrl";
                } else if (operationKey.equals("touchFunctionSwitch")) {
                    mKey = "touchFunctionSwitchUrl";
                } else {
                    mKey = "";
                }

                Logger.d(TAG + "commonFileSuccessUpload,operateKey==" + mKey);
                // Only the helper method and the callback type differ from commonUploadFile.
                RequestUploadDetectResultHelper.requestCommonFileUploadResult2(TAG, mKey, operationKey, new DetectUploadSyncCallBack(operationKey), (ResponseFileBean) bean.getData(), XActivity, resultOption, 0);
            }

            @Override
            public void onFail(Throwable e) {
                MainModel.savaDetectItemsUploadResult.put(operationKey, 0);
                ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2(operationKey, 0);
                if (((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult().put(operationKey, 0);
                }
            }
        });
    }


    /**
     * 重传照片视频
     */
    public static void commonFailReUpload(String filePath, String operationKey, XActivity activity, int resultOption, RequestUploadDetectResult httpBody) {
        // Re-sends one manual detect item. With no file path it asks
        // requestUploadOperationOptionResult to resend the option result and ignores the outcome;
        // with a path it uploads the file, fills the caller's httpBody with order id, recheck
        // flag, record number and the URL fields matching operationKey, then posts it to
        // uploadDetectResult.
        Logger.d(TAG + "commonFailReUpload,filePath==" + filePath + ",detectItems==" + operationKey + ",resultOption=" + resultOption);
        String mPath = filePath;
        String detectItems = operationKey;
        // A null or empty path selects the option-only resend; the callback passed there has empty
        // bodies, so neither outcome is reported back.
        if (TextUtils.isEmpty(mPath)) {
            RequestUploadDetectResultHelper.CallBack callBack = new RequestUploadDetectResultHelper.CallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail(int from) {

                }
            };
            // resultOption comes first here, unlike the argument order in the file upload helpers.
            RequestUploadDetectResultHelper.requestUploadOperationOptionResult(resultOption, TAG, operationKey, callBack, activity, 0);
        } else {
            // This branch changes httpBody in place, so the caller's object holds the new values
            // after success.
            File file = new File(mPath);
            RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


            androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
                @Override
                public void onSuccess(Object t) {
                    ResultBean bean = (ResultBean) t;
                    // The order id is read when the upload completes, not when the method was
                    // called.
                    String qualityInspectionCode = ((MainModel) ModelProvider.getModel()).getQualityInspectionCode();
                    httpBody.setDetectOrderId(qualityInspectionCode);
                    String otherManualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "other_manual_detect_record_no", "");
                    // From MachineDetectListTotalityActivity the request is a recheck using
                    // manual_detect_record_no; from any other activity it is not, and uses
                    // other_manual_detect_record_no.
                    if(activity instanceof MachineDetectListTotalityActivity){
                        otherManualDetectRecordNo = (String) SpUtil.get(UserRecycleApplication.instance, "manual_detect_record_no", "");
                        httpBody.setRecheck(true);
                    }else {
                        httpBody.setRecheck(false);
                    }
                    // Detect type and upload type are fixed at 0 and 1 for every resend.
                    httpBody.setDetectType(0);
                    httpBody.setUploadType(1);
                    httpBody.setManualDetectRecordNo(otherManualDetectRecordNo);
                    // One preview URL feeds every field whose key occurs in operationKey.
                    String imgUrl = ((ResponseFileBean) bean.getData()).getPreviewUrl();
                    // Matching uses contains, so a combined key string such as
                    // volumeUpButtonSwitch,powerKeySwitch sets both URL fields to the same image.
                    if (detectItems.contains("volumeUpButtonSwitch")) {
                        httpBody.setVolumeUpButtonSwitchUrl(imgUrl);
                    }
                    if (detectItems.contains("volumeDownButtonSwitch")) {
                        httpBody.setVolumeDownButtonSwitchUrl(imgUrl);

                    }
                    if (detectItems.contains("powerKeySwitch")) {
                        httpBody.setPowerKeySwitchUrl(imgUrl);

                    }
                    if (detectItems.contains("multiTouchSwitch")) {
                        httpBody.setMultiTouchSwitchUrl(imgUrl);

                    }
                    if (detectItems.contains("lightSensorSwitch")) {
                        httpBody.setLightSensorSwitchUrl(imgUrl);

                    }
                    if (detectItems.contains("fingerprintSwitch")) {
                        httpBody.setFingerprintSwitchUrl(imgUrl);

                    }
                    if (detectItems.contains("wirelessChargingSwitch")) {
                        httpBody.setWirelessChargingSwitchUrl(imgUrl);

                    }
                    if (detectItems.contains("wiredCharging")) {
                        httpBody.setWiredChargingUrl(imgUrl);

                    }
                    if (detectItems.contains("microphoneBottomSwitch")) {
                        httpBody.setMicrophoneBottomSwitchUrl(imgUrl);

                    }
                    if (detectItems.contains("touchFunctionSwitch")) {
                        httpBody.setTouchFunctionSwitchUrl(imgUrl);

                    }

                    // Runs after all fields are set and before the body is sent, so it sees the
                    // final recheck flag and record number.
                    CommonUtils.setDetectRecordNoForRearManualDetect(httpBody);

                    // The final post is not wrapped like the uploads; its outcome goes to an
                    // EmptyResultObserver, so nothing is recorded in the upload maps.
                    DortavexApi.getInstance().mService.uploadDetectResult(httpBody)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EmptyResultObserver());
                }

                // An upload failure here leaves httpBody unchanged and marks nothing.
                @Override
                public void onFail(Throwable e) {

                }
            });
        }


    }

    /**
     * Machine-detection upload that tracks progress in savaDetectItemsUploadResult4: a bean with
     * path, result and tag is stored under operationKey with status -1 before the request, set to
     * 0 on failure, and on success the response goes to requestCommonMachineFileUploadResult with
     * an UploadResultStatusCallBack.
     */
    public static void commonMachineUploadFile(String filePath, String operationKey, int resultOption) {
        Logger.d(TAG + "commonMachineUploadFile,filePath==" + filePath + ",type==" + operationKey + ",resultOption=" + resultOption);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Registering the bean before the request means the key is present even while the upload
        // is still running.
        UploadResultBean resultBean = new UploadResultBean();
        resultBean.setFilePath(filePath);
        resultBean.setResult(resultOption);
        // -1 marks an upload in progress; only the failure branch here changes it, to 0.
        resultBean.setStatus(-1);
        resultBean.setTag(TAG);
        ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult4(operationKey, resultBean);

        // Same scheduling as the other uploads: request on io, callbacks on the main thread.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d("MainModel--commonMachineUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
                // This mapping has no entries for microphoneBottomSwitch or the two touch screen
                // keys, so those operation keys yield an empty field name here.
                String mKey;
                if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("frontCameraPhoto.jpg")) {
                    mKey = "frontCameraSwitchUrl";
                } else if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("backCameraPhoto.jpg")) {
                    mKey = "rearCameraSwitchUrl";
                } else if (((ResponseFileBean) bean.getData()).getOriginalFilename().equalsIgnoreCase("manual_touch_screencap.png")) {
                    mKey = "touchFunctionSwitchUrl";
                } else if (operationKey.equals("multiTouchSwitch")) {
                    mKey = "multiTouchSwitchUrl";
                } else if (operationKey.equals("lightSensorSwitch")) {
                    mKey = "lightSensorSwitchUrl";
                } else if (operationKey.equals("fingerprintSwitch")) {
                    mKey = "fingerprintSwitchUrl";
                } else if (operationKey.equals("wirelessChargingSwitch")) {
                    mKey = "wirelessChargingSwitchUrl";
                } else if (operationKey.equals("wiredCharging")) {
                    mKey = "wiredChargingUrl";
                } else if (operationKey.equals("volumeUpButtonSwitch")) {
                    mKey = "volumeUpButtonSwitchUrl";
                } else if (operationKey.equals("volumeDownButtonSwitch")) {
                    mKey = "volumeDownButtonSwitchUrl";
                } else if (operationKey.equals("powerKeySwitch")) {
                    mKey = "powerKeySwitchUrl";
                } else if (operationKey.equals("touchFunctionSwitch")) {
                    // touchFunctionSwitch is checked last, after the power key.
                    mKey = "touchFunctionSwitchUrl";
                } else {
                    // An unmatched key passes an empty field name to the helper.
                    mKey = "";
                }

                Logger.d("MainModel--commonMachineFileSuccessUpload,operateKey==" + mKey);
                // Unlike the other single-file uploads, this helper gets no activity and no
                // trailing 0.
                RequestUploadDetectResultHelper.requestCommonMachineFileUploadResult(TAG, mKey, operationKey, new UploadResultStatusCallBack(operationKey), (ResponseFileBean) bean.getData(), resultOption);
            }

            @Override
            public void onFail(Throwable e) {
                // Looks the bean up again from the shared map; if it was removed meanwhile, the
                // failure changes nothing.
                UploadResultBean resultBean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult4().get(operationKey);
                if (resultBean != null) {
                    resultBean.setStatus(0);
                }

            }
        });
    }

    /**
     * 多图上传
     */
    public static void commonMultiUploadFile(String filePath, String operationKey, int resultOption, List<String> paths) {
        // Sends every file in paths as a separate part named file in one botMultiUpload request;
        // the request is built solely from paths. Success only logs the first returned file name
        // and failure does nothing, so no result is recorded.
        Logger.d(TAG + "commonMultiUploadFile,filePath==" + filePath + ",type==" + operationKey + ",resultOption=" + resultOption);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // With an empty paths list the builder has no parts, and OkHttp's
        // MultipartBody.Builder.build throws IllegalStateException for that.
        for (String p : paths) {
            File file = new File(p);
            //向builder里面添加请求参数
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        // The builder keeps its default multipart type, while each part declares
        // multipart/form-data as its own media type.
        MultipartBody build = builder.build();


        // Nothing is written to the upload maps in either callback.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botMultiUpload(build))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "commonMultiUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 上传录制视频
     */
    public static void commonMultiUploadFile2(String filePath, String operationKey, String resultOption, String recordNo) {
        // Uploads the single file whose path is given in recordNo through botMultiUpload;
        // filePath, operationKey and resultOption are not read, and the outcome is only logged.
        Logger.d(TAG + "上传录制视频--filePath=" + recordNo);
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // The part is built from recordNo, so that argument must be the path of a readable file.
        File file = new File(recordNo);
        //向builder里面添加请求参数
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));


        MultipartBody build = builder.build();


        // Same multi-upload call as commonMultiUploadFile, here with one part.
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botMultiUpload(build))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "commonMultiUploadFile，上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }


    /**
     * 其他摄像头上传完图片，需要在上传回调中再次回传到服务端
     */
    public static void uploadCameraOtherFile(String fileName, String cameraSwitchOtherType, Context context) {
        // Uploads a photo from another camera and passes the response to
        // requestCameraPictrueUploadDetectResult with an empty field key and
        // cameraSwitchOtherType, so the helper picks the target from the type; an
        // UploadResultToastCallBack built from context and the type reports the result.
        File file = new File(fileName);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                String mKey;
                Logger.d(TAG + "uploadCameraOtherFile,上传成功,cameraSwitchOtherType==" + cameraSwitchOtherType + ",bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());
                // The key stays empty on purpose of this call path: cameraSwitchOtherType, not
                // mKey, names the item for the helper.
                mKey = "";
                Logger.d(TAG + "cameraSuccessTakeCaptureUpload,operateKey==" + cameraSwitchOtherType);

                // The response bean is passed whole, so the helper reads the URL from it.
                RequestUploadDetectResultHelper.requestCameraPictrueUploadDetectResult(TAG, mKey, cameraSwitchOtherType, new UploadResultToastCallBack(context, cameraSwitchOtherType), (ResponseFileBean) bean.getData());
            }

            // A failed upload here is not recorded in any upload map.
            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Uploads the file at filePath and tracks it in savaDetectItemsUploadResult3 under firstTag +
     * "," + fileName + ",1"; with firstTag A and fileName x.jpg the key is A,x.jpg,1. fileName
     * only forms the key and the callback, while filePath is the file actually sent.
     */
    public static void uploadFile(String fileName, String flag, String filePath, String firstTag, String cameraFunctionType, Context context) {
        // The bean keeps parent key, path and camera function type so a later retry can rebuild
        // the upload; status -1 marks it as in progress.
        UploadResultBean resultBean = new UploadResultBean();
        resultBean.setParentKey(flag);
        resultBean.setFilePath(filePath);
        resultBean.setCameraFunctionType(cameraFunctionType);
        resultBean.setStatus(-1);
        ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().put(firstTag + "," + fileName + ",1", resultBean);
        // The bean is stored before the request starts, so the entry exists while the upload runs.
        Logger.d(TAG + "uploadFile,filePath==" + filePath);
        File file = new File(filePath);
        RequestBody requestFile = com.google.common.base.FileUploadBody.create(file, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(body))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver() {
            @Override
            public void onSuccess(Object t) {
                ResultBean bean = (ResultBean) t;
                Logger.d(TAG + "上传成功,bean.getOriginalFilename()=" + ((ResponseFileBean) bean.getData()).getOriginalFilename());

                String mKey = firstTag;
                Logger.d(TAG + "cameraSuccessTakeCaptureUpload,operateKey==" + mKey);

                // cameraFunctionType takes the field-key position and firstTag names the item; the
                // UploadResultPairCallBack gets firstTag and fileName, which together rebuild the
                // map key.
                RequestUploadDetectResultHelper.requestCameraPictrueUploadDetectResult(TAG, cameraFunctionType, firstTag, new UploadResultPairCallBack(context, firstTag, fileName), (ResponseFileBean) bean.getData());
            }

            @Override
            public void onFail(Throwable e) {
                Logger.d(TAG + "上传失败----uploadFile--onFail");
                // The key must be built exactly as in the put above for the failure to reach the
                // same bean; a missing bean leaves nothing to mark.
                UploadResultBean resultBean = ((MainModel) ModelProvider.getModel()).getSavaDetectItemsUploadResult3().get(firstTag + "," + fileName + ",1");
                if (resultBean != null) {
                    resultBean.setStatus(0);
                }
            }
        });
    }

}
