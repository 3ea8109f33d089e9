package app.provider

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import app.provider.destinations.YadoNewsFilterScreenDestination
import app.rpc.args.BottomTabNavigator
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.ProviderDetailResultArgs
import app.rpc.args.SearchNavigation
import app.rpc.args.YadoNewsFilterResultArgs
import app.search.navigation.GuestSelectionScreenDestination
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import provider.data.ProviderDetailTab

@Composable
private fun OverviewSubHeaderWithDivider(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min fixes the row height to its content, so the divider's fillMaxHeight
    // matches the text height instead of stretching. The caller's modifier is applied after this.
    Row(modifier = Modifier.height(IntrinsicSize.Min).then(modifier)) {
        val textModifier = Modifier
            .clickable { onClick() }
            .padding(TravelTheme.spacing.small3)
            .wrapContentWidth()
        val textStyle = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        val textColor = if (isSelected) {
            TravelTheme.colors.primary
        } else {
            TravelTheme.colors.onCanvasPlaceHolder
        }
        TravelText(title, textModifier, textColor, textStyle)
        VerticalDivider(
            modifier = Modifier.padding(TravelTheme.spacing.small3).fillMaxHeight(),
            color = TravelTheme.colors.outlineVariant,
        )
    }
}

@Composable
private fun OverviewSubHeaderWithoutDivider(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = Modifier.height(IntrinsicSize.Min).then(modifier)) {
        val textModifier = Modifier
            .clickable { onClick() }
            .padding(TravelTheme.spacing.small3)
            .wrapContentWidth()
        val textStyle = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        val textColor = if (isSelected) {
            TravelTheme.colors.primary
        } else {
            TravelTheme.colors.onCanvasPlaceHolder
        }
        TravelText(title, textModifier, textColor, textStyle)
    }
}

/**
 * sticky is true and every sub-tab is listed, so the preview shows the sub-tab bar.
 */
