/*
 * Screen contract that receives the fineness-hit response FinenessHitPresenter fetches, delivered
 * on the main thread.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import base.BaseView;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.FinenessHitResponse;

public interface FinenessHitView extends BaseView<FinenessHitPresenter> {
    void showFinenessHit(ResultBean<FinenessHitResponse> result);
}
