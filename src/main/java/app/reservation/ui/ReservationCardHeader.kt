package app.reservation.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.reservation.data.Itinerary
import app.reservation.data.ReservationRequest
import app.reservation.data.ServiceType
import app.ui2.NetworkImage
import app.ui2.ImageLoader

/**
 * Header image of a list card, chosen by the reservation's service type. Written from its
 * compiled form (ReservationCardHeader.java, which branches on the type's ordinal): ANA, JAL and
 * JR DP use bundled drawables, rental car and bus a fitted network image, UNKNOWN nothing, every
 * other type the first segment's contact image.
 */
@Composable
fun ReservationCardHeader(reservation: Itinerary) {
    // No segments, or a first segment without contact, passes a null URL instead of skipping
    // the image.
    val contactUrl = (reservation.segments.firstOrNull() as? ReservationRequest)?.contact?.url
    when (reservation.serviceType) {
        ServiceType.DOMESTIC_ANA -> Image(painterResource(2131230967), null, Modifier.testTag("reservationCardHeaderAnaImage"))
        ServiceType.DOMESTIC_JAL -> Image(painterResource(2131230968), null, Modifier.testTag("reservationCardHeaderJalImage"))
        ServiceType.JRDP -> Image(painterResource(2131230969), null, Modifier.testTag("reservationCardHeaderJrdpAndJrImage"))
        ServiceType.RENTAL_CAR, ServiceType.BUS ->
            NetworkImage(contactUrl, ImageLoader.COIL, Modifier.testTag("reservationCardHeaderCarAndBusNetworkImage"), ContentScale.Fit)
        ServiceType.UNKNOWN -> Unit
        else -> NetworkImage(contactUrl, ImageLoader.COIL, Modifier.testTag("reservationCardHeaderNetworkImage"))
    }
}
