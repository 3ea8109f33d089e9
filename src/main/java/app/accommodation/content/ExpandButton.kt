package app.accommodation.content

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

/**
 * Ghost button that toggles the plan description (source form of the compiled ExpandButtonContent).
 * Its label and chevron both follow the expanded flag: chevron up while expanded, since pressing it
 * collapses the text.
 */
@Composable
internal fun ExpandButton(expanded: Boolean, onClick: () -> Unit) {
    TravelGhostButton(
        stringResource(if (!expanded) 2131886316 else 2131886315),
        onClick,
        Modifier.padding(vertical = TravelTheme.spacing.small2).testTag("planFeaturesPlanDescriptionGhostButton"),
        trailingIcon = IconResource.ImageVector(if (expanded) Icons.Outlined.ChevronUp else Icons.Outlined.ChevronDown),
    )
}
