/*
 * Depending on actionType, either writes the choices from an appearance-result dialog back to the
 * card data it was opened for, or closes a question-description dialog. For type 0 it reads the
 * adapter's filtered selection and rejects an empty one with a toast. When the selection differs
 * from the adapter's selectedOptions, it rewrites the linked ChildData's options, result text and
 * ids and asks the host's result helper to redraw that card. It then dismisses the dialog.
 */
package com.dortavex.userrecycle.views

import android.view.View
import android.widget.Toast
import callback.AppearanceEditCallback
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.mainmvp.home.AppearanceResultListener
import com.dortavex.userrecycle.tools.AppearanceDetectResultViewHelper
import com.dortavex.userrecycle.views.adapter.AppearanceOptionAdapter
import com.orhanobut.logger.Logger

class DialogClickListener(private val fragment: BaseDialogFragment, private val actionType: Int):
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 ->{
                //选择结果
                val f = fragment as ChooseAppearanceResultDialog
                Logger.d("点击确认修改")
                val list: List<AppearanceOptionAdapter.OptionItem>? = f.adapter?.filterSelected()
                // A null adapter or an empty selection keeps the dialog open so the user can pick
                // again.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(
                        f.requireActivity(),
                        f.getString(2131886374),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val changed: Boolean
                    changed = if (f.adapter != null) {
                        var changedFlag: Boolean
                        // The selection counts as changed when the two collections differ in size,
                        // or when some entry of selectedOptions is missing from filterSelected();
                        // two equal-sized lists holding the same items give false.
                        changedFlag = if (f.adapter!!.selectedOptions.size != f.adapter!!.filterSelected().size) {
                            true
                        } else {
                            f.adapter!!.selectedOptions.any { o ->
                                !f.adapter!!.filterSelected().contains(o)
                            }
                        }
                        changedFlag
                    } else {
                        false
                    }

                    //查找对应的item 进行数据更新
                    if(changed){
                        val listener = f.selectedItem

                        if(listener !=null){

                            // selectedItem must carry an AppearanceEditCallback and a ChildData,
                            // otherwise these casts throw ClassCastException.
                            val resultListener = listener as AppearanceResultListener

                            val editCallback = resultListener.callback as AppearanceEditCallback

                            val choiceData  = resultListener.childData  as AppearanceDetectResultViewHelper.ChildData

                            choiceData.isChanged = true
                            val builder = StringBuilder()
                            val ids = ArrayList<Int>()
                            // All options are cleared first, so only those whose name equals a
                            // chosen label end up selected.
                            for (data in choiceData.options) {
                                data.isSelect = false
                            }
                            for (option in list) {
                                // The separator goes only between labels, so labels A and B give
                                // the result A;B.
                                if (builder.toString().length > 0) {
                                    builder.append(";")
                                }
                                builder.append(option.label)
                                ids.add(option.index)
                                // This is overwritten for every chosen option, so isNormal ends up
                                // with the last option's value.
                                choiceData.isNormal = option.isNormal
                                for (data in choiceData.options) {
                                    if (option.label.equals(data.name)) {
                                        data.isSelect = true
                                    }
                                }
                            }
                            choiceData.result = builder.toString()
                            choiceData.selectedId = ids
                            editCallback.host.resultViewHelper.refreshCard(choiceData.cardIndex)
                        }

                    }

                    // This runs whether or not anything changed.
                    f.dismissAllowingStateLoss()
                }

            }
            else -> {
                // Any actionType other than 0 lands here, and the fragment must then be a
                // QuestionDescriptionDialog.
                val f = fragment as QuestionDescriptionDialog
                f.dismissAllowingStateLoss()
            }
        }
    }
}
