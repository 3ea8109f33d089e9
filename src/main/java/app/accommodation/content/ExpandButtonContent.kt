/*
 * Draws a ghost button whose label and chevron follow expanded, and whose click goes straight to
 * onClick. The drawing lives in the content lambda. invoke hands its (scope, composer, flags)
 * triple to that lambda unchanged, so an instance can fill a ColumnScope slot that is called in
 * that three-argument form.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * expanded is read only while content runs, so a new state needs a new instance.
 */
class ExpandButtonContent(
    val expanded: Boolean,
    val onClick: Function0<Unit>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Vertical padding of the theme's small2 spacing, plus a fixed test tag that lets UI tests
     * find the button.
     */
    internal val content: @Composable ColumnScope.() -> Unit = {
        val testTag = Modifier
            .padding(vertical = TravelTheme.spacing.small2)
            .testTag("planFeaturesPlanDescriptionGhostButton")
        val string: String
        if (!expanded) {
            // The collapsed state shows this string resource and the expanded state shows the
            // other one. This branch is the only thing that pairs each id with its state.
            string = stringResource(2131886316)
        } else {
            string = stringResource(2131886315)
        }
        val trailingIconRes =
            if ((expanded)) {
                // Expanded shows an upward chevron and collapsed shows a downward one, matching
                // the label chosen above.
                IconResource.ImageVector(Icons.Outlined.ChevronUp)
            } else {
                IconResource.ImageVector(Icons.Outlined.ChevronDown)
            }
        TravelGhostButton(
            string,
            onClick,
            testTag,
            trailingIcon = trailingIconRes,
        )
    }

    // A composable lambda is compiled to a (scope, composer, changed) function, so it is called in that form.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, flags)
    }
}
