/*
 * The README's start command (mvn test -Dtest=StartApp): starts the stand-in server, launches the
 * launcher activity of the manifest under Robolectric and prints what its first screen shows.
 */
package com.lk.xiaoeetong.standin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        StandInServer.start()
        installChuckProvider()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            scenario.onActivity { activity ->
                println("== ${activity.javaClass.name}")
                printViews(activity.window.decorView, "")
            }
            println("== Compose content")
            compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
                println(compose.onAllNodes(isRoot())[it].printToString())
            }
        }
    }

    private fun printViews(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is WebView -> println("${indent}WebView ${shadowOf(view).lastLoadedUrl}")
            is TextView -> println("${indent}${view.javaClass.simpleName} \"${view.text}\"")
            is ViewGroup -> (0 until view.childCount).forEach { printViews(view.getChildAt(it), "$indent  ") }
        }
    }
}
