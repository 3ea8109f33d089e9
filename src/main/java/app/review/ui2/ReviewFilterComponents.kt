/*
 * Builds the review filter screen with Jetpack Compose. The public entry point forwards to an
 * internal screen that gets its view model from Hilt, built from the navigation arguments. That
 * screen collects the view model's uiState, chosenFilters and filters flows, then feeds them to
 * the scaffold's top bar, bottom bar, content and snackbar slots. Filter sections are laid out in
 * a lazy column, where each group is a header above a padded flow row of chips. A chip is marked
 * selected when it belongs to the selected set, and its click is handed back up through
 * onChipClick.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import accommodation.status.model.AgeBracket as AgeGroup
import app.review.models.AmenityOption
import app.review.models.AvailableMonth
import app.provider.review.type.ProviderReviewProperty
import app.review.models.FilterChipItem
import app.review.models.FilterSection
import accommodation.status.model.Gender as Gender2
import app.review.models.MealOption
import app.review.models.ReviewRating
import app.review.models.Topic
import app.review.models.UnsupportedFilter
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.ImmutableList
import navargs.ProviderReviewNewArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The default view model comes from Hilt through its assisted Factory, so it is created with these
 * navArgs. A caller may pass another instance instead.
 */
@Composable
internal fun InternalProviderReviewFilterScreen(
    navigator: DestinationsNavigator,
    navArgs: ProviderReviewNewArgs,
    viewModel: ProviderReviewViewModel =
        hiltViewModel<ProviderReviewViewModel, ProviderReviewViewModel.Factory> { factory -> factory.create(navArgs) },
) {
    val context = LocalContext.current
    // Each collectAsStateWithLifecycle call collects only while the lifecycle is at least STARTED.
    // reviewFilters stays a State object rather than a delegate, so the bottom bar receives the
    // State itself and the content reads its current value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val reviewFilters = viewModel.chosenFilters.collectAsStateWithLifecycle()
    val errorState by viewModel.filters.collectAsStateWithLifecycle()
    var isSheetVisible = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    // Keying on errorState restarts the effect whenever that value changes, and cancels any run
    // still in progress. As a result the snackbar coroutine runs once for each new filters value,
    // not on every recomposition.
    LaunchedEffect(errorState) {
        ErrorSnackbarCoroutine(context, snackbarHostState, viewModel, errorState)
    }

    // The analytics page name is taken from navArgs, and navArgs is also supplied as the raw
    // screen data. The content lambda passes the scaffold's content parameter on to
    // FilterResultContent's result.
    TravelScaffold(
        pageVisitEvent = { PageVisitEvent("Product", "HtlDom", navArgs.analyticPageName, "shop_item") },
        rawScreenData = { navArgs },
        topBar = { BottomShadowSurface(navigator) },
        bottomBar = { TopShadowSurface(viewModel, navigator, isSheetVisible, reviewFilters) },
        content = { FilterResultContent(uiState, reviewFilters.value, viewModel, errorState)(it) },
        snackbarHost = { SnackbarContent(snackbarHostState, viewModel) },
        containerColor = TravelTheme.colors.background
    )
}

/**
 * This public wrapper exposes only navigator and navArgs, so outside callers always get the
 * Hilt-provided view model.
 */
@Composable
public fun ProviderReviewFilterScreen(navigator: DestinationsNavigator, navArgs: ProviderReviewNewArgs) {
    InternalProviderReviewFilterScreen(navigator, navArgs)
}

/**
 * A stateless bar that holds no selection state itself; it only forwards clicks to the two
 * callbacks. The test tags filterClearButton and filterConfirmButton are what UI tests can match
 * on.
 */
@Composable
internal fun FiltersBottomBar(onClearButtonClick: () -> Unit, onConfirmButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        TravelGhostButton(
            textString = stringResource(R.string.action_clear),
            onClick = { onClearButtonClick() },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("filterClearButton"),
        )

        // The weight(1f) spacer takes up all the leftover width. This pins the clear button to the
        // start and the confirm button to the end, however long their labels are.
        Spacer(modifier = Modifier.Companion.weight(1f))
        TravelFilledButton(
            text = { LabelContent.INSTANCE.invoke(currentComposer, 0) },
            onClick = { onConfirmButtonClick() },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("filterConfirmButton")
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterRow(filters: ImmutableList<FilterChipItem>, selectedFilters: ImmutableSet<FilterChipItem>, onChipClick: (FilterChipItem) -> Unit, modifier: Modifier = Modifier) {
    // FlowRow wraps chips onto a new line once the row is full, using small2 horizontal spacing
    // between chips.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        content = {
            filters.forEach { filter ->
                FilterChip(filter, filter in selectedFilters, onChipClick)
            }
        }
    )
}

@Composable
private fun FilterChip(filter: FilterChipItem, selected: Boolean, onChipClick: (FilterChipItem) -> Unit, modifier: Modifier = Modifier) {
    // Only MealOption, AgeGroup, Gender2, AmenityOption, ProviderReviewProperty, Topic, ReviewRating
    // and AvailableMonth may reach a chip; an UnsupportedFilter throws IllegalStateException here,
    // so callers must drop it first. AvailableMonth is the only kind that can render disabled, and
    // ReviewRating is the only one with a leading star icon.
    val (enabled, icon) = when(filter) {
        is MealOption,
        is AgeGroup,
        is Gender2,
        is AmenityOption,
        is ProviderReviewProperty,
        is Topic -> true to null

        is ReviewRating -> true to IconResource.ImageVector(Icons.Outlined.Star)
        is AvailableMonth -> filter.isAvailable to null
        is UnsupportedFilter -> error("not applicable")
        else -> error("not applicable")
    }

    // The label is built from the filter's toMessage() resolved against the current context.
    // leadingIcon stays null for every kind except ReviewRating.
    TravelChip(
        textString = filter.toMessage().toStringConstant(LocalContext.current),
        onClick = { onChipClick(filter) },
        modifier = modifier,
        selected = selected,
        enabled = enabled,
        leadingIcon = icon,
        colors = TravelChipDefaults.colors()
    )
}

/**
 * There is one lazy item per section. items(allFilters.size) supplies the index, and
 * FilterListItemContent uses that index to render its item with the shared selected set and click
 * callback.
 */
@Composable
internal fun FilterList(allFilters: ImmutableList<FilterSection>, selectedFilters: ImmutableSet<FilterChipItem>, onChipClick: (FilterChipItem) -> Unit, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier,
        content = { items(allFilters.size) { with(FilterListItemContent(allFilters, selectedFilters, onChipClick)) { invoke(it) } } }
    )
}

/**
 * Each group shows a header for its section, with that section's chips underneath.
 */
@Composable
internal fun FilterGroup(title: String, reviewFilters: ImmutableList<FilterChipItem>, selectedFilters: ImmutableSet<FilterChipItem>, onChipClick: (FilterChipItem) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        TravelListHeader(title)

        // The bottom padding uses large1 while the other three sides use medium2. The larger gap
        // sets this group apart from the next header in the list.
        Box(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.large1
            )
        ) {
            FilterRow(
                filters = reviewFilters,
                selectedFilters = selectedFilters,
                onChipClick = onChipClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
