/*
 * One screen with a title bar and a sign-out row. The only thing it reports to its caller is the
 * result code it sets just before finish().
 */
package com.lk.xiaoeetong

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lk.xiaoeetong.ui.widget.TitleBar
import com.lk.xiaoeetong.ui.widget.WidgetLineProjectView

/**
 * 设置: its sign-out row returns RESULT_OK to MainActivity, which signs out; back returns no result.
 */
class SetttingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settting)
        val bar = findViewById<TitleBar>(R.id.titleBar)
        // The back icon then finishes this screen without setting any result.
        bar.setView(this)
        bar.setTitle("设置")
        bar.imgRight.visibility = View.GONE
        findViewById<WidgetLineProjectView>(R.id.signOut).setOnClickListener {
            // setResult must run before finish() so the caller receives RESULT_OK; a screen closed
            // any other way reports RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
