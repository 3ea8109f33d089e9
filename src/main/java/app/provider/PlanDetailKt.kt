/*
 * Shows one accommodation plan in Compose: its names and bookmark toggle, features, member-rank
 * benefits, cancel policies, stay dates and guests, filter and sort chips, and the rooms priced
 * for the stay. PlanDetailScreen turns a DestinationsNavigator into plain callbacks for
 * InternalPlanDetailScreen. InternalPlanDetailScreen gets a PlanDetailViewModel from Hilt,
 * collects its flows into Compose state and passes values and callbacks down to PlanInfoSection,
 * which lays out one LazyColumn. User actions go back up as ViewModel calls, and bookmark outcomes
 * return as PlanDetailEvent values that become snackbars or a toast. Three bottom sheets are each
 * driven by a remembered flag plus a sheet state, and getPlanInfoItems turns the plan's flags into
 * the label and icon pairs of the features grid.
 */
package app.provider

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui2.MarginValue as SpacerSize
import app.ui2.VerticalSpacer
import app.ui2.AlteringVerticalGrid
import androidx.compose.runtime.currentComposer
import jp.co.valvilio.travel.andro.design.foundation.testtags.PlanFeaturesTag
import provider.data.BasicInfo as ProviderBasicInfo
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.promotion.ui.PointBreakdownState
import app.promotion.ui.PointBreakdownBottomSheet
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.VacancyCalendarResultArgs
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import com.ramcosta.composedestinations.result.ResultRecipient
import jp.co.valvilio.travel.andro.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemBulletPoint
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bookmark
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Bookmark as FilledBookmark
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NoMeal
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PaymentMethod
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.preview.MemberBenefitDetailBottomSheet
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.LocalDate

