/*
 * Splits the loading dialog into a state holder and a composable that reads it. Callers flip the
 * state with showLoading and hideLoading, and the composable recomposes because the flag is
 * Compose state.
 */
package com.lk.xiaoeetong.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** Whether the loading dialog shows. */
class LoadingDialogState {
    var isShow by mutableStateOf(false)
        /**
         * Only the two methods below can change the flag.
         */
        private set

    fun showLoading() {
        isShow = true
    }

    fun hideLoading() {
        isShow = false
    }
}

/** A dialog with a progress indicator while the state shows. */
@Composable
fun LoadingDialogCompose(loadingDialogState: LoadingDialogState) {
    // While the flag is false nothing is composed, so hiding the dialog removes it from the
    // screen.
    if (loadingDialogState.isShow) {
        // An empty onDismissRequest ignores back presses and outside taps, so only hideLoading
        // closes the dialog.
        Dialog(onDismissRequest = {}) {
            Box(
                Modifier
                    .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                    .padding(24.dp)
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
