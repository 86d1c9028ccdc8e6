/*
 * A Compose screen collects a region, a school and a major, then submits them and hands them back
 * to the calling activity. The region and school are picked on other navigation destinations.
 * Their results come back through the current back-stack entry's SavedStateHandle as LiveData
 * keyed "CityData" and "SchoolData". Observers copy these into the view model's completeInfoState,
 * which the rows read back for display. The save button checks isCommit, calls completeMaterial,
 * and on a true result puts a LoginRequestResult into the activity result and finishes the
 * activity. Two private composables draw the picker rows and the major input row.
 */
package com.lk.xiaoeetong.ui.login

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.lk.xiaoeetong.R
import com.lk.xiaoeetong.commons.ToastCommon
import com.lk.xiaoeetong.data.CityData
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.data.SchoolData
import com.lk.xiaoeetong.extension.getActivity
import com.lk.xiaoeetong.ui.LoadingDialogCompose
import com.lk.xiaoeetong.ui.XETopBarCompose
import com.lk.xiaoeetong.ui.theme.Shapes
import com.lk.xiaoeetong.viewmodel.MainViewModel

// 完善信息页面
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompleteInformationCompose(
    navController: NavController,
    model: MainViewModel = viewModel()
) {
    // Every LiveData observer on this screen is tied to this lifecycle owner, so updates arrive
    // only while that lifecycle is active.
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val completeInfoState = model.completeInfoState

    // The constant key makes the effect run once when the screen enters composition, not on each
    // recomposition, so the observers are not registered again on every redraw.
    LaunchedEffect(true) {
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<CityData>("CityData")
                .observe(owner) {
                    // Only the city name is kept, and the school observer below compares a
                    // school's province against this string.
                    model.completeInfoState.location = it.name
                }
            savedStateHandle.getLiveData<SchoolData>("SchoolData")
                .observe(owner) {
                    // 如果选择的城市发现变化了，那么学校也需要重置
                    if (model.completeInfoState.location != it.province) {
                        // For example, if location holds "A" and the returned school has province
                        // "B", the school is cleared and its row falls back to its hint text.
                        model.completeInfoState.school = ""
                    } else {
                        model.completeInfoState.school = it.name
                    }
                }
        }
    }

    ModalBottomSheetLayout(
        sheetState = completeInfoState.sheetState,
        // compose material 1.0.0 can't anchor a sheet of no height (it throws "The initial value
        // must have an associated anchor"), so the empty sheet holds a 1 dp spacer
        sheetContent = { Spacer(modifier = Modifier.height(1.dp)) }) {
        Scaffold(
            topBar = {
                XETopBarCompose(
                    title = "完善信息",
                    onBackClicked = { navController.popBackStack() }
                )
            }
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // The picked city returns through the "CityData" key observed above, which updates
                // the value shown here.
                SelectCompose(title = "地区选择", label = "请选择地区", value = completeInfoState.location, onClick = {
                    navigationChooseCityList(navController)
                })
                Spacer(modifier = Modifier.height(0.5.dp))
                // The current location is passed to the school list, and the chosen school comes
                // back through the "SchoolData" key.
                SelectCompose(title = "学校选择", label = "请选择学校", value = completeInfoState.school, onClick = {
                    if (model.completeInfoState.location.isEmpty()) {
                        ToastCommon.showCenterToast("请先选择城市")
                    } else {
                        navigationChooseSchoolList(navController, model.completeInfoState.location)
                    }
                })
                Spacer(modifier = Modifier.height(0.5.dp))
                // The field keeps no state of its own: each edit is written into
                // completeInfoState.specialized and read back as value. Without this write, typing
                // would not change the text.
                InputSpecializedCompose(value = completeInfoState.specialized, onValChange = {
                    completeInfoState.specialized = it
                })
                // The weighted spacer takes up the remaining height, so the save button sits at
                // the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                // navigationBarsPadding keeps the button above the system navigation bar while the
                // primary colour fills the area behind it.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.primary)
                        .navigationBarsPadding()
                ) {
                    Button(
                        onClick = {
                            if (completeInfoState.isCommit()) {
                                // Each tap that passes isCommit calls completeMaterial and
                                // observes the LiveData it returns. A false result leaves the
                                // screen as it is.
                                model.completeMaterial().observe(owner) {
                                    if (it) {
                                        // If no activity can be found from the context, the result
                                        // is neither set nor is the screen closed.
                                        context.getActivity()?.let { activity ->
                                            val intent = Intent()
                                            // The extra is built from completeInfoState at the
                                            // moment the result arrives, so it carries the values
                                            // shown on screen.
                                            intent.putExtra(
                                                "LoginRequestResult",
                                                LoginRequestResult(
                                                    location = completeInfoState.location,
                                                    school = completeInfoState.school,
                                                    specialized = completeInfoState.specialized
                                                )
                                            )
                                            // RESULT_OK together with finish returns the extra to
                                            // the activity that started this one for a result.
                                            activity.setResult(Activity.RESULT_OK, intent);
                                            activity.finish();
                                        }
                                    }
                                }
                            }
                        },
                        Modifier
                            .fillMaxWidth()
                            .height(49.dp),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp
                        ),
                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
                    ) {
                        Text(
                            text = "保存,进入墨巢",
                            style = TextStyle(
                                Color.White,
                                fontSize = TextUnit(15F, TextUnitType.Sp),
                                fontWeight = FontWeight.Medium,
                            )
                        )
                    }
                }
            }
            // The dialog's visibility is driven by loadingDialogState inside completeInfoState,
            // not by anything in this function.
            LoadingDialogCompose(loadingDialogState = model.completeInfoState.loadingDialogState)
        }
    }
}

/**
 * A picker row has a dimmed title on the left and, on the right, a tappable area showing either
 * the value or, while the value is blank, the label. Only that right-hand area reacts to taps, and
 * it is clipped to Shapes.medium so the click ripple follows that shape.
 */
@Composable
private fun SelectCompose(
    modifier: Modifier = Modifier,
    title: String,
    label: String,
    value: String,
    onClick: () -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .height(49.dp)
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An alpha of 0.4 dims the title so it reads as secondary to the value.
        CompositionLocalProvider(LocalContentAlpha provides 0.4f) {
            Text(text = title)
        }
        // The weighted spacer pushes the tappable part to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            Modifier
                .fillMaxHeight()
                .clip(Shapes.medium)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 未选择时显示提示文字
            Text(text = if (value.isBlank()) label else value)
            Spacer(modifier = Modifier.width(16.dp))
            Image(painter = painterResource(id = R.drawable.ic_more), contentDescription = null)
        }
    }
}

/**
 * A stateless one-line text input: the caller owns the value and receives each change through
 * onValChange.
 */
@Composable
private fun InputSpecializedCompose(
    modifier: Modifier = Modifier,
    value: String,
    onValChange: (String) -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .height(49.dp)
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing spaces in the label provide the gap before the input area.
        Text(text = "填写专业   ")
        Box(
            Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            // The hint and the text field share one Box, both aligned to CenterStart, so the hint
            // shows through behind the empty field. A value of only spaces also counts as blank
            // and still shows the hint.
            if (value.isBlank()) {
                CompositionLocalProvider(LocalContentAlpha provides 0.3f) {
                    Text(text = "请输入专业", style = TextStyle(fontSize = TextUnit(14F, TextUnitType.Sp)))
                }
            }
            // singleLine keeps input on one line, and fillMaxWidth makes the whole remaining width
            // accept taps.
            BasicTextField(
                value = value, onValueChange = onValChange, maxLines = 1,
                textStyle = TextStyle(fontSize = 14.sp),
                singleLine = true, modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
