package com.dortavex.userrecycle.utils;

import androidx.fragment.app.FragmentManager;

import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.views.ChooseMultiResultDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The option choice of the manual check screens: the abnormal options offered in the
 * multi-choose dialog, the first normal option for the "normal" button, and option ids as sent
 * to the server.
 */
public class SelectDialogUtils {

    /**
     * Shows the item's abnormal options (isNormal 0) for a multiple choice.
     */
    public static ChooseMultiResultDialog showMultiChooseDialog(FragmentManager fm, DetectResultBean detectResult,
                                                                ChooseMultiResultDialog.DialogListener<ResponseOptionDBean> listener) {
        ArrayList<ResponseOptionDBean> abnormal = new ArrayList<>();
        if (detectResult != null && detectResult.getData() != null) {
            for (ResponseOptionDBean option : detectResult.getData()) {
                if (option.getIsNormal() == 0) {
                    abnormal.add(option);
                }
            }
        }
        return ChooseMultiResultDialog.MultiLauncher.INSTANCE.show(fm, abnormal, true, listener);
    }

    /**
     * @return the id of the item's first normal option (isNormal 1), or "" when it has none
     */
    public static String getNormalFirst(DetectResultBean detectResult) {
        if (detectResult != null && detectResult.getData() != null) {
            for (ResponseOptionDBean option : detectResult.getData()) {
                if (option.getIsNormal() == 1) {
                    return String.valueOf(option.getOptionId());
                }
            }
        }
        return "";
    }

    /**
     * @return the ids of the options chosen in the dialog (alreadyDetect 0) joined by commas, e.g. "12,15"
     */
    public static String getOptionIdString(List<ResponseOptionDBean> options) {
        StringBuilder ids = new StringBuilder();
        if (options != null) {
            for (ResponseOptionDBean option : options) {
                if (option.getAlreadyDetect() != 0) {
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(option.getOptionId());
            }
        }
        return ids.toString();
    }
}
