/*
 * Builds a Compose login screen for signing in with a phone number and an SMS code: a title bar, a
 * phone field, a code field with a send button, a login button and an agreement checkbox row.
 * Every shown value is read from mainViewModel.loginState, and each edit or tap is handed to
 * helper functions or view model methods instead of being changed here. Both text fields share
 * InputCompose, which lays a placeholder under a BasicTextField. The send button checks the phone
 * number locally before it calls sendSmsCode. The agreement text maps tap offsets to its two
 * highlighted titles and opens a web page for each.
 */
package com.lk.xiaoeetong.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.lk.xiaoeetong.R
import com.lk.xiaoeetong.commons.ToastCommon
import com.lk.xiaoeetong.ui.LoadingDialogCompose
import com.lk.xiaoeetong.viewmodel.MainViewModel
import java.util.regex.Pattern

@Composable
fun LoginCompose(navController: NavController, mainViewModel: MainViewModel = viewModel()) {
    // Only the state holder is captured here. The lambdas below read its fields when they run, so
    // they see current values rather than values from this composition.
    val loginState = mainViewModel.loginState
    val context = LocalContext.current

    // Read during composition because composition locals cannot be read inside onClick. It is
    // passed to loginClick together with the context.
    val owner = LocalLifecycleOwner.current

    Scaffold { p ->
        Box(Modifier.padding(p).fillMaxSize(), Alignment.TopStart) {
            // statusBarsPadding comes before height, so the 50dp bar begins below the status bar
            // inset.
            Box(
                Modifier.statusBarsPadding().fillMaxWidth().height(50.dp),
                Alignment.Center
            ) {
                Text(
                    text = "登录",
                    fontSize = 16.sp
                )
            }
            Column(
                Modifier.fillMaxSize().padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "验证码登录",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(8.dp))
                // Alpha 0.5 dims the hint line relative to the heading without giving it an
                // explicit colour.
                CompositionLocalProvider(LocalContentAlpha provides 0.5f) {
                    Text(text = "未注册的手机号验证通过后自动创建账号")
                }

                PhoneNumberInputCompose(
                    value = loginState.phoneNumber,
                    onValChange = {
                        eventOnTextChange(loginState.phoneNumber, it) { v ->
                            onPhoneNumberChange(loginState).invoke(v)
                        }
                    })

                SmsCodeInputCompose(
                    value = loginState.smsCode,
                    onValChange = {
                        eventOnTextChange(loginState.smsCode, it) { v ->
                            val code = if (v.length > 5) v.substring(0, 6) else v
                            onSmsCodeChange(loginState).invoke(code)
                        }
                    })

                Spacer(modifier = Modifier.height(45.dp))

                // The button does not check the form or the checkbox itself. All of that is left
                // to loginClick.
                Button(
                    shape = CircleShape,
                    onClick = {
                        loginClick(
                            loginState, mainViewModel, owner, navController,
                            context
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
                ) {
                    Text(
                        text = "登录",
                        color = Color.White,
                        fontSize = 18.sp,
                    )
                }
                Spacer(modifier = Modifier.height(27.dp))
                CheckBoxProtocolCompose(
                    checked = loginState.checkBoxChecked,
                    navController = navController,
                    onCheckedChange = {
                        onCheckBoxChange(loginState).invoke(it)
                    }
                )
            }

        }
    }

    // Composed after the Scaffold and fed the state's loadingDialogState, so any content it draws
    // is emitted after the screen.
    LoadingDialogCompose(loadingDialogState = loginState.loadingDialogState)
}

@Composable
private fun CheckBoxProtocolCompose(
    modifier: Modifier = Modifier,
    checked: Boolean,
    navController: NavController,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checked value is owned by the caller. A tap only reports the inverted value through
        // onCheckedChange, and the icon changes once the caller's state does.
        Image(
            painter = painterResource(
                id = if (checked) R.drawable.ic_checkbox_sel else R.drawable.ic_checkbox_un
            ),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onCheckedChange.invoke(!checked) }
        )
        Spacer(modifier = Modifier.width(8.dp))
        val style = TextStyle(color = Color.Gray)
        val privacy = "《隐私政策》"
        val agree = "我已阅读并同意"
        val server = "《服务协议》"

        // The span order fixes the offsets used in onClick. With 7 characters of lead-in text and
        // 6 per title, the first title spans 0-based offsets 7–12, "、" is at 13, and the second
        // title spans 14–19.
        val annotatedString = buildAnnotatedString {
            append(agree)
            withStyle(style = SpanStyle(color = MaterialTheme.colors.primary)) {
                append(server)
            }
            append("、")
            withStyle(style = SpanStyle(color = MaterialTheme.colors.primary)) {
                append(privacy)
            }
        }
        // The style sets a gray colour for the unstyled parts. The SpanStyle colour on each title
        // overrides it.
        ClickableText(
            text = annotatedString,
            style = style,
            onClick = { offset ->
                // Offsets of the two highlighted titles; the separator between them is not clickable
                if (offset in agree.length until agree.length + server.length) {
                    navigationWebView(
                        navCtrl = navController,
                        url = "http://app.example/xieyi.html"
                    )
                } else if (offset in (agree.length + server.length + 1)
                    until (agree.length + server.length + 1 + privacy.length)
                ) {
                    navigationWebView(
                        navCtrl = navController,
                        url = "http://app.example/yinsi.html"
                    )
                }
            }
        )
    }
}

