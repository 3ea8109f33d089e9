/*
 * Previews TravelHeader with only its title slot filled, holding the logo vector image and no
 * action content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Logo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@androidx.compose.runtime.Composable
private fun TravelHeaderRakutenLogoPreview() {
    // A null contentDescription marks the logo as decorative for accessibility services. The
    // small3 vertical padding sets the space around it, and the tint filter recolors the vector
    // with the theme's logo color.
    TravelHeader(
        title = {
            Image(
                imageVector = Icons.Filled.Logo,
                contentDescription = null,
                modifier = Modifier.padding(vertical = TravelTheme.spacing.small3),
                colorFilter = ColorFilter.tint(TravelTheme.colors.rakutenTravelLogo),
            )
        },
    )
}
