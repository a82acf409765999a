/*
 * Network observer for ModelDialog's model submission, where either outcome dismisses the loading
 * dialog, clears submitting and closes the dialog. On success it reads the trimmed selected model
 * name and the response's Integer data into remaining. It then posts event 241 with both values
 * through EventDispatcher, and only then dismisses the dialog.
 */
package com.dortavex.userrecycle.views;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.net.RetrofitObserver;

import events.EventDispatcher;

public final class SubmitModelObserver extends RetrofitObserver {

    public final ModelDialog dialog;

    public SubmitModelObserver(ModelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object t) {
        ResultBean bean = (ResultBean) t;
        ModelDialog dialog = this.dialog;
        // Unlike the list observer, this does not null-check loadingDialog, so it must exist when
        // the response arrives.
        dialog.loadingDialog.dismiss();
        dialog.submitting = false;
        // The name is read from mTvSelectModel before the dialog is dismissed, and the event
        // carries that text.
        String name = dialog.mTvSelectModel.getText().toString().trim();
        dialog.remaining = (Integer) bean.getData();
        EventCallback callback = new EventCallback(241, name, dialog.remaining);
        EventDispatcher.getDefault().post(callback);
        dialog.dismiss();
    }

    @Override
    public final void onFail(Throwable e) {
        ModelDialog dialog = this.dialog;
        dialog.loadingDialog.dismiss();
        dialog.submitting = false;
        dialog.dismiss();
    }
}
