/*
 * Draws a ghost button that toggles a collapsible section. The label and the trailing chevron both
 * follow expanded. A click only calls onToggle, so the caller owns the state and must recompose
 * with the new value for the button to change.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class ExpandToggleButton(
    val expanded: Boolean,
    val onToggle: () -> Unit,
) {
    @Composable
    fun D.I_2.invoke() {
        val modifier =
            Modifier
                .padding(vertical = TravelTheme.spacing.small2)
                .testTag("planFeaturesPlanDescriptionGhostButton")

        // When collapsed, the button shows the view-more string with ChevronDown; when expanded,
        // it shows the view-less string with ChevronUp.
        val label =
            if (!expanded) {
                stringResource(R.string.hotel_detail_view_more)
            } else {
                stringResource(R.string.hotel_detail_view_less)
            }

        val trailingIcon =
            if (expanded) {
                IconResource.ImageVector(Icons.Outlined.ChevronUp)
            } else {
                IconResource.ImageVector(Icons.Outlined.ChevronDown)
            }

        TravelGhostButton(
            label = label,
            onClick = onToggle,
            modifier = modifier,
            trailingIcon = trailingIcon,
        )
    }
}
