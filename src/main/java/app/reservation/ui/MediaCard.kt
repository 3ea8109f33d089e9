/*
 * Wraps content in a TravelSurface clipped to the theme's small radius; the caller's modifier
 * comes after the clip, so anything it draws is rounded too.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun MediaCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    TravelSurface(
        modifier = Modifier
            .clip(TravelTheme.radius.small)
            .then(modifier),
    ) {
        content()
    }
}
