/*
 * Passes the abnormality dialog's outcome back over EventBus. A cancel posts event 236, which the
 * headphone activity handles by restarting playback. Loaded options first clear the first-start
 * flag that the activity later passes to the dialog, then post event 114 with the list.
 */
package com.dortavex.userrecycle.mainmvp.home;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.Constants;

import eventbus.EventBus;
import app.upload2.OptionSelectListener;

import java.util.List;

public final class ManualSelectCallback implements OptionSelectListener {
    @Override
    public final void cancel() {
        EventCallback eventCallback = new EventCallback(236);
        EventBus.getDefault().post(eventCallback);
    }

    @Override
    public final void onOptionsLoaded(List<ResponseOptionDBean> options) {
        Constants.sFirstStartHeadphonePlayAudioManual = false;
        EventCallback eventCallback = new EventCallback(114, options);
        EventBus.getDefault().post(eventCallback);
    }
}
