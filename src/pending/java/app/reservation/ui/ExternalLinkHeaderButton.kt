/*
 * Header action for a TravelHeaderScope that draws a medium ghost icon button with the
 * external-link icon and forwards taps to the captured callback.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.TravelHeaderScope
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ExternalLinkHeaderButton(
    private val onClick: () -> Unit,
) : @Composable TravelHeaderScope.() -> Unit {
    @Composable
    override fun invoke(scope: TravelHeaderScope) {
        // Horizontal padding and button size come from TravelTheme tokens, so the button's spacing
        // follows the theme rather than fixed dp values.
        TravelIconButton(
            image = IconResource.ImageVector(Icons.Outlined.ExternalLink),
            onClick = onClick,
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.small3),
            buttonSize = TravelTheme.iconSize.medium1,
            buttonType = IconButtonType.Ghost
        )
    }
}
