/*
 * Shows a centered alert built from a CenterPopConfig, with an optional title, a message and two
 * buttons, each with its own text, color and size. The companion factory stores the config on a
 * new fragment. onCreateDialog reads that config to fill the inflated binding, wires both buttons
 * to the config's optional result listener, and wraps the view in an AlertDialog with a
 * transparent window.
 */
package com.hm.toolconfig.pop

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment

import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.databinding.DialogCommonAlertBinding

class CommonAlertDialogFragment : DialogFragment() {
    /**
     * Set only through newInstance; a fragment the framework recreated has none, and onCreateDialog
     * closes it at once.
     */
    private lateinit var config : CenterPopConfig
    companion object{
        /**
         * Each call returns a new fragment that holds the given config object itself; the caller
         * is responsible for showing it.
         */
        fun newInstance(config : CenterPopConfig) : CommonAlertDialogFragment{
            val alert = CommonAlertDialogFragment()
            alert.config = config
            return alert
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!::config.isInitialized) return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        val binding = DialogCommonAlertBinding.inflate(LayoutInflater.from(context))
        // 1. 设置标题
        if (config.title.isEmpty()) {
            // An empty title takes the title view out of the layout, so the message sits at the
            // top; titleColor and titleSize are then not applied.
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = config.title
            binding.tvTitle.setTextColor(config.titleColor)
            binding.tvTitle.setTextSize(config.titleSize)
        }
        // 2. 设置内容
        binding.tvMessage.text = config.content
        binding.tvMessage.setTextColor(config.contentColor)
        binding.tvMessage.setTextSize(config.contentSize)
        // 3. 设置取消按钮
        binding.tvCancel.text = config.leftText
        binding.tvCancel.setTextColor(config.leftColor)
        binding.tvCancel.setTextSize(config.leftSize)
            // Each button notifies the listener first and then dismisses; when no listener is set,
            // a tap only closes the dialog.
            binding.tvCancel.setOnClickListener {
                config.resultListener?.onCancel()
                dismiss()
            }

        // 4. 设置确定按钮
        binding.tvConfirm.text = config.rightText
        binding.tvConfirm.setTextColor(config.rightColor)
        binding.tvConfirm.setTextSize(config.rightSize)
            binding.tvConfirm.setOnClickListener {
                config.resultListener?.onConfirm()
                dismiss()
            }
        // 5. 构建 Dialog
        val dialog =
            AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setCancelable(false) // 不可取消
                .create()
        // Taps outside the dialog window do not close it.
        dialog.setCanceledOnTouchOutside(false)
        // 设置背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
