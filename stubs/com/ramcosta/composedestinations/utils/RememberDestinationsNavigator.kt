// Stand-in: compose-destinations 2.x `NavHostController.rememberDestinationsNavigator()`, which the
// app's root UI calls and the served 1.10.2 lacks (its DestinationsNavController needs a back stack
// entry). A DestinationsNavigator over the root NavHostController, on 1.10.2's NavController extensions.
package com.ramcosta.composedestinations.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.clearBackStack
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.navigation.popBackStack
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route

@Composable
fun NavHostController.rememberDestinationsNavigator(): DestinationsNavigator =
    remember(this) { RootDestinationsNavigator(this) }

/**
 * Every overload here ignores onlyIfResumed and always navigates, unlike compose-destinations' own
 * DestinationsNavController, which drops the call when onlyIfResumed is true and the current back
 * stack entry is not resumed.
 */
private class RootDestinationsNavigator(private val navController: NavHostController) : DestinationsNavigator {
    override fun navigate(direction: Direction, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) =
        navController.navigate(direction.route, builder)

    override fun navigate(route: String, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) =
        navController.navigate(route, builder)

    override fun navigate(direction: Direction, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        navController.navigate(direction.route, navOptions, navigatorExtras)

    override fun navigate(route: String, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        navController.navigate(route, navOptions, navigatorExtras)

    override fun navigateUp() = navController.navigateUp()

    override fun popBackStack() = navController.popBackStack()

    override fun popBackStack(route: Route, inclusive: Boolean, saveState: Boolean) =
        navController.popBackStack(route, inclusive, saveState)

    override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean) =
        navController.popBackStack(route, inclusive, saveState)

    override fun clearBackStack(route: Route) = navController.clearBackStack(route)

    override fun clearBackStack(route: String) = navController.clearBackStack(route)
}
