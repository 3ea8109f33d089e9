/*
 * Renders a booking status as an outlined tag and previews all three states in the app theme.
 * RentalCarBookingTag reads the title once. It then matches on the concrete state type to pick the
 * tint, border and icon, and builds one TravelTag. The preview stacks one tag per state so they
 * can be compared side by side.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Cancel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NoShow
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Reserved
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Every branch shares the canvasLow background and an outline border at 0.8 alpha. Only the tint
 * colour, border base colour and icon change between states. A Titled value that matches none of
 * the three branches draws nothing.
 */
@Composable
fun RentalCarBookingTag(
    bookingStatus: Titled,
    modifier: Modifier = Modifier
) {
    // The title is taken before branching, so each branch shows whatever text the state itself
    // supplies.
    val statusTitle = bookingStatus.title
    when (bookingStatus) {
        is BookedState -> {
            // A booked state uses the primary colour for text and icon, and the same colour at 80%
            // opacity for the border.
            TravelTag(
                statusTitle,
                TagType.Outline(
                    TravelTheme.colors.primary,
                    backgroundColor = TravelTheme.colors.canvasLow,
                    borderColor = TravelTheme.colors.primary.copy(alpha = 0.8f)
                ),
                modifier = modifier,
                icon = IconResource.ImageVector(
                    Reserved
                ),
                iconColor = TravelTheme.colors.primary
            )
        }

        is CanceledState -> {
            // A canceled state follows the booked pattern but uses accentPrimary, so the two
            // differ only in colour and icon.
            TravelTag(
                statusTitle,
                TagType.Outline(
                    TravelTheme.colors.accentPrimary,
                    backgroundColor = TravelTheme.colors.canvasLow,
                    borderColor = TravelTheme.colors.accentPrimary.copy(alpha = 0.8f)
                ),
                modifier = modifier,
                icon = IconResource.ImageVector(
                    Cancel
                ),
                iconColor = TravelTheme.colors.accentPrimary
            )
        }

        is NoShowState -> {
            // No-show is the only state whose border is not its text colour faded. The border
            // comes from outlineVariant, while text and icon use onCanvasSecondary.
            TravelTag(
                statusTitle,
                TagType.Outline(
                    TravelTheme.colors.onCanvasSecondary,
                    backgroundColor = TravelTheme.colors.canvasLow,
                    borderColor = TravelTheme.colors.outlineVariant.copy(alpha = 0.8f)
                ),
                modifier = modifier,
                icon = IconResource.ImageVector(
                    NoShow
                ),
                iconColor = TravelTheme.colors.onCanvasSecondary
            )
        }
    }
}

/**
 * This is for design-time rendering only. Each state is built with its default arguments, and 16
 * dp spacers separate the tags inside a padded column.
 */
@Preview
@Composable
fun PreviewTravelBookingStatusTag() {
    TravelTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                RentalCarBookingTag(bookingStatus = BookedState())
                Spacer(Modifier.height(16.dp))
                RentalCarBookingTag(bookingStatus = CanceledState())
                Spacer(Modifier.height(16.dp))
                RentalCarBookingTag(bookingStatus = NoShowState())
            }
        }
    }
}
