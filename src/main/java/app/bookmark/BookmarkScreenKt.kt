/*
 * Renders a bookmarks screen with two tabs, one listing bookmarked plans and one listing
 * bookmarked providers, each loading more data when scrolled to the end. BookmarkScreen collects
 * the view model's flows into Compose state, hands the values to the tab bodies, and routes their
 * callbacks back to the view model or to the navigator. It also drives the host's bottom bar
 * through showBottomBar: hidden while provider checkboxes are shown, and restored on back or when
 * the screen leaves composition. The provider list keeps local copies of the selection state,
 * changes them on taps and pushes every change upward, so the view model and these copies must
 * stay in step.
 */
package app.bookmark

import androidx.compose.ui.text.font.FontWeight
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableSet
import app.ui2.HorizontalSpacer
import app.ui2.LocalHolder
import app.ui2.NoResultView
import app.ui2.MarginValue
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.getNumberFormatter
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBottomTabBarDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelCheckbox
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.rpc.args.BottomTabNavigator
import app.overlay.DerivedStateValue
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.SharingStarted

/**
 * Entry composable: the view model is built through its assisted factory with the initial tab, so
 * each screen instance starts on the tab it was opened with.
 */
@Composable
fun BookmarkScreen(
    tab: BookmarkTab,
    showBottomBar: (Boolean) -> Unit,
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    viewModel: BookmarkViewModel =
        hiltViewModel<BookmarkViewModel, BookmarkViewModel.Factory>(
            creationCallback = { factory -> factory.create(tab) },
        ),
) {
    // The holder's current value is cast to AppCompatActivity because every navigator call below
    // takes the activity; a holder value of another type throws ClassCastException here.
    val activity = LocalHolder.defaultLocal.current as AppCompatActivity
    val context = LocalContext.current

    // The State object itself is kept, besides the delegated value below, because it is handed to
    // DerivedStateValue and SnackbarContent, which read it later rather than taking a snapshot.
    val selectedTabState = viewModel.selectedTab.collectAsState()
    val selectedTab by selectedTabState
    val isTabRowVisible by viewModel.isTabRowVisible.collectAsState()
    val planBookmarks by viewModel.planBookmarks.collectAsState()
    val planCount by viewModel.planCount.collectAsState()
    val bookmarkMap by viewModel.bookmarkMap.collectAsState()
    val providerBookmarks by viewModel.providerBookmarks.collectAsState()
    val providerCount by viewModel.providerCount.collectAsState()
    val isLoadingMorePlans by viewModel.isLoadingMorePlans.collectAsState()
    val isLoadingMoreProviders by viewModel.isLoadingMoreProviders.collectAsState()
    // The events flow is turned into a StateFlow in the view model's scope, starting as Idle.
    // Keying remember on viewModel makes the conversion happen once per view model instead of on
    // every recomposition.
    val event by remember(viewModel) { viewModel.events
        .stateIn(viewModel.viewModelScope, SharingStarted.Lazily, BookmarkEvent.Idle) }
        .collectAsState()
    val isShowCheckedBox by viewModel.isShowCheckedBox.collectAsState()
    val selectedItems by viewModel.selectedItems.collectAsState()
    val userDeselectedItems by viewModel.userDeselectedItems.collectAsState()
    val isAutoSelectedNextPage by viewModel.isAutoSelectedNextPage.collectAsState()
    val currentSelectedNum by viewModel.currentSelectedNum.collectAsState()
    // Only uiState is collected lifecycle-aware; the other flows are collected with
    // collectAsState.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Starts true, so the isScreenVisible effect below refreshes on first entry; onDispose sets it
    // to false.
    var isScreenVisible by remember { mutableStateOf(true) }
    // Resolved during composition so the suspend snackbar effect can use it without a Context;
    // showErrorMessage resolves the same resource id through context.getString.
    val message = stringResource(2131886720)
    val bookmarkTotal by viewModel.bookmarkTotal.collectAsState()
    val isBottomBarVisible by viewModel.isBottomBarVisible.collectAsState()
    val isAllChecked by viewModel.isAllChecked.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Holds the previous selected count, so the effect below can tell a growing count from a
    // shrinking one.
    var selectedNum by remember { mutableIntStateOf(currentSelectedNum) }

    // Pushes the current selection to the view model only when the count grew while auto-selection
    // of later pages is on. Example: after "all" is checked with 50 bookmarks in total, the count
    // goes from 20 to 50 and setSelectedItems runs; a drop from 50 to 49 does not call it.
    LaunchedEffect(currentSelectedNum) {
        if (currentSelectedNum > selectedNum && isAutoSelectedNextPage) {
            viewModel.setSelectedItems(selectedItems)
        }
        selectedNum = currentSelectedNum
    }

    LaunchedEffect(bookmarkMap) {
        // Reads viewModel.isShowCheckedBox.value directly, not the collected delegate, so each
        // bookmark map change uses the flag's value when the effect runs. The bottom bar is shown
        // only outside checkbox mode.
        showBottomBar(!viewModel.isShowCheckedBox.value)
    }

    // Keyed on Unit, so the block from bookmarkScreenTraceStart is launched once per time the
    // screen enters composition.
    LaunchedEffect(Unit, block = bookmarkScreenTraceStart())

    // On entry, restores the bottom bar from the view model flags and asks the view model to
    // refresh. A false value, set on dispose, does nothing.
    LaunchedEffect(isScreenVisible) {
        if (isScreenVisible) {
            showBottomBar(isBottomBarVisible && !isShowCheckedBox)
            viewModel.refresh()
        }
    }

    // Forwards each new uiState to the view model, but only when the bottom bar is visible and
    // checkboxes are hidden.
    LaunchedEffect(uiState) {
        if (isBottomBarVisible && !isShowCheckedBox) {
            viewModel.onUiStateChanged(uiState)
        }
    }

    // The first back press while checkboxes are shown only leaves checkbox mode and brings back
    // the bottom bar; a back press outside that mode goes to the home tab.
    BackHandler {
        if (viewModel.isShowCheckedBox.value) {
            viewModel.setIsShowCheckedBox(false)
            showBottomBar(true)
        } else {
            bottomTabNavigator.navigateToHome()
        }
    }

    // Any event other than Idle shows the snackbar message; Idle is the starting value from
    // stateIn.
    LaunchedEffect(event) {
        if (event != BookmarkEvent.Idle) {
            snackbarHostState.showSnackbar(message)
        }
    }

    // The scaffold gets a lambda building the page-visit event from the selected-tab state, a top
    // bar tied to the view model's tab selection, and a snackbar host sharing snackbarHostState
    // with the effects above.
    TravelScaffold(
        Modifier,
        { DerivedStateValue(selectedTabState, 2)() as PageVisitEvent },
        topBar = {
            BookmarkTopTabBar(
                selectedTab = selectedTab,
                visible = isTabRowVisible,
                selectTab = { viewModel.selectTab(it) },
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState, snackbar = SnackbarContent(snackbarHostState, context, selectedTabState, viewModel.isShowCheckedBox.collectAsState(), message))
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Only the body of the selected tab is composed, so switching tabs disposes the other
            // tab's local list and selection state.
            when (selectedTab) {
                // The plan tab gets the count for its header and the loaded set. Its callbacks
                // request the next page, remove a bookmark by bookmark and plan id, or open a
                // provider or plan through the navigator.
                BookmarkTab.PLAN -> LoadedBookmarkPlanScreen(
                    planCount,
                    planBookmarks,
                    isLoadingMorePlans,
                    onBottomReached = { viewModel.loadMorePlans() },
                    onBookmarkRemoved = { bookmarkId, planId ->
                        viewModel.removePlanBookmark(bookmarkId, planId)
                    },
                    onBookmarkProviderClicked = { providerId, providerName ->
                        navigator.openProvider(activity, providerId, providerName)
                    },
                    onBookmarkPlanClicked = { providerId, roomId, planId, shoppingParam ->
                        navigator.openPlan(activity, providerId, roomId, planId, shoppingParam)
                    },
                )

                // The provider tab receives the whole selection state from the view model as seed
                // values and reports each change back through its callbacks.
                BookmarkTab.PROVIDER -> LoadedBookmarkProviderScreen(
                    providerCount,
                    providerBookmarks,
                    isLoadingMoreProviders,
                    isAllChecked,
                    bookmarkTotal,
                    isShowCheckedBox,
                    currentSelectedNum,
                    isAutoSelectedNextPage,
                    uiState.isEditMode,
                    selectedItems,
                    userDeselectedItems,
                    onBottomReached = { viewModel.loadMoreProviders() },
                    onBookmarkRemoved = { providerId -> viewModel.removeProviderBookmark(providerId) },
                    onBookmarkClicked = { providerId, providerName ->
                        navigator.openProvider(activity, providerId, providerName)
                    },
                    isAllCheckedClicked = { viewModel.setIsAllChecked(it) },
                    isShowCheckedBoxClicked = { isShown ->
                        viewModel.setIsShowCheckedBox(isShown)
                        showBottomBar(!isShown)
                    },
                    selectedItemsClicked = { viewModel.setSelectedItems(it) },
                    setCurrentSelectedNum = { viewModel.setCurrentSelectedNum(it) },
                    showErrorMessage = {
                        coroutineScope.launch {
                            // showSnackbar suspends, so it runs in the remembered coroutine scope;
                            // context.getString is used because this lambda is not composable.
                            snackbarHostState.showSnackbar(context.getString(2131886720))
                        }
                    },
                    toProviderListClicked = {
                        navigator.toProviderList(activity, selectedItems)
                    },
                    userDeselectedItemsClicked = { viewModel.setUserDeselectedItems(it) },
                    setIsAutoSelectedNextPageValue = { viewModel.setIsAutoSelectedNextPage(it) },
                )
            }
        }
    }

    // When the screen leaves composition, marks it not visible and always shows the bottom bar
    // again, so the host is not left with the bar hidden after checkbox mode.
    DisposableEffect(Unit) {
        onDispose {
            isScreenVisible = false
            showBottomBar(true)
        }
    }
}

