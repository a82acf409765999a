/*
 * Callback interface notified with a loaded option list, or through cancel.
 */
package app.upload2;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.util.List;

public interface OptionSelectListener {
    void cancel();

    void onOptionsLoaded(List<ResponseOptionDBean> options);
}
