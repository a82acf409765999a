/*
 * Checks the fineness dialog's appearance and function choices and submits them to the server. The
 * Ref holders are shared mutable boxes, so each click sees the flags and adapters as they are at
 * that moment. Each enabled section needs an adapter with at least one checked option, otherwise a
 * toast is shown and nothing is sent. A valid click sends a request carrying the
 * quality-inspection code on the IO scheduler, and FinenessResultObserver handles the result on
 * the main thread.
 */
package com.dortavex.userrecycle.views

import android.view.View
import android.widget.Toast
import com.dortavex.userrecycle.bean.request.RequestSubmitFinenessOption
import com.dortavex.userrecycle.model.MainModel
import com.dortavex.userrecycle.model.ModelProvider
import com.dortavex.userrecycle.net.DortavexApi
import com.dortavex.userrecycle.views.adapter.FinenessOptionAdapter
import kotlin.jvm.internal.Ref

class FinenessSubmitClickListener(
    private val hasAppear: Ref.BooleanRef,
    private val appearAdapter: Ref.ObjectRef<FinenessOptionAdapter?>,

    private val dialog: ChooseFinenessResultDialog,
    private val hasFunction: Ref.BooleanRef,
    private val functionAdapter: Ref.ObjectRef<FinenessOptionAdapter?>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Appearance is checked before function, so when both fail only the appearance message
        // appears.
        if (hasAppear.element) {
            if (appearAdapter.element == null) {
                Toast.makeText(
                    dialog.requireActivity(),
                    dialog.resources.getString(2131886184),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            //外观
            appearAdapter.element!!.getCheckedOptions()
            val checkedOptions = appearAdapter.element!!.getCheckedOptions()

            if(checkedOptions.size==0){
                Toast.makeText(
                    dialog.requireActivity(),
                    dialog.resources.getString(2131886184),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        if (hasFunction.element) {
            if (functionAdapter.element == null) {
                Toast.makeText(
                    dialog.requireActivity(),
                    dialog.resources.getString(2131886189),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            //功能
             functionAdapter.element!!.getCheckedOptions()
            val checkedOptions = functionAdapter.element!!.getCheckedOptions()
            if(checkedOptions.size==0){
                Toast.makeText(
                    dialog.requireActivity(),
                    dialog.resources.getString(2131886189),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        //外观的数据
        val app=appearAdapter.element?.getCheckedOptions()

        val func= functionAdapter.element?.getCheckedOptions()

        // The model from ModelProvider must be a MainModel or this cast throws.
        val quCode=  (ModelProvider.getModel() as MainModel).getQualityInspectionCode()


         val bean = RequestSubmitFinenessOption()

         bean.id = quCode

        // Only the first checked option is sent, so checked ids 7 and 9 send "7".
        if (null != app && app.isNotEmpty()) {
                bean.appearanceConditionManual = app.get(0).getid().toString()
            }

          if (null != func && func.isNotEmpty()) {
               bean.functionConditionManual = func.get(0).getid().toString()
            }

        //开始提交
        androidx.appcompat.app.NetworkRetryWrapper.wrap(1,0, DortavexApi.getInstance().mService.submitFineness(bean))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(FinenessResultObserver(dialog))
    }

}
