/*
 * Stand-in for the shop web SDK (com.xiaoe.shop.webcore), which no registry reached here publishes:
 * only the members this app calls, on an Android WebView. The shop pages post bridge events through
 * the JavaScript interface "XiaoEJsBridge" (postMessage(type, data)); the page title arrives as type 4.
 * The login the shop pages see is a cookie on the shop's host; logging out empties it.
 */
package com.xiaoe.shop.webcore.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

/** The login token the shop pages get. */
data class XEToken(val tokenKey: String, val tokenValue: String)

/** What a bridge event carries. */
data class JsCallbackResponse(val responseData: String?)

fun interface JsBridgeListener {
    fun onJsInteract(type: Int, response: JsCallbackResponse)
}

class XiaoEWeb private constructor(private val activity: Activity, private val webView: WebView) {
    private var listener: JsBridgeListener? = null
    private var fileChooser: ValueCallback<Array<Uri>>? = null

    companion object {
        /** Where the shop pages are, and the name of the login cookie last synced there. */
        private var shopUrl: String? = null
        private var tokenKey: String? = null
        private const val FILE_CHOOSER_REQUEST = 0x5e11

        fun with(activity: Activity) = Builder(activity)

        /** Ends the login the shop pages see. */
        fun userLogout(context: Context) {
            val url = shopUrl ?: return
            val key = tokenKey ?: return
            CookieManager.getInstance().setCookie(url, "$key=")
            CookieManager.getInstance().flush()
        }
    }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var topIndicator = false

        fun setWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.params = params
        }

        /** The pages' own UI: the stand-in has none of its own beside the WebView. */
        fun useDefaultUI() = this

        /** A progress bar over the page while it loads. */
        fun useDefaultTopIndicator() = apply { topIndicator = true }

        fun buildWeb(): XiaoEWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = WebViewClient()
            val progress = if (topIndicator) ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) else null
            val box = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            progress?.let { box.addView(it, ViewGroup.LayoutParams(-1, 6)) }
            box.addView(webView, ViewGroup.LayoutParams(-1, -1))
            parent!!.addView(box, params)
            return XiaoEWeb(activity, webView).also { web ->
                webView.webChromeClient = web.ChromeClient(progress)
                webView.addJavascriptInterface(web.Bridge(), "XiaoEJsBridge")
            }
        }
    }

    fun loadUrl(url: String) = apply {
        if (shopUrl == null) shopUrl = url
        webView.loadUrl(url)
    }

    fun setJsBridgeListener(listener: JsBridgeListener) {
        this.listener = listener
    }

    fun canGoBack() = webView.canGoBack()

    fun handlerBack() {
        if (webView.canGoBack()) webView.goBack()
    }

    /** Logs the shop pages in with the token. */
    fun sync(token: XEToken) {
        tokenKey = token.tokenKey
        CookieManager.getInstance().setCookie(shopUrl, "${token.tokenKey}=${token.tokenValue}")
        CookieManager.getInstance().flush()
    }

    /** Tells the shop pages that there is no user. */
    fun syncNot() = userLogout(activity)

    fun onResume() = webView.onResume()

    fun onPause() = webView.onPause()

    fun onDestroy() = webView.destroy()

    /** Hands a file the pages asked for back to them. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST) return
        fileChooser?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        fileChooser = null
    }

    private inner class ChromeClient(private val progress: ProgressBar?) : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            listener?.onJsInteract(4, JsCallbackResponse(title))
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progress?.progress = newProgress
            progress?.visibility = if (newProgress < 100) ProgressBar.VISIBLE else ProgressBar.GONE
        }

        override fun onShowFileChooser(
            view: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            params: FileChooserParams?,
        ): Boolean {
            fileChooser = callback
            activity.startActivityForResult(params?.createIntent(), FILE_CHOOSER_REQUEST)
            return true
        }
    }

    private inner class Bridge {
        private val main = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun postMessage(type: Int, data: String?) {
            main.post { listener?.onJsInteract(type, JsCallbackResponse(data)) }
        }
    }
}
