/*
 * Shows a fixed web page inside a WebView. Links open in the same view, and the close icon uses
 * NavigationClickListener.
 */
package com.demo.rocket.page

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import app.listener.NavigationClickListener
import com.rocketapp.supertool.R
import base.BaseActivity

class WebActivity : BaseActivity(R.layout.activity_web_layout) {
    override fun initViews() {

        findViewById<WebView>(R.id.webview).loadUrl("https://sites.google.com/view/sample-tool-app/%E9%A6%96%E9%A0%81")
        // Set after loadUrl; the client only affects navigations that follow.
        findViewById<WebView>(R.id.webview).webViewClient = UrlOverrideClient()

        findViewById<ImageView>(R.id.close_ac).setOnClickListener(
            NavigationClickListener(this@WebActivity)
        )
    }

    class UrlOverrideClient : WebViewClient() {
        /**
         * Reloads every requested URL in this same WebView, and a null URL loads an empty string.
         * Returning true marks the navigation as handled here.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?) : Boolean {
            if (view != null) {
                view.loadUrl(url ?: "")
            }
            return true
        }
    }
}
