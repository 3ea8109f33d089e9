/*
 * Compose UI for the campaign screen, its campaign rows and its category cards. CampaignScreen
 * collects the view model's state flows, requests the first refresh once, turns each new error
 * into a snackbar, and passes the states, the remembered link opener and the navigator callback to
 * CampaignScreenContent. Both campaign rows offer Int.MAX_VALUE items and start near item 1000, so
 * they can be scrolled far either way. CampaignUnitB opens taps through openUrl, while
 * CategoryItem and CampaignUnitA hand the URL string to their callback.
 */
package app.campaign2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.rpc.args.SearchNavigation
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTopHeader
import kotlinx.collections.immutable.ImmutableList
import navargs.DefaultWebViewData
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher
import reservation.coupon.Campaign
import reservation.coupon.Category

/**
 * A full-width loading indicator of the caller's height with a fixed 40 dp icon, usable as a
 * placeholder the size of the content it replaces.
 */
@Composable
fun CampaignLoadingView(
    size: Dp
){
    TravelLoading(
        Modifier.height(size)
            .fillMaxWidth(),
        iconSize = 40.dp
    )
}

/**
 * Holds the collected states and the snackbar state; all loading goes through the view model,
 * which Hilt supplies by default.
 */
@Composable
fun CampaignScreen(
    externalNavigator: () -> SearchNavigation,
    viewModel: CampaignViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Remembered so that queued and showing snackbars survive recomposition; the same instance
    // feeds the error effect and the SnackbarHost.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    // These three collect for as long as the screen is composed, whatever the lifecycle state.
    val campaignStates = viewModel.svgState.collectAsState()
    val campaignUnitStates = viewModel.campaignListState.collectAsState()
    val categoryStates = viewModel.screenState.collectAsState()
    // The error is collected only while the lifecycle is at least STARTED.
    val campaignError = viewModel.errorEvent.collectAsStateWithLifecycle()

    // The first refresh loads the categories and the campaigns; nothing is requested before it.
    LaunchedEffect(Unit) {
        // Runs in the effect's own coroutine scope before the refresh is requested.
        CampaignTraceLambda()(this)
        viewModel.refreshEvent()
    }

    // A new non-null error shows a message whose retry refreshes again. An equal error value does
    // not relaunch this.
    LaunchedEffect(campaignError.value) {
        // A changed key cancels the running call before a new one starts; the state object is
        // passed, not its current value.
        ErrorSnackbarEffect(context, snackbarHostState, viewModel, campaignError)
    }

    // The opened link is recorded before navigating (CampaignThemeEffect kind 2); the navigator is
    // taken from the function on every call.
    val openWebView: (DefaultWebViewData) -> Unit = remember(viewModel) {
        { data ->
            viewModel.updateState(ExternalLinkOpened)
            // Remembered per view model, so the content receives the same lambda instance across
            // recompositions.
            externalNavigator().navigateToHotelDetail(data)
        }
    }

    TravelTheme {
        // The snackbar host reads the same snackbarHostState the error effect writes to, and
        // SnackBarContent also gets the view model.
        TravelScaffold(
            // The campaign list's page visit (PromotionDispatcher kind 12: Contents/Common/Campaign_List)
            pageVisitEvent = { PromotionDispatcher(12)() as PageVisitEvent },
            topBar = {
                TravelTopHeader(
                    stringResource(2131886321),
                    TravelTheme.colors.onCanvasPrimary,
                    textStyle = TravelTheme.typography.headlineMedium,
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState) { SnackBarContent(snackbarHostState, viewModel, it) }
            },
        ) { innerPadding ->
            CampaignScreenContent(
                innerPadding = innerPadding,
                openWebView = openWebView,
                // The original caller's category callback: it asks for the navigator and nothing more.
                onSeeMoreClick = { externalNavigator() },
                campaignStates = campaignStates,
                viewModel = viewModel,
                campaignUnitStates = campaignUnitStates,
                categoryStates = categoryStates,
            )
        }
    }
}

/** Opens [url] in the default web view. */
internal fun ((DefaultWebViewData) -> Unit).openUrl(url: String) = this(DefaultWebViewData(url = UrlLoad(url)))

/**
 * Shows the campaigns as a row of CampaignListItems; each item gets an empty onClick and gets
 * onDotClick as its onOpenWebView.
 */
@Composable
fun CampaignUnitA(
    campaigns: ImmutableList<Campaign>,
    onDotClick: (String) -> Unit,
    openWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row starts near item 1000 at a whole turn of the list, so it can be scrolled both ways.
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(
            initialFirstVisibleItemIndex = 1000 - (1000 % campaigns.size)
        ),
        contentPadding = PaddingValues(
            horizontal = TravelTheme.spacing.medium2
        ),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
    ) {
        // Int.MAX_VALUE entries give a practically endless row. With 3 campaigns the start is 1000
        // - 1 = 999, which 3 divides. The list must not be empty, because a size of zero makes the
        // modulo throw ArithmeticException.
        items(Int.MAX_VALUE) { index ->
            CampaignListItems(index, campaigns, onClick = {}, onOpenWebView = onDotClick)
        }
    }
}

/**
 * Uses the same endless row and start index as CampaignUnitA, built from CardListItem, so
 * campaigns must again be non-empty.
 */
@Composable
fun CampaignUnitB(
    campaigns: ImmutableList<Campaign>,
    openWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(
            initialFirstVisibleItemIndex = 1000 - (1000 % campaigns.size)
        ),
        contentPadding = PaddingValues(
            horizontal = TravelTheme.spacing.medium2
        ),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
    ) {
        // A tap opens the redirectUrl of the value the item passes back, through openUrl and then
        // openWebView.
        items(Int.MAX_VALUE) { index ->
            CardListItem(index, campaigns) { openWebView.openUrl(it.redirectUrl) }
        }
    }

}

/**
 * Shows a bold one-line category name, then one full-width card per entry in categoryContents,
 * each showing its title.
 */
@Composable
fun CategoryItem(
    category: Category,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    openWebView: (DefaultWebViewData) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
    ) {
        TravelText(
            text = category.categoryName,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Cards follow the order of categoryContents; an empty list leaves only the name.
        category.categoryContents.map {
            TravelCard(
                modifier = Modifier.fillMaxWidth().clickable {
                    // Only the URL string is handed over; opening it is left to the caller.
                    onClick(it.redirectUrl)
                },
                contentPadding = PaddingValues(TravelTheme.spacing.medium2),
                content = {
                    // The content's SVG icon (CardIconRow) waits for an SVG library; the title shows.
                    TravelText(
                        text = it.title,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )
        }
    }

}
