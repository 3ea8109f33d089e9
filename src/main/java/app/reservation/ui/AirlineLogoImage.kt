/*
 * Draws an airline logo that fills its enclosing Box, over a rectangular onCanvasVariant
 * background from the travel theme.
 */
package app.reservation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.reservation.data.Carrier
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Ana
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Jal
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.airlinePlaceholder
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun BoxScope.AirlineLogoImage(airline: Carrier?) {
    run {
        val modifier = Modifier.fillMaxSize().background(TravelTheme.colors.onCanvasVariant, RectangleShape)
        // Each named carrier gets its own colored icon, while Carrier.OTHER and a null carrier
        // both fall back to the filled placeholder, so every input draws something.
        val icon = when (airline) {
            Carrier.ANA -> Ana
            Carrier.JAL -> Jal
            Carrier.OTHER -> airlinePlaceholder
            null -> airlinePlaceholder
        }
        // A null content description marks the logo as decorative for accessibility.
        Image(icon, null, modifier)
    }
}
