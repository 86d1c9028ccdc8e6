/*
 * The login flow's routes and the helpers that build them. Screens move between destinations only
 * through the navigation* functions, which put their arguments into route strings that the NavHost
 * patterns parse back. The remaining helpers wrap handler classes for the login screen's events.
 */
package com.lk.xiaoeetong.ui.login

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lk.xiaoeetong.ui.states.LoginState
import com.lk.xiaoeetong.ui.theme.XiaoEeTongTheme
import com.lk.xiaoeetong.viewmodel.MainViewModel

/**
 * Route names; the patterns in LoginNavHost and the navigation* helpers must use these same
 * strings.
 */
private const val ROUTE_LOGIN = "login"
private const val ROUTE_COMPLETE_INFORMATION = "completeInformation"
private const val ROUTE_CHOOSE_CITY_LIST = "chooseCityList"
private const val ROUTE_CHOOSE_SCHOOL_LIST = "chooseSchoolList"
private const val ROUTE_WEB_VIEW = "webView"

/**
 * The login flow: login, complete information with its province and school lists, and the
 * agreement pages.
 */
@Composable
fun LoginNavHost() {
    // Remembered so that the same controller and back stack survive recomposition.
    val navController = rememberNavController()
    XiaoEeTongTheme {
        // Login is the first destination; the helpers below push the other screens on top of it.
        NavHost(navController = navController, startDestination = ROUTE_LOGIN) {
            composable(ROUTE_LOGIN) { LoginCompose(navController) }
            composable(ROUTE_COMPLETE_INFORMATION) { CompleteInformationCompose(navController) }
            composable(ROUTE_CHOOSE_CITY_LIST) { ChooseCityListCompose(navController) }
            // city is a path argument; if it is missing, an empty string is passed on instead.
            composable("$ROUTE_CHOOSE_SCHOOL_LIST/{city}") {
                ChooseSchoolListCompose(navController, it.arguments?.getString("city") ?: "")
            }
            // url is an optional query argument, so this pattern also matches a route that has no
            // url.
            composable("$ROUTE_WEB_VIEW?url={url}") {
                WebViewCompose(navController, it.arguments?.getString("url") ?: "")
            }
        }
    }
}

fun navigationCompleteInformation(navController: NavController) =
    navController.navigate(ROUTE_COMPLETE_INFORMATION)

fun navigationChooseCityList(navController: NavController) = navController.navigate(ROUTE_CHOOSE_CITY_LIST)

/**
 * The city is URI-encoded so a slash or other reserved character stays inside one path segment;
 * for example, a/b becomes a%2Fb.
 */
fun navigationChooseSchoolList(navController: NavController, city: String) =
    navController.navigate("$ROUTE_CHOOSE_SCHOOL_LIST/${Uri.encode(city)}")

fun navigationWebView(navCtrl: NavController, url: String) = navCtrl.navigate("$ROUTE_WEB_VIEW?url=${Uri.encode(url)}")

/**
 * Builds a new handler on every click and runs it at once.
 */
fun loginClick(
    loginState: LoginState,
    mainViewModel: MainViewModel,
    owner: LifecycleOwner,
    navController: NavController,
    context: Context,
) = LoginButtonClickHandler(loginState, mainViewModel, owner, navController, context).invoke()

/**
 * Each of these helpers returns the handler object itself as the event lambda, so each handler
 * class must implement the matching function type.
 */
fun onPhoneNumberChange(loginState: LoginState): (String) -> Unit = PhoneNumberChangeHandler(loginState)

fun onSmsCodeChange(loginState: LoginState): (String) -> Unit = SmsCodeChangeHandler(loginState)

fun onCheckBoxChange(loginState: LoginState): (Boolean) -> Unit = CheckBoxChangeHandler(loginState)

/** Passes the new text on when it differs from the old. */
fun eventOnTextChange(old: String, new: String, block: (String) -> Unit) {
    // An unchanged value is dropped, so setting the same text again does not fire the callback.
    if (old != new) block(new)
}
