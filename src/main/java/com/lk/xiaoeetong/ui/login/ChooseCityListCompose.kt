/*
 * Shows a list of provinces and hands the one the user taps back to the previous screen. Rows come
 * from the observable that `model.queryProvinceList()` returns, and each update is copied into a
 * Compose state list that the `LazyColumn` draws. Tapping a row stores that `CityData` under the
 * key "CityData" in the previous back stack entry's `savedStateHandle`, then pops this screen.
 */
package com.lk.xiaoeetong.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.lk.xiaoeetong.data.CityData
import com.lk.xiaoeetong.ui.XETopBarCompose
import com.lk.xiaoeetong.viewmodel.MainViewModel

@Composable
fun ChooseCityListCompose(
    navController: NavController,
    model: MainViewModel = viewModel()
) {
    // `remember` keeps the list across recompositions, and because it is a snapshot state list,
    // `clear` and `addAll` redraw the rows.
    val list = remember { mutableStateListOf<CityData>() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The key never changes, so the observer is registered once, when this screen enters
    // composition, rather than on every recomposition.
    LaunchedEffect(true) {
        model.queryProvinceList().observe(lifecycleOwner) { cityList ->
            list.clear()
            list.addAll(cityList)
        }
    }
    Scaffold(
        topBar = {
            XETopBarCompose(title = "省份列表") {
                // The back arrow pops without setting "CityData", so the previous screen receives
                // no new selection.
                navController.popBackStack()
            }
        }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        ) {
            items(list, contentType = { item -> item.id }) { data ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.5.dp)
                        .height(49.dp)
                        .background(MaterialTheme.colors.surface)
                        .clickable {
                            // hand the chosen city back to the previous screen
                            navController
                                .previousBackStackEntry
                                ?.savedStateHandle
                                ?.set(
                                    "CityData",
                                    data
                                )
                            // The result is set before popping, because after the pop
                            // `previousBackStackEntry` would point to a different entry.
                            navController.popBackStack()
                        }
                        .padding(
                            horizontal = 16.5.dp, vertical = 0.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = data.name, fontSize = 15.sp)
                }
            }
        }
    }
}
