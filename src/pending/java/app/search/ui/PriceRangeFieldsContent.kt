// helpersHashCode is internal to the ConstraintLayout library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.NumericInputSymbolLocation
import jp.co.valvilio.travel.andro.design.foundation.component.NumericTravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Rebuilds the price range row inside a caller-owned ConstraintLayoutScope on every composition,
 * and tells the caller through onHelpersChanged when the helper set has changed; each field shows
 * the string half of its range pair and reports edits through its onValueChanged callback.
 */
@Composable
private fun PriceRangeFieldsContent(
    onLowerPriceFocusChanged: (Boolean) -> Unit,
    onUpperPriceFocusChanged: (Boolean) -> Unit,
    onLowerPriceChanged: (String, String) -> Unit,
    onUpperPriceChanged: (String, String) -> Unit,
    lowerPriceRange: Pair<Pair<Int, Int>?, String>,
    upperPriceRange: Pair<Pair<Int, Int>?, String>,
    textFieldHeight: Dp,
    constraintScope: ConstraintLayoutScope,
    dirtyState: MutableState<Unit>,
    onHelpersChanged: () -> Unit,
    onApply: KeyboardActionScope.() -> Unit,
) {
    // Writes the caller's state each time this content composes, so readers of dirtyState can
    // track that the constraints were rebuilt; whether readers are notified depends on the policy
    // that state was created with.
    dirtyState.value = Unit
    // Read before reset, so the value compared at the end comes from the previous composition and
    // not from the cleared scope.
    val previousHelpersHashCode = constraintScope.helpersHashCode
    // Clears what the previous composition declared in the scope, so the declarations below start
    // from an empty scope.
    constraintScope.reset()

    with(constraintScope) {
        // Fresh references are made after each reset; only the destructured names matter, since
        // each constrainAs below binds a composable to one of them.
        val (lowerPriceField, divider, upperPriceField, lowerPriceLabel, upperPriceLabel) = createRefs()
        val spaceSmall2 = TravelTheme.spacing.small2
        val spaceMedium2 = TravelTheme.spacing.medium2
        // Remembered focus flags, written by onFocusChanged and passed back to each field as
        // hasFocus.
        val lowerPriceHasFocus = remember { mutableStateOf(false) }
        val upperPriceHasFocus = remember { mutableStateOf(false) }
        // Starts with the one-argument End form; the focus handler replaces it with an End built
        // from the same symbol plus the current focus flag, and the upper field follows the same
        // pattern.
        val lowerPriceSymbolLocation = remember {
            mutableStateOf<NumericInputSymbolLocation>(
                value = NumericInputSymbolLocation.End(symbol = yenSymbolAtEnd.symbol),
            )
        }
        val upperPriceSymbolLocation = remember {
            mutableStateOf<NumericInputSymbolLocation>(
                value = NumericInputSymbolLocation.End(symbol = yenSymbolAtEnd.symbol),
            )
        }
        TravelText(
            text = stringResource(id = R.string.filter_label_lower_price_field),
            modifier = Modifier.constrainAs(lowerPriceLabel) {
                start.linkTo(lowerPriceField.start)
                // Sits above the lower field, start-aligned with it, with a small2 gap between the
                // label's bottom and the field's top.
                bottom.linkTo(lowerPriceField.top, margin = spaceSmall2)
            },
            color = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.bodySmall,
        )
        NumericTravelTextField(
            onValueChanged = onLowerPriceChanged,
            value = lowerPriceRange.second,
            modifier = Modifier
                .constrainAs(lowerPriceField) {
                    // The lower field, divider and upper field link to each other in both
                    // directions, forming a horizontal chain; with both fields at
                    // fillToConstraints and the divider fixed at 16dp, a 360dp parent leaves (360
                    // - 16) / 2 = 172dp per field.
                    start.linkTo(parent.start)
                    end.linkTo(divider.start)
                    width = Dimension.fillToConstraints
                }
                .onFocusChanged { focusState ->
                    lowerPriceHasFocus.value = focusState.isFocused
                    lowerPriceSymbolLocation.value =
                        NumericInputSymbolLocation.End(yenSymbolAtEnd.symbol, focusState.isFocused)
                    // The caller is notified last, after this field's flag and symbol already hold
                    // the new focus.
                    onLowerPriceFocusChanged(focusState.isFocused)
                }
                .testTag("filterLowerPriceTextField"),
            label = stringResource(id = R.string.filter_hint_lower_price_field),
            hasFocus = lowerPriceHasFocus.value,
            editTextEnable = true,
            symbolLocation = lowerPriceSymbolLocation.value,
            height = textFieldHeight,
            keyboardOptions = KeyboardOptions.Default,
        )
        HorizontalDivider(
            modifier = Modifier
                .width(16.dp)
                .constrainAs(divider) {
                    // Only a top link is given vertically, so the divider sits medium2 below the
                    // lower field's top edge.
                    top.linkTo(lowerPriceField.top, margin = spaceMedium2)
                    start.linkTo(lowerPriceField.end)
                    end.linkTo(upperPriceField.start)
                },
            thickness = 1.dp,
            color = TravelTheme.colors.onCanvasPlaceHolder,
        )
        TravelText(
            text = stringResource(id = R.string.filter_label_upper_price_field),
            modifier = Modifier.constrainAs(upperPriceLabel) {
                start.linkTo(upperPriceField.start)
                bottom.linkTo(upperPriceField.top, margin = spaceSmall2)
            },
            color = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.bodySmall,
        )
        // Mirrors the lower field, except that it is anchored to the parent end and its Done key
        // action runs onApply; the lower field leaves keyboardActions at its default.
        NumericTravelTextField(
            onValueChanged = onUpperPriceChanged,
            value = upperPriceRange.second,
            modifier = Modifier
                .constrainAs(upperPriceField) {
                    start.linkTo(divider.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .onFocusChanged { focusState ->
                    upperPriceHasFocus.value = focusState.isFocused
                    upperPriceSymbolLocation.value =
                        NumericInputSymbolLocation.End(yenSymbolAtEnd.symbol, focusState.isFocused)
                    onUpperPriceFocusChanged(focusState.isFocused)
                }
                .testTag("filterUpperPriceTextField"),
            label = stringResource(id = R.string.filter_hint_upper_price_field),
            hasFocus = upperPriceHasFocus.value,
            editTextEnable = true,
            symbolLocation = upperPriceSymbolLocation.value,
            height = textFieldHeight,
            keyboardActions = KeyboardActions(onDone = onApply),
            keyboardOptions = KeyboardOptions.Default,
        )
    }

    // SideEffect defers onHelpersChanged until this composition is applied, and it is only
    // composed when the rebuilt helpers hash differs from the one read before reset.
    if (constraintScope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
