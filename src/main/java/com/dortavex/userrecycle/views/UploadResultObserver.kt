/*
 * Receives the result of the rear camera upload started by ChooseCameraResultDialog. Whether the
 * call succeeds or fails, it posts the same EventBus event and closes the dialog. flag picks the
 * event: true posts code 233 with 1, and false posts 234 with 0, each followed by the joined
 * option ids and true. A failure also records 0 for rearCameraDetection in the model's upload
 * result map.
 */
package com.dortavex.userrecycle.views

import com.dortavex.userrecycle.bean.ResultBean
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.net.RetrofitObserver

class UploadResultObserver(private val flag: Boolean,private val dialog: ChooseCameraResultDialog,private val builder:StringBuilder) : RetrofitObserver<Any?>() {
    override fun onSuccess(o: Any?) {
        val results = o as ResultBean<*>?
        if(flag){
            ChooseCameraResultDialog.postEvent(dialog, 233,
                1, builder.toString(),true)
        }else{
            ChooseCameraResultDialog.postEvent(dialog, 234,
                0, builder.toString(),true)
        }
        dialog.dismissAllowingStateLoss()
    }

    override fun onFail(t: Throwable) {
        val map = (ModelProvider.getModel() as MainModel).savaDetectItemsUploadResult
        // The map entry is written only when the model holds a map; with a null map, execution
        // goes straight to posting the event.
        if (null != map) {
            (ModelProvider.getModel() as MainModel).savaDetectItemsUploadResult["rearCameraDetection"] =
                0
        }
        if(flag){
            ChooseCameraResultDialog.postEvent(dialog,233,
                1, builder.toString(),true)
        }else{
            ChooseCameraResultDialog.postEvent(dialog,234,
                0, builder.toString(),true)
        }
        dialog.dismissAllowingStateLoss()
    }
}
