/*
 * Builds dark and light palettes that share the same primary, primaryVariant and secondary colors
 * but differ in background and surface. XiaoEeTongTheme picks one and wraps content in
 * MaterialTheme along with this package's Typography and Shapes.
 */
package com.lk.xiaoeetong.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorPalette = darkColors(
    primary = Color(0xFFEB5E20),
    primaryVariant = Purple700,
    secondary = Teal200,
    background = Color.Black,
    surface = Color(0xFF3F3E3E)
)

private val LightColorPalette = lightColors(
    primary = Color(0xFFEB5E20),
    primaryVariant = Purple700,
    secondary = Teal200,
    background = Color(0xFFF3F3F3),
    surface = Color.White
)

@Composable
fun XiaoEeTongTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // darkTheme defaults to the system setting, but a caller can force either palette.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
