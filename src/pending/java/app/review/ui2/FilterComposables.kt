package app.review.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.filter.BookmarkList
import app.filter.ChipFilterState
import app.filter.bookmarkListOf
import app.navigation.ResultNavigator
import app.rpc.args.CustomFilter
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.ProviderReviewNewArgs
import navargs.ProviderReviewOldArgs
import player.PlayerController
import provider.data.ActivationSearchCondition
import provider.data.BaseFilter2
import provider.data.GenericSearchCondition
import provider.data.ReviewFilterGroup
import provider.data.WithIconOnly

@Composable
fun CustomFilterScreen(
    navigator: PlayerController,
    navArgs: CustomFilter,
    resultNavigator: ResultNavigator,
) {
    // New-style args open ProviderReviewFilterScreen; old-style args open
    // InternalCustomFilterScreen, the only path that receives resultNavigator.
    when (val args = navArgs.data) {
        is ProviderReviewNewArgs -> ProviderReviewFilterScreen(navigator, args)
        is ProviderReviewOldArgs -> InternalCustomFilterScreen(navigator, args, resultNavigator)
    }
}

/**
 * The default view model is built through its factory with these navArgs, so it always starts from
 * the args this screen was opened with.
 */
@Composable
fun InternalCustomFilterScreen(
    navigator: PlayerController,
    navArgs: ProviderReviewOldArgs,
    resultNavigator: ResultNavigator,
    viewModel: ReviewFilterViewModel = hiltViewModel<ReviewFilterViewModel, ReviewFilterViewModel.Factory>(
        creationCallback = { factory -> factory.create(navArgs) }
    ),
) {
    val allFilters = viewModel.filterSections
    // Collected as state so that each new filterState value recomposes the bottom bar and the
    // list.
    val filterState = viewModel.filterState.collectAsState()
    // Remembered and starting at false, this flag survives recomposition and is shared with the
    // bottom bar.
    val isVisible = remember { mutableStateOf(false) }
    TravelScaffold(
        backgroundColor = TravelTheme.colors.background,
        trackingInfo = { navArgs.trackingInfo },
        topBar = topShadowSurface(navigator, viewModel),
        bottomBar = bottomShadowSurface(
            isVisible = isVisible,
            viewModel = viewModel,
            filterState = filterState,
            resultNavigator = resultNavigator,
        ),
        content = customFilterListContent(allFilters, filterState, viewModel),
    )
}

@Composable
fun CustomFilterList(
    allFilters: ChipFilterState<ReviewFilterGroup>,
    selectedFilters: BookmarkList<BaseFilter2>,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Draws one CustomFilterGroup per entry of allFilters, in that order.
    LazyColumn(
        modifier = modifier,
        content = {
            items(allFilters) { reviewFilter ->
                CustomFilterGroup(
                    reviewFilter = reviewFilter,
                    selectedFilters = selectedFilters,
                    onChipClick = onChipClick,
                )
            }
        },
    )
}

@Composable
private fun CustomFilterGroup(
    reviewFilter: ReviewFilterGroup,
    selectedFilters: BookmarkList<BaseFilter2>,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The title is a string resource, resolved here through the current context.
        TravelListHeader(title = toStringConstant(reviewFilter.title, LocalContext.current))
        // The bottom padding is large1 while the other sides are medium2, so groups sit further
        // apart than a group's chips sit from the screen edges.
        Box(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.large1,
            ),
        ) {
            // The group's plain filter list goes through g2_2.c0 to become the ChipFilterState
            // that CustomFilterRow takes.
            CustomFilterRow(
                filters = g2_2.c0(reviewFilter.filters),
                selectedFilters = selectedFilters,
                onChipClick = onChipClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CustomFilterRow(
    filters: ChipFilterState<BaseFilter2>,
    selectedFilters: BookmarkList<BaseFilter2>,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Chips wrap onto a new line when the row runs out of width.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = D2_2.g(TravelTheme, currentComposer, 0),
        content = {
            filters.forEach { baseFilter ->
                CustomFilterChip(
                    baseFilter = baseFilter,
                    selected = baseFilter in selectedFilters,
                    onChipClick = onChipClick,
                )
            }
        },
    )
}

@Composable
private fun CustomFilterChip(
    baseFilter: BaseFilter2,
    selected: Boolean,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both when blocks list every filter kind with no else branch, so a new kind must be added to
    // each. Only an ActivationSearchCondition can be disabled, when isActivated is false. Only
    // WithIconOnly gets a left icon.
    TravelChip(
        text = toStringConstant(baseFilter.name, LocalContext.current),
        selected = selected,
        enabled = when (baseFilter) {
            is GenericSearchCondition -> true
            is ActivationSearchCondition -> baseFilter.isActivated
            is WithIconOnly -> true
        },
        leftIcon = when (baseFilter) {
            is GenericSearchCondition -> null
            is ActivationSearchCondition -> null
            is WithIconOnly -> baseFilter.icon
        },
        colors = TravelChipDefaults.colors(),
        onClick = { onChipClick(baseFilter) },
        modifier = modifier,
    )
}

/**
 * Preview of a single unselected generic chip.
 */
@Composable
private fun PreviewFilterChip() {
    TravelTheme {
        CustomFilterChip(
            baseFilter = GenericSearchCondition(
                key = "key",
                name = R.string.review_filter_price,
                state = mutableStateOf(false),
            ),
            selected = false,
            onChipClick = {},
        )
    }
}

@Composable
private fun PreviewFilterRow() {
    TravelTheme {
        CustomFilterRow(
            filters = g2_2.c0(
                listOf(
                    GenericSearchCondition(
                        key = "key1",
                        name = R.string.review_filter_price,
                        state = mutableStateOf(false),
                    ),
                    GenericSearchCondition(
                        key = "key2",
                        name = R.string.review_filter_platform,
                        state = mutableStateOf(false),
                    ),
                    ActivationSearchCondition(
                        key = "key3",
                        name = R.string.review_filter_member,
                        state = mutableStateOf(false),
                        isActivated = true,
                    ),
                    ActivationSearchCondition(
                        key = "key4",
                        name = R.string.review_filter_role,
                        state = mutableStateOf(false),
                        isActivated = false,
                    ),
                )
            ),
            selectedFilters = bookmarkListOf(
                GenericSearchCondition(
                    key = "key1",
                    name = R.string.review_filter_price,
                    state = mutableStateOf(true),
                )
            ),
            onChipClick = {},
        )
    }
}

@Composable
private fun PreviewFilterGroup() {
    TravelTheme {
        CustomFilterGroup(
            reviewFilter = ReviewFilterGroup(
                title = R.string.filter_all,
                filters = listOf(
                    GenericSearchCondition(
                        key = "key1",
                        name = R.string.review_filter_price,
                        state = mutableStateOf(false),
                    ),
                    GenericSearchCondition(
                        key = "key2",
                        name = R.string.review_filter_platform,
                        state = mutableStateOf(false),
                    ),
                    ActivationSearchCondition(
                        key = "key3",
                        name = R.string.review_filter_member,
                        state = mutableStateOf(false),
                        isActivated = true,
                    ),
                    ActivationSearchCondition(
                        key = "key4",
                        name = R.string.review_filter_role,
                        state = mutableStateOf(false),
                        isActivated = false,
                    ),
                ),
            ),
            selectedFilters = bookmarkListOf(
                GenericSearchCondition(
                    key = "key1",
                    name = R.string.review_filter_price,
                    state = mutableStateOf(true),
                )
            ),
            onChipClick = {},
        )
    }
}
