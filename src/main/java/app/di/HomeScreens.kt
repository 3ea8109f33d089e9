/*
 * Builds the root Compose UI. OneApp collects the view model's update flag, notification events
 * and deep-link uris; the two event values drive effects that navigate through handleNotification
 * and handleDeepLink. It chooses the scaffold's status-bar padding and insets by whether the
 * current destination's base route is in fullScreenRoutes, and shows BottomBar unless a
 * destination hid it or the keyboard is open. OneAppContent hosts MainNavGraph and hands it the
 * navigators through MainDependencies. One rootNavController is shared by the bottom bar and the
 * host, so tab selection reads the same back stack that navigation changes.
 */
package app.di

import android.net.Uri
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.MainNavGraph
import app.bookmark.BookmarkTab
import app.bookmark.destination.BookmarkScreenDestinationNavArgs
import app.review.label.ForceUpdateDialog
import app.rpc.args.BottomNavigatorLambda
import app.rpc.args.DefaultWebView
import app.search.navigation.DefaultWebViewScreenDestination
import app.ui2.UrlLoad
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.bookmark.navgraphs.BookmarkNavGraph
import com.ramcosta.composedestinations.generated.campaign.navgraphs.CampaignNavGraph
import com.ramcosta.composedestinations.generated.home.navgraphs.HomeNavGraph
import com.ramcosta.composedestinations.generated.reservation.navgraphs.ReservationNavGraph
import com.ramcosta.composedestinations.generated.setting.navgraphs.SettingNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.NavGraphSpec
import app.rpc.args.BottomTabNavigator
import app.rpc.args.ExternalNavigatorLambda
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.utils.currentDestinationAsState
import com.ramcosta.composedestinations.utils.rememberDestinationsNavigator
import com.ramcosta.composedestinations.utils.startDestination
import jp.co.valvilio.travel.andro.common.utils.annotations.kover.KoverExclude
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBottomTabBar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBottomTabBarItem
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.TransparentStatusBarEffect
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Account
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Bookings
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Bookmark
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Campaign
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Home
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Account
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bookings
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bookmark
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Campaign
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.DefaultWebViewData

