package com.caldedor.shortplay.activity

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.shortplay.databinding.ActivityWebviewBinding

/**
 * Shows the page of the extra "url" under a title bar titled by the extra "webTitle" (empty when it
 * is missing).
 */
class WebViewActivity : BaseMVVMActivity<BaseViewModel, ActivityWebviewBinding>() {

    private var webView: WebView? = null

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        binding.titleBar.setTitle(intent.getStringExtra("webTitle") ?: "")
        val web = WebView(this)
        // Links open inside this screen rather than in a browser.
        web.webViewClient = WebViewClient()
        web.settings.javaScriptEnabled = true
        binding.flContent.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        intent.getStringExtra("url")?.let { web.loadUrl(it) }
        webView = web
    }

    override fun onDestroy() {
        binding.flContent.removeAllViews()
        webView?.destroy()
        super.onDestroy()
    }
}
