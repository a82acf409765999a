/*
 * Forwards each progress value to the activity's updateProgress and, at 100, finishes the progress
 * and opens a result chooser for every child of the detection result whose key matches the
 * activity key.
 */
package com.dortavex.userrecycle.mainmvp.home.newmicrophone

import callbacks.ChoiceCallback
import callbacks.ShowDialogTask
import com.dortavex.userrecycle.views.ChooseMultiResultDialog
import ui.listeners.FinenessCloseClickListener

class MicrophoneProgressListener(
    val mode: Int,
    val manualActivity: NewMicrophoneManualDetectActivity,
    val machineDetecId: String
) : NewMicrophoneManualDetectActivity.ProgressCallback {
    override fun onProgress(percent: Int) {
        NewMicrophoneManualDetectActivity.updateProgress(percent, manualActivity, manualActivity.key)
        if (percent == 100) {
            manualActivity.finishProgress()
            val isDemo = mode == 0
            // The loop does not stop at the first match, so each matching child becomes
            // currentChild in turn and gets its own dialog; missing result data shows an error
            // toast instead.
            if (manualActivity.detectResultBean != null && manualActivity.detectResultBean!!.child != null) {
                for (child in manualActivity.detectResultBean!!.child) {
                    if (manualActivity.key == child.key) {
                        manualActivity.currentChild = child
                        val dialog = ChooseMultiResultDialog.MultiLauncher.show(
                            manualActivity.supportFragmentManager,
                            child.data,
                            child.multipleChoice == 1,
                            ChoiceCallback(manualActivity, machineDetecId)
                        )
                        dialog.setOnCancel(FinenessCloseClickListener(manualActivity, 1))
                        // A multiple-choice marker is appended to the question name when
                        // multipleChoice is 1.
                        dialog.subtitle = child.questionName + if (child.multipleChoice == 1) "(多选)" else ""
                        dialog.title = "请选择" + child.questionName + "检测结果"
                        // ShowDialogTask runs 200 ms later on the activity handler, with the
                        // child, the dialog and the demo flag (true for mode 0).
                        manualActivity.handler.postDelayed(
                            ShowDialogTask(child, isDemo, dialog),
                            200
                        )
                    }
                }
            } else {
                manualActivity.showHintToast("数据异常")
            }
        }
    }
}
