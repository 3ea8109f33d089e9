/*
 * Composable bottom-sheet body explaining a point-deducted price: a modal header, a description
 * text, and a spacer sized from the sheet height. The header and description each get their own
 * MutableIntState, passed to a LayoutHeightCallback used as that element's onGloballyPositioned
 * listener. The spacer reads both states during composition, so any change to either value
 * recomposes this content and recomputes the spacer height. The caller owns the states and the
 * sheet height, so they can be shared with surrounding layout code.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import app.promotion.ui.LayoutHeightCallback
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.R
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Suppress("TopLevelComposableFunctions")
internal class PointDeductedBottomSheetContent(
    private val onClose: () -> Unit,
    private val density: Density,
    private val headerHeight: MutableIntState,
    private val descriptionHeight: MutableIntState,
    private val sheetHeight: Float,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val headerTitle = stringResource(R.string.provider_detail_point_deduct_price_bottom_sheet_header_title)
        // Wrapped in remember so the same callback object is reused across recompositions instead
        // of being rebuilt each time.
        val onHeaderHeight =
            remember {
                LayoutHeightCallback(headerHeight, 1)
            }
        TravelModalHeader(
            onDismiss = onClose,
            headlineText = headerTitle,
            modifier =
                Modifier
                    .onGloballyPositioned(onHeaderHeight)
                    .testTag("pointDeductedPriceBottomSheetModalHeader"),
        )
        TravelText(
            text = stringResource(R.string.provider_detail_point_deduct_price_bottom_sheet_description),
            modifier =
                Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium3,
                    )
                    .onGloballyPositioned(remember { LayoutHeightCallback(descriptionHeight, 1) })
                    .testTag("pointDeductedPriceBottomSheetDescription"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )
        // Half the sheet height, taken directly as dp, minus the header-to-description difference
        // converted from px to dp; e.g. sheetHeight 600, header 168px, description 72px at density
        // 2 gives 96px = 48dp, so the spacer is 300 - 48 = 252dp, and a description taller than
        // the header makes the spacer larger than half.
        VerticalSpacer(
            SizeValue((sheetHeight / 2).dp - with(density) { (headerHeight.intValue - descriptionHeight.intValue).toDp() }),
        )
    }
}