/**
 * Draws the title bar, and below it a tab row when visible is true. Tabs follow the declaration
 * order of BookmarkTab.entries and are labelled with each entry's name.
 */
@Composable
fun BookmarkTopTabBar(
    selectedTab: BookmarkTab,
    visible: Boolean = true,
    modifier: Modifier = Modifier,
    selectTab: (BookmarkTab) -> Unit,
) {
    // The bottom shadow sits on the outer column, so it falls below the tab row when shown, or
    // below the title when the row is hidden.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(TravelTheme.shadow.bottomShadow),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.canvasLow)
                .padding(end = TravelTheme.spacing.medium3),
            contentAlignment = Alignment.Center,
        ) {
            // The title is limited to one line and centred in a full-width box.
            TravelText(
                text = stringResource(2131886138),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Medium),
                maxLines = 1,
            )
        }
        // Hiding the tab row keeps the title; tab switching is then only possible through other
        // code paths.
        if (visible) {
            // Both the selected index and the indicator position come from the tab's ordinal, so
            // the indicator reads tabPositions at the same index as the selected tab. An empty
            // divider drops the row's default divider.
            TabRow(
                selectedTabIndex = selectedTab.ordinal,
                containerColor = TravelTheme.colors.canvasLow,
                contentColor = TravelTheme.colors.primary,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTab.ordinal]),
                    )
                },
                divider = {},
                tabs = {
                    BookmarkTab.entries.forEach { item ->
                        Tab(
                            selected = item == selectedTab,
                            onClick = { selectTab(item) },
                            text = { TravelText(text = item.name) },
                        )
                    }
                },
            )
        }
    }
}

