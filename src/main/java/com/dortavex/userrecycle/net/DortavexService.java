/*
 * Declares the HTTP endpoints the app calls on its backend for device detection orders, as a
 * Retrofit interface: image, audio and baseband checks, detection reports, fineness grading,
 * appearance records, login, file upload, logging and app upgrade. Every method returns an RxJava
 * Observable of ResultBean wrapping the typed payload. Callers get a generated implementation from
 * Retrofit and subscribe to run the request. Several endpoints are reached by more than one
 * method, either with different request body types (single versus batch) or with different
 * response types. Order-scoped calls pass the order id either in the path or as an orderId query
 * parameter.
 */
package com.dortavex.userrecycle.net;

import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.SelectModel2Bean;
import com.dortavex.userrecycle.bean.reponse.AppearanceDetectResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;
import com.dortavex.userrecycle.bean.reponse.FinenessListBean;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;
import com.dortavex.userrecycle.bean.reponse.NewQualityResultGroupBean;
import com.dortavex.userrecycle.bean.reponse.OrderDetailBean;
import com.dortavex.userrecycle.bean.reponse.QualityResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseAiFinishBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;
import com.dortavex.userrecycle.bean.reponse.ReponseLoginBean;
import com.dortavex.userrecycle.bean.reponse.ReponseManualClassificationBean;
import com.dortavex.userrecycle.bean.reponse.ReponseOptionManualBean;
import com.dortavex.userrecycle.bean.reponse.ReponseOptionStandbyBean;
import com.dortavex.userrecycle.bean.reponse.ReponseUserBean;
import com.dortavex.userrecycle.bean.reponse.ResponseAndroidDeviceInfo;
import com.dortavex.userrecycle.bean.reponse.ResponseAudioCheck;
import com.dortavex.userrecycle.bean.reponse.ResponseBatchOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckBand;
import com.dortavex.userrecycle.bean.reponse.ResponseCheckImg;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionBean;
import com.dortavex.userrecycle.bean.reponse.ResponsePayPermissBean;
import com.dortavex.userrecycle.bean.reponse.SpecifyWifiBean;
import com.dortavex.userrecycle.bean.reponse.SysQualityVideoVO;
import com.dortavex.userrecycle.bean.reponse.UpgradeBean;
import com.dortavex.userrecycle.bean.reponse.UserInfoBean;
import com.dortavex.userrecycle.bean.request.BatchRequestCheckImage;
import com.dortavex.userrecycle.bean.request.LogBean;
import com.dortavex.userrecycle.bean.request.OutAndroidDeviceInfoVO;
import com.dortavex.userrecycle.bean.request.QuestionRecordBean;
import com.dortavex.userrecycle.bean.request.RequestBatchOptionBean;
import com.dortavex.userrecycle.bean.request.RequestCheckImage;
import com.dortavex.userrecycle.bean.request.RequestClearDataBean;
import com.dortavex.userrecycle.bean.request.RequestImeiBean;
import com.dortavex.userrecycle.bean.request.RequestItemList;
import com.dortavex.userrecycle.bean.request.RequestItemListBatch;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.bean.request.RequestManualRecords;
import com.dortavex.userrecycle.bean.request.RequestOptionBean;
import com.dortavex.userrecycle.bean.request.RequestPayPermissBean;
import com.dortavex.userrecycle.bean.request.RequestQuality2Bean;
import com.dortavex.userrecycle.bean.request.RequestQualityBean;
import com.dortavex.userrecycle.bean.request.RequestQualityVideosBean;
import com.dortavex.userrecycle.bean.request.RequestRecordsBean;
import com.dortavex.userrecycle.bean.request.RequestSubmitFinenessOption;
import com.dortavex.userrecycle.bean.request.RequestUploadCameraFocusRecord;
import com.dortavex.userrecycle.bean.request.RequestUploadCustomDetectResult;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.bean.request.UpgradeLogBean;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each path begins with a slash, so Retrofit resolves it against the host of the base URL alone
 * and drops any path the base URL carries.
 */
public interface DortavexService {
    /**
     * 提交检测项数据数据list
     * @param list
     * @return
     */
    @POST("/dortavex_erp/detect/order/itemList")
    Observable<ResultBean<DetectTotalListBean>> detectTotalList(@Body RequestItemList list);
    