@Composable
@Preview
fun PhoneNumberInputComposePreview() {
    // An empty value makes InputCompose show its placeholder, so the preview shows the hint text.
    PhoneNumberInputCompose(value = "", onValChange = {})
}

@Composable
private fun PhoneNumberInputCompose(
    modifier: Modifier = Modifier,
    value: String,
    onValChange: (String) -> Unit
) {
    // The fixed 55dp height is shared out as a 4dp top gap, the weighted Row and a 0.5dp divider.
    // Changing the spacer or the divider changes the Row's height.
    Column(
        modifier
            .fillMaxWidth()
            .height(55.dp), verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .weight(1f), verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.5f) {
                Text(text = "+86")
            }
            // This gives 10.5dp, the same gap used on each side of the icon and the 1dp divider
            // line.
            Spacer(modifier = Modifier.width(21.dp * 0.5f))
            Image(painter = painterResource(id = R.drawable.ic_phone_down), contentDescription = null)
            Spacer(modifier = Modifier.width(21.dp * 0.5f))
            Spacer(
                modifier = Modifier
                    .height(15.dp)
                    .width(1.dp)
                    .background(Color(0xFFCCCCCC))
            )
            Spacer(modifier = Modifier.width(21.dp * 0.5f))
            InputCompose(
                label = "请输入手机号",
                value = value,
                onValChange = onValChange
            )
        }
        Divider(thickness = 0.5.dp)
    }
}

@Composable
private fun SmsCodeInputCompose(
    modifier: Modifier = Modifier,
    value: String,
    onValChange: (String) -> Unit,
    mainViewModel: MainViewModel = viewModel(),
) {
    Column(
        modifier
            .fillMaxWidth()
            .height(55.dp), verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .weight(1f), verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the field take whatever width the button leaves in the Row.
            InputCompose(
                modifier = Modifier.weight(1f),
                label = "请输入验证码",
                value = value,
                onValChange = onValChange
            )
            // Enabling is driven entirely by isAgainSendSmsCode, and the label comes from
            // sendSmsBtnText. The button keeps no timer or state of its own.
            val againSendSmsCode = mainViewModel.loginState.isAgainSendSmsCode
            OutlinedButton(
                onClick = {
                    val phoneNum = mainViewModel.loginState.phoneNumber
                    if (Pattern.compile("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$").matcher(phoneNum).matches()) {
                        mainViewModel.sendSmsCode()
                    } else {
                        // An invalid number only shows a toast, and no request is made.
                        ToastCommon.showCenterToast("手机号有误")
                    }
                },
                modifier = Modifier.height(22.dp),
                enabled = againSendSmsCode,
                shape = CircleShape,
                border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            ) {
                Text(
                    text = mainViewModel.loginState.sendSmsBtnText,
                    color = MaterialTheme.colors.primary,
                    fontSize = 10.sp
                )
            }
        }
        Divider(thickness = 0.5.dp)
    }
}

@Composable
private fun InputCompose(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValChange: (String) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // Placeholder shown while the field is empty
        if (value.isBlank()) {
            // A lower alpha than the 0.5 used elsewhere makes the placeholder fainter than the
            // other secondary text.
            CompositionLocalProvider(LocalContentAlpha provides 0.3f) {
                Text(text = label)
            }
        }
        // KeyboardType.Number only requests a numeric keyboard and does not filter input. Any
        // length or character limits come from the onValChange callers.
        BasicTextField(
            value = value,
            onValueChange = onValChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 13.sp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            maxLines = 1
        )
    }
}
