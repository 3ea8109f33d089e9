/*
 * Builds the filter screen in Compose. FilterListScreen packs its navigator callbacks and min/max
 * bounds into InternalFilterScreen, which gets a FilterViewModel for the page type. It collects
 * the view model's count, price, filter and error flows and turns the selected prices into
 * formatted text. FilterScaffoldContent lays out the header, lazy list, error snackbar and bottom
 * bar, and sends chip clicks, slider moves and typed prices back to the view model.
 * FilterListContent emits one list item per price range or filter group, and every group path ends
 * in FilterChip. Selection lives in the view model, while the remembered priceRangeFocus state is
 * shared by the slider, text and focus handlers.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExpandableGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.getMemberBenefitIcon
import jp.co.valvilio.travel.andro.search.data.limitEndTo1
import androidx.compose.ui.tooling.preview.Preview
import app.rpc.args.FiltersListResultArgs
import app.ui2.MarginValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.search.data.FilterGroupType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import kotlinx.coroutines.launch

/**
 * Entry point of the filter screen. Forwards the navigation callbacks and the initial
 * price range to [InternalFilterScreen].
 */
@Composable
fun FilterListScreen(
    navigator: DestinationsNavigator,
    filterPageType: FilterPageType,
    analyticSiteSection: String,
    analyticPageName: String,
    analyticPageType: String,
    resultNavigator: ResultBackNavigator<FiltersListResultArgs>,
    min: Float = 0F,
    max: Float = 200000F,
    hasTravelVoucher: Boolean = false,
    isTopLevelScreen: Boolean = true,
) {
    // The two bounds become one pair; with the defaults it is 0F to 200000F. It serves as the
    // slider's outer bounds and as the fallback when no price is selected.
    val priceRange = min to max

    // The navigators reach InternalFilterScreen only as bound function references, so that
    // composable depends on plain function types and can be called with any lambdas.
    InternalFilterScreen(
        filterPageType = filterPageType,
        navigateUp = navigator::navigateUp,
        navigateResult = resultNavigator::navigateBack,
        hasTravelVoucher = hasTravelVoucher,
        priceRangeMinMax = priceRange,
        analyticSiteSection = analyticSiteSection,
        analyticPageName = analyticPageName,
        analyticPageType = analyticPageType,
        isTopLevelScreen = isTopLevelScreen,
    )
}

/**
 * Screen state holder: hiltViewModel's creationCallback hands filterPageType to the assisted
 * factory, so each page type builds its view model with that type. The composable reads its flows
 * and owns the remembered UI state (snackbar host, number format, price focus) that the scaffold
 * below mutates.
 */
