/*
 * Renders a price filter panel with a range slider, a pair of min and max text fields and a
 * footnote, and provides the helpers that turn typed text into a stored price. Each price is a
 * Pair of the parsed BigDecimal (null when unset or unparsable) and the exact text shown in its
 * field. The composable keeps no state of its own: field edits go out through onLowerChange and
 * onHigherChange with commas stripped before parsing. adjustMinPrice and adjustMaxPrice take that
 * parsed value and raw text with the current pairs and the bounds in priceRangeMinMax, and return
 * the pair to keep after clearing, clamping or keeping the entry. orderPriceRange picks the larger
 * of two pairs, and isFocusTarget decides which field may take focus.
 */
package app.search.ui

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRangeSlider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Preview with 0 to 200000 bounds, both fields empty and no keyboard-done handler.
 */
@Preview
@Composable
private fun PreviewPriceRange() {
    TravelTheme {
        PriceRange(
            priceRangeMinMax = 0f to 200000f,
            currentMinPrice = null to "",
            currentMaxPrice = null to "",
            sliderPosition = 0f..200000f,
            onSliderValueChange = {},
            onLowerChange = { _, _ -> },
            onHigherChange = { _, _ -> },
            onKeyboardDone = null,
        )
    }
}

/**
 * Slider position and both field texts come from the caller, and every edit is only reported back,
 * so nothing on screen changes until the caller passes new values. The slider track spans the
 * fixed range 0 to 200000, and one onKeyboardDone handler serves the done key of both fields.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PriceRange(
    priceRangeMinMax: Pair<Float, Float>,
    currentMinPrice: Pair<BigDecimal?, String>,
    currentMaxPrice: Pair<BigDecimal?, String>,
    sliderPosition: ClosedFloatingPointRange<Float>,
    onSliderValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onLowerChange: (BigDecimal?, String) -> Unit,
    onHigherChange: (BigDecimal?, String) -> Unit,
    onKeyboardDone: (KeyboardActionScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    textFieldHeight: Dp = TravelTextFieldDefaults.fieldLargeHeight,
    onLowerFocusChanged: (Boolean) -> Unit = {},
    onHigherFocusChanged: (Boolean) -> Unit = {},
) {
    // Captured here so the slider callback can take focus away from whichever price field is being
    // edited.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.background, RectangleShape),
    ) {
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
        Column(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.medium3,
                top = TravelTheme.spacing.large1,
                end = TravelTheme.spacing.medium3,
            ),
        ) {
            // Price slider
            TravelRangeSlider(
                value = sliderPosition,
                onValueChange = { series ->
                    onSliderValueChange(series)
                    focusManager.clearFocus()
                },
                modifier = Modifier.testTag("filterPriceRangeSlider"),
                valueRange = 0f..200000f,
            )

            Spacer(modifier = Modifier.height(height = TravelTheme.spacing.large2))

            // Each field is linked between a parent edge and the other field with
            // fillToConstraints, so together the two fields fill the row.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (minField, maxField) = createRefs()

                // An edit such as "12,000" is reported as 12000 with the raw text "12,000"; text
                // that fails to parse, such as "1a", is reported with a null value.
                TravelTextField(
                    modifier = Modifier
                        .constrainAs(minField) {
                            start.linkTo(parent.start)
                            end.linkTo(maxField.start)
                            width = Dimension.fillToConstraints
                        }
                        .height(textFieldHeight)
                        .onFocusChanged { onLowerFocusChanged(it.isFocused) },
                    value = currentMinPrice.second,
                    onValueChange = { newMin ->
                        onLowerChange(newMin.replace(",", "").toBigDecimalOrNull(), newMin)
                    },
                    keyboardActions = KeyboardActions(onDone = onKeyboardDone),
                )

                // Mirrors the lower field, reporting through onHigherChange and
                // onHigherFocusChanged.
                TravelTextField(
                    modifier = Modifier
                        .constrainAs(maxField) {
                            start.linkTo(minField.end)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .height(textFieldHeight)
                        .onFocusChanged { onHigherFocusChanged(it.isFocused) },
                    value = currentMaxPrice.second,
                    onValueChange = { newMax ->
                        onHigherChange(newMax.replace(",", "").toBigDecimalOrNull(), newMax)
                    },
                    keyboardActions = KeyboardActions(onDone = onKeyboardDone),
                )
            }

            Spacer(modifier = Modifier.height(height = TravelTheme.spacing.large2))

            // Footnote made of two string resources joined by a comma and a space, wrapping to at
            // most five lines.
            TravelText(
                modifier = Modifier.fillMaxWidth(),
                text = "${stringResource(2131886534)}, ${stringResource(2131886535)}",
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall,
                maxLines = 5,
            )
        }
    }
}

// Returns the pair holding the larger price, or currentMaxPrice when either price is unset
internal fun orderPriceRange(
    currentMinPrice: Pair<BigDecimal?, String>,
    currentMaxPrice: Pair<BigDecimal?, String>,
): Pair<BigDecimal?, String> = when {
    currentMinPrice.first == null || currentMaxPrice.first == null -> null
    else -> if (currentMinPrice.first!! <= currentMaxPrice.first!!)
        // Ties return currentMaxPrice because the test is <=; for a min of 8000 and a max of 5000
        // the min pair is returned.
        currentMaxPrice else currentMinPrice
} ?: currentMaxPrice

/**
 * Returns the min pair to keep after an edit of the lower field, where newMinPrice is the
 * comma-stripped parse of newMinString as PriceRange reports it.
 */
