/*
 * A top app bar in the theme's surface colour. It holds the title text and a single back icon
 * whose click runs the caller's lambda.
 */
package com.lk.xiaoeetong.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lk.xiaoeetong.R

/** The screens' top bar: a back button and the title. */
@Composable
fun XETopBarCompose(title: String, onBackClicked: () -> Unit) {
    // statusBarsPadding keeps the bar below the status bar when the window draws edge to edge.
    TopAppBar(
        modifier = Modifier.statusBarsPadding(),
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // Accessibility services read this description aloud for the icon.
                Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = "返回")
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
    )
}
