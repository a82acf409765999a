/*
 * Network observer for ModelDialog's model list request. Either outcome clears the dialog's
 * searching flag and dismisses its loading dialog if it is showing. On success, the ResultBean's
 * data is read as a SelectModel2Bean, and its rows replace selectModels and are handed to the
 * adapter. A null payload or an empty row list shows the same toast as a failure.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.widget.Toast;

import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.SelectModel2Bean;
import com.dortavex.userrecycle.net.RetrofitObserver;

public final class ModelListObserver extends RetrofitObserver {

    public final ModelDialog dialog;

    public ModelListObserver(ModelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object t) {
        // The response must be a ResultBean, and its data must be a SelectModel2Bean or null, or
        // these casts throw ClassCastException.
        ResultBean bean = (ResultBean) t;
        ModelDialog dialog = this.dialog;
        dialog.searching = false;
        if (null != dialog.loadingDialog && dialog.loadingDialog.isShowing()) dialog.loadingDialog.dismiss();
        SelectModel2Bean bean2 = (SelectModel2Bean) bean.getData();
        Context context = dialog.context;
        if (null != bean2) {
            // selectModels is overwritten even when the rows are null or empty, while the adapter
            // then keeps its previous beans.
            dialog.selectModels = bean2.getRows();
            if (null != dialog.selectModels && dialog.selectModels.size() != 0) {
                if (null != dialog.adapter) {
                    // The adapter gets the same list instance and is then told that its whole data
                    // set changed.
                    dialog.adapter.beans = dialog.selectModels;
                    dialog.adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(context, context.getString(2131886688), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(2131886688), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFail(Throwable e) {
        ModelDialog dialog = this.dialog;
        // searching is cleared on failure as well, matching the success path.
        dialog.searching = false;
        if (null != dialog.loadingDialog && dialog.loadingDialog.isShowing()) dialog.loadingDialog.dismiss();
        Context context = dialog.context;
        Toast.makeText(context, context.getString(2131886688), Toast.LENGTH_SHORT).show();
    }
}
