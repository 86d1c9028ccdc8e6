/*
 * Shows a searchable list of schools for one city and hands the tapped school back to the previous
 * navigation destination. ChooseSchoolListCompose owns the search text and a snapshot state list.
 * Each text change re-queries the view model, and the LiveData result replaces the list contents,
 * which recomposes the LazyColumn. SearchCompose holds no state of its own: it draws the field
 * from the value passed in and reports every keystroke through onValChange, so the list is
 * filtered as the user types. Picking a row stores the school in the previous back stack entry's
 * saved state under "SchoolData", then pops this screen.
 */
package com.lk.xiaoeetong.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.lk.xiaoeetong.R
import com.lk.xiaoeetong.data.SchoolData
import com.lk.xiaoeetong.ui.XETopBarCompose
import com.lk.xiaoeetong.viewmodel.MainViewModel

@Composable
fun ChooseSchoolListCompose(navController: NavController, city: String, model: MainViewModel = viewModel()) {
    // Starts empty, so the first query runs with an empty filter. remember keeps the text across
    // recompositions only.
    var searchContent by remember {
        mutableStateOf("")
    }
    // A snapshot list is mutated in place rather than replaced, and LazyColumn recomposes when its
    // contents change.
    val schoolStateList = remember { mutableStateListOf<SchoolData>() }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(searchContent) {
        // Each change of searchContent restarts this effect and starts a new LiveData query tied
        // to the screen's lifecycle owner; the observer of the earlier query is removed, so a late
        // answer to it does not overwrite the list.
        val schoolList = model.querySchoolList(city, searchContent)
        schoolList.observe(lifecycleOwner) { schoolData ->
            schoolStateList.clear()
            // clear followed by addAll swaps the whole result in one observer call, so an empty
            // answer leaves an empty list.
            schoolStateList.addAll(schoolData)
        }
        onDispose { schoolList.removeObservers(lifecycleOwner) }
    }
    Scaffold(topBar = {
        XETopBarCompose("学校列表", onBackClicked = {
            navController.popBackStack()
        })
    }) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            // 搜索栏
            SearchCompose(searchContent, onValChange = { searchContent = it })

            // 学校列表
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // contentType groups rows for composition reuse by school code. It is not a key,
                // so rows are still identified by their position.
                items(
                    schoolStateList,
                    contentType = { item -> item.code }
                ) { schoolData ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 0.5.dp)
                            .height(49.dp)
                            .background(MaterialTheme.colors.surface)
                            .clickable {
                                // Writes to the entry below this screen. If there is none, the ?.
                                // chain skips the write and the pop still runs.
                                navController.previousBackStackEntry?.savedStateHandle?.set(
                                    "SchoolData",
                                    schoolData
                                )
                                // Popping must come after the write, because afterwards
                                // previousBackStackEntry would no longer point at the screen that
                                // reads "SchoolData".
                                navController.popBackStack()
                            }
                            .padding(horizontal = 16.5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(schoolData.name, fontSize = 15.sp)
                    }
                }
            }
        }
    }
}

@Composable
private fun SearchCompose(value: String, onValChange: (String) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(49.dp)
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            Modifier
                .height(28.dp)
                .weight(1f)
                .background(MaterialTheme.colors.background, CircleShape)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            Image(painter = painterResource(id = R.drawable.ic_search), contentDescription = null)
            Spacer(Modifier.width(7.dp))
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // The hint is drawn only while the text is empty. It sits behind the field in the
                // same Box, at 0.3 content alpha.
                if (value.isEmpty()) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.3f) {
                        Text(
                            "搜索学校",
                            fontSize = 13.sp,
                        )
                    }

                }
                // singleLine keeps the field to one scrolling line, so pressing Enter never adds a
                // newline to the query text.
                BasicTextField(value, onValChange, modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(fontSize = 13.sp),
                    singleLine = true,
                    maxLines = 1
                )
            }
        }
        Spacer(modifier = Modifier.width(16.5.dp))
        Button(
            onClick = {},
            modifier = Modifier.size(60.dp, 28.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text("搜索", fontSize = 11.sp)
        }
    }
}
