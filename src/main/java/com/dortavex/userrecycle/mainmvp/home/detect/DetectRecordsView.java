/*
 * Callbacks through which DetectRecordsPresenter reports results. Each load has one success
 * method, and the records, record-detail and device-info loads also have a failure method, while
 * the fineness-hit load has none. The presenter calls all of them on the main thread.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.bean.DetectRecordsBean;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;
import com.dortavex.userrecycle.bean.reponse.ReponseDeviceInfoBean;

import d1.BaseView;

import java.util.List;

public interface DetectRecordsView extends BaseView<DetectRecordsPresenter> {
    void onRecordsFail();
    void showRecords(ResultBean<List<DetectRecordsBean>> data);
    void onRecordDetailFail();
    void showRecordDetail(ResultBean<List<ReponseDetectRecordsBean>> data);

    void onDeviceInfoFail();
    void showDeviceInfo(ResultBean<ReponseDeviceInfoBean> data);

    void showFinenessHit(ResultBean<FinenessHitResponse> data);
}
