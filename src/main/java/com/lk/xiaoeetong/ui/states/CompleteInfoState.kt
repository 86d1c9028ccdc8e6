/*
 * Holds the observable form state for a screen that collects location, school and specialty, plus
 * a hidden bottom sheet state and a loading dialog state. Composables that read these fields
 * recompose when they are set, because each field is backed by mutableStateOf. isCommit checks the
 * three fields before submission.
 */
package com.lk.xiaoeetong.ui.states

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lk.xiaoeetong.commons.ToastCommon
import com.lk.xiaoeetong.ui.LoadingDialogState

class CompleteInfoState {
    /**地区*/
    var location by mutableStateOf("")

    /**学校*/
    var school by mutableStateOf("")
    /**专业*/
    var specialized by mutableStateOf("")

    /**
     * The sheet starts hidden, and using this experimental Material API requires callers to opt
     * in.
     */
    @ExperimentalMaterialApi
    val sheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val loadingDialogState= LoadingDialogState()

    /**
     * Checks run in order: location, then school, then specialty. Only the first blank field shows
     * a toast, so if both location and school are "", only the location message appears. isBlank
     * also rejects text made only of whitespace.
     */
    fun isCommit(): Boolean {
        val isCommit: Boolean
        when {
            location.isBlank() -> {
                ToastCommon.showCenterToast("请选择地区")
                isCommit = false
            }
            school.isBlank() -> {
                ToastCommon.showCenterToast("请选择学校")
                isCommit = false
            }
            specialized.isBlank() -> {
                ToastCommon.showCenterToast("请填写专业")
                isCommit = false
            }
            else -> {
                isCommit = true
            }
        }
        return isCommit
    }
}