/**
 * The default viewModel is built through the assisted factory from the navigation arguments, with
 * null and false fixed in the fifth and sixth positions. The creation callback runs only when the
 * ViewModel is first created for its owner, so argument values seen in later recompositions do not
 * reach an existing instance. A caller can pass its own viewModel to bypass the factory.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InternalPlanDetailScreen(
    planId: Long,
    providerName: String,
    planCountValue: Int?,
    planCode: String?,
    planName: String,
    isFavorite: Boolean,
    dateResultArgs: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    vacancyResultArgs: ResultRecipient<*, VacancyCalendarResultArgs>,
    navigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    navigateUp: () -> Unit,
    navigateTo: (Direction) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PlanDetailViewModel = hiltViewModel<PlanDetailViewModel, PlanDetailViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(planId, providerName, planCountValue, planName, null, false, planCode, isFavorite)
        },
    ),
) {
    val context = LocalContext.current
    // Each ViewModel flow is read as Compose state, so every emission recomposes this function and
    // flows on into PlanInfoSection and the sheets through the values passed below.
    val planInfo by viewModel.planInfo.collectAsState()
    val superSalePlanInfo by viewModel.superSalePlanInfo.collectAsState()
    val chipFilters by viewModel.chipFilters.collectAsState()
    val roomSortOrder by viewModel.roomSortOrder.collectAsState()
    val roomState by viewModel.roomState.collectAsState()
    val memberRateData by viewModel.memberRateData.collectAsState()
    val pointBreakdownState by viewModel.pointBreakdownState.collectAsState()
    // The sheet flags use remember, not rememberSaveable, so an open sheet starts closed again
    // after the activity is recreated.
    var showMemberRankSheet by remember { mutableStateOf(false) }
    var showSortOrderSheet by remember { mutableStateOf(false) }
    val memberRankSheetState = rememberModalBottomSheetState()
    // The sort sheet and the points sheet skip the half-open step and open fully expanded, while
    // the member-rank sheet keeps the default behaviour.
    val sortOrderSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val stayDuration by viewModel.stayDuration.collectAsState()
    val guestSelection by viewModel.guestSelection.collectAsState()
    val stayDates by viewModel.stayDates.collectAsState()
    val providerDetail by viewModel.providerDetail.collectAsState()
    // The event stream is turned into state that starts at Idle, so the effect below always has a
    // value before any event arrives. It is collected while this screen is composed.
    val event by viewModel.events
        .collectAsState(PlanDetailEvent.Idle)
    val isSignedIn by viewModel.isSignedIn.collectAsState()
    val isSubscribed by viewModel.isSubscribed.collectAsState()
    // remember(viewModel) keeps one flow instance per ViewModel, so the onEach forwarding is
    // attached once and not rebuilt on recomposition. Each search the repository emits reaches
    // onProviderDetailSearch while this screen collects it. The state starts at null until the
    // first emission, and its check-in date decides isDated below.
    val providerSearch by remember(viewModel) {
        viewModel.searchUseCase.repository.providerDetailSearch
            .onEach { viewModel.onProviderDetailSearch(it) }
    }.collectAsState(null)
    // Starts false and changes only through the header's bookmark toggle. Because it is saveable,
    // the shown bookmark state survives recreation of the activity.
    var isBookmarked by rememberSaveable { mutableStateOf(false) }
    val pointSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val pointSheetScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    var showPointSheet by remember { mutableStateOf(false) }
    var selectedPointMaterial by remember { mutableStateOf<PointBreakdownMaterial?>(null) }
    // True once the first part of the guest selection pair is set. It is handed to onNavigateBack
    // on system back and to PlanInfoSection.
    val hasGuestSelection = guestSelection.first != null
    var selectedRoom: Room? = null
    val providerBasicInfo = providerDetail?.basicInfo
    // The messages are resolved here during composition because stringResource is composable and
    // can't be called inside the LaunchedEffect coroutine that shows them.
    val bookmarkAddedMessage = stringResource(2131886718)
    val bookmarkActionLabel = stringResource(2131886317)
    val bookmarkRemovedMessage = stringResource(2131886719)
    val bookmarkFailedMessage = stringResource(2131886720)
    // Kept as State objects rather than delegated values, so the header reads planTitle.value when
    // it composes and the share action receives the State itself.
    val planTitle = viewModel.planNameFlow.collectAsState()
    val shareMessage = viewModel.shareMessage.collectAsState()
    // The load error and loading flag the error snackbar (showTravelError) reads: a failed load records its error, a
    // loaded one clears it.
    val errorState = remember { mutableStateOf<TravelError?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from roomState, so the flag is true exactly while the
    // rooms are loading.
    loadingState.value = roomState == RoomState.Loading
    // Runs during composition. Loading leaves errorState untouched, so during a reload the
    // previous error stays recorded until the load ends as Loaded, which clears it, or as Error,
    // which replaces it.
    when (val state = roomState) {
        is RoomState.Error -> errorState.value = state.error
        is RoomState.Loaded -> errorState.value = null
        RoomState.Loading -> Unit
    }
    // Restarts only when the recorded error changes, including when it changes to null. An equal
    // error recorded twice in a row does not show the snackbar again.
    LaunchedEffect(errorState.value) { showTravelError(context, snackbarHostState, viewModel, errorState, loadingState) }

    // The result callbacks are registered on every composition and fire when the date, guest or
    // vacancy destination returns a value. The current dates and guest selection go along so the
    // ViewModel also gets what was in effect before the result.
    dateResultArgs.onResult { result -> viewModel.onDatesResult(result, stayDates) }
    guestResultArgs.onResult { result -> viewModel.onGuestsResult(result, guestSelection) }
    vacancyResultArgs.onResult { result -> viewModel.onVacancyResult(result) }

    // Keyed on the event value, so the effect restarts only when the value changes. The collected
    // state keeps a value equal to the current one, so the same event twice in a row does not re-run
    // this. A new event cancels a pending showSnackbar.
    LaunchedEffect(event) {
        when (event) {
            PlanDetailEvent.BookmarkAdded -> {
                val result = snackbarHostState.showSnackbar(
                    message = bookmarkAddedMessage,
                    actionLabel = bookmarkActionLabel,
                )
                // Only a tap on the snackbar's action navigates. A dismissal or a timeout does
                // nothing.
                if (result == SnackbarResult.ActionPerformed) {
                    // When the screen was opened as a favorite, going up returns to the caller.
                    // Otherwise the bottom tab switches to the favorites list.
                    if (isFavorite) navigateUp() else bottomTabNavigator.navigateToFavorites()
                }
            }

            // showSnackbar suspends until the snackbar is gone. A following event restarts the
            // effect and cancels that wait.
            PlanDetailEvent.BookmarkRemoved -> snackbarHostState.showSnackbar(bookmarkRemovedMessage)

            // A failure uses a Toast, which does not need the snackbar host and stays on screen
            // even if the next event restarts the effect.
            PlanDetailEvent.BookmarkFailed ->
                Toast.makeText(context, bookmarkFailedMessage, Toast.LENGTH_SHORT).show()

            else -> Unit
        }
    }

    // Handles the system back gesture, which goes up first and then tells the ViewModel whether
    // guests were chosen. The header's close button takes a different path through
    // ResetFilterInheritanceAction.
    BackHandler {
        navigateUp()
        viewModel.onNavigateBack(hasGuestSelection)
    }

    // The plan detail's page visit (TrackingEventProvider kind 0), dated when the search has dates; none before the
    // search is read, so a dated stay doesn't log an undated visit first.
    val isDated = providerSearch?.checkInDate != null
    // Both branches have the type () -> PageVisitEvent?. The provider is remembered per isDated
    // value, so it is rebuilt only when the search gains or loses a check-in date. For example, a
    // null search gives a lambda that returns null, and a search with a check-in date gives
    // TrackingEventProvider(0, true).
    val pageVisitEvent = if (providerSearch == null) ({ null }) else remember(isDated) { TrackingEventProvider(0, isDated) as () -> PageVisitEvent? }
    // The theme wraps both the scaffold and the three sheets, so the sheets composed after the
    // scaffold use the same colors and typography.
    TravelTheme {
        TravelScaffold(
            modifier = modifier,
            pageVisitEvent = pageVisitEvent,
            // The header: the plan's name, close (going up resets the room plan list's filter inheritance) and share.
            topBar = {
                TravelNavigatorHeader(
                    title = planTitle.value,
                    color = TravelTheme.colors.onCanvasPrimary,
                    navigationIcon = HeaderNavigationIcon.Close(),
                    onNavigationIconClick = ResetFilterInheritanceAction(navigateUp, viewModel, isDated, 1),
                    modifier = Modifier.testTag("planDetailNavigatorHeader"),
                    textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                ) {
                    // ShareClickAction gets the shareMessage State and the snackbar host, not a
                    // plain string, along with the screen's coroutine scope.
                    TravelIconButton(
                        icon = IconResource.ImageVector(Icons.Outlined.Share),
                        onClick = ShareClickAction(coroutineScope, shareMessage, context, snackbarHostState, 0),
                        modifier = Modifier.testTag("planDetailNavigatorHeaderShareButton"),
                        iconSize = TravelTheme.iconSize.medium1,
                        type = IconButtonType.Ghost,
                    )
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { contentPadding ->
            Box(modifier = Modifier.padding(contentPadding)) {
                // Nothing is drawn in the content until planInfo is non-null. The callbacks passed
                // below update local state first: the bookmark flag is set before the ViewModel
                // call, each sheet's flag is set before its show() is launched so the sheet is
                // composed in time, and the tapped point material is stored so the points sheet
                // can request it again.
                planInfo?.let { currentPlanInfo ->
                    PlanInfoSection(
                        providerBasicInfo = providerBasicInfo,
                        planId = planId,
                        providerName = providerName,
                        planName = planName,
                        planCountValue = planCountValue,
                        planInfo = currentPlanInfo,
                        superSalePlanInfo = superSalePlanInfo,
                        chipFilters = chipFilters,
                        roomSortOrder = roomSortOrder,
                        roomState = roomState,
                        memberRateData = memberRateData,
                        pointBreakdownState = pointBreakdownState,
                        isSubscribed = isSubscribed,
                        isSignedIn = isSignedIn,
                        hasGuestSelection = hasGuestSelection,
                        isDated = isDated,
                        dates = stayDates,
                        guests = guestSelection.second,
                        days = stayDuration,
                        bookmarked = isBookmarked,
                        onBookmarkClicked = { bookmarked ->
                            isBookmarked = bookmarked
                            viewModel.onBookmarkClicked(bookmarked)
                        },
                        onFilterChipClick = viewModel::onFilterChipClick,
                        onBenefitVisible = viewModel::onBenefitVisible,
                        onBenefitClick = {
                            showMemberRankSheet = true
                            coroutineScope.launch { memberRankSheetState.show() }
                        },
                        onOrderingClick = {
                            showSortOrderSheet = true
                            coroutineScope.launch { sortOrderSheetState.show() }
                        },
                        onBonusClick = viewModel::onBonusClick,
                        onRoomDisplayed = { room ->
                            selectedRoom = room
                            viewModel.onRoomDisplayed(room)
                        },
                        onPointInfoClick = { material ->
                            selectedPointMaterial = material
                            viewModel.onPointInfoClick(material)
                            showPointSheet = true
                            pointSheetScope.launch { pointSheetState.show() }
                        },
                        navigateTo = navigateTo,
                        navigator = navigator,
                    )
                }
            }
        }
        // The sort sheet of the rooms: a chosen order sorts them; a dismissal keeps the order.
        if (showSortOrderSheet) {
            // The callback runs for both a choice and a dismissal and always closes the sheet. A
            // null order means the sheet was dismissed without a choice.
            SortBottomSheet(selectedSortType = roomSortOrder, sheetState = sortOrderSheetState) { order ->
                showSortOrderSheet = false
                order?.let(viewModel::onSortOrderChange)
            }
        }
        // The points' breakdown of the tapped room (its loading, error and loaded states).
        if (showPointSheet) {
            // The action button re-sends the stored material to onPointInfoClick, so the breakdown
            // is requested again for the same room. onDismiss only hides the sheet.
            PointBreakdownBottomSheet(
                sheetState = pointSheetState,
                onDismiss = { showPointSheet = false },
                onActionButtonClicked = { selectedPointMaterial?.let(viewModel::onPointInfoClick) },
                toTrackingWebView = { navigator.openReview(it) },
                toDefaultWebView = { navigator.navigateToHotelDetail(it) },
                pointBreakdownState = pointBreakdownState,
            )
        }
        // The member rank's benefits, one row each.
        if (showMemberRankSheet) {
            // The benefit list is null when planInfo or its member-rank benefit is missing. The
            // arguments are positional: the sheet state, the benefits, the dismissal callback,
            // then the modifier.
            MemberBenefitDetailBottomSheet(
                memberRankSheetState,
                planInfo?.memberRankBenefit?.benefits?.toImmutableList(),
                { showMemberRankSheet = false },
                Modifier.testTag("planDetailMemberBenefitDetailBottomSheet"),
            )
        }
    }
}

/**
 * Shows the rank's name with its icon, then a clickable block with a title row and one bullet per
 * benefit. Both the block and each bullet call onClick. With an empty list, the title row and its
 * chevron still show.
 */
