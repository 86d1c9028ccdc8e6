/*
 * A custom view that inflates title_bar into itself. Activities call setView to wire the back icon
 * and setTitle to set the text, and they may hide imgRight.
 */
package com.lk.xiaoeetong.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lk.xiaoeetong.R

/**
 * The screens' title bar: back icon, title and settings icon.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * Public so callers can change the icons, as the screens do when they hide imgRight.
     */
    val imgLeft: ImageView
    val imgRight: ImageView
    private val tvTitle: TextView

    init {
        // Inflating with this view as the root attaches the layout's children, so the findViewById
        // calls below can find them.
        inflate(context, R.layout.title_bar, this)
        imgLeft = findViewById(R.id.imgLeft)
        imgRight = findViewById(R.id.imgRight)
        tvTitle = findViewById(R.id.tvTitle)
    }

    /** The back icon finishes the activity. */
    fun setView(activity: Activity) {
        imgLeft.setOnClickListener { activity.finish() }
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }
}
