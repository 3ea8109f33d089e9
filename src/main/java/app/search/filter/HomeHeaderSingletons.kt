package app.search.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Logo
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notification
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The home header's fixed slot contents (written from its caller HeaderActionsContent, which draws [bellIcon] in the
 * bell's badge, and from the compiled slot forms beside it: NotificationIconContent the bell, HomeAppLogoContent the
 * logo; those Java forms stay out, as Java can't call Compose's inline-class members they name, such as padding).
 */
internal object HomeHeaderSingletons {
    /** The notices' bell: padded by small2, large1, in the canvas's primary colour (NotificationIconContent). */
    val bellIcon: @Composable () -> Unit = {
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Notification),
            Modifier.padding(TravelTheme.spacing.small2),
            size = TravelTheme.iconSize.large1,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
    }

    /** The app's logo, padded vertically by small3 and tinted with the theme's logo colour (HomeAppLogoContent). */
    val appLogo: @Composable () -> Unit = {
        Image(
            Icons.Filled.Logo,
            null,
            Modifier.padding(vertical = TravelTheme.spacing.small3).testTag("homeScreenAppLogoImage"),
            colorFilter = ColorFilter.tint(TravelTheme.colors.rakutenTravelLogo),
        )
    }
}
