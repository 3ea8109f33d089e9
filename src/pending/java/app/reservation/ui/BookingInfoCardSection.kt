/*
 * Renders a BookingInfoCard from the first body entry of the bundled sample hotel, and draws
 * nothing when the header, the body or its first entry is missing.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.reservation.data.SampleHotelData
import kotlin.collections.firstOrNull

object BookingInfoCardSection {
    @Composable
    operator fun invoke() {
        val sampleHotel = SampleHotelData.sampleHotel
        val bookingData = sampleHotel.header?.body?.firstOrNull()
        if (bookingData != null) {
            // This SnackbarHostState is remembered, so it is kept across recompositions.
            val state = remember { SnackbarHostState() }
            // The data argument reads the same first entry again with !!, relying on it still
            // being non-null as the check above found.
            BookingInfoCard(
                Pair(false, true),
                data = sampleHotel.header?.body?.firstOrNull()!!,
                modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
                snackbarHostState = state,
            )
        }
    }
}
