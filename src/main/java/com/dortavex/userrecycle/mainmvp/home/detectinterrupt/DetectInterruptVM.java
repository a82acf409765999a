/*
 * Holds the LiveData that carries the checkAiFinish reply to the activity; it starts null and is
 * created on first use by checkAiFinish.
 */
package com.dortavex.userrecycle.mainmvp.home.detectinterrupt;

import androidx.lifecycle.ViewModel;

import com.dortavex.userrecycle.basemvvm.MultiValueLD;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseAiFinishBean;

public class DetectInterruptVM extends ViewModel {
    public MultiValueLD<ResultBean<ReponseAiFinishBean>> uploadResult;
}
