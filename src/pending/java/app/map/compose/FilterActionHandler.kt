/*
 * Implements one (Any?) -> Unit callback whose behaviour is chosen by kind. Kind 0 runs we.I_2.p
 * once and keeps its result in mutableState, kinds 1 and 2 turn a price slider range into minimum
 * and maximum prices, and kinds 3, 4 and any other value take a chosen SortOrderBasis, call
 * we.I_2.p with a sort-sheet lambda and chain a FilterSheetCallback onto its result through F.
 * Every constructor fills the same six untyped slots, but in its own order, so a branch only works
 * on an instance built by the matching constructor. Mismatched kinds or arguments end in
 * ClassCastException.
 */
package app.map.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.provider.PlanDetailViewModel
import app.provider.PlanSortSheetLambda
import app.provider.RoomDetailPlanViewModel
import app.provider.RoomSortSheetLambda
import app.provider.SortSheetLambda
import app.search.filter.FilterSheetCallback
import app.search.ui.ChipItem
import app.search.ui.FilterViewModel
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.limitEndTo1
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Callback shared by several screens; [kind] selects the action that runs.
 */
@Suppress("UNCHECKED_CAST")
public class FilterActionHandler : (Any?) -> Unit {

    /**
     * Fixed to 2 or 1 by the two price constructors and passed in by the other two. invoke handles
     * 0 to 4 separately and sends every other value to the plan sort branch.
     */
    public val kind: Int

    /**
     * The slots below mean different things per kind. For example, sheetState is the slider
     * position for kind 2, the FilterViewModel for kind 1 and the bottom sheet state for kinds 3
     * and 4.
     */
    public val scope: Any?
    public val mutableState: MutableState<*>
    public val sheetState: Any?
    public val sortState: Any?
    public val scrollState: Any?
    public val extra: Any?

    public constructor(
        priceRangeMinMax: Pair<*, *>,
        currentPriceRangeFocus: MutableState<*>,
        sliderPosition: MutableState<*>,
        numberFormatter: MutableState<*>,
        currentMinPrice: MutableState<*>,
        currentMaxPrice: MutableState<*>,
    ) {
        // Layout for kind 2: price bounds in scope, focus chip in mutableState, slider range in
        // sheetState, formatter in sortState, and the min and max price pairs in scrollState and
        // extra.
        this.kind = 2
        this.scope = priceRangeMinMax
        this.mutableState = currentPriceRangeFocus
        this.sheetState = sliderPosition
        this.sortState = numberFormatter
        this.scrollState = currentMinPrice
        this.extra = currentMaxPrice
    }

    /**
     * Layout for kind 1, which differs from kind 2: formatter in mutableState, view model in
     * sheetState, max price in sortState and focus chip in scrollState. The price states are only
     * read here, because kind 1 writes prices to the view model.
     */
    public constructor(
        priceRangeMinMax: Pair<*, *>,
        fViewModel: FilterViewModel,
        numberFormatter: MutableState<*>,
        currentMinPrice: State<*>,
        currentMaxPrice: State<*>,
        currentPriceRangeFocus: MutableState<*>,
    ) {
        this.kind = 1
        this.scope = priceRangeMinMax
        this.sheetState = fViewModel
        this.mutableState = numberFormatter
        this.extra = currentMinPrice
        this.sortState = currentMaxPrice
        this.scrollState = currentPriceRangeFocus
    }

    /**
     * Used by kind 3 and the plan sort branch, which cast sortState to RoomDetailPlanViewModel or
     * PlanDetailViewModel respectively, so the view model passed must match the kind.
     */
    public constructor(
        scope: we.E_2,
        sheetState: X.s5_2,
        viewModel: androidx.lifecycle.d0_2,
        showBottomSheet: MutableState<*>,
        sortOrder: State<*>,
        scrollState: F.S_2,
        kind: Int,
    ) {
        this.kind = kind
        this.scope = scope
        this.sheetState = sheetState
        this.sortState = viewModel
        this.mutableState = showBottomSheet
        this.extra = sortOrder
        this.scrollState = scrollState
    }

    /**
     * Layout used by kinds 0 and 4, where the caller puts each value in the slot its branch reads.
     * For kind 4 that means the current SortOrderBasis in sortState, a Function1 in scrollState
     * and the list scroll state in extra.
     */
    public constructor(
        scope: we.E_2,
        sheetState: Any?,
        sortState: Any?,
        scrollState: Any?,
        mutableState: MutableState<*>,
        extra: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.scope = scope
        this.sheetState = sheetState
        this.sortState = sortState
        this.scrollState = scrollState
        this.mutableState = mutableState
        this.extra = extra
    }

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val mapView = argument as s7.i_2
                val job = mutableState as MutableState<Any?>

