/*
 * Handles the network result for a ChooseFinenessResultDialog. A non-null ResultBean with code 200
 * notifies proceedListener and then dismisses the dialog, while any other result or a failure
 * shows the network-failed toast and leaves the dialog open.
 */
package com.dortavex.userrecycle.views

import android.widget.Toast
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.bean.ResultBean
import com.dortavex.userrecycle.net.RetrofitObserver

class FinenessResultObserver(val target: ChooseFinenessResultDialog) : RetrofitObserver<Any?>() {
    override fun onSuccess(t: Any?) {
        // A result that is not a ResultBean makes this cast throw.
        val answer: ResultBean<*>? = t as ResultBean<*>?
        if (answer != null && answer.code == 200) {
            if (target.proceedListener != null) {
                target.proceedListener!!.onProceed()
            }
            target.dismissAllowingStateLoss()
        } else {
            Toast.makeText(
                target.requireActivity(), target.resources.getString(
                    R.string.common_network_failed
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFail(t: Throwable?) {
        Toast.makeText(target.requireActivity(), target.resources.getString(
            R.string.common_network_failed
        ), Toast.LENGTH_SHORT).show()
    }

}
