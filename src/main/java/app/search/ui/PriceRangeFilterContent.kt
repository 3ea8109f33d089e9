package app.search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import java.text.NumberFormat
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.search.data.limitEndTo1

/**
 * The price range field that has the input: a field takes typed text only while it is the target
 * (see isFocusTarget), and the slider writes both fields. Declared nowhere; the code names it PriceRangeFocus
 * (isFocusTarget, StateUpdater 7/8), ChipItem (the price page, FilterActionHandler, PriceRangeInputCallback) and
 * FilterTabType (the filter page), with UNKNOWN for NONE.
 */
enum class PriceRangeFocus { NONE, LOWER, HIGHER, SLIDER }

/** Header of the price range screen: the budget title and a close button that goes back. */
@Composable
internal fun PriceRangeFilterTopBar(navigateUp: () -> Unit) {
    TravelHeader(
        title = HeaderTitle.Text(stringResource(2131886410)),
        navigationIcon = HeaderNavigationIcon.Close(),
        onNavigationIconClick = navigateUp,
    )
}

/**
 * Body of the price range screen, written from its caller: the stateless PriceRange with handlers
 * that keep both prices and the slider in step (adjustMinPrice / adjustMaxPrice do the checks).
 */
@Composable
internal fun PriceRangeFilterContent(
    paddingValues: PaddingValues,
    priceRangeMinMax: Pair<Float, Float>,
    currentMinPrice: MutableState<Pair<BigDecimal?, String>>,
    currentMaxPrice: MutableState<Pair<BigDecimal?, String>>,
    sliderPosition: MutableState<ClosedFloatingPointRange<Float>>,
    currentPriceRangeFocus: MutableState<PriceRangeFocus>,
    numberFormat: MutableState<NumberFormat>,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    PriceRange(
        priceRangeMinMax = priceRangeMinMax,
        currentMinPrice = currentMinPrice.value,
        currentMaxPrice = currentMaxPrice.value,
        sliderPosition = sliderPosition.value,
        // The code's slider handler (FilterActionHandler kind 2): the focus goes to the slider, whose end is at least 1.
        onSliderValueChange = { range ->
            currentPriceRangeFocus.value = PriceRangeFocus.SLIDER
            sliderPosition.value = range.limitEndTo1()
            currentMinPrice.value = sliderPrice(sliderPosition.value.start, priceRangeMinMax.first, numberFormat.value)
            currentMaxPrice.value = sliderPrice(sliderPosition.value.endInclusive, priceRangeMinMax.second, numberFormat.value)
        },
        onLowerChange = { newMin, text ->
            if (isFocusTarget(currentPriceRangeFocus.value, PriceRangeFocus.LOWER)) {
                currentPriceRangeFocus.value = PriceRangeFocus.LOWER
                currentMinPrice.value =
                    adjustMinPrice(newMin, text, currentMinPrice.value, currentMaxPrice.value, priceRangeMinMax)
                val start = currentMinPrice.value.first?.toFloat() ?: priceRangeMinMax.first
                sliderPosition.value = start..maxOf(start, sliderPosition.value.endInclusive)
            }
        },
        onHigherChange = { newMax, text ->
            if (isFocusTarget(currentPriceRangeFocus.value, PriceRangeFocus.HIGHER)) {
                currentPriceRangeFocus.value = PriceRangeFocus.HIGHER
                currentMaxPrice.value =
                    adjustMaxPrice(newMax, text, currentMinPrice.value, currentMaxPrice.value, priceRangeMinMax)
                val end = currentMaxPrice.value.first?.toFloat() ?: priceRangeMinMax.second
                sliderPosition.value = minOf(end, sliderPosition.value.start)..end
            }
        },
        onKeyboardDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        },
        modifier = Modifier.padding(paddingValues),
        onLowerFocusChanged = { focused ->
            currentPriceRangeFocus.value = if (focused) PriceRangeFocus.LOWER else PriceRangeFocus.NONE
        },
        onHigherFocusChanged = { focused ->
            currentPriceRangeFocus.value = if (focused) PriceRangeFocus.HIGHER else PriceRangeFocus.NONE
        },
    )
}

/** A slider thumb's price (the code's FilterActionHandler kinds 1 and 2): none at the range's bound, else the value and its text. */
internal fun sliderPrice(value: Float, bound: Float, format: NumberFormat): Pair<BigDecimal?, String> =
    if (value == bound) null to "" else BigDecimal(value.toString()).let { it to format.format(it) }