/**
 * Fills the available space with a centred no-result message chosen by the tab.
 */
@Composable
fun EmptyBookmarkScreen(
    selectedTab: BookmarkTab,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // Ordinal 0 and ordinal 1 each map to their own message resource; any other ordinal throws
        // NoWhenBranchMatchedException.
        val messageResId =
            when (selectedTab.ordinal) {
                0 -> 2131886146
                1 -> 2131886145
                else -> throw NoWhenBranchMatchedException()
            }

        NoResultView(
            stringResource(messageResId),
            Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Shows the empty view when no plans are loaded. Otherwise it shows a lazy list with a count
 * header, one card per plan and a spinner while more are loading, and it requests the next page
 * when the last item comes into view.
 */
@Composable
fun LoadedBookmarkPlanScreen(
    numberOfPlans: Int,
    bookmarks: ImmutableSet<BookmarkProviderPlan>,
    isLoadingMoreData: Boolean,
    onBottomReached: () -> Unit,
    onBookmarkRemoved: (bookmarkId: Int, planId: String) -> Unit,
    onBookmarkProviderClicked: (providerId: Int, providerName: String) -> Unit,
    onBookmarkPlanClicked: (providerId: Int, roomId: String, planId: String, shoppingParam: String) -> Unit,
    modifier: Modifier = Modifier,
) {

    val listState = rememberLazyListState()
    // The set is copied to a list because items() takes a List; a new copy is made on each
    // recomposition with new bookmarks.
    val planList by rememberUpdatedState(bookmarks.toList())

    if (planList.isEmpty()) {
        EmptyBookmarkScreen(
            BookmarkTab.PLAN,
        )
    } else {
        // Becomes true when the last visible item is the last item in the list. The header and
        // spinner count as items too: with a header and 10 plans, the list has 11 items and this
        // is true once index 10 is visible.
        val isBottomReached by remember {
            derivedStateOf {
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ==
                    listState.layoutInfo.totalItemsCount - 1
            }
        }

        // The same modifier is given to the list and to each card.
        LazyColumn(
            modifier = modifier,
            state = listState,
        ) {
            item {
                BookmarkPlanCountHeader(numberOfPlans)
            }
            items(planList) { plan ->
                BookmarkPlanCard(
                    bookmark = plan,
                    onRemove = onBookmarkRemoved,
                    onProviderClick = onBookmarkProviderClicked,
                    onPlanClick = onBookmarkPlanClicked,
                    modifier = modifier,
                )
            }
            // The spinner is added as a trailing item, so while it is shown it is the last index
            // checked by isBottomReached.
            if (isLoadingMoreData) {
                item { CircularProgressIndicator() }
            }
        }

        // Keyed on the boolean, so onBottomReached fires once each time the flag turns from false
        // to true, not on every scroll frame at the bottom.
        LaunchedEffect(isBottomReached) {
            if (isBottomReached) onBottomReached()
        }
    }
}

/**
 * Provider tab body with a header row, a paged list of cards and, in checkbox mode, a button that
 * acts on the selection. Selection is kept as the selected ids, the ids the user explicitly
 * unchecked, and a selected count that may exceed the number of loaded ids. Every local change is
 * reported through the callbacks to keep the view model in step.
 */
@Composable
fun LoadedBookmarkProviderScreen(
    numberOfProviders: Int,
    bookmarks: ImmutableSet<BookmarkProvider>,
    isLoadingMoreData: Boolean,
    isAllChecked: Boolean,
    bookmarkTotal: Int,
    showCheckedbox: Boolean,
    currentSelectedNum: Int,
    isAutoSelectedNextPageValue: Boolean,
    isEditMode: Boolean,
    selectedItemsValue: ImmutableSet<Int>,
    userDeselectedItemsValue: ImmutableSet<Int>,
    onBottomReached: () -> Unit,
    onBookmarkRemoved: (providerId: Int) -> Unit,
    onBookmarkClicked: (providerId: Int, providerName: String) -> Unit,
    isAllCheckedClicked: (Boolean) -> Unit,
    isShowCheckedBoxClicked: (Boolean) -> Unit,
    selectedItemsClicked: (ImmutableSet<Int>) -> Unit,
    setCurrentSelectedNum: (Int) -> Unit,
    showErrorMessage: () -> Unit,
    toProviderListClicked: () -> Unit,
    userDeselectedItemsClicked: (ImmutableSet<Int>) -> Unit,
    setIsAutoSelectedNextPageValue: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept as a State so the click lambdas below read the latest list through providerList.value
    // instead of the list captured when they were created.
    val providerList = rememberUpdatedState(bookmarks.toList())
    // These local states are seeded from the parameters on first composition. showCheckedbox is
    // seeded again whenever its parameter changes, and bookmarkTotal and currentSelectedNum are
    // copied in again later, through the effects below.
    // The other seeded values ignore later parameter changes.
    val bookmarkTotalState = remember { mutableIntStateOf(bookmarkTotal) }
    val showCheckedbox = remember(showCheckedbox) { mutableStateOf(showCheckedbox) }
    val isAllChecked = remember { mutableStateOf(isAllChecked) }
    val selectedItems = remember { mutableStateOf(selectedItemsValue.toSet()) }
    val userDeselectedItems = remember { mutableStateOf(userDeselectedItemsValue.toSet()) }
    val currentSelectedNumState = remember { mutableIntStateOf(currentSelectedNum) }
    // Scroll position is remembered across recompositions and is what isBottomReached reads.
    val listState = rememberLazyListState()
    val isAutoSelectedNextPage = remember { mutableStateOf(isAutoSelectedNextPageValue) }

    // With no loaded providers only the empty view is shown, and none of the effects below are
    // started.
    if (providerList.value.isEmpty()) {
        EmptyBookmarkScreen(
            BookmarkTab.PROVIDER,
        )
    } else {

        // Copies each new total into the local state that the selection cap and the "all" check
        // compare against.
        LaunchedEffect(bookmarkTotal) {
            bookmarkTotalState.intValue = bookmarkTotal
        }

        // A new count from the caller recomputes "all checked" as count equal to total (with a
        // total of 10, a count of 10 gives true) and reports the result upward.
        LaunchedEffect(currentSelectedNum) {
            currentSelectedNumState.intValue = currentSelectedNum
            isAllChecked.value = currentSelectedNum == bookmarkTotalState.intValue
            isAllCheckedClicked(isAllChecked.value)
        }

        // Whenever the loaded list or the local selection changes, the selection is pushed upward.
        // This is how the cleared selection from the cancel action reaches the caller, since that
        // action does not call selectedItemsClicked itself.
        LaunchedEffect(providerList.value, selectedItems.value) {
            selectedItemsClicked(selectedItems.value.toImmutableSet())
        }

        // Handling error of gaps between selection: select further items until the selected count is reached
        val remainingNum = currentSelectedNumState.intValue - selectedItems.value.size

        // Fills the gap between the count and the ids actually selected, taking loaded providers
        // in list order and skipping ones already selected or explicitly unchecked. Example: count
        // 5 with 3 ids selected picks the next 2 eligible ids. This runs during composition, so it
        // fills in newly loaded pages after "all" was checked.
        if (remainingNum > 0) {
            val itemsToAdd =
                providerList.value.filter { item ->
                    !selectedItems.value.contains(item.id) &&
                            !userDeselectedItems.value.contains(item.id)
                }.take(remainingNum)

            // Only the ids taken are added; if fewer eligible providers are loaded than
            // remainingNum, the rest stays unfilled until more pages arrive.
            selectedItems.value = selectedItems.value + itemsToAdd.map { it.id }

            selectedItemsClicked(selectedItems.value.toImmutableSet())
            // After filling, "all checked" is again decided by count against total, not by how
            // many ids are loaded.
            isAllChecked.value = (currentSelectedNumState.intValue == bookmarkTotalState.intValue)

            isAllCheckedClicked(isAllChecked.value)

        }

        // Same last-item test as the plan list. Here the list has no header, so with 10 providers
        // and no spinner, index 9 being visible makes it true.
        val isBottomReached = remember {
            derivedStateOf {
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ==
                    listState.layoutInfo.totalItemsCount - 1
            }
        }

        Column(
            modifier = Modifier,
        ) {

            //Top label and checkbox Start//

            Row(
                modifier = Modifier
                    .background(TravelTheme.colors.canvasLow)
                    .heightIn(min = 52.dp)
                    .padding(
                        horizontal = TravelTheme.spacing.medium1,
                        vertical = TravelTheme.spacing.small3
                    )
                    .fillMaxWidth()
                    .then(modifier),
                horizontalArrangement = if (isEditMode) Arrangement.SpaceBetween else Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In checkbox mode the header shows a cancel label and an "all" checkbox; outside
                // it, shows an optional edit label and the provider count. horizontalArrangement
                // is SpaceBetween only in edit mode.
                if (showCheckedbox.value) {
                    TravelText(
                        text = stringResource(2131886269),
                        modifier = Modifier.clickable {
                            // Cancel leaves checkbox mode and resets every local selection value,
                            // the count and auto-selection, then reports the mode and a count of 0
                            // upward.
                            showCheckedbox.value = false
                            isShowCheckedBoxClicked(false)
                            isAllChecked.value = false
                            selectedItems.value = emptySet()
                            userDeselectedItems.value = emptySet()
                            currentSelectedNumState.intValue = 0
                            isAutoSelectedNextPage.value = false
                            setCurrentSelectedNum(0)
                        },
                        color = TravelTheme.colors.primary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
                    )

                    // Rounded box holding the label and the checkbox for selecting all.
                    Row(
                        modifier = Modifier
                            .clip(TravelTheme.radius.small)
                            .background(TravelTheme.colors.canvas)
                            .padding(
                                horizontal = TravelTheme.spacing.small3,
                                vertical = TravelTheme.spacing.small2
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Label shown beside the checkbox for selecting all.
                        TravelText(
                            text = stringResource(2131886268),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.labelMedium
                        )

                        // Small gap between that label and its checkbox.
                        HorizontalSpacer(MarginValue(TravelTheme.spacing.small2))

                        //All checkbox
                        TravelCheckbox(
                            onCheckedChange = {
                                if (isAllChecked.value) {
                                    // Unchecking "all" clears the selection and marks every loaded
                                    // id as unchecked by the user, so the gap filling at
                                    // remainingNum will not select them again.
                                    selectedItems.value = emptySet()
                                    userDeselectedItems.value = providerList.value.map { it.id }.toSet()
                                    currentSelectedNumState.intValue = 0
                                    isAutoSelectedNextPage.value = false
                                } else {
                                    // Checking "all" selects every loaded id but sets the count to
                                    // the full total and turns on auto-selection. Example: with 20
                                    // of 50 loaded, 20 ids are selected and the count is 50, so
                                    // the remaining 30 are filled as pages load.
                                    selectedItems.value = providerList.value.map { it.id }.toSet()
                                    userDeselectedItems.value = emptySet()
                                    currentSelectedNumState.intValue = bookmarkTotalState.intValue
                                    isAutoSelectedNextPage.value = true
                                }
                                isAllChecked.value = !isAllChecked.value
                                setIsAutoSelectedNextPageValue(isAutoSelectedNextPage.value)
                                setCurrentSelectedNum(currentSelectedNumState.intValue)
                                selectedItemsClicked(selectedItems.value.toImmutableSet())
                                userDeselectedItemsClicked(userDeselectedItems.value.toImmutableSet())
                                isAllCheckedClicked(isAllChecked.value)
                            },
                            modifier = Modifier
                                .size(TravelTheme.iconSize.medium1)
                                .padding(TravelTheme.spacing.small2),
                            checked = isAllChecked.value,
                        )
                    }
                } else {
                    // The edit label appears only in edit mode; tapping it shows the checkboxes
                    // and re-sends the current count so the view model matches the local value.
                    if (isEditMode) {
                        TravelText(
                            text = stringResource(2131886298),
                            modifier = Modifier.clickable {
                                showCheckedbox.value = true
                                isShowCheckedBoxClicked(true)
                                setCurrentSelectedNum(currentSelectedNumState.intValue)
                            },
                            color = TravelTheme.colors.primary,
                            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
                        )
                    }
                    //Number of Providers Start//
                    TravelText(
                        text = pluralStringResource(2131755035, numberOfProviders).replace(
                            "NumberOfProviders" to getNumberFormatter().format(numberOfProviders)
                        ),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.bodySmall
                    )
                    //Number of Providers End
                }

            }

            //Top label and checkbox end//


            LazyColumn(
                modifier = Modifier
                    .background(TravelTheme.colors.canvasHigh)
                    .weight(1f),
                state = listState
            ) {
                // Rows are keyed by provider id, so a row keeps its state when items are added by
                // paging or removed.
                items(
                    providerList.value,
                    key = { item -> item.id },
                ) { item ->

                    BookmarkCard(
                        bookmark = item,
                        showCheckedbox = showCheckedbox.value,
                        isSelected = selectedItems.value.contains(
                            item.id
                        ),
                        onDelete = { onBookmarkRemoved(item.id) },
                        onClick = onBookmarkClicked,
                        onSelected = {
                            if (selectedItems.value.contains(item.id)) {
                                // Tapping a selected card unselects it and records it as
                                // explicitly unchecked, so gap filling will skip it.
                                selectedItems.value = selectedItems.value - item.id
                                userDeselectedItems.value = userDeselectedItems.value + item.id
                                currentSelectedNumState.intValue -= 1
                            } else if (currentSelectedNumState.intValue < bookmarkTotalState.intValue) {
                                // A card is added only while the count is below the total. It is
                                // also taken off the unchecked set, so it can be filled again
                                // later.
                                selectedItems.value = selectedItems.value + item.id
                                userDeselectedItems.value = userDeselectedItems.value - item.id
                                currentSelectedNumState.intValue += 1
                            } else {
                                // With the count already at the total (3 of 3, say), tapping an
                                // unselected card leaves the selection as it is and shows the
                                // error snackbar.
                                showErrorMessage()
                            }
                            isAllChecked.value = currentSelectedNumState.intValue == bookmarkTotalState.intValue
                            setCurrentSelectedNum(currentSelectedNumState.intValue)
                            selectedItemsClicked(selectedItems.value.toImmutableSet())
                            userDeselectedItemsClicked(userDeselectedItems.value.toImmutableSet())
                            isAllCheckedClicked(isAllChecked.value)
                        }
                    )
                }
                // As in the plan list, the spinner is the trailing item while more data loads.
                if (isLoadingMoreData) {
                    item { CircularProgressIndicator() }
                }
            }

            // The action button bar is shown only in checkbox mode.
            if (showCheckedbox.value) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(TravelBottomTabBarDefaults.shadow)
                        .background(TravelTheme.colors.canvasLow)
                ) {
                    // The label counts the ids held locally, not the selected count, so with "all"
                    // checked it reflects only the providers loaded and filled so far.
                    val toProviderListButtonLabel =
                        pluralStringResource(2131755015, selectedItems.value.size)
                            .replace("Number" to "${selectedItems.value.size}")
                    // Disabled until at least one id is selected. The click goes through the
                    // caller, which reads the view model's selected items, not this local set.
                    TravelFilledButton(
                        textString = toProviderListButtonLabel,
                        onClick = { toProviderListClicked() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = TravelTheme.spacing.medium1,
                                bottom = TravelTheme.spacing.medium3,
                                start = TravelTheme.spacing.medium2,
                                end = TravelTheme.spacing.medium2,
                            ),
                        enabled = selectedItems.value.isNotEmpty(),
                        size = ButtonSize.Large,
                    )
                }
            }
        }

        // Fires onBottomReached once per false-to-true change of the bottom-reached flag.
        LaunchedEffect(isBottomReached.value) {
            if (isBottomReached.value) onBottomReached()
        }

    }


}


/**
 * Renders the provider tab with one sample provider inside the theme, in edit mode with checkboxes
 * hidden and no callbacks wired.
 */
@Composable
fun PreviewLoadedBookmarkProviderScreen() {

    val now = ZonedDateTime.now()

    // Two Money values in yen, passed positionally into the sample provider.
    val video = Money(1.0, "JPY")
    val shoppingParam = Money(180.0, "JPY")

    val itemList =
        listOf(
            BookmarkMedia(null)
        )

    // Sample tags with every flag set and premium type ULTRA.
    val tags =
        ProviderTags(
            true,
            PremiumType.ULTRA,
            true,
            hometownTax = true,
            sustainableHotelActivity = true,
        )

    // A set of one sample provider; its size doubles as both the provider count and the bookmark
    // total.
    val BookmarkList =
        setOf(
            BookmarkProvider(
                "Test Hotel with aaa very long name that is nonsense to understand",
                Thumbnail(),
                now,
                "Here and there, so that's the place",
                RatingInfo(1),
                video,
                shoppingParam,
                itemList,
                tags,
            ),
        )

    TravelTheme {
        // Positional arguments: count 1, not loading, "all" not checked, total 1, checkboxes
        // hidden, selected count 0, no auto-selection, edit mode on, and empty selected and
        // unchecked sets.
        LoadedBookmarkProviderScreen(
            BookmarkList.size,
            BookmarkList.toImmutableSet(),
            false,
            false,
            BookmarkList.size,
            false,
            0,
            false,
            true,
            emptySet<Int>().toImmutableSet(),
            emptySet<Int>().toImmutableSet(),
            onBottomReached = {},
            onBookmarkRemoved = {},
            onBookmarkClicked = { _, _ -> },
            isAllCheckedClicked = {},
            isShowCheckedBoxClicked = {},
            selectedItemsClicked = {},
            setCurrentSelectedNum = {},
            showErrorMessage = {},
            toProviderListClicked = {},
            userDeselectedItemsClicked = {},
            setIsAutoSelectedNextPageValue = {},
        )
    }
}
