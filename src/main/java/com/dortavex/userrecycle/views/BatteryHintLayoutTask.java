/*
 * Runnable that lines the dialog's mTv text view up with a band given by Constants.sChargeH and
 * sChargeH2 by setting its top margin, then logs both values; it changes nothing unless both
 * constants are positive.
 */
package com.dortavex.userrecycle.views;

import android.widget.RelativeLayout;

import com.dortavex.userrecycle.utils.Constants;

public final class BatteryHintLayoutTask implements Runnable {

    public final HintDialog3 dialog;

    public BatteryHintLayoutTask(HintDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (Constants.sChargeH > 0 && Constants.sChargeH2 > 0) {
            HintDialog3 hintDialog = dialog;
            int height = hintDialog.mTv.getMeasuredHeight();  //获取View控件的高度
            // Example: sChargeH=300, sChargeH2=40, measured height 100 gives 300-(100-40)/2 = 270,
            // so mTv's centre (320) matches the centre of the band from 300 to 340; the division
            // truncates.
            int result = Constants.sChargeH - (height - Constants.sChargeH2) / 2;
            RelativeLayout.LayoutParams lp_2 = (RelativeLayout.LayoutParams) hintDialog.mTv.getLayoutParams();
            lp_2.topMargin = result;    //让mTv与sChargeH2区域垂直居中对齐
            hintDialog.mTv.setLayoutParams(lp_2);//设置好属性后需要通过此方法把属性设置给控件
            androidx.activity.TextColorLogHelper.appendAndLog(new StringBuilder("HintDialog3--Constants.sChargeH=").append(Constants.sChargeH)
                    .append(",Constants.sChargeH2="), Constants.sChargeH2);
        }
    }
}
