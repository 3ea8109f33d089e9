/*
 * Shows a notes area for the first booking of a sample hotel, followed by spacing, inside a
 * column.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reservation.data.SampleHotelData
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

internal object NotesAreaSection {

    @Composable
    fun Content() {
        val hotel = SampleHotelData.sampleHotel
        // Null-aware calls turn a missing hotel, a null bookings list and an empty list alike into
        // a null booking, in which case the column stays empty.
        val booking = hotel?.bookings?.firstOrNull()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (booking != null) {
                // Padding covers start, top and end but not bottom; the spacer that follows
                // supplies the gap below instead.
                NotesArea(
                    booking = booking,
                    modifier = Modifier.padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.medium2,
                        end = TravelTheme.spacing.medium2,
                        bottom = 0.dp
                    )
                )
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
            }
        }
    }
}
