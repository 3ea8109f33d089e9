package app.accommodation.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.StringResources_androidKt
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Ghost button that toggles the plan description. Its label and chevron both follow the expanded
 * flag.
 */
class ExpandButtonContent(
    val expanded: Boolean,
    val onClick: Function0<Unit>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Skip when nothing is forced, the composer allows skipping, and no argument is reported
        // changed.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val testTag = Modifier
            .padding(vertical = TravelTheme.spacing.small2)
            .testTag("planFeaturesPlanDescriptionGhostButton")
        val string: String
        // Each label lives in its own replace group. Flipping expanded therefore swaps groups
        // instead of reusing one group's slots for a different string.
        if (!expanded) {
            composer.startReplaceGroup(243148710)
            string = StringResources_androidKt.stringResource(2131886316, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(243269641)
            string = StringResources_androidKt.stringResource(2131886315, composer, 0)
            composer.endReplaceGroup()
        }
        // Chevron up while expanded, since pressing it collapses the text. Chevron down while
        // collapsed.
        val trailingIconRes =
            if ((expanded)) {
                IconResource.ImageVector(Icons.Outlined.ChevronUp)
            } else {
                IconResource.ImageVector(Icons.Outlined.ChevronDown)
            }
        val bool = IconResource.ImageVector.`$stable`
        ButtonKt.TravelGhostButton(
            string,
            onClick,
            testTag,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            trailingIconRes,
            composer,
            0,
            bool,
            1016,
        )
    }
}
