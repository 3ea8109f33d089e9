/*
 * Builds a column-scope block that draws a spacer and then the title labels of an itinerary card.
 * Reservation items show their route. Other itineraries show their name unless their service type
 * is overseas air. Separately from those branches, overseas hotel reservations also get a provider
 * name in a second language, in a smaller style and the secondary colour. A label is drawn only
 * when its text is non-null, and each label carries its own test tag.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import app.lambdas.spacerModifier
import app.reservation.data.Itinerary
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.ReservationItem
import app.reservation.data.ServiceType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The returned lambda captures item, and the spacer is drawn first, so it is present even when no
 * label text exists.
 */
fun providerNameLabelLambda(
    item: Itinerary,
): @Composable ColumnScope.() -> Unit = {
    val theme = TravelTheme
    val modifier: Modifier = Modifier
    Spacer(spacerModifier(theme, modifier))
    if (item is ReservationItem) {
        val location = item.route
        // A null route leaves only the spacer for reservation items, because the name fallback in
        // the else branch is never tried for them.
        if (location != null) {
            TravelText(
                location,
                modifier.testTag("reservationCardTitleRouteLabel"),
                theme.colors.onCanvasPrimary,
                theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
    } else if (item.serviceType != ServiceType.OVERSEAS_AIR) {
        val locationInPrimaryLang = item.name
        if (locationInPrimaryLang != null) {
            TravelText(
                locationInPrimaryLang,
                modifier.testTag("reservationCardTitleProviderNameInPrimaryLangLabel"),
                theme.colors.onCanvasPrimary,
                theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
    if (item is OverseasHotelReservation) {
        val locationInSecondaryLang = item.providerNameInSecondaryLang
        if (locationInSecondaryLang != null) {
            TravelText(
                locationInSecondaryLang,
                modifier.testTag("reservationCardTitleProviderNameInSecondaryLangLabel"),
                theme.colors.onCanvasSecondary,
                theme.typography.bodySmall,
            )
        }
    }
}
