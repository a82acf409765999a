/*
 * Shows a bottom-anchored dialog that the user cannot dismiss by tapping outside or pressing back,
 * and that lists appearance options in a RecyclerView. onCreateDialog runs before the view
 * callbacks and reads the argument bundle: the JSON option list, the title text, the content text
 * and the multiple-choice flag. onViewCreated then builds the adapter from those fields, so the
 * arguments must be parsed before it runs. The close and confirm buttons pass this dialog to click
 * listeners with codes 1 and 0.
 */
package com.dortavex.userrecycle.views

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavex.kbase.BaseDialogFragment
import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.databinding.DialogAppearanceChooseBinding
import com.dortavex.userrecycle.mainmvp.home.detect.ConfirmClickListener
import com.dortavex.userrecycle.utils.GsonUtil
import com.dortavex.userrecycle.views.adapter.AppearanceOptionAdapter
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar

class ChooseAppearanceResultDialog : BaseDialogFragment() {

    private lateinit var binding: DialogAppearanceChooseBinding
    private var options: List<AppearanceOptionAdapter.OptionItem>? = null
    private var multipleChoice = false
    var adapter: AppearanceOptionAdapter? = null
    var selectedItem: AppearanceChoice? = null
    var currentSelected = ""
    var contentText = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val dataJson = arguments?.getString("EXTRA_KEY_DATA")
        // Despite its name, this value is shown as the dialog title in onViewCreated.
        currentSelected = arguments?.getString("EXTRA_KEY_CURRENT_SELECTED") ?: ""
        contentText = arguments?.getString("EXTRA_KEY_CONTENT_TXT") ?: ""
        multipleChoice = arguments?.getBoolean("EXTRA_KEY_IS_MULTIPLE") ?: false


        // The anonymous TypeToken keeps the generic element type, so Gson builds OptionItem
        // elements instead of generic maps.
        options = GsonUtil.fromJson(dataJson, object : TypeToken<List<AppearanceOptionAdapter.OptionItem>>() {}.type)

        //底部弹出
        val window = dialog.window
        window?.let {
            val view = it.decorView
            // The decor padding is zeroed so that the MATCH_PARENT width reaches both screen
            // edges.
            view.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
        }
        dialog.setCanceledOnTouchOutside(false)
        // Setting isCancelable to false also blocks the back button, so the dialog closes only
        // through its click listeners.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requests dark status-bar icons while this dialog is shown.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        binding = DialogAppearanceChooseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created here and not in onCreateDialog, because it needs the Activity and
        // the parsed options and multiple-choice flag.
        adapter = AppearanceOptionAdapter(requireActivity(), options, multipleChoice)
        binding.tvTitle.text = currentSelected
        binding.tvContent.text = contentText
        // The hint text changes with multipleChoice, so single-choice and multi-choice dialogs
        // show different confirm instructions.
        binding.tvHint.text = if (multipleChoice) {
            context?.getText(R.string.order_check_choose_appearance_confirm_mult)
        } else {
            context?.getText(R.string.order_check_choose_appearance_confirm)
        }

        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvOptions.layoutManager = layoutManager
        binding.rvOptions.adapter = adapter

        // The close button uses ConfirmClickListener with code 1. The confirm button uses
        // DialogClickListener with code 0. Both receive this dialog instance.
        binding.ivClose.setOnClickListener(ConfirmClickListener(this@ChooseAppearanceResultDialog, 1))
        binding.tvConfirm.setOnClickListener(DialogClickListener(this, 0))
    }

    interface AppearanceChoice

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
