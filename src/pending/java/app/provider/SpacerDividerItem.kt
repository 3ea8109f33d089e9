/*
 * Draws one lazy list item: a vertical spacer of the theme's medium3 spacing, followed by a
 * section divider.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public object SpacerDividerItem {

    @Composable
    public operator fun invoke(item: LazyItemScope) {
        Spacers.VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        SectionDivider()
    }

}
