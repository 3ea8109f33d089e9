package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reservation.data.DomesticReservation
import com.google.android.gms.internal.measurement.d0
import com.google.android.gms.internal.measurement.t
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ReservationScreen(reservation: DomesticReservation) {
    val theme = TravelTheme

    Column(modifier = theme.t(Modifier)) {
        // Arguments are positional, so their order must match ReservationListContent's parameter
        // list; every callback passed here does nothing.
        ReservationListContent(
            d0(emptyMap()),
            d0(emptyMap()),
            FilterModel.UPCOMING,
            reservation,
            { _, _ -> },
            {},
            {},
            {},
            true,
            {},
            {},
        )
    }
}
