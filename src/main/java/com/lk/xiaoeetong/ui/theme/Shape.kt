/*
 * Sets the corner radii to 4, 6 and 8 dp for small, medium and large components. XiaoEeTongTheme
 * passes these shapes to MaterialTheme.
 */
package com.lk.xiaoeetong.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(6.dp),
    large = RoundedCornerShape(8.dp)
)
