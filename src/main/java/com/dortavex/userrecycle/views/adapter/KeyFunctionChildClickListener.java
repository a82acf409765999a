/*
 * Applies a tap on one option of a key-function list by updating the mIsSelect flags across the
 * adapter's items. It then posts EventCallback 263 on the default EventBus and redraws. Rows built
 * with disabled set ignore taps entirely.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;

import org.greenrobot.eventbus.EventBus;

public final class KeyFunctionChildClickListener implements View.OnClickListener {
    public final KeyFunctionChildAdapter adapter;
    public final ResponseOptionDBean bean;
    public final boolean disabled;
    public final int position;

    public KeyFunctionChildClickListener(final KeyFunctionChildAdapter adapter, final boolean disabled, final ResponseOptionDBean bean, final int position) {
        super();
        this.adapter = adapter;
        this.disabled = disabled;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        if (this.disabled) {
            return;
        }
        final int isNormal = this.bean.getIsNormal();
        // In multiple choice, an option with isNormal == 1 is exclusive, so tapping it leaves only
        // it selected. Tapping any other option clears every normal option and selects the tapped
        // one, while other non-normal selections stay as they were. Tapping a selected non-normal
        // option keeps it selected rather than toggling it. Example: [N on, X off, Y on], tap X,
        // gives [N off, X on, Y on].
        if (this.adapter.multipleChoice == 1) {
            for (int i = 0; i < this.adapter.items.size(); ++i) {
                final ResponseOptionDBean responseOptionDBean = this.adapter.items.get(i);
                final int isNormal2 = responseOptionDBean.getIsNormal();
                if (isNormal == 1) {
                    if (i == this.position) {
                        responseOptionDBean.setmIsSelect(true);
                    }
                    else {
                        responseOptionDBean.setmIsSelect(false);
                    }
                }
                else if (isNormal2 == 1) {
                    responseOptionDBean.setmIsSelect(false);
                }
                else if (i == this.position) {
                    responseOptionDBean.setmIsSelect(true);
                }
            }
        }
        else {
            for (int j = 0; j < this.adapter.items.size(); ++j) {
                final ResponseOptionDBean responseOptionDBean2 = this.adapter.items.get(j);
                if (j == this.position) {
                    responseOptionDBean2.setmIsSelect(true);
                }
                else {
                    responseOptionDBean2.setmIsSelect(false);
                }
            }
        }
        EventBus.getDefault().post(new EventCallback(263));
        this.adapter.notifyDataSetChanged();
    }
}
