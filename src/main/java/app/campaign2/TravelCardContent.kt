package app.campaign2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import reservation.coupon.Campaign

/**
 * Renders the content for a single campaign card: a clickable network image, the title and the description.
 *
 * @param item The [Campaign] data to display.
 * @param onClick Callback invoked when the image is clicked.
 */
@Composable
internal fun ColumnScope.TravelCardContent(item: Campaign, onClick: (Campaign) -> Unit) {
    // Display campaign image
    NetworkImage(
        url = item.imageUrl,
        library = ImageLoader.COIL,
        modifier = Modifier
            .height(112.dp)
            .clickable { onClick(item) }
    )

    // Display campaign title and description
    Column(
        modifier = Modifier
            .padding(
                horizontal = TravelTheme.spacing.medium1,
                vertical = TravelTheme.spacing.small3
            )
    ) {
        // Bold copy of bodySmall, limited to one line so a long title never pushes the description
        // down; overflow ends in an ellipsis.
        TravelText(
            text = item.title,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(bottom = TravelTheme.spacing.small2),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // minLines and maxLines are both 2, so the description always takes exactly two lines.
        // Cards with short, long or empty descriptions keep the same height and line up in the
        // row.
        TravelText(
            text = item.description,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
            minLines = 2,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