@Composable
fun MemberRankBenefitSection(
    memberRank: MemberRank,
    benefits: ImmutableList<Benefit>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = TravelTheme.spacing.medium2),
    ) {
        TravelText(
            modifier = Modifier.testTag("planDetailMemberRankBenefitSectionListTitle"),
            text = stringResource(memberRank.nameRes),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            iconColor = Color.Unspecified,
            icon = memberRank.icon,
            iconSize = TravelTheme.iconSize.large1,
            alignment = Alignment.CenterVertically,
        )
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium3))
        Column(
            modifier = Modifier
                .clickable { onClick() }
                .testTag("planDetailMemberRankBenefitSectionBenefitService"),
        ) {
            Row {
                // The weight of 1f lets the title take the free width, which pushes the chevron to
                // the row's end.
                TravelText(
                    stringResource(2131886550),
                    Modifier
                        .weight(1f)
                        .testTag("planDetailMemberRankBenefitSectionHighRankBenefitService"),
                    TravelTheme.colors.onCanvasPrimary,
                    TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                )
                TravelIcon(
                    modifier = Modifier.testTag("planDetailMemberRankBenefitSectionChevronRight"),
                    icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    size = TravelTheme.iconSize.medium1,
                    tint = TravelTheme.colors.onCanvasPrimary,
                )
            }
            VerticalSpacer(SpacerSize(TravelTheme.spacing.small3))
            // Bullets keep the order of the list, one per benefit, and each gets the same test
            // tag.
            for (benefit in benefits) {
                TravelListItemBulletPoint(
                    modifier = Modifier.testTag("planDetailMemberRankBenefitSectionListItemBulletPoint"),
                    label = benefit.text,
                    colors = TravelListItemDefaults.itemColors(TravelTheme.colors.background),
                    textStyle = TravelTheme.typography.bodySmall,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * The public entry point. It maps the DestinationsNavigator to the navigateUp and navigate lambdas
 * and leaves the ViewModel to the default factory. When they are not given, the names default to
 * empty strings, the plan code to null and isFavorite to false.
 */
@Composable
fun PlanDetailScreen(
    navigator: DestinationsNavigator,
    planId: Long,
    planCountValue: Int?,
    externalNavigator: SearchNavigation,
    bottomTabNavigator: BottomTabNavigator,
    dateResultArgs: ResultRecipient<DateSelectionScreenDestination, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>,
    vacancyResultArgs: ResultRecipient<*, VacancyCalendarResultArgs>,
    modifier: Modifier = Modifier,
    providerName: String = "",
    planCode: String? = null,
    planName: String = "",
    isFavorite: Boolean = false,
) {
    InternalPlanDetailScreen(
        planId = planId,
        providerName = providerName,
        planCountValue = planCountValue,
        planCode = planCode,
        planName = planName,
        isFavorite = isFavorite,
        dateResultArgs = dateResultArgs,
        guestResultArgs = guestResultArgs,
        vacancyResultArgs = vacancyResultArgs,
        navigator = externalNavigator,
        bottomTabNavigator = bottomTabNavigator,
        navigateUp = navigator::navigateUp,
        navigateTo = navigator::navigate,
        modifier = modifier,
    )
}

/**
 * Lays out the plan as one LazyColumn in a fixed order: header, description and features, member
 * benefits, cancel policies, dates and guests, chips, then rooms. Items appear only when their
 * data exists. It holds no screen state of its own, and every action goes out through the
 * callbacks.
 */
@Composable
fun PlanInfoSection(
    providerBasicInfo: ProviderBasicInfo?,
    planId: Long,
    providerName: String,
    planName: String,
    planCountValue: Int?,
    planInfo: BasicPlanInformation,
    superSalePlanInfo: SuperSalePlanInfo?,
    chipFilters: ImmutableList<BaseFilter.Filter.Standalone>,
    roomSortOrder: SortOrderBasis,
    roomState: RoomState,
    memberRateData: MemberRateData?,
    pointBreakdownState: PointBreakdownState,
    isSubscribed: Boolean,
    isSignedIn: Boolean,
    hasGuestSelection: Boolean,
    isDated: Boolean,
    dates: Pair<LocalDate, LocalDate>,
    guests: Guests,
    days: Duration,
    bookmarked: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    onFilterChipClick: (BaseFilter.Filter.Standalone) -> Unit,
    onBenefitVisible: (List<Benefit>) -> Unit,
    onBenefitClick: () -> Unit,
    onOrderingClick: () -> Unit,
    onBonusClick: () -> Unit,
    onRoomDisplayed: (Room) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    navigateTo: (Direction) -> Unit,
    navigator: SearchNavigation,
) {
    val isExpanded = remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Header: the accommodation and plan names, with the bookmark toggle.
        item {
            // The text column takes the free width through weight, so the bookmark icon stays at
            // the row's end.
            Row(modifier = Modifier.padding(TravelTheme.spacing.medium2), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    // Falls back to the providerName argument until the provider detail has loaded
                    // its basic info.
                    TravelText(providerBasicInfo?.providerName ?: providerName, style = TravelTheme.typography.bodySmall)
                    TravelText(planInfo.planName, Modifier.testTag("planDetailPlanName"),
                        style = TravelTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
                }
                // The icon shows the current bookmark flag, and a click passes its negation. For
                // example, when bookmarked is true a tap calls onBookmarkClicked(false).
                TravelIcon(
                    icon = IconResource.ImageVector(if (bookmarked) Icons.Filled.FilledBookmark else Icons.Outlined.Bookmark),
                    modifier = Modifier.clickable { onBookmarkClicked(!bookmarked) }.testTag("planDetailBookmark"),
                )
            }
        }
        item {
            Column(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
                // The description is shown only when it is non-null, and no space is reserved when
                // it is absent.
                planInfo.planDescription?.let { TravelText(it, style = TravelTheme.typography.bodySmall) }
                // The plan's features (meals, payment, tags) in the code's grid (PlanFeatures' PlanFeaturesList).
                AlteringVerticalGrid(Modifier.testTag(PlanFeaturesTag.PLAN_FEATURES_ALTERING_VERTICAL_GRID)) {
                    PlanFeaturesList(planInfo.getPlanInfoItems()).invoke(currentComposer, 0)
                }
                VerticalSpacer(SpacerSize(TravelTheme.spacing.medium3))
            }
        }
        // The member rank's benefits; a tap opens their sheet.
        planInfo.memberRankBenefit?.let { rankBenefit ->
            item {
                // A null benefit list becomes an empty one. The effect reports the benefits each
                // time this lazy item enters composition with a different rankBenefit, so
                // scrolling the item out of view and back reports them again.
                val benefits = rankBenefit.benefits.orEmpty()
                LaunchedEffect(rankBenefit) { onBenefitVisible(benefits) }
                MemberRankBenefitSectionItem(rankBenefit, benefits, onBenefitClick)(this)
            }
        }
        // The plan's cancel policies (the tree's PlanLazyColumnContent); "see all" opens them in a sheet. The
        // item is called from a lambda: handed over as the item's content itself, the class is never run.
        if (planInfo.cancelPolicies != null) item { CancelPolicyItem(planInfo, false)(this) }
        // The stay's dates, rooms and guests; a tap opens their selection.
        item { with(DateRoomGuestItem2(guests, dates, navigator, isDated)) { Content() } }
        // The chip row: the filter page of the plan's rooms (the tree's FilterPageAction), the rooms'
        // order (a tap opens the sort sheet) and the chosen filters.
        item {
            // The chips sit in one Row, so many chosen filters share the row's width rather than
            // wrapping onto new lines.
            Row(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2).testTag("planDetailChipFilters"),
                verticalAlignment = Alignment.CenterVertically) {
                TravelText(
                    stringResource(R.string.filterTitle),
                    Modifier.clickable {
                        // The filter page opens straight through the navigator, with a fixed page
                        // type and fixed arguments, without going through the ViewModel.
                        navigator.openFilterPage(FilterPageType.PLAN_DETAIL_DATED, "Product", "Plan_Detail_Filter_Dated", "shop_item", false, true)
                    }.padding(vertical = TravelTheme.spacing.small3).testTag("planDetailFilters"),
                    color = TravelTheme.colors.primary,
                    style = TravelTheme.typography.bodySmall,
                )
                // The label is the current order's text with a down-arrow marker. A tap only calls
                // onOrderingClick, which opens the sort sheet.
                TravelText(
                    stringResource(roomSortOrder.textRes) + " ▾",
                    Modifier.clickable(onClick = onOrderingClick).padding(TravelTheme.spacing.small3)
                        .testTag("planDetailSortOrder"),
                    color = TravelTheme.colors.primary,
                    style = TravelTheme.typography.bodySmall,
                )
                // Each chosen filter gets its own chip, and a tap passes that filter to
                // onFilterChipClick.
                for (filter in chipFilters) {
                    TravelText(
                        filterLabel(filter) + " ×",
                        Modifier.clickable { onFilterChipClick(filter) }.padding(TravelTheme.spacing.small3),
                        style = TravelTheme.typography.bodySmall,
                    )
                }
            }
        }
        // The rooms sold with the plan, priced for the stay.
        when (roomState) {
            // While loading, a single placeholder item stands in for the whole room list.
            RoomState.Loading -> item { PlanDetailLoadingItem(this) }
            // A failed load shows as the error snackbar (showTravelError) with its retry.
            is RoomState.Error -> Unit
            is RoomState.Loaded -> {
                // The list's header (the code's RoomPlanLazyItem): its top spacer only when a room is priced.
                if (roomState.rooms.isNotEmpty()) item { RoomPlanLazyItem(roomState.rooms.count { it.price != null }, roomState.rooms)(this) }
                // One block per room. The effect reports the room when its item is composed or its
                // room code changes, so a room scrolled away and back is reported again.
                items(roomState.rooms) { room ->
                LaunchedEffect(room.roomCode) { onRoomDisplayed(room) }
                Row(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.small3)
                    .testTag("planDetailRoom_" + room.roomCode)) {
                    TravelText(room.roomName, Modifier.weight(1f), style = TravelTheme.typography.bodyMedium)
                    // The price shows only when the room has one. The total amount is converted to
                    // Long and grouped with commas, so an amount of 12345 shows as "¥12,345".
                    room.price?.let { TravelText("¥%,d".format(it.total.amount.toLong()), style = TravelTheme.typography.bodyMedium) }
                }
                // The points the room's price earns; a tap opens their breakdown.
                room.price?.grantPoint?.let { points ->
                    TravelText(
                        "+%,d pt ⓘ".format(points),
                        Modifier.clickable {
                            // The price total fills both amount slots of the material. The point
                            // rate is converted to Int and falls back to 1 when missing, so 3.0
                            // gives 3 and null gives 1.
                            val price = room.price
                            onPointInfoClick(PointBreakdownMaterial(price.total, price.total, room.discountMembership, null,
                                price.grantPointRate?.toInt() ?: 1, room.paymentType))
                        }.padding(horizontal = TravelTheme.spacing.medium2).testTag("planDetailRoomPoints_" + room.roomCode),
                        color = TravelTheme.colors.primary,
                        style = TravelTheme.typography.bodySmall,
                    )
                }
                // Undated, the room's vacancy calendar (the code's CalendarSelectionHandler: the plan detail's calendar page,
                // the room's undated adult count); its result comes back through vacancyResultArgs.
                if (!isDated) {
                    // Undated rooms only. A handler is built for each room and invoked with that
                    // room's code.
                    roomdetail.CheckVacancyCalendar(Modifier.padding(horizontal = TravelTheme.spacing.medium2).fillMaxWidth()) {
                        CalendarSelectionHandler(navigator, dates, planId, planCountValue, room)(room.roomCode)
                    }
                }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewMemberRankBenefitSection() {
    TravelTheme {

    }
}

/**
 * Builds the feature rows as pairs of a string resource and an icon. The meal row always comes
 * first and payment second, then one row per tag, so a plan without tags yields exactly two items.
 */
fun BasicPlanInformation.getPlanInfoItems(): ArrayList<Pair<Int, IconResource>> {
    val items = ArrayList<Pair<Int, IconResource>>()
    // The when yields the icon first and the text second, which is the order the destructuring
    // names expect. Both meals give the breakfast-and-dinner text, breakfast alone gives the
    // breakfast text, dinner alone gives the half-board text, and neither gives the NoMeal icon.
    // For example, dinner without breakfast gives the Meal icon with the half-board text.
    val (mealResIcon, mealResText) = when {
        isBreakfastIncluded && isDinnerIncluded ->
            Icons.Outlined.Meal to R.string.plan_info_bb_breakfast_dinner_included

        isBreakfastIncluded ->
            Icons.Outlined.Meal to R.string.plan_info_bb_breakfast_included

        isDinnerIncluded ->
            Icons.Outlined.Meal to R.string.plan_info_bb_half_board_available

        else ->
            Icons.Outlined.NoMeal to R.string.plan_info_bb_no_breakfast_included
    }

    items.add(mealResText to IconResource.ImageVector(mealResIcon))
    items.add(paymentType.label to IconResource.ImageVector(Icons.Outlined.PaymentMethod))
    // Null tags add nothing. Otherwise each tag adds its own text and icon, in list order.
    planTags?.let { tags ->
        val item = tags.map { item -> item.text to IconResource.ImageVector(item.icon) }
        items.addAll(item)
    }

    return items
}
