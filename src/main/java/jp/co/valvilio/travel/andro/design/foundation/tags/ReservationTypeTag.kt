/*
 * Renders a booking type as an outline TravelTag whose label and icon come from the BookingType's
 * own stringRes and icon properties, with one neutral color scheme for every listed type. A sample
 * screen stacks each type, including UNKNOWN, on a gray column so the empty case can be compared
 * with the rest.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * UNKNOWN is placed last; it draws nothing, so the column simply ends after the DomesticJAL tag.
 */
@Composable
public fun PreviewTagDefault() {
    TravelTheme {
        val modifier = Modifier.background(Color.Gray)
        Column(modifier = modifier) {
            TravelReservationTypeTag(bookingType = BookingType.Domestic, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.DayUse, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.DomesticDp, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.RentalCar, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.Bus, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.OverseasHotel, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.OverseasAir, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.OverseasDp, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.DomesticJR, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.DomesticANA, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.DomesticJAL, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
            TravelReservationTypeTag(bookingType = BookingType.UNKNOWN, modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp))
        }
    }
}

/**
 * Draws either a single tag or nothing, decided only by bookingType; modifier reaches TravelTag
 * only when a tag is drawn.
 */
@Composable
public fun TravelReservationTypeTag(
    bookingType: BookingType,
    modifier: Modifier = Modifier
) {
    // Every listed type shares the same styling, matching the non-highlighted point tag:
    // onCanvasSecondary for text and icon, a canvasLow fill and a 0.8 dp outlineVariant border.
    // Only the text and icon vary by type.
    when (bookingType) {
        BookingType.Domestic,
        BookingType.DayUse,
        BookingType.DomesticDp,
        BookingType.RentalCar,
        BookingType.Bus,
        BookingType.OverseasHotel,
        BookingType.OverseasAir,
        BookingType.OverseasDp,
        BookingType.DomesticJR,
        BookingType.DomesticANA,
        BookingType.DomesticJAL -> TravelTag(
            modifier = modifier,
            text = stringResource(id = bookingType.stringRes),
            type = TagType.Outline(
                labelColor = TravelTheme.colors.onCanvasSecondary,
                backgroundColor = TravelTheme.colors.canvasLow,
                borderStroke = BorderStroke(0.8.dp, TravelTheme.colors.outlineVariant),
            ),
            icon = IconResource.ImageVector(bookingType.icon),
            iconColor = TravelTheme.colors.onCanvasSecondary,
        )
        // UNKNOWN emits no composable at all, so the tag takes up no space and the passed
        // modifier, including any padding, has no effect.
        BookingType.UNKNOWN -> {}
    }
}
