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
import kotlin.math.roundToInt

/**
 * The price range field that has the input: a field takes typed text only while it is the target
 * (see isFocusTarget), and the slider writes both fields. Written from the screen that calls it.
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
        onSliderValueChange = { range ->
            currentPriceRangeFocus.value = PriceRangeFocus.SLIDER
            sliderPosition.value = range
            val min = range.start.roundToInt()
            val max = range.endInclusive.roundToInt()
            currentMinPrice.value = BigDecimal(min) to numberFormat.value.format(min)
            currentMaxPrice.value = BigDecimal(max) to numberFormat.value.format(max)
            currentPriceRangeFocus.value = PriceRangeFocus.NONE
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
