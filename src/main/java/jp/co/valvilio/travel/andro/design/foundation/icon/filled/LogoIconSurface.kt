/*
 * Draws the filled Logo on a TravelSurface with Compose's Image rather than TravelIcon, so no
 * IconResource wrapper is used, and insets it by 8.dp.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

@Composable
fun LogoIconSurface() {
    TravelSurface {
        Image(
            Icons.Filled.Logo,
            contentDescription = null,
            modifier = Modifier.padding(8.dp)
        )
    }
}