    /**
     * 提交检测项数据数据list============批量
     * @param list
     * @return
     */
    @POST("/dortavex_erp/detect/order/itemList")
    Observable<ResultBean<DetectTotalListBean>> detectTotalListBatch(@Body RequestItemListBatch list);
    /**
     * 查询检测项结果
     * @param obId
     * @param type
     * @return
     */
    @GET("/dortavex_erp/detect/order/function")
    Observable<ResultBean<MachineDetectResultBean>> appGetDetectResult(@Query("orderId") String obId, @Query("type") Integer type);

    /**
     * 查询设备信息
     * @param obid
     * @return
     */
    @GET("/dortavex_erp/detect/order/deviceinfo/{orderId}")
    Observable<ResultBean<ReponseDeviceInfoBean>> obtainDeviceInfo(@Path("orderId") String obid);

    /**
     * 查询用户信息
     * @return
     */
    @GET("/dortavex_erp/detect/user/info")
    Observable<ResultBean<ReponseUserBean>> obtainUserInfo();

    /**
     * 查询手机相关数据
     */
    @POST("/dortavex_erp/detect/phoneDetection/androidMatchInfo")
    Observable<ResultBean<ResponseAndroidDeviceInfo>> obtainPhoneInfo(@Body OutAndroidDeviceInfoVO o);

    /**
     * 查询质检视频列表
     * @param body
     * @return
     */
    @POST("/dortavex_erp/system/qualityVideo/getQualityVideo")
    Observable<ResultBean<List<SysQualityVideoVO>>> getQualityVideoList(@Body RequestQualityVideosBean body);

        /**
     * 提交图片质检
     * @param body
     * @return
     */
    @POST("/dortavex_erp/detect/ocr/checkImg")
    Observable<ResultBean<ResponseCheckImg>> checkImage(@Body RequestCheckImage body);


    /**
     * 提交图片质检=====批量
     * @param body
     * @return
     */
    @POST("/dortavex_erp/detect/ocr/checkImg")
    Observable<ResultBean<ResponseCheckImg>> checkImage(@Body BatchRequestCheckImage body);

    /**
     * Takes the same RequestCheckImage body and returns the same ResponseCheckImg as checkImage,
     * but posts to a separate OCR path.
     */
    @POST("/dortavex_erp/detect/ocr/phoneGetImg")
    Observable<ResultBean<ResponseCheckImg>> phoneGetImg(@Body RequestCheckImage body);

    /**
     * 上传日志
     */
    @POST("/dortavex_erp/detect/logs/add")
    Observable<ResultBean<Object>> uploadLog(@Body LogBean body);

    //**************************************erp 接口*******************************************
    @Multipart
    @POST("/dortavex_erp/file/oss/botUpload")
    Observable<ResultBean<ResponseFileBean>> botUpload(@Part MultipartBody.Part part);

    /**
     * The caller builds the whole multipart body, so it goes as the @Body (Retrofit refuses a
     * nameless @Part of type MultipartBody).
     */
    @POST("/dortavex_erp/file/oss/botBatchFile")
    Observable<ResultBean<ResponseFileBean>> botMultiUpload(@Body MultipartBody part);

    /**
     * The body is RequestQuality2Bean, not the RequestQualityBean used by requestSelect below, and
     * the result payload is a bare Integer.
     */
    @POST("/dortavex_erp/detect/order/edit/model")
    Observable<ResultBean<Integer>> requestModelUpdate(@Body RequestQuality2Bean body);
    /**
     * The server answers with a plain String payload inside ResultBean.
     */
    @POST("/dortavex_erp/detect/manualRecords/add")
    Observable<ResultBean<String>> manualRecords(@Body RequestManualRecords body);

    /**
     * Posts the quality request body and receives the model selection for the order.
     */
    @POST("/dortavex_erp/detect/order/model/select")
    Observable<ResultBean<SelectModel2Bean>> requestSelect(@Body RequestQualityBean body);

    @GET("/dortavex_erp/detect/order/generateReport")
    Observable<ResultBean<QualityResultBean>> getReport(@Query("orderId") String orderId, @Query("type") Integer type);

        /**
         * Same query parameters as getReport, but a different path and a grouped result type, so
         * the two cannot be swapped without changing callers.
         */
        @GET("/dortavex_erp/detect/order/generateReportV3")
    Observable<ResultBean<NewQualityResultGroupBean>> getReportV3(@Query("orderId") String orderId, @Query("type") Integer type);


    /**
     * The key fills the path, so baseConfig("bot_detect_wifi_info") requests the same URL as
     * getSpecifyWiFi.
     */
    @GET("/dortavex_erp/detect/baseConfig/{guid}")
    Observable<ResultBean<SpecifyWifiBean>> baseConfig(@Path("guid") String guid);

