/*
 * Shows a consent dialog for the user agreement and privacy policy, controlled by an integer
 * stored in DataStore under DSK_PRIVACY_POLICY. A launched effect keeps collecting that value into
 * saveable state. A stored 1 hides the dialog and triggers doneClick, and any other value or no
 * value shows it. Agreeing writes 1 back, hides the dialog and triggers doneClick, and a saved
 * flag keeps that callback to one call per saved state. Taps inside the policy text go by
 * character offset to the two link callbacks.
 */
package com.lk.xiaoeetong.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lk.xiaoeetong.R
import com.lk.xiaoeetong.commons.AppContext
import com.lk.xiaoeetong.commons.DataStoreCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Composable
fun PrivacyPolicyConfirmationDialogCompose(
    cancelText: String = stringResource(R.string.cb_do_not_use),
    confirmText: String = stringResource(R.string.cb_agree),
    cancelTextColor: Color = MaterialTheme.colors.onSurface,
    confirmTextColor: Color = MaterialTheme.colors.primary,
    doneClick: () -> Unit = {},
    refuseClick: () -> Unit = {},
    onUserAgreementClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts at 1, the hidden state, so the dialog does not appear before the first DataStore
    // emission decides whether it is needed.
    val isShowPP = rememberSaveable { mutableStateOf(1) }
    // doneClick runs once: on the first stored 1 or on the confirm button, not again on later
    // writes or when the effect restarts after rotation.
    val isDone = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, the collection starts once when this enters composition and keeps running, so
    // the value written by the confirm button also comes back here as a new emission.
    LaunchedEffect(Unit) {
        DataStoreCommon.getDataStore(AppContext.application)
            .data.map { preferences ->
                preferences[DataStoreCommon.DSK_PRIVACY_POLICY]
            }.collect {
                // Moves to the main dispatcher before writing Compose state and calling doneClick.
                withContext(Dispatchers.Main) {
                    // A missing key becomes 0, which shows the dialog; only an exact 1 counts as
                    // agreed.
                    isShowPP.value = it ?: 0
                    if (isShowPP.value == 1 && !isDone.value) {
                        isDone.value = true
                        doneClick()
                    }
                }
            }
    }

    if (isShowPP.value != 1) {
        // The empty dismiss handler means back presses and outside taps do nothing, so the dialog
        // closes only when the state becomes 1.
        Dialog(
            onDismissRequest = {}
        ) {
            val modifier = Modifier
            Box(
                modifier = modifier.padding(top = 12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Surface(
                    shape = MaterialTheme.shapes.large,
                ) {
                    Column(
                        modifier
                            .width(320.dp)
                            .padding(top = 12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(text = stringResource(R.string.cb_privacy_policy_title))

                        Spacer(modifier.height(14.dp))

                        val defaultTextStyle = TextStyle(color = MaterialTheme.colors.onSurface)
                        // Built from five resource strings in order. The offsets checked in the
                        // click handler index into this combined text, so the link ranges only
                        // match while the resource lengths put the coloured spans at those
                        // positions.
                        val annotatedString = buildAnnotatedString {
                            append(stringResource(R.string.cb_read_carefully_pp))
                            withStyle(
                                style = SpanStyle(
                                    color = MaterialTheme.colors.primary
                                )
                            ) {
                                append(stringResource(R.string.cb_user_agreement))
                            }
                            append(stringResource(R.string.cb_and))
                            withStyle(
                                style = SpanStyle(
                                    color = MaterialTheme.colors.primary
                                )
                            ) {
                                append(stringResource(R.string.cb_privacy_policy_num))
                            }
                            append(stringResource(R.string.cb_pp_other))
                        }
                        ClickableText(
                            text = annotatedString,
                            modifier = modifier.padding(horizontal = 14.dp),
                            style = defaultTextStyle,
                        ) {
                            // The handler receives the tapped character offset. Offsets outside
                            // both ranges, such as 12 or 20, do nothing.
                            Timber.i(it.toString())
                            //位于5-11之间是 用户协议栏，13-19 是隐私政策栏
                            if (it in 5..11) {
                                onUserAgreementClick()
                            } else if (it in 13..19) {
                                onPrivacyPolicyClick()
                            }
                        }

                        Spacer(modifier.height(14.dp))

                        // Refusing only calls refuseClick and leaves both the stored value and the
                        // dialog as they are. Confirming starts the write in a coroutine but sets
                        // the state at once, so the dialog hides without waiting. isDone is set
                        // before doneClick, so when the stored 1 later reaches the collector, the
                        // flag stops a second call.
                        DialogBottomDoubleButton(
                            cancelText = cancelText,
                            confirmText = confirmText,
                            cancelTextColor = cancelTextColor,
                            confirmTextColor = confirmTextColor,
                            cancelOnClick = refuseClick,
                            confirmOnClick = {
                                coroutineScope.launch {
                                    // Stored so that a later launch reads 1 and skips the dialog.
                                    DataStoreCommon.putBasicType(DataStoreCommon.DSK_PRIVACY_POLICY, 1)
                                }
                                isShowPP.value = 1
                                isDone.value = true
                                doneClick()
                            },
                        )
                    }
                }
            }
        }
    }
}
