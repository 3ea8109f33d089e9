/*
 * Draws the body of one recent-search card. On the left is a search-history icon on a tinted
 * surface. To its right, a column holds a top row with the check-in date, the guest count and a
 * close icon, and below it the location name. Every text is one line and ends in an ellipsis when
 * it does not fit. The caller supplies all values and the date formatter, and tapping the close
 * icon only calls onCloseClick.
 */
package app.search.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SearchHistory
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The date pattern comes from the caller's dateFormatter, so the card fixes no format of its own,
 * while the guest count is formatted here with the device's default locale.
 */
@Composable
fun ColumnScope.RecentSearchCardContent(
    locationName: String,
    checkInDate: LocalDate,
    dateFormatter: DateTimeFormatter,
    guestCount: Int,
    onCloseClick: () -> Unit
) {
    // Top alignment keeps the icon level with the first text row instead of centring it between
    // the two lines.
    Row(
        verticalAlignment = Alignment.Top
    ) {
        TravelSurface(
            shape = TravelTheme.radius.small,
            color = TravelTheme.colors.secondaryContainerVariant
        ) {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.SearchHistory),
                size = TravelTheme.iconSize.small2
            )
        }
        HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // Only the guest text is weighted, so the date, spacer and close icon are measured at
            // their natural sizes first. The guest text then takes whatever width remains, which
            // keeps the close icon at the row's end edge.
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Because this text is unweighted, a long formatted date takes its full width
                // before the guest text gets any, so the guest text is the one that gets
                // ellipsized first.
                TravelText(
                    text = checkInDate.format(dateFormatter),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
                    modifier = Modifier.testTag("homeRecentSearchCardCheckInDateText"),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                HorizontalSpacer(SizeValue(TravelTheme.spacing.small2))

                // The plural text carries a "Count" placeholder filled with the locale-formatted number
                val guestString = pluralStringResource(R.plurals.iki_search_label_counts_description, guestCount).replace(
                    "Count" to NumberFormat.getInstance(Locale.getDefault()).format(guestCount)
                )
                // For example, a guestCount of 1200 with a US English default locale puts "1,200"
                // in place of "Count", and the plural form is chosen from the same guestCount.
                TravelText(
                    text = guestString,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("homeRecentSearchCardGuestNumText"),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // flipRTL is off, so the close glyph is not flipped in right-to-left layouts.
                TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.Close),
                    modifier = Modifier
                        .clickable {
                            // The tap handler is on the icon alone, so removing the entry is
                            // entirely up to the caller's callback.
                            onCloseClick()
                        },
                    size = TravelTheme.iconSize.small2,
                    flipRTL = false
                )
            }

            // The location sits under the row and keeps labelMedium's own font weight, unlike the
            // Normal-weight texts above.
            TravelText(
                text = locationName,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
                modifier = Modifier.testTag("homeRecentSearchCardLocationText"),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
