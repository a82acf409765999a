/*
 * Updates the alreadyDetect and isNormal states of receiver options when one is tapped, then
 * redraws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.orhanobut.logger.Logger;

public final class TelephoneReceiverClickListener implements View.OnClickListener {
    public final TelephoneReceiverSelectAdapter adapter;
    public final ResponseOptionDBean bean;
    public final int position;

    public TelephoneReceiverClickListener(final TelephoneReceiverSelectAdapter adapter, final ResponseOptionDBean bean, final int position) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // An option whose alreadyDetect is already 0 ignores taps, so repeat taps also skip the
        // redraw.
        if (this.bean.getAlreadyDetect() == 0) {
            return;
        }
        // When selectMode is 1, only the tapped option is set to 0 in both fields. Otherwise the
        // tapped option is set to 0 and every other option to -1 in both fields, so one tap resets
        // the rest of the list. Example: with three options, tapping the second in that other mode
        // gives -1, 0, -1 for both fields.
        if (this.adapter.selectMode == 1) {
            this.bean.setAlreadyDetect(0);
            this.bean.setIsNormal(0);
        }
        else {
            Logger.d("TelephoneReceiverSelectAdapter--点击了-" + this.bean.getOptionName());
            this.bean.setAlreadyDetect(0);
            this.bean.setIsNormal(0);
            for (int i = 0; i < this.adapter.options.size(); ++i) {
                final ResponseOptionDBean responseOptionDBean = this.adapter.options.get(i);
                if (i != this.position) {
                    responseOptionDBean.setAlreadyDetect(-1);
                    responseOptionDBean.setIsNormal(-1);
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
