/*
 * Builds the body of a review bottom sheet: a header with a close action, a warning row, an
 * optional account row, and a bottom spacer whose height is derived from the content height and
 * the measured widths. The header and the list rows report their pixel widths into two
 * caller-owned int states during layout. Content reads those states while composing, so each
 * reported width schedules a recomposition that recalculates the spacer.
 */
package app.review.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.ui2.MarginValue
import jp.co.valvilio.travel.andro.R
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Account
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The two width states are shared with whoever constructs this class. contentHeight is combined
 * with dp values and converted with .dp, so it is treated as a dp amount.
 */
internal class ReviewSheetItems(
    private val onCloseClick: () -> Unit,
    private val onWarningClick: () -> Unit,
    private val hideAccountItem: Boolean,
    private val onAccountClick: () -> Unit,
    private val density: Density,
    private val firstItemWidth: MutableIntState,
    private val secondItemWidth: MutableIntState,
    private val contentHeight: Float,
) {
    /**
     * Example: with a header width of 1080 px, a row width of 1000 px and a density of 2.5, the 80
     * px difference becomes 32 dp, and a contentHeight of 600 yields a 268 dp spacer.
     */
    val Content : @Composable ColumnScope.() -> Unit = {
        TravelModalHeader(
            onDismiss = onCloseClick,
            headlineText = "",
            modifier = Modifier.onSizeChanged {
                // Widths are in pixels; the spacer math converts the difference to dp through
                // density.
                firstItemWidth.intValue = it.width
            },
        )

        TravelListItemGeneric(
            label = stringResource(R.string.review_post_review_sheet_text_exclamation),
            modifier = Modifier
                .onSizeChanged {
                    // When the account row is shown, it writes the same state, so the value ends
                    // up holding whichever width was reported last.
                    secondItemWidth.intValue = it.width
                },
            leadingIcon = IconResource.ImageVector(image = Icons.Outlined.Warning),
            trailingIcon = null,
            dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2),
            onClick = remember(onCloseClick, onWarningClick) {
                {
                    // Every row action closes the sheet first and then runs its own callback.
                    // remember rebuilds the lambda only when either callback changes.
                    onCloseClick()
                    onWarningClick()
                }
            },
        )

        if (!hideAccountItem) {
            // Skipped when hideAccountItem is true; the spacer then uses the warning row's width
            // alone.
            TravelListItemGeneric(
                label = stringResource(R.string.review_post_review_sheet_text_go_to_account),
                modifier = Modifier
                    .onSizeChanged { secondItemWidth.intValue = it.width },
                leadingIcon = IconResource.ImageVector(image = Icons.Outlined.Account),
                trailingIcon = null,
                dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2),
                onClick = remember(onCloseClick, onAccountClick) {
                    {
                        onCloseClick()
                        onAccountClick()
                    }
                },
            )
        }

        // Remaining space: half the content height minus the measured size difference
        val extraSpace =
            firstItemWidth.intValue.minus(other = secondItemWidth.intValue)
        val height = contentHeight.div(2)
            .minus(other = with(density) { extraSpace.toDp() }.value)
        VerticalSpacer(MarginValue(height.dp))
    }
}
