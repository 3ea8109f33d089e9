/*
 * Builds the price range block of a lazy list: a list header with a currency icon, the PriceRange
 * control, then a spacer from the theme. The item keeps every bound, the slider range and the
 * callbacks as constructor values, and invoke passes them unchanged to PriceRange, so one item
 * object gives the same wiring on every recomposition.
 */
package app.search.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Currency
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Each of centerBounds and rightBounds pairs a nullable BigDecimal with its text, the same
 * (BigDecimal?, String) shape that onMinChanged and onMaxChanged take.
 */
class PriceRangeSectionItem(
    val leftBounds: Pair<Float, Float>,
    val centerBounds: Pair<BigDecimal?, String>,
    val rightBounds: Pair<BigDecimal?, String>,
    val sliderRange: ClosedFloatingPointRange<Float>,
    val onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
    val onMinChanged: (BigDecimal?, String) -> Unit,
    val onMaxChanged: (BigDecimal?, String) -> Unit,
    val formatLabel: (KeyboardActionScope.() -> Unit)?,
    val onStepChanged: (Boolean) -> Unit,
    val onCommit: (Boolean) -> Unit,
) {

    /**
     * Emits its three children in a fixed order, so the header always comes before the range
     * control and the spacer comes last.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        TravelListHeader(
            stringResource(2131886410),
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Currency),
        )
        // A single Modifier companion is the base for both the test tag and the spacer height.
        val companion = Modifier
        val modifier = companion.testTag("filterPriceRangeSection")
        // onStepChanged is bound to the lower field's focus change and onCommit to the higher
        // field's, so swapping these named arguments swaps which field reports to which callback.
        PriceRange(
            leftBounds,
            centerBounds,
            rightBounds,
            sliderRange,
            onRangeChanged,
            onMinChanged,
            onMaxChanged,
            formatLabel,
            modifier,
            onLowerFocusChanged = onStepChanged,
            onHigherFocusChanged = onCommit,
        )
        Spacer(companion.height(TravelTheme.spacing.large1))
    }
}
