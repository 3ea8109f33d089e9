package roomdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoadingDefaults

// Moved whole from roomdetail/BookingComponents.kt, which is still pending, for the screens in the build that use it.

/**
 * When state is loading, show a circle progress at the center of screen
 */
@Composable
fun ShowLoadingView(modifier: Modifier = Modifier, iconSize: Dp = TravelLoadingDefaults.iconSize) {
    Box(modifier = modifier) {
        // The loader is centred within the bounds the modifier gives the Box. Without a fill
        // modifier, the Box only wraps the loader.
        TravelLoading(modifier = Modifier.align(Alignment.Center), iconSize = iconSize)
    }
}
