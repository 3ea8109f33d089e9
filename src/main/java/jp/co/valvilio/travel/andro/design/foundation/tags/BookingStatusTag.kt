/*
 * Renders a booking status as an outlined tag, choosing the colors and icon by status family. The
 * title message is first resolved to text with the current Android context. Within a family every
 * status looks the same; only the text differs. The preview draws one of each variant in a column
 * so all styles can be compared.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Cancel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Reserved
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The last entry is Unknown, which draws nothing, so the column shows one tag fewer than it has
 * entries.
 */
@Preview
@Composable
fun PreviewTravelBookingStatusTag() {
    // The theme wrapper is needed because the tag reads TravelTheme.colors, which only resolves
    // inside TravelTheme.
    TravelTheme {
        Column(
            modifier = Modifier.background(TravelTheme.colors.canvas)
        ) {
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Booked.Booked
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Booked.Requested
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Booked.Upcoming
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Booked.Modified
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Booked.JRDPRequested
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Booked.CustomBooked(MessageConstructable.StringConstant("Custom Booked"))
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Used.Past
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Used.CustomUsed(MessageConstructable.StringConstant("Custom Used"))
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Canceled.Canceled
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Canceled.NoShow
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Canceled.CustomCanceled(MessageConstructable.StringConstant("Custom Canceled"))
            )
            TravelBookingStatusTag(
                bookingStatus = BookingStatus.Unknown
            )
        }
    }
}

/**
 * The caller's modifier goes to the tag unchanged; with Unknown it is unused.
 */
@Composable
fun TravelBookingStatusTag(
    bookingStatus: BookingStatus,
    modifier: Modifier = Modifier,
) {
    // The context is needed because resource-based titles can only be turned into text through
    // Android resources.
    val context = LocalContext.current
    // The title is resolved before branching, so it happens for Unknown too, even though nothing
    // is drawn then.
    val title = bookingStatus.title.toStringConstant(context)
    // Branches on the family interface, not on individual objects. For example, Booked.Modified
    // takes the Booked branch: it gets primary label and icon colors, the Reserved icon, a border
    // in primary at 80% alpha, and the modified label as text. The Used branch takes its border
    // from outlineVariant instead of its label color. Since BookingStatus is sealed, the compiler
    // requires a branch for any new family added later.
    when (bookingStatus) {
        is BookingStatus.Booked -> TravelTag(
            text = title,
            modifier = modifier,
            type = TagType.Outline(
                labelColor = TravelTheme.colors.primary,
                backgroundColor = TravelTheme.colors.canvasLow,
                borderColor = TravelTheme.colors.primary.copy(alpha = .8f)
            ),
            icon = IconResource.ImageVector(Reserved),
            iconColor = TravelTheme.colors.primary,
        )

        is BookingStatus.Used -> TravelTag(
            text = title,
            modifier = modifier,
            type = TagType.Outline(
                labelColor = TravelTheme.colors.onCanvasSecondary,
                backgroundColor = TravelTheme.colors.canvasLow,
                borderColor = TravelTheme.colors.outlineVariant.copy(alpha = .8f)
            ),
            icon = IconResource.ImageVector(Icons.Outlined.Check),
            iconColor = TravelTheme.colors.onCanvasSecondary,
        )

        is BookingStatus.Canceled -> TravelTag(
            text = title,
            modifier = modifier,
            type = TagType.Outline(
                labelColor = TravelTheme.colors.accentPrimary,
                backgroundColor = TravelTheme.colors.canvasLow,
                borderColor = TravelTheme.colors.accentPrimary.copy(alpha = .8f)
            ),
            icon = IconResource.ImageVector(Cancel),
            iconColor = TravelTheme.colors.accentPrimary,
        )

        // An unknown status shows no tag.
        BookingStatus.Unknown -> Unit
    }
}