    /**
     * A fixed key under the baseConfig path. The result is parsed as SpecifyWifiBean.
     */
    @GET("/dortavex_erp/detect/baseConfig/bot_detect_wifi_info")
    Observable<ResultBean<SpecifyWifiBean>> getSpecifyWiFi();

    /**
     * Reuses SpecifyWifiBean as the response type even though the key names a battery setting, so
     * the value comes back in that bean's fields.
     */
    @GET("/dortavex_erp/detect/baseConfig/bot_detect_minimum_battery_capacity")
    Observable<ResultBean<SpecifyWifiBean>> getBatteryCapacity();

    @GET("/dortavex_erp/detect/order/detail/{orderId}")
    Observable<ResultBean<OrderDetailBean>> getOrderDetail(@Path("orderId") String orderId);

    /**
     * Distinct from obtainUserInfo: it uses a different path under the system prefix and returns
     * UserInfoBean rather than ReponseUserBean.
     */
    @GET("/dortavex_erp/system/user/userInfo")
    Observable<ResultBean<UserInfoBean>> getUserInfo();

    /**
     * The login result arrives as ReponseLoginBean inside ResultBean.
     */
    @POST("/dortavex_erp/auth/app/login")
    Observable<ResultBean<ReponseLoginBean>> login(@Body RequestLoginBean body);

    /**
     * Looks up the appearance record with the order id in the path. getAppearanceResult below
     * passes it as a query parameter, and both parse into AppearanceDetectResultBean.
     */
    @GET("/dortavex_erp/detect/photoBox/query/{orderId}")
    Observable<ResultBean<AppearanceDetectResultBean>> getAppearanceRecord(@Path("orderId") String orderId);

    /**
     * Requests detect/order/photoBox/appearance with the order id as a query parameter.
     */
    @GET("/dortavex_erp/detect/order/photoBox/appearance")
    Observable<ResultBean<AppearanceDetectResultBean>> getAppearanceResult(@Query("orderId") String orderId);

    /**
     * The body is a free-form JsonObject, so nothing checks its field names at compile time.
     * Callers must build exactly what the server expects.
     */
    @POST("/dortavex_erp/detect/photoBox/edit")
    Observable<ResultBean<AppearanceDetectResultBean>> editAppearanceRecord(@Body JsonObject o);

    /**
     * The only PUT in the interface. It cancels the detection order described by
     * RequestClearDataBean.
     */
    @PUT("/dortavex_erp/detect/order/cancel")
    Observable<ResultBean<String>> clearDetectData(@Body RequestClearDataBean body);

    /**
     * The order id goes in the path. The returned ReponseAiFinishBean carries the server's answer
     * for that order.
     */
    @GET("/dortavex_erp/detect/order/checkAiFinish/{orderId}")
    Observable<ResultBean<ReponseAiFinishBean>> checkAiFinish(@Path("orderId") String obId);

    /**
     * Lists fineness options for an order. getFinenessHit and submitFineness below work with the
     * same order's fineness data.
     */
    @GET("/dortavex_erp/detect/order/finenessList")
    Observable<ResultBean<FinenessListBean>> getFinenessList(@Query("orderId") String orderId);

    /**
     * Posts a free-form JsonObject to the audio check path and parses the reply as
     * ResponseAudioCheck.
     */
    @POST("/dortavex_erp/detect/detectAudio/checkAudio")
    Observable<ResultBean<ResponseAudioCheck>> checkAuto(@Body JsonObject baseBean);

    /**
     * As with getReport, a null type is dropped from the query string.
     */
    @GET("/dortavex_erp/detect/order/finenessHit")
    Observable<ResultBean<FinenessHitResponse>> getFinenessHit(@Query("orderId") String orderId,@Query("type") Integer type);

    /**
     * The payload type is Object, so callers can only inspect the ResultBean wrapper, not typed
     * data.
     */
    @POST("/dortavex_erp/detect/order/submitFineness")
    Observable<ResultBean<Object>> submitFineness(@Body RequestSubmitFinenessOption bean);

    /**
     * 检测流程,校验基带
     * @param orderId
     * @return
     */
    @GET("/dortavex_erp/detect/phoneDetection/checkBaseband/{orderId}")
    Observable<ResultBean<ResponseCheckBand>> checkBaseband(@Path("orderId") String orderId);

    /**
     * Records an app question entry, and the reply payload is untyped.
     */
    @POST("/dortavex_erp/detect/appQuestionRecord/add")
    Observable<ResultBean<Object>> appQuestionRecord(@Body QuestionRecordBean body);

