/*
 * The spacer's height is the extended FAB's minimum height plus medium2 spacing. Because the
 * object has the composable LazyItemScope content type, it can be passed directly wherever a
 * lazy-list item's content lambda is expected.
 */
package app.reservation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFABDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Adds bottom spacer to accommodate FAB.
 */
object BottomSpacerItem : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(thisBottomSpacerItem: LazyItemScope) = with(thisBottomSpacerItem) {
        VerticalSpacer(
            SizeValue(
                TravelExtendedFABDefaults.minHeight +
                    TravelTheme.spacing.medium2
            )
        )
    }
}