@Composable
fun InternalFilterScreen(
    filterPageType: FilterPageType,
    navigateUp: () -> Unit,
    navigateResult: (FiltersListResultArgs) -> Unit,
    hasTravelVoucher: Boolean,
    priceRangeMinMax: Pair<Float, Float>,
    analyticSiteSection: String,
    analyticPageName: String,
    analyticPageType: String,
    isTopLevelScreen: Boolean,
    viewModel: FilterViewModel = hiltViewModel<FilterViewModel, FilterViewModel.Factory>(
        creationCallback = { factory -> factory.create(filterPageType) },
    ),
) {
    // The keyboard controller, focus manager and context are read once here from composition
    // locals and passed down. The Done key handler and the error effect then need no locals of
    // their own.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // collectAsState delegates unwrap the StateFlows, so every emission of count, price or filters
    // recomposes this function and re-runs the derived values below.
    val filtersCount by viewModel.filtersCount.collectAsState()
    val pricePair by viewModel.priceRange.collectAsState()
    val filters by viewModel.filters.collectAsState()
    // Unlike the flows above, the error stays as a State object without a delegate, because the
    // snackbar effect takes the State itself. collectAsStateWithLifecycle stops collecting while
    // the lifecycle is below STARTED.
    val errorState = viewModel.uiErrorState.collectAsStateWithLifecycle()
    // The host is remembered so snackbars it has queued survive recomposition; a new host on each
    // pass would drop them.
    val errorSnackbarHostState = remember { SnackbarHostState() }
    // The format uses the device's default locale, read once because of remember, and has no
    // fraction digits. In an English locale 12345.6 becomes "12,346", since DecimalFormat rounds
    // half-even. The format sits in a MutableState so the scaffold's slider handler can read its
    // current value.
    val sliderFormat = remember {
        mutableStateOf(
            NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                maximumFractionDigits = 0
            },
        )
    }
    // Selected prices paired with their text formatted by the current number format.
    val currentMinPrice by remember {
        // pricePair is a delegated State, so reading it inside derivedStateOf is tracked and the
        // pair recomputes when the view model's price changes. A null price yields null with empty
        // text. A price of 5000 in an English locale yields 5000 paired with "5,000".
        derivedStateOf {
            val price = pricePair.first
            price to (price?.let { sliderFormat.value.format(it) } ?: "")
        }
    }
    // Same derivation for the upper price. A null upper bound gives an empty string, so the field
    // shows no text rather than a number.
    val currentMaxPrice by remember {
        derivedStateOf {
            val price = pricePair.second
            price to (price?.let { sliderFormat.value.format(it) } ?: "")
        }
    }
    // No price field holds the focus until the scaffold sets one (the code's FilterTabType, ChipItem elsewhere).
    val priceRangeFocus = remember { mutableStateOf(PriceRangeFocus.NONE) }
    // A remembered flag that starts false and is handed to the scaffold as a MutableState.
    val brandCompletedScrollCheck = remember { mutableStateOf(false) }
    // BigDecimal.toFloat drops precision beyond Float's range. An unset price falls back to the
    // screen's bound, so with the defaults, no min and a max of 30000 the slider gets 0F..30000F.
    val minPriceFloat = currentMinPrice.first?.toFloat() ?: priceRangeMinMax.first
    val maxPriceFloat = currentMaxPrice.first?.toFloat() ?: priceRangeMinMax.second
    // The Float rangeTo builds the slider's current thumb positions from the two floats.
    val pricePairSlider = minPriceFloat..maxPriceFloat

    // The effect is keyed on the error value, so each new error cancels the previous effect
    // coroutine and starts a fresh one that shows the current error.
    LaunchedEffect(errorState.value) {
        ErrorSnackbarEffect(errorSnackbarHostState, context, errorState)
    }

    // TravelTheme wraps the scaffold so that TravelTheme.spacing, colors and typography read
    // inside it resolve to this theme.
    TravelTheme {
        // All state and callbacks are passed down explicitly. The scaffold also receives the view
        // model and calls its handlers directly.
        FilterScaffoldContent(
            isTopLevelScreen = isTopLevelScreen,
            analyticSiteSection = analyticSiteSection,
            analyticPageName = analyticPageName,
            analyticPageType = analyticPageType,
            navigateUp = navigateUp,
            viewModel = viewModel,
            navigateResult = navigateResult,
            brandCompletedScrollCheck = brandCompletedScrollCheck,
            filters = filters,
            hasTravelVoucher = hasTravelVoucher,
            currentMinPrice = currentMinPrice,
            currentMaxPrice = currentMaxPrice,
            errorSnackbarHostState = errorSnackbarHostState,
            priceRangeMinMax = priceRangeMinMax,
            pricePairSlider = pricePairSlider,
            type = filterPageType,
            filtersCount = filtersCount,
            sliderFormat = sliderFormat,
            priceRangeFocus = priceRangeFocus,
            keyboardController = keyboardController,
            focusManager = focusManager,
        )
    }
}

/**
 * A thin wrapper that hosts the list items in a LazyColumn. It renames the lower/higher handlers
 * to the min/max names that FilterListContent expects.
 */
@Composable
private fun FilterList(
    selectedFilters: ImmutableList<BaseFilter.Filter>,
    allFilters: ImmutableList<BaseFilter>,
    priceRangeMinMax: Pair<Float, Float>,
    currentMinPrice: Pair<BigDecimal?, String>,
    currentMaxPrice: Pair<BigDecimal?, String>,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    sliderPosition: ClosedFloatingPointRange<Float>,
    filterPageType: FilterPageType,
    onSliderValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onLowerChange: (BigDecimal?, String) -> Unit,
    onLowerFocusChanged: (Boolean) -> Unit,
    onHigherChange: (BigDecimal?, String) -> Unit,
    onHigherFocusChanged: (Boolean) -> Unit,
    onKeyboardDone: (KeyboardActionScope.() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, which carries the scaffold's inner padding, goes on the LazyColumn so
    // the list clears the top and bottom bars.
    LazyColumn(modifier = modifier) {
        // FilterListContent is a LazyListScope extension, so it runs in this builder block and
        // adds items rather than drawing anything directly.
        FilterListContent(
            filterPageType = filterPageType,
            selectedFilters = selectedFilters,
            allFilters = allFilters,
            priceRangeMinMax = priceRangeMinMax,
            currentMinPrice = currentMinPrice,
            currentMaxPrice = currentMaxPrice,
            onMinPriceChanged = onLowerChange,
            onMinFocusChanged = onLowerFocusChanged,
            sliderPosition = sliderPosition,
            onSliderValueChange = onSliderValueChange,
            onMaxPriceChanged = onHigherChange,
            onMaxFocusChanged = onHigherFocusChanged,
            onKeyboardDone = onKeyboardDone,
            onChipClick = onChipClick,
        )
    }
}

/**
 * Bottom action bar: a ghost Clear button at the start and a filled Done button at the end. Only
 * Clear can be disabled, through enabledClear. The test tags name each button for UI tests.
 */
@Composable
fun FiltersBottomBar(
    onClearButtonClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    enabledClear: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        TravelGhostButton(
            textString = stringResource(R.string.filter_clear_all),
            onClick = { onClearButtonClick() },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("filterClearButton"),
            enabled = enabledClear,
        )
        // The weighted spacer takes all the width the buttons leave free, pushing Clear to the
        // start and Done to the end of the row.
        Spacer(Modifier.weight(1F))
        TravelFilledButton(
            textString = stringResource(R.string.action_done),
            onClick = { onConfirmButtonClick() },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("filterConfirmButton"),
        )
    }
}

