package app.campaign2

import X.L6_2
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
import reservation.coupon.UiCategory
import app.rpc.args.ExternalNavigator
import navargs.NavigationRoute

@Composable
fun CampaignLoadingView(
    size: Dp
){
    // The area takes the given height while the indicator itself stays 40.dp.
    TravelLoading(
        Modifier.height(size)
            .fillMaxWidth(),
        size = 40.dp
    )
}

@Composable
fun CampaignScreen(
    externalNavigator: () -> ExternalNavigator,
    viewModel: CampaignViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Remembered so the same instance outlives recomposition and is shared with the content.
    val snackbarHostState = remember {
        L6_2()
    }
    val categoryContents by viewModel.categoryContents.collectAsState()
    val svg by viewModel.svg.collectAsState()
    val campaignRead by viewModel.campaignRead.collectAsState()
    val campaignError by ze.F0_2(viewModel.errorEvent).collectAsStateWithLifecycle()
    val campaigns by viewModel.campaigns.collectAsState()

    LaunchedEffect(Unit) { }
    // Runs on every ON_START, so campaigns are fetched again whenever the screen returns to the
    // foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { viewModel.runCampaign() }

    DisposableEffect(Unit) {
        // Called once each time this screen enters composition; nothing is undone on dispose.
        viewModel.onScreenShown()
        onDispose { }
    }

    // Re-runs when the campaigns value changes. Null is skipped, and the fetched result is handled
    // before the campaigns are marked shown.
    LaunchedEffect(campaigns) {
        campaigns?.let {
            viewModel.onFetched(it)
            viewModel.markCampaignsShown()
        }
    }

    // A new non-null error shows a message whose retry calls runCampaign again. An equal error
    // value does not relaunch this.
    LaunchedEffect(campaignError) {
        campaignError?.let {
            context.showError(snackbarHostState, it, viewModel::runCampaign)
        }
    }

    TravelTheme {
        CampaignContent(
            snackbarHostState = snackbarHostState,
            windowContent = viewModel,
            onClickCategory = {
                externalNavigator()
            },
            categoryContents = categoryContents,
            svg = svg,
            campaignRead = campaignRead
        )
    }
}

@Composable
fun CampaignUnitA(
    campaignUnitA: qe.c_2,
    trackPageOpen: () -> Unit,
    modifier: Modifier = Modifier,
    toDefaultWebView: (NavigationRoute) -> Unit
) {
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(
            initialFirstVisibleItemIndex = 1000 - (1000 % campaignUnitA.size)
        ),
        contentPadding = PaddingValues(
            horizontal = TravelTheme.spacing.medium2
        ),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
    ) {
        items(campaignUnitA) {
            CampaignAItem(it, trackPageOpen,  navigate = toDefaultWebView)
        }
    }
}

@Composable
fun CampaignUnitB(
    campaignUnitB: qe.c_2,
    modifier: Modifier = Modifier,
    toDefaultWebView: (NavigationRoute) -> Unit
) {
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(
            initialFirstVisibleItemIndex = 1000 - (1000 % campaignUnitB.size)
        ),
        contentPadding = PaddingValues(
            horizontal = TravelTheme.spacing.medium2
        ),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
    ) {
        items(campaignUnitB) {
            CampaignBItem(
                it,
                navigate = toDefaultWebView
            )
        }
    }

}

@Composable
fun CategoryItem(
    category: UiCategory,
    trackPageOpen: () -> Unit,
    modifier: Modifier = Modifier,
    toDefaultWebView: (NavigationRoute) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        horizontalAlignment = m0.c_2.m
    ) {
        TravelText(
            text = category.title,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = a1.t_2.m),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        category.items.map {
            TravelCard(
                modifier = Modifier.clickable {
                    // Tracking runs before navigation on each card click.
                    trackPageOpen()
                    toDefaultWebView(
                        CampaignCategoryType.of(
                            CampaignType(it.type),
                            it.secondaryType
                        )!!.getMainLink().route
                    )
                },
                elevation = TravelTheme.shadow.none,
                contentPadding = PaddingValues(TravelTheme.spacing.medium2),
                content = {
                    CategoryAItem(
                        category = it.secondaryType ?: it.category,
                        imageUrl = it.imageUrl,
                        title = it.title,
                        enableDecoration = true,
                        contentDescriptionId = it.alt
                    )
                }
            )
        }
    }

}
