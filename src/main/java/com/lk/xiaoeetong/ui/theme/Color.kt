/*
 * Defines the base color constants and a composable helper that picks a divider color from the
 * system dark-mode setting.
 */
package com.lk.xiaoeetong.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val Purple200 = Color(0xFFBB86FC)

/**
 * 组合范围内的函数，根据当前主题获取分割线颜色值
 * @receiver Colors
 * @return Color
 */
@Composable
fun Colors.getDividerColor(): Color {
    // In dark mode, the current theme's surface color is copied with its alpha kept and RGB set to
    // 0.2 each. This follows the system setting, not the darkTheme argument given to
    // XiaoEeTongTheme.
    val dividerColor = if (isSystemInDarkTheme())
        MaterialTheme.colors.surface.copy(red = 0.2f, green = 0.2f, blue = 0.2f)
    else
        Color(0xFFF8F8F8)
    return dividerColor
}
