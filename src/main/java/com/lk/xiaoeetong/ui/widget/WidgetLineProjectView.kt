/*
 * Inflates a row with key text, value text and an arrow icon, then fills them once from
 * NormalLineView attributes read by raw index, so later changes must go through the child views.
 */
package com.lk.xiaoeetong.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lk.xiaoeetong.R

/**
 * 可配置的行布局
 */
class WidgetLineProjectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.widget_line_project_view, this)
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.NormalLineView)
        // attribute indices within the NormalLineView styleable
        val commonKey = obtainStyledAttributes.getString(9)
        val commonVal = obtainStyledAttributes.getString(12)
        val isShowArrowIv = obtainStyledAttributes.getBoolean(
            5,
            false
        )
        // Every value is read before this recycle, since the TypedArray must not be used after it.
        obtainStyledAttributes.recycle()
        // A null or empty attribute leaves the layout's own text in place.
        if (!TextUtils.isEmpty(commonKey)) {
            findViewById<TextView>(R.id.tv_common_key).text = commonKey
        }

        if (!TextUtils.isEmpty(commonVal)) {
            findViewById<TextView>(R.id.tv_common_value).text = commonVal
        }

        // This only ever sets the arrow visible. The attribute defaults to false, so without it
        // the layout's own visibility stays.
        if (isShowArrowIv) {
            findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
        }
    }
}