@Composable
fun PreviewProviderDetailTopBar() {
    TravelTheme {
        ProviderDetailTopBar(
            providerName = "Sample Hotel",
            providerDetailOverViewSubTabList = persistentListOf(ProviderDetailOverViewSubTabBar.BasicInformation),
            sticky = true,
            selectedTab = ProviderDetailTab.OVERVIEWS,
            selectTab = {},
            selectedOverViewSubTab = ProviderDetailOverViewSubTabBar.BasicInformation,
            onSelectedOverViewSubTab = {},
            navigateUp = {},
            shareClick = {},
            showShare = true,
            bookmarkClick = {},
            bookmarked = false,
            overviewSubTabBarScrollState = rememberLazyListState(),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderDetailScreen(
    playerController: DestinationsNavigator,
    backStackEntry: NavBackStackEntry,
    providerId: Long,
    resultNavigator: ResultBackNavigator<ProviderDetailResultArgs>,
    searchNavigation: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    yadoNewsFilterResult: ResultRecipient<YadoNewsFilterScreenDestination, YadoNewsFilterResultArgs>,
    guestSelectionResult: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    tab: ReviewTab? = null,
    initialTab: ProviderDetailTab = ProviderDetailTab.OVERVIEWS,
    roomPlanTab: RoomPlanTab = RoomPlanTab.ROOM,
    deeplinkSecondParam: String = "",
    themeId: String = "",
    fromBookmark: Boolean = false,
    isInitiallyDated: Boolean = true,
    viewModel: ProviderDetailViewModel = hiltViewModel(
        creationCallback = { factory: ProviderDetailViewModel.Factory ->
            factory.create(
                backStackEntry,
                providerId,
                tab,
                initialTab,
                deeplinkSecondParam,
                fromBookmark,
                roomPlanTab,
                isInitiallyDated,
                themeId,
            )
        }
    ),
) {
    val navigator = playerController
    val hotelId = providerId
    val externalNavigator = searchNavigation
    // Starts the trace once per entry into composition.
    LaunchedEffect(Unit) {
        ProviderDetailTraceStarter()(this)
    }
    val context = LocalContext.current

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The plain
    // collectAsState calls keep collecting for as long as this screen is composed.
    val providerInfo = viewModel.providerInfo.collectAsStateWithLifecycle()
    val roomPlanTabState = viewModel.roomPlanTab.collectAsState()
    val planList = viewModel.planList.collectAsState()
    val basicError = viewModel.basicError.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val reviewSummary = viewModel.reviewSummary.collectAsStateWithLifecycle()
    val galleryImages = viewModel.galleryImages.collectAsState()
    val showShare = viewModel.showShare.collectAsState()
    val sticky = viewModel.sticky.collectAsState()
    val guestCondition = viewModel.guestCondition.collectAsState()
    val dateCondition = viewModel.dateCondition.collectAsState()
    val selectedTab = viewModel.selectedTab.collectAsState()
    val roomPlans = viewModel.roomPlans.collectAsState()
    val selectedOverViewSubTab = viewModel.selectedOverViewSubTab.collectAsState()
    val overviewSubTabs = viewModel.overviewSubTabs.collectAsStateWithLifecycle()
    val overviewSubTabIndex = viewModel.overviewSubTabIndex.collectAsStateWithLifecycle()
    val accessInfo = viewModel.accessInfo.collectAsState()
    val facilities = viewModel.facilities.collectAsState()
    val theme = viewModel.theme.collectAsStateWithLifecycle()
    // error is collected through a read-only view, so nothing here can set it.
    val error = viewModel.error.asStateFlow().collectAsStateWithLifecycle()
    val headerImages = viewModel.headerImages.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()
    val yadoNewsListState = rememberLazyListState()
    val roomListState = rememberLazyListState()
    val planListState = rememberLazyListState()
    val overviewSubTabBarScrollState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // True as soon as the search carries a check-in date. It is recomputed on every
    // recomposition.
    val hasSearchCondition = dateCondition.value.first != null

    LaunchedEffect(Unit) {
        viewModel.initialize()
    }
    // The scroll runs in the screen scope rather than this effect's scope, so restarting the
    // effect does not cancel it. A newer scroll on the same list state supersedes it. The index
    // comes from overviewSubTabIndex, not from the sub-tab key.
    LaunchedEffect(selectedOverViewSubTab.value) {
        coroutineScope.launch {
            overviewSubTabBarScrollState.animateScrollToItem(overviewSubTabIndex.value)
        }
    }
    // Shows an error once per distinct value. Recomposing with the same error does not show it
    // again.
    LaunchedEffect(error.value) {
        viewModel.showError(context, snackbarHostState, error.value)
    }
    // Each result resets the list it affects to the top, so the new results are seen from the
    // first item. scrollToItem suspends, so it is launched in the screen scope. The yado news
    // filter result itself is not read here.
    yadoNewsFilterResult.onNavResult { result ->
        if (result is NavResult.Value) coroutineScope.launch { yadoNewsListState.scrollToItem(0) }
    }
    guestSelectionResult.onNavResult { result ->
        if (result is NavResult.Value) {
            viewModel.updateGuests(result.value, guestCondition.value)
            coroutineScope.launch { roomListState.scrollToItem(0) }
        }
    }
    // Fires on every ON_START, including each return from the background, not just the first.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.onStart()
    }
    // System back returns a result to the caller, built with the current hasSearchCondition,
    // instead of popping silently.
    BackHandler {
        resultNavigator.navigateBack(result = viewModel.createBackResult(hasSearchCondition))
    }
    TravelTheme {
        ProviderDetailScreenContent(
            viewModel, overviewSubTabBarScrollState, overviewSubTabs, overviewSubTabIndex, selectedTab,
            selectedOverViewSubTab, basicError, hasSearchCondition, resultNavigator, hotelId, context,
            snackbarHostState, providerInfo, listState, externalNavigator, navigator, roomListState,
            planListState, guestCondition, dateCondition, headerImages, reviewSummary, isLoading, planList,
            roomPlanTabState, galleryImages, roomPlans, accessInfo, showShare, sticky, facilities, theme,
        )
    }
}

@Composable
fun ProviderDetailScreenTab(
    selectedTab: ProviderDetailTab,
    selectTab: (ProviderDetailTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    Column(modifier = modifier.fillMaxWidth()) {
        // Both widths stay 0.dp until the first layout pass reports sizes through
        // onGloballyPositioned. That pass triggers a recomposition, after which the indicator has
        // real numbers.
        var tabWidth by remember { mutableStateOf(0.dp) }
        var rowWidth by remember { mutableStateOf(0.dp) }
        Row(modifier = Modifier.fillMaxWidth()) {
            ProviderDetailTab.entries.forEach { tab ->
                val tabColor = if (selectedTab == tab) {
                    TravelTheme.colors.primary
                } else {
                    TravelTheme.colors.onCanvasPrimary
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { selectTab(tab) }
                        .onGloballyPositioned { coordinates ->
                            tabWidth = with(density) { coordinates.size.width.toDp() }
                        }
                        .testTag("providerDetailTab_" + tab.name),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TravelIcon(
                        IconResource.ImageVector(tab.icon),
                        Modifier.padding(top = TravelTheme.spacing.small3, bottom = TravelTheme.spacing.small2),
                        "",
                        TravelTheme.iconSize.large1,
                        tabColor,
                    )
                    TravelText(
                        stringResource(tab.titleRes),
                        Modifier.padding(bottom = TravelTheme.spacing.small2),
                        tabColor,
                        TravelTheme.typography.labelMedium,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    rowWidth = with(density) { coordinates.size.width.toDp() }
                }
        ) {
            // Worked example of the slide: with rowWidth 400.dp and the third tab selected (index
            // 2), the target is small2 + 80.dp * 2 + small1, that is 160.dp plus both spacings.
            // The divisor 5 matches the five entries listed in the top bar's when block, so it
            // must change if the tab count changes, or the indicator stops lining up under the
            // tabs.
            val selectedIndex = ProviderDetailTab.entries.indexOf(selectedTab).toFloat()
            // The row is split into five equal tabs; the indicator slides under the selected one.
            val indicatorOffset by animateDpAsState(
                targetValue = TravelTheme.spacing.small2 + rowWidth / 5 * selectedIndex + TravelTheme.spacing.small1,
                animationSpec = tween(300),
                label = "",
            )
            // The bar is sized from the last measured tab. All tabs take an equal weight, so any
            // one tab's width serves. Its width takes small3 and small2 off the tab width, while
            // the offset adds small2 and small1, which keeps the bar inset within its tab.
            Box(
                modifier = Modifier
                    .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
                    .size(
                        width = tabWidth - TravelTheme.spacing.small3 - TravelTheme.spacing.small2,
                        height = 3.dp,
                    )
                    .clip(RoundedCornerShape(topStartPercent = 100, topEndPercent = 100))
                    .background(TravelTheme.colors.primary)
            )
        }
    }
}

@Composable
fun ProviderDetailTopBar(
    providerName: String,
    providerDetailOverViewSubTabList: ImmutableList<ProviderDetailOverViewSubTabBar>,
    sticky: Boolean,
    selectedTab: ProviderDetailTab,
    selectTab: (ProviderDetailTab) -> Unit,
    selectedOverViewSubTab: ProviderDetailOverViewSubTabBar,
    onSelectedOverViewSubTab: (ProviderDetailOverViewSubTabBar) -> Unit,
    navigateUp: () -> Unit,
    shareClick: () -> Unit,
    showShare: Boolean,
    bookmarkClick: ((Boolean) -> Unit)?,
    bookmarked: Boolean,
    overviewSubTabBarScrollState: LazyListState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        TravelNavigatorHeader(
            providerName,
            TravelTheme.colors.onCanvasPrimary,
            HeaderNavigationIcon.Back(),
            navigateUp,
            Modifier,
            TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            TravelTheme.shadow.none,
        ) {
            ProviderDetailHeaderActions(bookmarkClick, bookmarked, shareClick, showShare)
        }
        TravelSurface(
            Modifier.fillMaxWidth().shadow(TravelTheme.shadow.bottomShadow),
            TravelTheme.colors.canvasLow,
        ) {
            ProviderDetailScreenTab(selectedTab = selectedTab, selectTab = selectTab)
        }
        // The sub-tab bar appears only on the overviews tab and only while sticky. Every other tab
        // adds nothing below the tab row. Listing all tabs means a new tab needs an explicit
        // choice here.
        when (selectedTab) {
            ProviderDetailTab.OVERVIEWS -> {
                if (sticky) {
                    TravelSurface(Modifier.fillMaxWidth(), TravelTheme.colors.canvas) {
                        YadoNewsSubHeader(
                            selectedOverViewSubTab,
                            providerDetailOverViewSubTabList,
                            onSelectedOverViewSubTab,
                            overviewSubTabBarScrollState,
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
            ProviderDetailTab.ROOMS_AND_PLANS,
            ProviderDetailTab.GALLERY,
            ProviderDetailTab.MAP,
            ProviderDetailTab.REVIEW -> Unit
        }
    }
}

@Composable
fun ShowErrorBanner(text: String) {
    TravelNotificationBannerError(text, BannerStyle.MediumPadded, false)
}

@Composable
fun ShowErrorSnackBar(error: TravelError, hostState: SnackbarHostState) {
    val errorMessage = stringResource(2131886748)
    val actionLabel = stringResource(2131886745)
    // Keyed on the error, so each distinct error shows the snackbar once. The message and action
    // texts are resolved outside the effect because stringResource must be called in composition.
    LaunchedEffect(error) {
        hostState.showSnackbar(message = errorMessage, actionLabel = actionLabel)
    }
}

@Composable
private fun YadoNewsSubHeader(
    selectedOverviewSubTab: ProviderDetailOverViewSubTabBar,
    providerDetailOverViewSubTabList: ImmutableList<ProviderDetailOverViewSubTabBar>,
    onSelectedOverViewSubTab: (ProviderDetailOverViewSubTabBar) -> Unit,
    scrollState: LazyListState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    LazyRow(modifier = modifier, state = scrollState) {
        itemsIndexed(providerDetailOverViewSubTabList) { index, subTab ->
            val title = subTab.title.toStringConstant(context)
            val isSelected = subTab == selectedOverviewSubTab
            // Every item but the last gets a trailing divider. With an empty list nothing is
            // drawn, and with one item that item has no divider.
            if (index < providerDetailOverViewSubTabList.lastIndex) {
                OverviewSubHeaderWithDivider(title, isSelected, { onSelectedOverViewSubTab(subTab) })
            } else {
                OverviewSubHeaderWithoutDivider(title, isSelected, { onSelectedOverViewSubTab(subTab) })
            }
        }
    }
}
