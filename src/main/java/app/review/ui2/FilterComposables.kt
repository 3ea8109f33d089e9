/*
 * Renders the custom review filter screen. CustomFilterScreen picks a screen by the runtime type
 * of the navigation data. The older path builds a scaffold whose bars and content are tied to a
 * ReviewFilterViewModel. The filter list is drawn as groups, then rows, then chips, and the same
 * selected set is passed unchanged to every level so each chip checks its own membership. Clicks
 * travel back up as the clicked filter through onChipClick, so no composable here holds selection
 * state itself.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.rpc.args.CustomFilter
import app.rpc.args.CustomFilterListResultArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.ProviderReviewNewArgs
import navargs.ProviderReviewOldArgs
import provider.data.ActivationSearchCondition
import provider.data.FilterCondition as BaseFilter2
import provider.data.GenericSearchCondition
import provider.data.ReviewFilterGroup
import provider.data.TitledFilterList
import provider.data.WithIconOnly

@Composable
fun CustomFilterScreen(
    navigator: DestinationsNavigator,
    navArgs: CustomFilter,
    resultNavigator: ResultBackNavigator<CustomFilterListResultArgs>,
) {
    // The branch is chosen by the concrete type of navArgs.data. Only the old-args path is handed
    // resultNavigator here, so the result type CustomFilterListResultArgs is wired only into
    // InternalCustomFilterScreen.
    when (val args = navArgs.data) {
        is ProviderReviewNewArgs -> ProviderReviewFilterScreen(navigator, args)
        is ProviderReviewOldArgs -> InternalCustomFilterScreen(navigator, args, resultNavigator)
    }
}

/**
 * The default viewModel comes from Hilt with an assisted factory: creationCallback passes navArgs
 * to factory.create. It runs only when the ViewModel is first created in its store, so an existing
 * instance keeps the navArgs it was built with.
 */
