/*
 * Renders one reservation-type tag for every BookingType entry, stacked in a left-aligned column.
 * The private preview function passes that module-visible column lambda to TravelSurface, and the
 * preview is drawn once in light mode and once in dark mode.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal val reservationTypeTagPreviewContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(TravelTheme.spacing.small3)
            .background(TravelTheme.colors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
        horizontalAlignment = Alignment.Start,
    ) {
        // Walks the enum entries in declaration order, so a new BookingType shows up here without
        // changing this file.
        BookingType.entries.forEach { bookingType ->
            TravelReservationTypeTag(bookingType)
        }
    }
}

@Composable
@PreviewLightDark
private fun ReservationTypeTagPreview() {
    TravelSurface(content = reservationTypeTagPreviewContent)
}
