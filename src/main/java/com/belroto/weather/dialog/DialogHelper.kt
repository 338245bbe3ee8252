/*
 * Builds modal dialogs over an activity, shows them and returns each one to the caller. Each
 * method inflates its own layout and wires buttons that run the caller's callback and then
 * dismiss. Each dialog is also made non-cancelable, so back presses and outside touches don't
 * close it. The agreement dialog marks two fixed character ranges of a string resource as
 * clickable spans. The other dialogs use NewADDialogStyle and stretch their window to fill the
 * screen when shown.
 */
package com.belroto.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.allen.library.shape.ShapeTextView
import com.belroto.weather.R
import com.belroto.weather.views.Theme

/**
 * No state is kept, so each call creates a fresh dialog, and calling twice stacks two dialogs.
 */
object DialogHelper {
    /**
     * Agree and disagree each run their callback before dismissing. The dialog is returned even
     * when it was not shown.
     */
    fun showAgreementDialog(context: Activity, onAccess: () -> Unit, onCancel: () -> Unit): Dialog {
        val dialog = CustomDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null)
        val llcAgree = view.findViewById<View>(R.id.llcAgree) //同意
        val tvDisagree = view.findViewById<View>(R.id.tvDisagree) //不同意
        val butAgreement = view.findViewById<TextView>(R.id.but_agreement) //协议内容
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The spans use fixed offsets: the user span covers characters 5 to 10 (end 11 is
        // exclusive) and the privacy span covers 12 to 17, leaving character 11 unmarked. If the
        // resource string has fewer than 18 characters, setSpan throws IndexOutOfBoundsException.
        val userStart = 5
        val userEnd = 5 + 6
        //应用使用
        val privateStart = userEnd + 1
        val privateEnd = privateStart + 6
        //隐私政策
        val agreemenSpannableString = SpannableString(context.resources.getString(R.string.agreement_dialog_context4))
        agreemenSpannableString.setSpan(ClickUserSpan(context), userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //用户协议
        agreemenSpannableString.setSpan(ClickPrivacySpan(context), privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //隐私政策
        butAgreement.text = agreemenSpannableString
        // Without LinkMovementMethod, taps on the TextView would not reach the clickable spans.
        butAgreement.movementMethod = LinkMovementMethod.getInstance()
        llcAgree.setOnClickListener {
            onAccess.invoke()
            dialog.dismiss()
        }
        tvDisagree.setOnClickListener {
            onCancel.invoke()
            dialog.dismiss()
        }
        // Showing is skipped while the activity is finishing, and the caller then gets back an
        // unshown dialog.
        if (!context.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * onConfirm defaults to a no-op, while onCancel must be supplied. Either button runs its
     * callback, then dismisses. The dialog is shown without checking whether the activity is
     * finishing.
     */
    fun showAdVipDialog(activity: FragmentActivity, onConfirm: () -> Unit = {
    }, onCancel: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_ad_vip_dialog, null)
        view.findViewById<ShapeTextView>(R.id.tv_agree).setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        view.findViewById<ShapeTextView>(R.id.tv_disagree).setOnClickListener {
            onCancel.invoke()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // The layout is set in the show listener, once the window exists, so the dialog fills the
        // screen. The safe call skips resizing if the window is null.
        dialog.setOnShowListener {
            val window = dialog.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // With both flags false, only the two buttons can close this dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Only agree runs onConfirm; disagree just dismisses with no callback.
     */
    fun showPleaseReadAgreement(activity: FragmentActivity, onConfirm: () -> Unit = {
    }): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_please_read_xieyi, null)
        view.findViewById<ShapeTextView>(R.id.tv_agree).setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        view.findViewById<ShapeTextView>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
        }
        // Theme.setLoginAgreement fills the content view, given a LoginAgreementHandler built on
        // this activity.
        view.findViewById<AppCompatTextView>(R.id.tv_content).apply {
            Theme.setLoginAgreement(this, LoginAgreementHandler(activity))
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            val window = dialog.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Follows the same flow as showPleaseReadAgreement, but puts caller-supplied text into the
     * dialog_show_dialog layout.
     */
    fun showDialog(activity: FragmentActivity, content: String, onConfirm: () -> Unit = {
    }): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_dialog, null)
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<ShapeTextView>(R.id.tv_agree).setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        view.findViewById<ShapeTextView>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            val window = dialog.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Reuses the dialog_show_dialog layout and also sets its title view, so both texts come from
     * the caller.
     */
    fun showDialog2(activity: FragmentActivity, title: String, content: String, onConfirm: () -> Unit = {
    }): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_dialog, null)
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<ShapeTextView>(R.id.tv_agree).setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }
        view.findViewById<ShapeTextView>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setOnShowListener {
            val window = dialog.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * No button listeners are bound here and the dialog is non-cancelable, so nothing in this
     * method closes it. The caller must dismiss the returned Dialog.
     */
    fun showDialog3(activity: FragmentActivity, title: String, content: String): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_dialog3, null)
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<TextView>(R.id.tv_title).text = title
        dialog.setContentView(view)
        dialog.setOnShowListener {
            val window = dialog.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
}