                // Runs only while mutableState is null and then stores the result of we.I_2.p
                // there, so a later call is ignored until that state is set back to null.
                if (job.value == null) {
                    // The Function2 is read from the State at call time, so the newest content is
                    // the one used.
                    val content = (extra as State<*>).value as Function2<Any?, Any?, Any?>
                    val hotelsListCompanion = scrollState as HotelsListCompanion
                    val compositionState = sheetState as MapCompositionState
                    val parentComposition = sortState as androidx.compose.runtime.w_2

                    job.value = we.I_2.p(
                        scope as we.E_2,
                        null,
                        we.G_2.UNDISPATCHED,
                        BookmarkSelectionLambda(mapView, hotelsListCompanion, parentComposition, compositionState, content, null),
                        1,
                    )
                }
            }

            1 -> {
                val result = argument as ClosedFloatingPointRange<Float>
                val range = this.scope as Pair<*, *>
                val numberFormatter = this.mutableState as State<*>
                val minState = this.extra as State<*>
                val maxState = this.sortState as State<*>
                val rangeFocus = this.scrollState as MutableState<Any?>
                // Prices are derived from the range returned by limitEndTo1, not from the raw
                // slider value.
                val limited = limitEndTo1(result)

                // A start equal to the lower bound means no minimum and gives null with an empty
                // string. Any other start goes Float, then text, then BigDecimal. For example,
                // with bounds (0, 50000) a start of 0f gives null, while 12000f gives
                // BigDecimal("12000.0") together with the formatter's text for it.
                val minPriceHolder: Pair<BigDecimal?, String> = if ((limited.start as Number).toFloat() == (range.first as Number).toFloat()) {
                    null to ""
                } else if ((limited.start as Number).toFloat() == (range.first as Number).toFloat()) {
                    if ((minState.value as Pair<*, *>).second != "" && (minState.value as Pair<*, *>).second != "null") {
                        BigDecimal((limited.start as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                            BigDecimal((limited.start as Number).toFloat().toString())
                        )
                    } else {
                        minState.value as Pair<BigDecimal?, String>
                    }
                } else {
                    BigDecimal((limited.start as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                        BigDecimal(
                            (limited.start as Number).toFloat().toString()
                        )
                    )
                }

                // Same rule at the upper end: an end equal to range.second means no maximum and
                // gives null, and any other end becomes a BigDecimal.
                val maxPriceHolder: Pair<BigDecimal?, String> = if ((limited.endInclusive as Number).toFloat() == (range.second as Number).toFloat()) {
                    null to ""
                } else if ((limited.endInclusive as Number).toFloat() == (range.second as Number).toFloat()) {
                    if ((maxState.value as Pair<*, *>).second != "" && (maxState.value as Pair<*, *>).second != "null") {
                        BigDecimal((limited.endInclusive as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                            BigDecimal((limited.endInclusive as Number).toFloat().toString())
                        )
                    } else {
                        maxState.value as Pair<BigDecimal?, String>
                    }
                } else {
                    BigDecimal((limited.endInclusive as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                        BigDecimal(
                            (limited.endInclusive as Number).toFloat().toString()
                        )
                    )
                }

                (sheetState as FilterViewModel).setMinPrice(minPriceHolder.first)
                (sheetState as FilterViewModel).setMaxPrice(maxPriceHolder.first)
                // The focus chip is switched to the slider only after both prices have reached the
                // view model.
                rangeFocus.value = ChipItem.SLIDER
            }

            2 -> {
                val result = argument as ClosedFloatingPointRange<Float>
                val range = this.scope as Pair<*, *>
                val rangeFocus = this.mutableState as MutableState<Any?>
                val sliderPosition = this.sheetState as MutableState<Any?>
                val numberFormatter = this.sortState as State<*>
                val minState = this.scrollState as MutableState<Any?>
                val maxState = this.extra as MutableState<Any?>

                // Unlike kind 1, the focus chip is set first. The limited range is then stored,
                // and the prices below are read back from sliderPosition.
                rangeFocus.value = ChipItem.SLIDER
                sliderPosition.value = limitEndTo1(result)

                // Same bound rule as kind 1: a start equal to range.first gives null and "", and
                // any other start gives a BigDecimal with its formatted text. The resulting pair
                // replaces minState.
                val minPriceHolder: Pair<BigDecimal?, String> = if (((sliderPosition.value as ClosedFloatingPointRange<*>).start as Number).toFloat() == (range.first as Number).toFloat()) {
                    null to ""
                } else if (((sliderPosition.value as ClosedFloatingPointRange<*>).start as Number).toFloat() == (range.first as Number).toFloat()) {
                    if ((minState.value as Pair<*, *>).second != "" && (minState.value as Pair<*, *>).second != "null") {
                        BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).start as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                            BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).start as Number).toFloat().toString())
                        )
                    } else {
                        minState.value as Pair<BigDecimal?, String>
                    }
                } else {
                    BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).start as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                        BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).start as Number).toFloat().toString())
                    )
                }
                minState.value = minPriceHolder

                // The maximum follows the same rule against range.second and is written to
                // maxState last.
                val maxPriceHolder: Pair<BigDecimal?, String> = if (((sliderPosition.value as ClosedFloatingPointRange<*>).endInclusive as Number).toFloat() == (range.second as Number).toFloat()) {
                    null to ""
                } else if (((sliderPosition.value as ClosedFloatingPointRange<*>).endInclusive as Number).toFloat() == (range.second as Number).toFloat()) {
                    if ((maxState.value as Pair<*, *>).second != "" && (maxState.value as Pair<*, *>).second != "null") {
                        BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).endInclusive as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                            BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).endInclusive as Number).toFloat().toString())
                        )
                    } else {
                        maxState.value as Pair<BigDecimal?, String>
                    }
                } else {
                    BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).endInclusive as Number).toFloat().toString()) to (numberFormatter.value as NumberFormat).format(
                        BigDecimal(((sliderPosition.value as ClosedFloatingPointRange<*>).endInclusive as Number).toFloat().toString())
                    )
                }
                maxState.value = maxPriceHolder
            }

            3 -> {
                val result = argument as SortOrderBasis
                val coroutineScope = this.scope as we.E_2
                val bottomSheetState = this.sheetState as X.s5_2
                val roomSortOrder = this.extra as State<*>
                val listScrollState = this.scrollState as F.S_2
                // The result of we.I_2.p is kept so that F can attach a FilterSheetCallback. That
                // callback receives the chosen order, the room view model, the show-sheet state,
                // the current order State and the scroll state. The room branch passes 1 as the
                // last argument, while the plan branch passes 3.
                val job = we.I_2.p(coroutineScope, null, null, RoomSortSheetLambda(bottomSheetState, null), 3)
                val viewModel = this.sortState as RoomDetailPlanViewModel
                job.F(FilterSheetCallback(
                    bottomSheetState,
                    result,
                    viewModel,
                    coroutineScope,
                    this.mutableState,
                    roomSortOrder,
                    listScrollState,
                    1,
                ))
            }

            // Uses a different FilterSheetCallback constructor, which takes the current order and
            // the Function1 setter instead of a view model and an order State.
            4 -> {
                val result = argument as SortOrderBasis
                val coroutineScope = this.scope as we.E_2
                val bottomSheetState = this.sheetState as X.s5_2
                val sortOrder = this.sortState as SortOrderBasis
                val setSortType = this.scrollState as Function1<Any?, Any?>
                val listScrollState = this.extra as F.S_2
                we.I_2.p(coroutineScope, null, null, SortSheetLambda(bottomSheetState, null), 3)
                    .F(FilterSheetCallback(
                        bottomSheetState,
                        result,
                        sortOrder,
                        setSortType,
                        coroutineScope,
                        this.mutableState,
                        listScrollState,
                    ))
            }

            else -> {
                // Every kind outside 0 to 4 lands here: the plan counterpart of kind 3, using
                // PlanSortSheetLambda and PlanDetailViewModel.
                val result = argument as SortOrderBasis
                val coroutineScope = this.scope as we.E_2
                val bottomSheetState = this.sheetState as X.s5_2
                val planSortOrder = this.extra as State<*>
                val listScrollState = this.scrollState as F.S_2
                val job = we.I_2.p(coroutineScope, null, null, PlanSortSheetLambda(bottomSheetState, null), 3)
                val viewModel = this.sortState as PlanDetailViewModel
                job.F(FilterSheetCallback(
                    bottomSheetState,
                    result,
                    viewModel,
                    coroutineScope,
                    this.mutableState,
                    planSortOrder,
                    listScrollState,
                    3,
                ))
            }
        }
    }
}
