package app.di

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.destination.isFullScreen
import app.navigation.startDestination
import app.rpc.args.BottomNavigatorLambda
import app.rpc.args.BottomTabNavigator
import app.rpc.args.ExternalNavigatorLambda
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.utils.currentDestinationAsState
import com.ramcosta.composedestinations.utils.rememberDestinationsNavigator
import jp.co.valvilio.travel.andro.common.utils.annotations.kover.KoverExclude
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBottomTabBar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.TransparentStatusBarEffect
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@KoverExclude
@Composable
fun OneApp(
    oneAppViewModel: HomeViewModel,
    onForceUpdateClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val rootNavController = rememberNavController()
    // Collection pauses while the lifecycle is below STARTED.
    val needsUpdate = oneAppViewModel.needsUpdate.collectAsStateWithLifecycle()
    val notificationData = oneAppViewModel.notificationEvents.collectAsStateWithLifecycle(initialValue = null)
    val deepLink = oneAppViewModel.deepLink.collectAsStateWithLifecycle(initialValue = null)
    // Until the nav graph reports a destination, treat the start destination as current
    val currentBackStackEntry =
        rootNavController.currentDestinationAsState().value ?: DestinationRegistry.startDestination
    val destinationsNavigator = rootNavController.rememberDestinationsNavigator()
    // Shared with screens through OneAppContent so they can hide the bar. It is kept across
    // recompositions only.
    val showBottomBar = remember { mutableStateOf(true) }
    val isVisible = WindowInsets.isImeVisible

    // Keyed on the value, so it reruns only when a different value arrives; the initial null also
    // runs once. Equal url and second never relaunch it.
    LaunchedEffect(notificationData.value) {
        handleNotification(destinationsNavigator, notificationData.value)
    }
    TransparentStatusBarEffect(isFullScreen(currentBackStackEntry))
    // Also runs once for the initial null, and only again when the link value changes.
    LaunchedEffect(deepLink.value) {
        handleDeepLink(destinationsNavigator, rootNavController, oneAppViewModel, deepLink.value)
    }

    // Exposes test tags as resource ids for UI automation.
    val rootModifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .fillMaxSize()
    // Full screen destinations draw behind the status bar
    val scaffoldModifier = (if (!isFullScreen(currentBackStackEntry)) {
        rootModifier.statusBarsPadding()
    } else {
        rootModifier
    }).then(modifier)

    TravelScaffold(
        modifier = scaffoldModifier,
        bottomBar = {
            if (showBottomBar.value && isVisible.not()) {
                BottomBar(rootNavController)
            }
        },
        contentWindowInsets = if (isFullScreen(currentBackStackEntry)) {
            // Zero insets let full screen content reach the edges, matching the skipped status bar
            // padding.
            WindowInsets(0, 0, 0, 0)
        } else {
            ScaffoldDefaults.contentWindowInsets
        }
    ) { innerPadding ->
        OneAppContent(
            innerPadding,
            rootNavController,
            oneAppViewModel,
            onForceUpdateClicked,
            showBottomBar,
            needsUpdate.value
        )
    }
}

@Composable
fun PreviewBottomBar() {
    TravelTheme {
        BottomBar(rememberNavController())
    }
}

@Composable
private fun BottomBar(rootNavController: NavHostController) {
    val destinationsNavigator = rootNavController.rememberDestinationsNavigator()

    TravelBottomTabBar({
        BottomBarItems(rootNavController, destinationsNavigator)
    })
}

@Composable
fun DependenciesContainerBuilder<*>.MainDependencies(
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    showBottomBarState: (Boolean) -> Unit,
    externalNavigatorLambda: ExternalNavigatorLambda,
    bottomNavigatorLambda: BottomNavigatorLambda
) {
    // Each is registered under its declared type, so destinations can take it as a parameter.
    dependency(externalNavigator)
    dependency(bottomTabNavigator)
    dependency(showBottomBarState)
    dependency(externalNavigatorLambda)
    dependency(bottomNavigatorLambda)
}
