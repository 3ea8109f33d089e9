package app.campaign2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import jp.co.valvilio.travel.andro.design.foundation.component.ContentIconDrawer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.text.HexFormat
import kotlin.text.toHexString
import reservation.coupon.Content

/**
 * A composable that displays a full-width row with a drawn icon and a text label inside a card.
 *
 * The row consists of:
 * - An icon drawn on a canvas, tinted with the primary text color.
 * - A single-line text label with the content title.
 *
 * @param content The [Content] to display.
 */
@OptIn(ExperimentalStdlibApi::class)
@Composable
internal fun ColumnScope.CardIconRow(content: Content) {
    // The icon keeps its fixed size and the title fills the rest of the full width, cut to one
    // line with an ellipsis.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Draw an icon matching the text color
        val iconSize = TravelTheme.iconSize.large1

        // RRGGBB part of the packed color value
        val colorHex: String = TravelTheme.colors.onCanvasPrimary.value
            .toHexString(HexFormat.Default)
            .slice(2..7)
        // colorHex relies on the sRGB packing of Color.value, where the top 32 bits are AARRGGBB.
        // For example, 0xFF1A2B3C00000000 prints as "ff1a2b3c00000000", and slice(2..7) gives
        // "1a2b3c". Alpha is dropped, and the digits are lowercase.
        Canvas(
            modifier = Modifier.size(iconSize),
            onDraw = ContentIconDrawer(content, iconSize, colorHex)
        )

        // Title text
        TravelText(
            text = content.title,
            modifier = Modifier.padding(start = TravelTheme.spacing.medium1),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