@Composable
fun InternalCustomFilterScreen(
    navigator: DestinationsNavigator,
    navArgs: ProviderReviewOldArgs,
    resultNavigator: ResultBackNavigator<CustomFilterListResultArgs>,
    viewModel: ReviewFilterViewModel = hiltViewModel<ReviewFilterViewModel, ReviewFilterViewModel.Factory>(
        creationCallback = { factory -> factory.create(navArgs) }
    ),
) {
    // filterSections is read as a plain value, while selectedFilters is collected as State. A new
    // selection set therefore recomposes this screen, and the State object itself is handed to the
    // bottom bar and content.
    val allFilters = viewModel.filterSections
    val filterState = viewModel.selectedFilters.collectAsState()
    // isVisible starts false and survives recomposition through remember, but not recreation of
    // the activity. The bottom bar receives the MutableState itself, not its current value.
    val isVisible = remember { mutableStateOf(false) }
    // pageVisitEvent is a lambda, so the PageVisitEvent is built only when the scaffold invokes
    // it, using the analytic page name carried in navArgs. The top bar, bottom bar and content are
    // the results of calling helper functions that share the same viewModel and filterState.
    TravelScaffold(
        containerColor = TravelTheme.colors.background,
        pageVisitEvent = { PageVisitEvent("Product", "HtlDom", navArgs.analyticPageName, "shop_item") },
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

/**
 * Stateless list with one lazy item per group. The same selectedFilters set and onChipClick are
 * handed to every group, so a filter equal to one in the set shows as selected in whichever group
 * it appears.
 */
@Composable
fun CustomFilterList(
    allFilters: ImmutableList<ReviewFilterGroup>,
    selectedFilters: ImmutableSet<BaseFilter2>,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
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
    selectedFilters: ImmutableSet<BaseFilter2>,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // LocalContext.current is read during composition so the title's MessageConstructable can
        // be resolved to text with the current context's resources.
        TravelListHeader(label = reviewFilter.title.toStringConstant(LocalContext.current))
        Box(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.large1,
            ),
        ) {
            // The group's plain filter list goes through toImmutableList to become the ImmutableList
            // that CustomFilterRow takes.
            CustomFilterRow(
                filters = reviewFilter.filters.toImmutableList(),
                selectedFilters = selectedFilters,
                onChipClick = onChipClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The ExperimentalLayoutApi opt-in is needed because FlowRow carries that marker.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CustomFilterRow(
    filters: ImmutableList<BaseFilter2>,
    selectedFilters: ImmutableSet<BaseFilter2>,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // FlowRow wraps chips onto further lines when the width runs out. Only horizontal spacing is
    // set, so wrapped lines stack with the default vertical arrangement and no added gap.
    // Selection is a set membership test, so it uses the filter's equals and hashCode rather than
    // instance identity.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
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

/**
 * Both when blocks are expressions, so they compile only while GenericSearchCondition,
 * ActivationSearchCondition and WithIconOnly cover every BaseFilter2 subtype; a new subtype must
 * be added to both. For example, an ActivationSearchCondition with isActivated false gives a
 * disabled chip with no icon, while WithIconOnly gives an enabled chip showing its icon.
 */
@Composable
private fun CustomFilterChip(
    baseFilter: BaseFilter2,
    selected: Boolean,
    onChipClick: (BaseFilter2) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label is resolved from baseFilter.name with the current context. onClick sends back the
    // same baseFilter instance the chip was built from, so the caller can match it against its
    // selection set.
    TravelChip(
        textString = baseFilter.name.toStringConstant(LocalContext.current),
        selected = selected,
        enabled = when (baseFilter) {
            is GenericSearchCondition -> true
            is ActivationSearchCondition -> baseFilter.isActivated
            is WithIconOnly -> true
        },
        leadingIcon = when (baseFilter) {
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
 * Sample chip with one generic condition and selected false, showing the enabled, unselected state
 * with no icon.
 */
@Composable
private fun PreviewFilterChip() {
    TravelTheme {
        CustomFilterChip(
            baseFilter = GenericSearchCondition(
                searchParam = "key",
                name = MessageConstructable.Resource.StringResource(R.string.review_filter_price),
                searchValue = "key",
            ),
            selected = false,
            onChipClick = {},
        )
    }
}

/**
 * Four conditions: key1 is selected through a separately built instance with the same values,
 * which matches only if the type's equals compares by value. key4 has isActivated false and
 * renders as a disabled chip.
 */
@Composable
private fun PreviewFilterRow() {
    TravelTheme {
        CustomFilterRow(
            filters = (
                listOf(
                    GenericSearchCondition(
                        searchParam = "key1",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_price),
                        searchValue = "key1",
                    ),
                    GenericSearchCondition(
                        searchParam = "key2",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_platform),
                        searchValue = "key2",
                    ),
                    ActivationSearchCondition(
                        searchParam = "key3",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_member),
                        searchValue = "key3",
                        isActivated = true,
                    ),
                    ActivationSearchCondition(
                        searchParam = "key4",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_role),
                        searchValue = "key4",
                        isActivated = false,
                    ),
                )
            ).toImmutableList(),
            selectedFilters = persistentSetOf(
                GenericSearchCondition(
                    searchParam = "key1",
                    name = MessageConstructable.Resource.StringResource(R.string.review_filter_price),
                    searchValue = "key1",
                )
            ),
            onChipClick = {},
        )
    }
}

/**
 * The same four conditions are wrapped in a TitledFilterList with a title, so this sample also
 * shows the header and the group padding.
 */
@Composable
private fun PreviewFilterGroup() {
    TravelTheme {
        CustomFilterGroup(
            reviewFilter = TitledFilterList(
                title = MessageConstructable.Resource.StringResource(R.string.filter_all),
                filters = listOf(
                    GenericSearchCondition(
                        searchParam = "key1",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_price),
                        searchValue = "key1",
                    ),
                    GenericSearchCondition(
                        searchParam = "key2",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_platform),
                        searchValue = "key2",
                    ),
                    ActivationSearchCondition(
                        searchParam = "key3",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_member),
                        searchValue = "key3",
                        isActivated = true,
                    ),
                    ActivationSearchCondition(
                        searchParam = "key4",
                        name = MessageConstructable.Resource.StringResource(R.string.review_filter_role),
                        searchValue = "key4",
                        isActivated = false,
                    ),
                ),
            ),
            selectedFilters = persistentSetOf(
                GenericSearchCondition(
                    searchParam = "key1",
                    name = MessageConstructable.Resource.StringResource(R.string.review_filter_price),
                    searchValue = "key1",
                )
            ),
            onChipClick = {},
        )
    }
}
