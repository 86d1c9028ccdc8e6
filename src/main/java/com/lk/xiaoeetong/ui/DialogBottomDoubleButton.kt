/*
 * Lays out two equal text buttons in one 48 dp row. The caller supplies both labels, both colours
 * and both click actions, and the buttons have no behaviour of their own.
 */
package com.lk.xiaoeetong.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A dialog's two bottom buttons side by side: cancel, then confirm. */
@Composable
fun DialogBottomDoubleButton(
    cancelText: String,
    confirmText: String,
    cancelTextColor: Color,
    confirmTextColor: Color,
    cancelOnClick: () -> Unit,
    confirmOnClick: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().height(48.dp)) {
        // Giving both buttons weight 1f splits the row's width in half whatever the text lengths;
        // for example, a 360 dp row gives each button 180 dp.
        TextButton(onClick = cancelOnClick, modifier = Modifier.weight(1f)) {
            Text(text = cancelText, color = cancelTextColor)
        }
        TextButton(onClick = confirmOnClick, modifier = Modifier.weight(1f)) {
            Text(text = confirmText, color = confirmTextColor)
        }
    }
}
