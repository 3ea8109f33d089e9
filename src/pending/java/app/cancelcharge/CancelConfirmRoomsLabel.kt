/*
 * Builds the cancel confirmation's rooms-count label as AnimatedVisibility content, filling a
 * string resource with the number of rooms in the booking.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Booking3

/**
 * Each call returns a new lambda that captures cancelData. A null allRooms list counts as 0. With
 * two rooms, replace receives "NumOfRooms" paired with 2. The test tag lets UI tests locate the
 * label.
 */
fun CancelConfirmRoomsLabel(
    cancelData: Booking3
): @Composable AnimatedVisibilityScope.() -> Unit = {
    TravelText(
        text = stringResource(2131886348).replace("NumOfRooms" to (cancelData.allRooms?.size ?: 0)),
        modifier = Modifier.fillMaxWidth().padding(bottom = TravelTheme.spacing.small2).testTag("cancelConfirmRoomsNumLabel"),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.labelMedium
    )
}
