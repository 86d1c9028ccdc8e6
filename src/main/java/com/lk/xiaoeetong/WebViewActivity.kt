/*
 * Loads one page into a WebView with JavaScript and DOM storage on, and keeps the title bar's text
 * in step with the title the page reports.
 */
package com.lk.xiaoeetong

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.lk.xiaoeetong.ui.widget.TitleBar

/**
 * Shows the page named by the "url" extra under the title bar.
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val bar = findViewById<TitleBar>(R.id.titleBar)
        bar.setView(this)
        bar.imgRight.visibility = View.GONE
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // Runs whenever the loaded page reports its title, which can happen again as
            // navigation goes on; the bar shows no title until the first call.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                bar.setTitle(title)
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