@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@KoverExclude
@Composable
fun OneApp(
    oneAppViewModel: HomeViewModel,
    onForceUpdateClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val rootNavController = rememberNavController()
    // Collected without an initial value, which the lifecycle-aware collect only allows for a
    // StateFlow, so a value is always present.
    val needsUpdate = oneAppViewModel.needsUpdate.collectAsStateWithLifecycle()
    // Null until the first event arrives; handleNotification returns early on null, so nothing
    // opens at start.
    val notificationData = oneAppViewModel.notificationEvents.collectAsStateWithLifecycle(initialValue = null)
    val deepLink = oneAppViewModel.uris.collectAsStateWithLifecycle(initialValue = null)
    // Until the nav graph reports a destination, treat the start destination as current
    val currentBackStackEntry =
        rootNavController.currentDestinationAsState().value ?: MainNavGraph.startDestination
    val destinationsNavigator = rootNavController.rememberDestinationsNavigator()
    // Starts true; destinations set it through the (Boolean) -> Unit dependency registered in
    // OneAppContent.
    val showBottomBar = remember { mutableStateOf(true) }
    // True while the soft keyboard is shown; the bottom bar is left out then so it does not sit
    // above the keyboard.
    val isVisible = WindowInsets.isImeVisible

    // Keyed on the data class value: two notifications with the same url and the same epoch second
    // are equal, so the second does not restart the effect or navigate again.
    LaunchedEffect(notificationData.value) {
        handleNotification(destinationsNavigator, notificationData.value)
    }
    TransparentStatusBarEffect(isFullScreen(currentBackStackEntry))
    // Keyed on the uri, so an equal uri emitted twice in a row navigates only once.
    LaunchedEffect(deepLink.value) {
        handleDeepLink(destinationsNavigator, rootNavController, oneAppViewModel, deepLink.value)
    }

    // Exposes Compose test tags as resource ids so UI automation tools can find nodes by them.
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

/**
 * With a fresh controller there is no back-stack entry, so the bar renders with no tab selected.
 */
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

/**
 * Registers each object by type so destinations can receive it as a parameter; the bottom-bar
 * callback is registered as a plain function type.
 */
@Composable
fun DependenciesContainerBuilder<*>.MainDependencies(
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    showBottomBarState: (Boolean) -> Unit,
    externalNavigatorLambda: ExternalNavigatorLambda,
    bottomNavigatorLambda: BottomNavigatorLambda
) {
    dependency(externalNavigator)
    dependency(bottomTabNavigator)
    dependency(showBottomBarState)
    dependency(externalNavigatorLambda)
    dependency(bottomNavigatorLambda)
}

// Written from its callers (OneApp, BottomBar): hosts the root graph with the dependencies that
// the destinations take, and the force-update dialog while the remote-config check asks for it.
@Composable
fun OneAppContent(
    innerPadding: PaddingValues,
    rootNavController: NavHostController,
    oneAppViewModel: HomeViewModel,
    onForceUpdateClicked: () -> Unit,
    showBottomBar: MutableState<Boolean>,
    needsUpdate: Boolean,
) {
    val destinationsNavigator = rootNavController.rememberDestinationsNavigator()
    // Remembered per navigator, so recomposition keeps one AppNavigator, which also holds the view
    // model's firebaseRepository, instead of rebuilding it.
    val externalNavigator = remember(destinationsNavigator) {
        AppNavigator(destinationsNavigator, rootNavController, oneAppViewModel.firebaseRepository)
    }
    val bottomTabNavigator = remember(destinationsNavigator) { BookmarkTabNavigator(destinationsNavigator) }
    DestinationsNavHost(
        navGraph = MainNavGraph,
        modifier = Modifier.padding(innerPadding),
        navController = rootNavController,
        dependenciesContainerBuilder = {
            MainDependencies(
                externalNavigator,
                bottomTabNavigator,
                { showBottomBar.value = it },
                ExternalNavigatorLambda { externalNavigator },
                BottomNavigatorLambda { bottomTabNavigator },
            )
        },
    )
    // Drawn over the nav host; the empty dismiss handler means back presses and outside taps leave
    // it open, and only the confirm button acts.
    if (needsUpdate) {
        ForceUpdateDialog(onDismissRequest = {}, onConfirmClicked = onForceUpdateClicked)
    }
}

// The tabs: each opens its graph's start screen (the graphs with a filled and an outlined icon). Campaign second,
// as the design system's tab bar (TabBarBottomBarPreview) and its bottom-nav test tags (BaseTag) have it.
private enum class BottomBarTab(
    val label: String,
    val icon: ImageVector,
    val selectedIcon: ImageVector,
    val graph: NavGraphSpec,
    val direction: () -> Direction,
) {
    /**
     * Entry order sets each tab's position, from Home at 0 to MyPage at 4; direction is a lambda
     * so the target is built at click time.
     */
    Home("Home", Icons.Outlined.Home, Icons.Filled.Home, HomeNavGraph, { HomeNavGraph }),
    Campaign("Campaign", Icons.Outlined.Campaign, Icons.Filled.Campaign, CampaignNavGraph, { CampaignNavGraph }),
    Bookmark("Bookmarks", Icons.Outlined.Bookmark, Icons.Filled.Bookmark, BookmarkNavGraph,
        { BookmarkNavGraph(BookmarkScreenDestinationNavArgs(BookmarkTab.PROVIDER)) }),
    Reservation("Reservations", Icons.Outlined.Bookings, Icons.Filled.Bookings, ReservationNavGraph, { ReservationNavGraph }),
    MyPage("My page", Icons.Outlined.Account, Icons.Filled.Account, SettingNavGraph, { SettingNavGraph }),
}

@Composable
fun RowScope.BottomBarItems(rootNavController: NavHostController, destinationsNavigator: DestinationsNavigator) {
    // Delegated state, so the items recompose whenever the back stack changes.
    val backStackEntry by rootNavController.currentBackStackEntryAsState()
    BottomBarTab.entries.forEachIndexed { position, tab ->
        TravelBottomTabBarItem(
            selected = backStackEntry?.destination?.hierarchy?.any { it.route == tab.graph.route } == true,
            label = tab.label,
            onClick = {
                // Tabs keep their own back stack; Back from a tab returns to the start (home) tab.
                destinationsNavigator.navigate(tab.direction()) {
                    // Everything above the graph's start destination is popped and the popped
                    // stack saved; restoreState brings a tab's saved stack back when it is tapped
                    // again, and launchSingleTop stops a second tap from stacking a duplicate.
                    popUpTo(rootNavController.graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            },
            icon = IconResource.ImageVector(tab.icon),
            selectedIcon = IconResource.ImageVector(tab.selectedIcon),
            position = position,
        )
    }
}

// A tapped push notification (its notificationUrl) opens the page in the web view.
fun handleNotification(destinationsNavigator: DestinationsNavigator, notificationData: NotificationData?) {
    if (notificationData == null) return
    // Only the url is used; it is wrapped in UrlLoad inside the web view's nav args, and the
    // received time is ignored.
    destinationsNavigator.navigate(
        DefaultWebViewScreenDestination(DefaultWebView(DefaultWebViewData(url = UrlLoad(notificationData.url))))
    )
}

// An ACTION_VIEW uri opens the destination whose deep link pattern it matches (provider detail,
// plan detail, provider list map, ...); a uri that no destination declares is dropped.
fun handleDeepLink(
    destinationsNavigator: DestinationsNavigator,
    rootNavController: NavHostController,
    oneAppViewModel: HomeViewModel,
    uri: Uri?,
) {
    if (uri == null) return
    // hasDeepLink checks the uri against the deep links declared in the root graph; a match goes
    // through the controller's own uri navigation, which builds the back stack for that
    // destination.
    if (rootNavController.graph.hasDeepLink(uri)) {
        rootNavController.navigate(uri)
    } else {
        // Any other uri lands on the home graph; launchSingleTop avoids a second copy when home is
        // already on top.
        destinationsNavigator.navigate(HomeNavGraph) { launchSingleTop = true }
    }
}

// Destinations drawn behind the status bar (their own image header).
private val fullScreenRoutes = setOf("provider/provider_detail_screen", "review/provider_review_gallery_screen")

/**
 * Compares baseRoute, the route without argument values, so every instance of those screens counts
 * as full screen whatever its arguments.
 */
private fun isFullScreen(destination: DestinationSpec<*>): Boolean = destination.baseRoute in fullScreenRoutes
