/*
 * Builds a price range filter screen that edits a lower and an upper price plus a range slider,
 * then returns the chosen range to the caller. PriceRangeFilterScreen turns the navigator
 * callbacks and optional float prices into arguments for InternalPriceRangeFilterScreen. That
 * function owns all the editable state and passes it to PriceRangeFilterContent for the body. Each
 * price state keeps a parsed BigDecimal next to the raw text, so the text can exist without a
 * parsed value. The bottom bar either clears that state or hands it to a delayed action that sends
 * the result back.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.rpc.args.PriceRangeFilterResultArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.math.roundToInt

@Composable
fun InternalPriceRangeFilterScreen(
    navigateUp: () -> Unit,
    navigateResult: (PriceRangeFilterResultArgs) -> Unit,
    priceRangeMinMax: Pair<Float, Float>,
    priceRange: Pair<BigDecimal?, BigDecimal?>,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Pair of parsed value and shown text: a preset 1235 starts as (1235, "1235") and a missing
    // price starts as (null, "").
    val currentMinPrice = remember {
        mutableStateOf(priceRange.first to (priceRange.first?.toString() ?: ""))
    }
    val currentMaxPrice = remember {
        mutableStateOf(priceRange.second to (priceRange.second?.toString() ?: ""))
    }
    // The slider starts at the entered prices, or at the bounds where none is set
    val sliderStart: Number = currentMinPrice.value.first ?: priceRangeMinMax.first
    val sliderEnd: Number = currentMaxPrice.value.first ?: priceRangeMinMax.second
    // Remembered once, so the slider takes its range from the prices only at first composition.
    // Later price edits must update sliderPosition themselves.
    val sliderPosition = remember { mutableStateOf(sliderStart.toFloat()..sliderEnd.toFloat()) }
    // With no fraction digits, 1234.6 formats as 1,235 in an English locale. The default locale is
    // read only when this state is first created.
    val numberFormat = remember {
        mutableStateOf(
            NumberFormat.getNumberInstance(Locale.getDefault()).apply { maximumFractionDigits = 0 },
        )
    }
    // Tracks which bound is being edited and starts with neither.
    val currentPriceRangeFocus = remember { mutableStateOf(PriceRangeFocus.NONE) }

    // Clear sets both prices to (null, "") and widens the slider to the full bounds. The focus
    // state is left as it was.
    TravelScaffold(
        topBar = { PriceRangeFilterTopBar(navigateUp = navigateUp) },
        bottomBar = {
            PriceRangeFilterBottomBar(
                onClearButtonClick = {
                    currentMinPrice.value = null to ""
                    currentMaxPrice.value = null to ""
                    sliderPosition.value = priceRangeMinMax.first..priceRangeMinMax.second
                },
                // The compiled bottom bar's confirm (PriceRangeFilterBottomBarContent): DelayedStateAction kind 1 puts
                // the larger price in the maximum (orderPriceRange) before the range goes back.
                onConfirmButtonClick = remember(navigateResult) {
                    // The casts erase the callback and state types so they fit untyped parameters.
                    // remember(navigateResult) keeps one action instance until the result callback
                    // changes.
                    @Suppress("UNCHECKED_CAST")
                    DelayedStateAction(
                        navigateResult as (Any?) -> Unit,
                        currentMinPrice as MutableState<Any?>,
                        currentMaxPrice as MutableState<Any?>,
                        1,
                    )
                },
            )
        },
        containerColor = TravelTheme.colors.background,
    ) { paddingValues ->
        PriceRangeFilterContent(
            paddingValues = paddingValues,
            priceRangeMinMax = priceRangeMinMax,
            currentMinPrice = currentMinPrice,
            currentMaxPrice = currentMaxPrice,
            sliderPosition = sliderPosition,
            currentPriceRangeFocus = currentPriceRangeFocus,
            numberFormat = numberFormat,
            keyboardController = keyboardController,
            focusManager = focusManager,
        )
    }
}

@Preview
@Composable
private fun PreviewPriceConditionBottomBar() {
    TravelTheme {
        PriceRangeFilterBottomBar(onClearButtonClick = {}, onConfirmButtonClick = {})
    }
}

@Preview
@Composable
private fun PreviewPriceRangeFilterScreen() {
    // Starts with no prices, so the slider spans the full 0 to 200000 bounds.
    TravelTheme {
        InternalPriceRangeFilterScreen(
            navigateUp = {},
            navigateResult = {},
            priceRangeMinMax = 0.0f to 200000.0f,
            priceRange = null to null,
        )
    }
}

/**
 * Puts clear at the start and confirm at the end of a full-width bar. It holds no state and only
 * forwards clicks.
 */
@Composable
fun PriceRangeFilterBottomBar(
    onClearButtonClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.canvasLow, RectangleShape)
            .padding(horizontal = TravelTheme.spacing.medium3, vertical = TravelTheme.spacing.medium2),
    ) {
        // The test tags let UI tests find each button.
        TravelGhostButton(
            stringResource(2131886403),
            { onClearButtonClick() },
            Modifier.align(Alignment.CenterVertically).testTag("filterClearButton"),
        )
        // The weighted spacer takes all leftover width, which pushes confirm to the far edge.
        Spacer(Modifier.weight(1.0f))
        TravelFilledButton(
            stringResource(2131886276),
            { onConfirmButtonClick() },
            Modifier.align(Alignment.CenterVertically).testTag("filterConfirmButton"),
        )
    }
}

/**
 * Bounds are fixed at 0 to 200000, and each given price is rounded to a whole number: 1234.6f
 * arrives as BigDecimal 1235, while null stays null.
 */
@Composable
fun PriceRangeFilterScreen(
    navigator: DestinationsNavigator,
    priceRangeMin: Float?,
    priceRangeMax: Float?,
    resultNavigator: ResultBackNavigator<PriceRangeFilterResultArgs>,
) {
    InternalPriceRangeFilterScreen(
        navigateUp = navigator::navigateUp,
        navigateResult = resultNavigator::navigateBack,
        priceRangeMinMax = 0.0f to 200000.0f,
        priceRange = priceRangeMin?.let { BigDecimal(it.roundToInt()) } to
            priceRangeMax?.let { BigDecimal(it.roundToInt()) },
    )
}
