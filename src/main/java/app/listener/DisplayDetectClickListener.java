/*
 * Click handler that acts on one item's data for one of two adapters, chosen by a type code. Type
 * 0 casts the data to a String and shows it in a QuestionDescriptionDialog on the XActivity behind
 * a DisplayDetectAdapter. Any other type treats the data as a ResponseOptionDBean, logs it and
 * hands it to FullPathTouchManualActivity.captureOption. The data is held as Serializable so
 * either payload fits one field, and its runtime type must match the type code.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.detect.FullPathTouchManualActivity;
import com.dortavex.userrecycle.views.QuestionDescriptionDialog;
import com.dortavex.userrecycle.views.adapter.DisplayDetectAdapter;
import com.dortavex.userrecycle.views.adapter.OptionChooseAdapter;

import java.io.Serializable;

public final class DisplayDetectClickListener implements View.OnClickListener {
    public final int type;
    public final Serializable data;
    public final RecyclerView.Adapter adapter;

    public DisplayDetectClickListener(RecyclerView.Adapter adapter, Serializable data, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        final int t = type;
        final Serializable d = data;
        final RecyclerView.Adapter a = adapter;
        switch (t) {
            case 0:
                DisplayDetectAdapter displayDetectAdapter = (DisplayDetectAdapter) a;
                // A non-String payload throws ClassCastException here; null passes the cast.
                final String content = (String) d;
                displayDetectAdapter.getClass();
                new QuestionDescriptionDialog();
                QuestionDescriptionDialog.Launcher.show(((XActivity) displayDetectAdapter.context).getSupportFragmentManager(), content);
                break;
            default:
                final OptionChooseAdapter optionChooseAdapter = (OptionChooseAdapter) a;
                final ResponseOptionDBean optionDBean = (ResponseOptionDBean) d;
                // With no callback set the tap does nothing, not even the log line.
                OptionChooseAdapter.OptionChooseCallback callback = optionChooseAdapter.callback;
                if (callback != null) {
                    // Logs every option tap at error level under the tag "tag", using the bean's
                    // string form.
                    Log.e("tag", "点击option:" + optionDBean);
                    // The callback is cast to ExitBatchAndOptionCallback and its field a to
                    // FullPathTouchManualActivity, so this branch only works when the callback is
                    // that class and its field a holds that activity.
                    FullPathTouchManualActivity.captureOption((FullPathTouchManualActivity) ((androidx.fragment.app.ExitBatchAndOptionCallback) callback).a, optionDBean);
                }
                break;
        }
    }
}
