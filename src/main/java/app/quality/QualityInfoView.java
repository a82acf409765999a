/*
 * Callbacks the quality-info screen implements for its observers: grouped results or onLoadFailed
 * from QualityResultObserver, video lists with a success flag, and fineness lists with a success
 * flag.
 */
package app.quality;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.FinenessListBean;
import com.dortavex.userrecycle.bean.reponse.NewQualityResultGroupBean;
import com.dortavex.userrecycle.bean.reponse.SysQualityVideoVO;

import java.util.List;

import mvp.BaseView;

public interface QualityInfoView extends BaseView<QualityInfoPresenter> {
   void onLoadFailed();

   void showGroupResult(ResultBean<NewQualityResultGroupBean> resultBean);

   void showVideoList(boolean isSuccess, ResultBean<List<SysQualityVideoVO>> resultBean);

   /**
    * resultBean is null and error holds the failure message when isSuccess is false. On success,
    * error is an empty string.
    */
   void showFineness(boolean isSuccess,  ResultBean<FinenessListBean> resultBean, String error);
}
