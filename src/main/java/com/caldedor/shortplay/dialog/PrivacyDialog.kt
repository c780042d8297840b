/*
 * Shows the privacy consent dialog. onCreate builds the notice as one spanned text with two
 * tappable links, and each link opens WebViewActivity with an address from UrlConfig and a page
 * title. The agree and disagree buttons forward to the listener registered through
 * setOnDialogClickListener. The dialog never dismisses itself, so whoever handles the listener
 * must close it.
 */
package com.caldedor.shortplay.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.WebViewActivity

/**
 * The first-run privacy consent: the notice with links to the user agreement and the privacy
 * policy, and agree / disagree buttons that report to the [OnDialogClickListener].
 */
class PrivacyDialog(context: Activity) : AppCompatDialog(context, R.style.trade_dialog) {

    interface OnDialogClickListener {
        fun onConfirmClick(dialog: DialogInterface)
        /**
         * Declared nullable, unlike onConfirmClick, although this dialog always passes itself.
         */
        fun onCancelClick(dialog: DialogInterface?)
    }

    /**
     * Stays null until setOnDialogClickListener is called, and button taps before then do nothing.
     */
    private var listener: OnDialogClickListener? = null

    fun setOnDialogClickListener(listener: OnDialogClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privac)
        // The non-null assertion throws if the layout has no tv_content view.
        val content = findViewById<TextView>(R.id.tv_content)!!
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans built by
        // link.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = SpannableStringBuilder("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读")
            .append(link("《用户协议》", UrlConfig.getAgreement(), "用户协议"))
            .append("和")
            .append(link("《隐私政策》", UrlConfig.getPrivacy(), "隐私政策"))
            .append("，了解我们如何收集、使用和保护您的信息。点击“同意并继续”即表示您已阅读并同意上述协议。")
        // The dialog is handed to the listener so it can dismiss it; this handler does not close
        // it.
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener { listener?.onConfirmClick(this) }
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { listener?.onCancelClick(this) }
    }

    /**
     * Makes a copy of text in which every character, from 0 to its length, carries the link color
     * and the click handler.
     */
    private fun link(text: String, url: String, title: String): SpannableStringBuilder {
        val span = SpannableStringBuilder(text)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later by the caller's builder from picking
        // up the color or the click.
        span.setSpan(ForegroundColorSpan(Color.parseColor("#009AFF")), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Uses the tapped view's context to start the screen, so the dialog needs no
                // reference to its activity here.
                val intent = Intent(widget.context, WebViewActivity::class.java)
                // Passes the address and title under the plain string keys url and webTitle.
                intent.putExtra("url", url)
                intent.putExtra("webTitle", title)
                widget.context.startActivity(intent)
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
