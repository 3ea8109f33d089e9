/*
 * Draws a lazy-list item body made of a medium3 spacer, a large outlined button and another
 * medium3 spacer. The button shows linkItem.detailLink.text with a trailing chevron icon, and
 * clicking it runs a ClickAction built from 28, context and linkItem. topPadding is applied as
 * horizontal padding around the button, not as top padding.
 */
package app.provider

import actions.ClickAction
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.Modal
import app.ui2.SizeValue
import spacer.VerticalSpacer

class HometownTaxLinkButtonContent(
    val topPadding: Dp,
    val linkItem: Modal,
    val context: Context,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        p2: Composer?,
        p3: Int,
    ) {
        // The equal medium3 spacers above and below keep the button evenly separated from
        // neighbouring list items.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))

        // The testTag string is what any lookup by tag matches on, so renaming it breaks those
        // lookups.
        TravelOutlinedButton(
            text =  linkItem.detailLink.text,
            onClick = ClickAction(28, context, linkItem),
            modifier = Modifier
                .padding(horizontal = topPadding)
                .testTag("providerDetailHometownTaxLandingBottomSheetDetailLinkButton"),

            size = ButtonSize.Large,
            defaultColor = outlinedButtonColors(),
            pressedColor = outlinedPressedButtonColors(),
            image = IconResource.ImageVector(Icons.Outlined.ChevronRight),
        )

        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
    }
}