internal fun adjustMinPrice(
    newMinPrice: BigDecimal?,
    newMinString: String,
    currentMinPrice: Pair<BigDecimal?, String>,
    currentMaxPrice: Pair<BigDecimal?, String>,
    priceRangeMinMax: Pair<Float, Float>
): Pair<BigDecimal?, String> {
    // A null value prints as "null" and passes this test; only a zero of scale 0, from typing "0"
    // or "000", clears the field to null and empty text.
    return if (newMinPrice.toString() != "0") {
        // Accepts text that is all digits once commas are removed, empty text included, but
        // rejects any two-character entry starting with 0 such as "05". Empty text ends up as null
        // with empty text.
        if (TextUtils.isDigitsOnly(newMinString.replace(",", "")) &&
            !Regex("0.").matches(newMinString)
        ) {
            // A new min above a set max is not stored; with a max of 5000, typing 8000 returns the
            // max's own pair.
            if (newMinPrice == null || currentMaxPrice.first == null ||
                newMinPrice <= currentMaxPrice.first!!
            ) {
                // Min change
                if (currentMaxPrice.first == null && newMinPrice != null && newMinPrice.toFloat() > priceRangeMinMax.second) {
                    BigDecimal(priceRangeMinMax.second.toString()) to priceRangeMinMax.second.roundToInt().toString()
                } else {
                    // Text of three or more characters with a leading 0 is replaced by its parsed
                    // value's text, so "012" becomes 12 and "12"; any other text is kept as typed,
                    // commas included.
                    if (Regex("0.+").matches(newMinString)) {
                        newMinPrice to newMinPrice.toString()
                    } else {
                        newMinPrice to newMinString
                    }
                }
            } else {
                // Clamp to the current max value
                currentMaxPrice
            }
        } else {
            // Rejected input falls back on the previous text. A nonzero digit followed by "00"
            // clears the field. A pattern such as "105" adopts the new parse, so deleting its
            // first digit to leave "05" yields 5 and "5". Anything else keeps the previous pair.
            if (Regex("[1-9]00").matches(currentMinPrice.second)) {
                null to ""
            } else if (Regex("[1-9]0[1-9]").matches(currentMinPrice.second)) {
                newMinPrice to newMinPrice.toString()
            } else {
                currentMinPrice
            }
        }
    } else {
        null to ""
    }
}

/**
 * Uses the same zero, digit and leading-zero rules as adjustMinPrice, but a new max is never
 * compared with the current min; only the bounds in priceRangeMinMax apply.
 */
internal fun adjustMaxPrice(
    newMaxPrice: BigDecimal?,
    newMaxString: String,
    currentMinPrice: Pair<BigDecimal?, String>,
    currentMaxPrice: Pair<BigDecimal?, String>,
    priceRangeMinMax: Pair<Float, Float>
): Pair<BigDecimal?, String> {
    return if (newMaxPrice.toString() != "0") {
        if (TextUtils.isDigitsOnly(newMaxString.replace(",", "")) &&
            !Regex("0.").matches(newMaxString)
        ) {
            // Max change
            if (currentMinPrice.first == null && newMaxPrice != null && newMaxPrice.toFloat() < priceRangeMinMax.first) {
                BigDecimal(priceRangeMinMax.first.toString()) to priceRangeMinMax.first.toString()
            } else {
                // The upper bound applies whether or not a min is set: typing 250000 against
                // 200000 gives BigDecimal 200000.0 and the text "200000".
                if (newMaxPrice != null && newMaxPrice.toFloat() > priceRangeMinMax.second) {
                    BigDecimal(priceRangeMinMax.second.toString()) to priceRangeMinMax.second.roundToInt().toString()
                } else {
                    if (Regex("0.+").matches(newMaxString)) {
                        newMaxPrice to newMaxPrice.toString()
                    } else {
                        newMaxPrice to newMaxString
                    }
                }
            }
        } else {
            // Same fallback on the previous text as in adjustMinPrice, applied to the max field.
            if (Regex("[1-9]00").matches(currentMaxPrice.second)) {
                null to ""
            } else if (Regex("[1-9]0[1-9]").matches(currentMaxPrice.second)) {
                newMaxPrice to newMaxPrice.toString()
            } else {
                currentMaxPrice
            }
        }
    } else {
        null to ""
    }
}

// Any target is allowed when nothing is focused, otherwise only the focused field itself
internal fun isFocusTarget(currentFocus: PriceRangeFocus, targetFocus: PriceRangeFocus): Boolean =
    when (currentFocus) {
        PriceRangeFocus.NONE -> true
        else -> currentFocus == targetFocus
    }