/**
 * Draws a single group: a header with the group's icon, then its chips in padded space. When
 * initialDisplayCount is set the chips start collapsed to that many, and lineForDivider turns on
 * the show more/less button in TravelExpandableLayout. A null count shows every chip with no
 * button.
 */
@Composable
private fun FilterGroup(
    filters: BaseFilter.FilterGroup.WithFilters,
    selectedFilters: ImmutableList<BaseFilter.Filter>,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        TravelListHeader(
            label = filters.groupName,
            modifier = Modifier.testTag("filterGroup{Name}Text".replaceOne(filters.groupName)),
            leadingIcon = filters.groupType.icon,
        )
        // The bottom padding is large1 while the other sides are medium2, which leaves extra space
        // before the next list item.
        Box(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.large1,
            ),
        ) {
            // filters.filters is a plain List, and toImmutableList turns it into the ImmutableList
            // the layout parameter requires.
            TravelExpandableLayout(
                filters = filters.filters.toImmutableList(),
                selectedFilters = selectedFilters,
                onChipClick = onChipClick,
                maxDisplayChipCount = filters.initialDisplayCount,
                modifier = Modifier.fillMaxWidth(),
                lineForDivider = filters.initialDisplayCount != null,
            )
        }
    }
}

/**
 * Preview of a nested group. The first subgroup has no display limit and takes GroupItem's FlowRow
 * path; the second has a limit of 1 and takes the expandable path.
 */
@Preview
@Composable
private fun PreviewGroupList() {
    TravelTheme {
        GroupList(
            groups = BaseFilter.FilterGroup.WithGroups(
                groupName = "Sample Group",
                groupType = FilterGroupType.OTHERS,
                initialDisplayCount = null,
                groups = listOf(
                    BaseFilter.FilterGroup.WithFilters(
                        groupName = "Example Group 2",
                        groupType = FilterGroupType.OTHERS,
                        filters = listOf(
                            BaseFilter.Filter.Standalone.Generic("group 2 item 1", "sample", "sample 1"),
                            BaseFilter.Filter.Standalone.Generic("group 2 item 2", "sample", "sample 2"),
                            BaseFilter.Filter.Standalone.Generic("group 2 item 3", "sample", "sample 3"),
                            BaseFilter.Filter.Standalone.Generic("group 2 item 4", "sample", "sample 4"),
                        ),
                        initialDisplayCount = null,
                    ),
                    BaseFilter.FilterGroup.WithFilters(
                        groupName = "Example Group 1",
                        groupType = FilterGroupType.OTHERS,
                        filters = listOf(
                            BaseFilter.Filter.Standalone.Generic("item 1", "sample", "sample 1"),
                            BaseFilter.Filter.Standalone.Generic("item 2", "sample", "sample 2"),
                        ),
                        initialDisplayCount = 1,
                    ),
                ),
            ),
            selectedFilters = persistentListOf(),
            onChipClick = { _, _ -> },
        )
    }
}

/**
 * With three chips and initialDisplayCount 1, the preview shows one chip plus the show-more
 * button.
 */
@Preview
@Composable
private fun PreviewFilterGroup() {
    TravelTheme {
        FilterGroup(
            filters = BaseFilter.FilterGroup.WithFilters(
                groupName = "Example Group",
                groupType = FilterGroupType.OTHERS,
                filters = listOf(
                    BaseFilter.Filter.Standalone.Generic("group 1 item 1", "sample", "sample 1"),
                    BaseFilter.Filter.Standalone.Generic("group 1 item 2", "sample", "sample 2"),
                    BaseFilter.Filter.Standalone.Generic("group 1 item 3", "sample", "sample 3"),
                ),
                initialDisplayCount = 1,
            ),
            selectedFilters = persistentListOf(),
            onChipClick = { _, _ -> },
        )
    }
}

/**
 * Preview of four generic chips laid out in a flow row with no limit and no divider.
 */
