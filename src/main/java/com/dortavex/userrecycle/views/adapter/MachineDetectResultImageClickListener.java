/*
 * Toggles whether a detection result item is marked (defaultSelect) and keeps the static counter
 * Constants.sAbnormal in step. It then posts EventCallback 511 and redraws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public final class MachineDetectResultImageClickListener implements View.OnClickListener {
    public final MachineDetectResultImageAdapter adapter;
    public final ItemVOList item;

    public MachineDetectResultImageClickListener(final MachineDetectResultImageAdapter adapter, final ItemVOList item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Items flagged notDetect, and items of type 2 whose recheck is 0, are locked: a tap
        // changes neither the flag nor the counter.
        if (this.item.isNotDetect()) {
            Logger.d("MachineDetectResultAdapter3--默认选中的未检测项，不可取消");
            return;
        }
        if (this.item.getType() == 2) {
            if (this.item.getRecheck() == 0) {
                return;
            }
        }
        this.item.setDefaultSelect(!this.item.isDefaultSelect());
        // Marking adds one and unmarking subtracts one. So marking then unmarking one item takes
        // the counter from 0 to 1 and back to 0.
        if (this.item.isDefaultSelect()) {
            ++Constants.sAbnormal;
        }
        else {
            --Constants.sAbnormal;
        }
        EventBus.getDefault().post(new EventCallback(511));
        this.adapter.notifyDataSetChanged();
    }
}
