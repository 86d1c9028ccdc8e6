/*
 * Shows a web page in a full-screen WebView below a top bar. The bar's title follows the loaded
 * page, and its back action pops the navigation stack.
 */
package com.lk.xiaoeetong.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.lk.xiaoeetong.ui.XETopBarCompose

@Composable
fun WebViewCompose(navController: NavController, url: String) {
    // The remembered state holds the url and the current page title, which the top bar reads.
    val state = rememberWebViewState(url)
    // pageTitle stays null until the page gives a title, so the bar shows an empty title until
    // then.
    Scaffold(topBar = { XETopBarCompose(title = state.pageTitle ?: "", onBackClicked = { navController.popBackStack() }) }, content = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onCreated turns on DOM storage and JavaScript when the WebView is created.
            WebView(state = state, onCreated = { webView ->
                webView.settings.domStorageEnabled = true
                webView.settings.javaScriptEnabled = true
            })
        }
    })
}