@Preview
@Composable
private fun PreviewFilterRow() {
    TravelTheme {
        FilterRow(
            filters = persistentListOf(
                BaseFilter.Filter.Standalone.Generic("filter1", "sample", "true"),
                BaseFilter.Filter.Standalone.Generic("filter2", "sample", "true"),
                BaseFilter.Filter.Standalone.Generic("filter3", "sample", "true"),
                BaseFilter.Filter.Standalone.Generic("filter4", "sample", "true"),
            ),
            onChipClick = { _, _ -> },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Preview of the bottom bar with Clear enabled.
 */
@Preview
@Composable
private fun PreviewFiltersBottomBar() {
    TravelTheme {
        FiltersBottomBar(
            onClearButtonClick = { },
            onConfirmButtonClick = { },
            enabledClear = true,
        )
    }
}

/**
 * Preview of an unlimited subgroup. lineForDivider true draws the divider under its chips.
 */
@Preview
@Composable
private fun PreviewGroupItem() {
    TravelTheme {
        GroupItem(
            filters = BaseFilter.FilterGroup.WithFilters(
                groupName = "Example Group 1",
                groupType = FilterGroupType.OTHERS,
                filters = listOf(
                    BaseFilter.Filter.Standalone.Generic("item 1", "sample", "sample 1"),
                    BaseFilter.Filter.Standalone.Generic("item 2", "sample", "sample 2"),
                ),
                initialDisplayCount = null,
            ),
            selectedFilters = persistentListOf(),
            onChipClick = { _, _ -> },
            lineForDivider = true,
        )
    }
}

/**
 * A null limit shows both chips whatever the expanded state, while the default lineForDivider true
 * still draws the toggle button.
 */
@Preview
@Composable
private fun PreviewTravelExpandableLayout() {
    TravelTheme {
        TravelExpandableLayout(
            filters = persistentListOf(
                BaseFilter.Filter.Standalone.Generic("Sample Filter", "sample", "true"),
                BaseFilter.Filter.Standalone.Generic("Sample Filter 2", "sample", "true"),
            ),
            selectedFilters = persistentListOf(),
            onChipClick = { _, _ -> },
            maxDisplayChipCount = null,
        )
    }
}

/**
 * A limit of 2 over three chips shows the first two until the button expands the list.
 */
@Preview
@Composable
private fun PreviewTravelExpandableChipsLayout() {
    TravelTheme {
        TravelExpandableChipsLayout(
            filters = persistentListOf(
                BaseFilter.Filter.Standalone.Generic("group 1 item 1", "sample", "sample 1"),
                BaseFilter.Filter.Standalone.Generic("group 1 item 2", "sample", "sample 2"),
                BaseFilter.Filter.Standalone.Generic("group 1 item 3", "sample", "sample 3"),
            ),
            maxDisplayChipCount = 2,
            selectedFilters = persistentListOf(),
            onChipClick = { _, _ -> },
        )
    }
}

/**
 * Both options are the same filter, with searchValue "value". Because selectedValue "name" is
 * compared against searchValue, neither chip is drawn selected.
 */
@Preview
@Composable
private fun SubFilterRowPreview() {
    val list = BaseFilter.Filter.Standalone.Generic("name", "param", "value")
    TravelTheme {
        SubFilterRow(
            subFilter = SubFilter(
                displayName = "display name",
                param = "sub_filter_param",
                options = listOf(
                    list,
                    list,
                ),
                selectedValue = "name",
            ),
            onChipClick = { _, _ -> },
        )
    }
}

/**
 * Here searchValue is "value1", so again no chip matches selectedValue "name". A click reports the
 * option rebuilt with searchParam "sub_filter_param" instead of "param1".
 */
@Preview
@Composable
private fun PreviewSubFilterRow() {
    val list = BaseFilter.Filter.Standalone.Generic("SubFilter 1", "param1", "value1")
    TravelTheme {
        SubFilterRow(
            subFilter = SubFilter(
                displayName = "display name",
                param = "sub_filter_param",
                options = listOf(
                    list,
                    list,
                ),
                selectedValue = "name",
            ),
            onChipClick = { _, _ -> },
        )
    }
}

/**
 * Preview of one chip in its selected look.
 */
@Preview
@Composable
private fun PreviewCommonTravelChip() {
    TravelTheme {
        FilterChip(
            filter = BaseFilter.Filter.Standalone.Generic("Chip", "sample", "true"),
            isSelected = true,
            onClick = { _, _ -> },
            modifier = Modifier.padding(4.dp),
        )
    }
}

/**
 * A reusable composable function for a filter chip.
 *
 * This composable receives individual properties and callbacks, acting as a "dumb" component
 * to be reused by other composables like [FilterRow].
 *
 * @param filter The filter object containing the label.
 * @param isSelected A boolean indicating whether the chip is currently selected.
 * @param onClick A callback to be invoked when the chip is clicked.
 * @param modifier The [Modifier] to be applied to the chip.
 */
@Composable
private fun FilterChip(
    filter: BaseFilter.Filter.Standalone.Generic,
    isSelected: Boolean,
    onClick: (BaseFilter.Filter.Standalone.Generic, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click reports the filter together with isSelected as it was when the chip was composed,
    // so the handler gets the state before the click. The leading icon is chosen by
    // getMemberBenefitIcon for the current night-mode setting.
    TravelChip(
        textString = filter.name,
        onClick = { onClick(filter, isSelected) },
        modifier = modifier,
        selected = isSelected,
        leadingIcon = filter.getMemberBenefitIcon(isNightMode()),
        colors = TravelChipDefaults.colorsIconUnspecified(),
    )
}

/**
 * Draws a group of subgroups under one header with the parent's icon, handing each filters
 * subgroup to GroupItem with the shared selection and click handler.
 */
@Composable
private fun GroupList(
    groups: BaseFilter.FilterGroup.WithGroups,
    selectedFilters: ImmutableList<BaseFilter.Filter>,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A plain Column rather than a lazy list, so every subgroup is composed at once as part of
    // this single list item.
    Column(modifier = modifier) {
        TravelListHeader(
            label = groups.groupName,
            modifier = Modifier.testTag("filterGroup{Name}Text".replaceOne(groups.groupName)),
            leadingIcon = groups.groupType.icon,
        )
        // Only WithFilters subgroups are drawn, and nested WithGroups are skipped. The divider
        // decision uses the index within that filtered sequence, compared against the count of
        // WithFilters subgroups.
        groups.groups
            .filterIsInstance<BaseFilter.FilterGroup.WithFilters>()
            .forEachIndexed { index, group ->
                GroupItem(
                    filters = group,
                    selectedFilters = selectedFilters,
                    onChipClick = onChipClick,
                    lineForDivider = index < groups.groups.count { it is BaseFilter.FilterGroup.WithFilters } - 1,
                )
            }
    }
}

/**
 * Draws one subgroup's title and chips. Only Generic filters are kept; other Filter kinds in the
 * group are not drawn. A null initialDisplayCount shows every chip in a FlowRow, followed by a
 * spacer and an optional divider. A set count goes to TravelExpandableChipsLayout, which always
 * has a toggle button and never a divider.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GroupItem(
    filters: BaseFilter.FilterGroup.WithFilters,
    selectedFilters: ImmutableList<BaseFilter.Filter>,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    lineForDivider: Boolean = false,
) {
    Column(modifier = modifier) {
        // Spacers above and below the title set the gap between subgroups and between the title
        // and its chips.
        VerticalSpacer(MarginValue(TravelTheme.spacing.medium2))
        TravelText(
            text = filters.groupName,
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.small3,
                )
                .testTag("filterGroup{Name}Text".replaceOne(filters.groupName)),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineSmall,
        )
        VerticalSpacer(MarginValue(TravelTheme.spacing.medium2))
        Column(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
            // Filtering happens before the display limit is applied, so the limit counts only
            // Generic chips.
            val filterList = filters.filters.filterIsInstance<BaseFilter.Filter.Standalone.Generic>()
            // A null count selects the unlimited layout; any number, including 0, selects the
            // collapsible one.
            if (filters.initialDisplayCount == null) {
                // FlowRow wraps chips onto new lines and spaces them horizontally by small3. No
                // vertical spacing is set, so wrapped rows touch.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
                ) {
                    // Selection is decided by list membership, which relies on the filters'
                    // equals. Equal name, param and value count as selected.
                    filterList.forEach { filter ->
                        FilterChip(
                            filter = filter,
                            isSelected = selectedFilters.contains(filter),
                            onClick = onChipClick,
                        )
                    }
                }
                // The spacer is drawn whether or not a divider follows, so the gap after the chips
                // is the same either way.
                Spacer(Modifier.height(TravelTheme.spacing.medium2))
                // GroupList passes true for every subgroup but the last, so dividers appear only
                // between subgroups.
                if (lineForDivider) {
                    TravelDivider(
                        modifier = Modifier.padding(vertical = TravelTheme.spacing.small3),
                    )
                }
            } else {
                // requireNotNull restates the non-null case of the if; a null here would throw
                // IllegalArgumentException.
                TravelExpandableChipsLayout(
                    filters = filterList.toImmutableList(),
                    maxDisplayChipCount = requireNotNull(filters.initialDisplayCount),
                    selectedFilters = selectedFilters,
                    onChipClick = onChipClick,
                )
            }
        }
    }
}

/**
 * A collapsible chip list. Until expanded it shows only the first maxDisplayChipCount chips. take
 * returns everything when the count is at least the list size, so 3 chips with a limit of 5 show
 * all 3, and a negative count throws. The toggle button is always drawn, even when nothing is
 * hidden.
 */
@Composable
private fun TravelExpandableChipsLayout(
    filters: ImmutableList<BaseFilter.Filter.Standalone.Generic>,
    maxDisplayChipCount: Int,
    selectedFilters: ImmutableList<BaseFilter.Filter>,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The expanded flag is remembered at this call site, starts collapsed, and is lost if the
    // layout leaves composition, for example when its lazy item scrolls away.
    val isExpanded = remember {
        mutableStateOf(false)
    }
    // Recomputed on each recomposition from the flag. With 5 filters and a limit of 2, collapsed
    // shows the first 2 and expanded shows all 5.
    val chips = if (isExpanded.value) filters else filters.take(maxDisplayChipCount)
    // The first, positional argument is the toggle button slot, the second the modifier, and the
    // trailing lambda holds the chips.
    TravelExpandableGeneric(
        {
            // The label follows the flag: show-less while expanded, show-more while collapsed. The
            // click flips the flag, which recomputes chips.
            TravelGhostButton(
                textString = stringResource(
                    if (isExpanded.value) R.string.filter_show_less else R.string.filter_show_more,
                ),
                onClick = { isExpanded.value = !isExpanded.value },
            )
        },
        modifier.fillMaxWidth(),
    ) {
        // Each chip gets 10dp of padding on every side, spacing chips inside this layout instead
        // of an Arrangement.
        chips.forEach { filter ->
            FilterChip(
                filter = filter,
                isSelected = selectedFilters.contains(filter),
                onClick = onChipClick,
                modifier = Modifier.padding(10.dp),
            )
        }
    }
}

/**
 * A row of chips for one sub-filter. A chip is selected when its searchValue equals
 * subFilter.selectedValue, so at most those sharing that value light up. A click does not pass the
 * option itself. It reports a new Generic keeping the option's name and value but using
 * subFilter.param as the search parameter, always with true as the second argument.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SubFilterRow(
    subFilter: SubFilter,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    lineForDivider: Boolean = false,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        // Options of other Filter kinds are skipped, so only Generic options become chips.
        subFilter.options.filterIsInstance<BaseFilter.Filter.Standalone.Generic>().forEach { filter ->
            FilterChip(
                filter = filter,
                isSelected = subFilter.selectedValue == filter.searchValue,
                onClick = { _, _ ->
                    onChipClick(
                        BaseFilter.Filter.Standalone.Generic(
                            name = filter.name,
                            searchParam = subFilter.param,
                            searchValue = filter.searchValue,
                        ),
                        true,
                    )
                },
            )
        }

        // The divider is added inside the FlowRow, so it is laid out as one more flow item after
        // the chips.
        if (lineForDivider) {
            TravelDivider(
                modifier = Modifier.padding(vertical = TravelTheme.spacing.small3),
            )
        }
    }
}

/**
 * A chip flow that collapses to maxDisplayChipCount entries unless expanded or given a null limit.
 * lineForDivider decides whether the show more/less button is drawn at all; without it the flag is
 * never changed and a set limit stays applied. The limit is taken before non-Generic filters are
 * dropped. So with a limit of 2, if the first of three filters is not Generic, only one chip
 * appears.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TravelExpandableLayout(
    filters: ImmutableList<BaseFilter.Filter>,
    selectedFilters: ImmutableList<BaseFilter.Filter>,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    maxDisplayChipCount: Int?,
    modifier: Modifier = Modifier,
    lineForDivider: Boolean = true,
) {
    // Remembered per call site and initially collapsed, so each group starts showing its limited
    // chip count.
    val isExpanded = remember {
        mutableStateOf(false)
    }
    TravelExpandableGeneric(
        {
            if (lineForDivider) {
                TravelGhostButton(
                    textString = stringResource(
                        if (isExpanded.value) R.string.filter_show_less else R.string.filter_show_more,
                    ),
                    onClick = { isExpanded.value = !isExpanded.value },
                )
            }
        },
        modifier,
    ) {
        // A null limit always shows the full list, so for groups without a count the button only
        // changes its label.
        val itemsToShow = if (isExpanded.value || maxDisplayChipCount == null) {
            filters
        } else {
            filters.take(maxDisplayChipCount)
        }
        // The flow row fills the width so chips wrap at the container edge, spaced by small3.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
        ) {
            itemsToShow.filterIsInstance<BaseFilter.Filter.Standalone.Generic>().forEach { filter ->
                FilterChip(
                    filter = filter,
                    isSelected = selectedFilters.contains(filter),
                    onClick = onChipClick,
                )
            }
        }
    }
}

/**
 * A flat chip flow, limited to the first maxDisplayChipCount filters when a count is given.
 * Filters that are not Generic take a slot in the limit but draw nothing. The divider, when
 * requested, is the last item in the flow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterRow(
    filters: ImmutableList<BaseFilter.Filter>,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    lineForDivider: Boolean = false,
    maxDisplayChipCount: Int? = null,
) {
    // The limit is applied inside the FlowRow content, so the row itself is composed even when the
    // list is empty.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        // take(n) with n above the list size returns the whole list; a negative n throws.
        val itemsToShow = if (maxDisplayChipCount != null) {
            filters.take(maxDisplayChipCount)
        } else {
            filters
        }
        // The when covers only Generic; every other filter kind falls to the empty branch.
        itemsToShow.forEach { filter ->
            when (filter) {
                is BaseFilter.Filter.Standalone.Generic -> {
                    FilterChip(
                        filter = filter,
                        isSelected = filters.contains(filter),
                        onClick = onChipClick,
                    )
                }

                else -> { }
            }
        }

        // Drawn only when the caller asks, after every chip, as part of the flow layout.
        if (lineForDivider) {
            TravelDivider(
                modifier = Modifier.padding(vertical = TravelTheme.spacing.small3),
            )
        }
    }
}

/**
 * The filter page's scaffold, written from its compiled form (FilterScaffoldContent and its
 * content lambdas): the page visit, a header that closes the page, the filter list, the error
 * snackbar, and a bottom bar whose Clear empties the selection and whose Done saves it for the page
 * and goes back.
 */
@Composable
internal fun FilterScaffoldContent(
    isTopLevelScreen: Boolean,
    analyticSiteSection: String,
    analyticPageName: String,
    analyticPageType: String,
    navigateUp: () -> Unit,
    viewModel: FilterViewModel,
    navigateResult: (FiltersListResultArgs) -> Unit,
    brandCompletedScrollCheck: MutableState<Boolean>,
    filters: ImmutableList<BaseFilter>,
    hasTravelVoucher: Boolean,
    currentMinPrice: Pair<BigDecimal?, String>,
    currentMaxPrice: Pair<BigDecimal?, String>,
    errorSnackbarHostState: SnackbarHostState,
    priceRangeMinMax: Pair<Float, Float>,
    pricePairSlider: ClosedFloatingPointRange<Float>,
    type: FilterPageType,
    filtersCount: Int,
    sliderFormat: MutableState<NumberFormat>,
    priceRangeFocus: MutableState<PriceRangeFocus>,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    // The selection is collected here rather than in InternalFilterScreen, so only the scaffold
    // recomposes when chips are toggled. It is converted with toImmutableList before the list
    // receives it.
    val selectedFilters by viewModel.selectedFilters.collectAsState()
    // The typed-price handlers read the prices as states, as the compiled scaffold hands them.
    val minPriceState = rememberUpdatedState(currentMinPrice)
    val maxPriceState = rememberUpdatedState(currentMaxPrice)
    // The visit-event lambda is remembered on its four inputs and yields an event with the fixed
    // section "HtlDom" only for a top-level screen, and null otherwise. Done reads the selection
    // straight from the StateFlow at click time. It launches setFilterListClick in viewModelScope,
    // so that work is not tied to this composition and can outlive the screen, and navigates back
    // at once without waiting for it. Clear is enabled only while filtersCount is above 0.
    TravelScaffold(
        pageVisitEvent = remember(isTopLevelScreen, analyticSiteSection, analyticPageName, analyticPageType) {
            { if (isTopLevelScreen) PageVisitEvent(analyticSiteSection, "HtlDom", analyticPageName, analyticPageType) else null }
        },
        topBar = {
            TravelNavigatorHeader(stringResource(R.string.filterTitle), TravelTheme.colors.onCanvasPrimary, HeaderNavigationIcon.Close(), navigateUp)
        },
        bottomBar = {
            FiltersBottomBar(
                onClearButtonClick = viewModel::clearFilters,
                onConfirmButtonClick = {
                    val selection = viewModel.selectedFilters.value
                    viewModel.viewModelScope.launch { viewModel.setFilterListClick(selection) }
                    navigateResult(FiltersListResultArgs.INSTANCE)
                },
                enabledClear = filtersCount > 0,
                modifier = Modifier.fillMaxWidth().background(TravelTheme.colors.canvasLow).padding(
                    TravelTheme.spacing.medium3, TravelTheme.spacing.medium2, TravelTheme.spacing.medium3, TravelTheme.spacing.large1,
                ),
            )
        },
        snackbarHost = { SnackbarHost(errorSnackbarHostState) },
        containerColor = TravelTheme.colors.background,
    ) { padding ->
        FilterList(
            selectedFilters = selectedFilters.toImmutableList(),
            allFilters = filters,
            priceRangeMinMax = priceRangeMinMax,
            currentMinPrice = currentMinPrice,
            currentMaxPrice = currentMaxPrice,
            onChipClick = viewModel::onChipClick,
            sliderPosition = pricePairSlider,
            filterPageType = type,
            // The code's slider handler (FilterActionHandler kind 1): a thumb at its bound leaves that price unset; then
            // the focus is the slider's.
            onSliderValueChange = { range ->
                val limited = range.limitEndTo1()
                viewModel.onPriceRangeChange(
                    sliderPrice(limited.start, priceRangeMinMax.first, sliderFormat.value).first,
                    sliderPrice(limited.endInclusive, priceRangeMinMax.second, sliderFormat.value).first,
                )
                priceRangeFocus.value = PriceRangeFocus.SLIDER
            },
            // The code's text handlers PriceRangeInputCallback 0 and 1: a field's text is taken only while it holds the
            // focus (or none does), and held by adjustMinPrice/adjustMaxPrice.
            onLowerChange = PriceRangeInputCallback(priceRangeMinMax, viewModel, priceRangeFocus, minPriceState, maxPriceState, 0),
            // The code's focus handlers (StateUpdater 7 and 8): a field focused takes the focus, one left gives it up.
            onLowerFocusChanged = { priceRangeFocus.value = if (it) PriceRangeFocus.LOWER else PriceRangeFocus.NONE },
            onHigherChange = PriceRangeInputCallback(priceRangeMinMax, viewModel, priceRangeFocus, minPriceState, maxPriceState, 1),
            onHigherFocusChanged = { priceRangeFocus.value = if (it) PriceRangeFocus.HIGHER else PriceRangeFocus.NONE },
            // The keyboard's Done (the code's MultiCallback 18): the keyboard hides and no field keeps the focus.
            onKeyboardDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            modifier = Modifier.padding(padding),
        )
    }
}

/**
 * The filter list's items, written from its callers and compiled-form items (PriceRangeSectionItem):
 * the budget section where the page offers a price range, then each filter group.
 */
internal fun LazyListScope.FilterListContent(
    filterPageType: FilterPageType,
    selectedFilters: ImmutableList<BaseFilter.Filter>,
    allFilters: ImmutableList<BaseFilter>,
    priceRangeMinMax: Pair<Float, Float>,
    currentMinPrice: Pair<BigDecimal?, String>,
    currentMaxPrice: Pair<BigDecimal?, String>,
    onMinPriceChanged: (BigDecimal?, String) -> Unit,
    onMinFocusChanged: (Boolean) -> Unit,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onSliderValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onMaxPriceChanged: (BigDecimal?, String) -> Unit,
    onMaxFocusChanged: (Boolean) -> Unit,
    onKeyboardDone: (KeyboardActionScope.() -> Unit)?,
    onChipClick: (BaseFilter.Filter, Boolean) -> Unit,
) {
    // Items follow the order of allFilters. Only the price range gets a key, built from the page
    // type, so its slider and text state stay with it when other items shift. Groups are keyed by
    // position. Any other filter kind adds no item.
    allFilters.forEach { filter ->
        when (filter) {
            is BaseFilter.Filter.Standalone.PriceRange -> item(key = "price_$filterPageType") {
                // The arguments are positional, so their order must match PriceRangeSectionItem's
                // parameters. The min and max handlers share one type, so swapping them would
                // still compile but route each field's text to the other bound.
                PriceRangeSectionItem(
                    priceRangeMinMax, currentMinPrice, currentMaxPrice, sliderPosition, onSliderValueChange,
                    onMinPriceChanged, onMaxPriceChanged, onKeyboardDone, onMinFocusChanged, onMaxFocusChanged,
                )(this)
            }
            is BaseFilter.FilterGroup.WithFilters -> item { FilterGroup(filter, selectedFilters, onChipClick) }
            is BaseFilter.FilterGroup.WithGroups -> item { GroupList(filter, selectedFilters, onChipClick) }
            else -> Unit
        }
    }
}

/** Shows a load error of the filter list (network or other). */
internal suspend fun TravelError.showSnackbar(host: SnackbarHostState, context: Context) {
    // Network errors get the connection message and every other error the generic one.
    // SnackbarHostState.showSnackbar suspends until the snackbar is dismissed or times out, so the
    // calling coroutine waits here.
    host.showSnackbar(context.getString(if (this is TravelError.Network<*>) R.string.common_error_connection else R.string.common_error_message))
}