    /**
     * 查询默认选择项
     * @param body
     * @return
     */
    @POST("/dortavex_erp/detect/phoneDetection/detectionClassification")
    Observable<ResultBean<ResponseOptionBean>> optionUser(@Body RequestOptionBean body);

    /**
     * Shares its URL and body with optionManualUser. The two differ only in the bean the same JSON
     * is parsed into.
     */
    @POST("/dortavex_erp/detect/phoneDetection/detectionManualClassification")
    Observable<ResultBean<ReponseManualClassificationBean>> requestManualClassification(@Body RequestOptionBean body);

    /**
     * Parses the same endpoint's response as ReponseOptionManualBean.
     */
    @POST("/dortavex_erp/detect/phoneDetection/detectionManualClassification")
    Observable<ResultBean<ReponseOptionManualBean>> optionManualUser(@Body RequestOptionBean body);

    /**
     * Takes the same RequestOptionBean as the classification calls above but posts to the child
     * classification path.
     */
    @POST("/dortavex_erp/detect/phoneDetection/detectionChildClassification")
    Observable<ResultBean<ReponseOptionStandbyBean>> optionStandbyUser(@Body RequestOptionBean body);

    /**
     * Returns the function-level log list for the request. requestRecordsDetail sends the same
     * body type to itemLog for item-level entries.
     */
    @POST("/dortavex_erp/detect/order/functionLog")
    Observable<ResultBean<List<DetectRecordsBean>>> requestRecords(@Body RequestRecordsBean body);

    /**
     * Each element of the returned list is a ReponseDetectRecordsBean.
     */
    @POST("/dortavex_erp/detect/order/itemLog")
    Observable<ResultBean<List<ReponseDetectRecordsBean>>> requestRecordsDetail(@Body RequestRecordsBean body);

    /**
     * Overloaded with the typed version below. Both post to uploadDetectionResult, and this one
     * sends whatever the caller put in the JsonObject.
     */
    @POST("/dortavex_erp/detect/phoneDetection/uploadDetectionResult")
    Observable<ResultBean<String>> uploadDetectResult(@Body JsonObject body);

    /**
     * Typed body for the same upload endpoint.
     */
    @POST("/dortavex_erp/detect/phoneDetection/uploadDetectionResult")
    Observable<ResultBean<String>> uploadDetectResult(@Body RequestUploadDetectResult body);

    /**
     * Uploads a camera focus card record to the V2 path.
     */
    @POST("/dortavex_erp/detect/camera/focusCardRecordV2")
    Observable<ResultBean<String>> uploadCameraFocusCardRecord(@Body RequestUploadCameraFocusRecord body);

    /**
     * Posts a custom detection result to the custom log path. The server returns a String payload.
     */
    @POST("/dortavex_erp/detect/custom/log/add")
    Observable<ResultBean<String>> uploadCustomDetectResult(@Body RequestUploadCustomDetectResult body);

    /**
     * Submits the IMEI data in RequestImeiBean for the order.
     */
    @POST("/dortavex_erp/detect/order/submitImei")
    Observable<ResultBean<String>> requestSubmitImei(@Body RequestImeiBean body);

    /**
     * Posts to detect/log/add, which differs from uploadLog's detect/logs/add. The reply is parsed
     * as UpgradeBean.
     */
    @POST("/dortavex_erp/detect/log/add")
    Observable<ResultBean<UpgradeBean>> addUpgradeLog(@Body UpgradeLogBean body);

    /**
     * The version query is a free-form JsonObject, and the reply is parsed into the same
     * UpgradeBean as addUpgradeLog.
     */
    @POST("/dortavex_erp/detect/versions/findNewSoft")
    Observable<ResultBean<UpgradeBean>> upgradeApp(@Body JsonObject  body);

    /**
     * Unlike every other call here, this one goes to dortavex_lite instead of dortavex_erp. It still
     * uses the same host as the base URL.
     */
    @POST("/dortavex_lite/api/pay_way/pay_permiss")
    Observable<ResultBean<ResponsePayPermissBean>> getPayPermiss(@Body RequestPayPermissBean body);

    /**
     * Batch counterpart of the classification calls. It takes a RequestBatchOptionBean and returns
     * ResponseBatchOptionBean.
     */
    @POST("/dortavex_erp/detect/phoneDetection/integratedDetectionClassification")
    Observable<ResultBean<ResponseBatchOptionBean>> optionBatchDetectSequence(@Body RequestBatchOptionBean baseBean);
}
