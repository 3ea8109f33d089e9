/*
 * Renders an accommodation header: an optional network image, the provider name in bold headline
 * type, a two-column check-in and check-out block, and a fixed note about plans that set their own
 * check-in and check-out times. ProviderInformation is the public entry point. It passes the dates
 * and time strings unchanged to the private CheckInOutInfo, and shows that block only when both
 * dates are present. All text is drawn with TravelText using TravelTheme colors, typography and
 * spacing, so both composables need to run inside TravelTheme, as the preview does.
 */
package app.accommodation.content

import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stacks a secondary-colored label, the date in bodyMedium and the time in bodySmall in each
 * column, with a "-" between the columns. Both dates are non-null here because ProviderInformation
 * resolves the null case before calling.
 */
@Composable
private fun CheckInOutInfo(
    checkInDate: String,
    checkOutDate: String,
    checkInTime: String,
    checkInTimeEnd: String?,
    checkOutTime: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both columns take weight(1f), so they split equally the width left after the separator
        // and the two medium2 gaps; a long date wraps inside its own half instead of pushing the
        // other column aside.
        Column(modifier = Modifier.weight(1f)) {
            TravelText(
                text = "チェックイン",
                modifier = Modifier.padding(bottom = TravelTheme.spacing.small3),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
            TravelText(
                text = checkInDate,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium,
            )
            // The check-in line shows a start-to-end time range when the end time is known. The
            // check-out line below shows a single time.
            TravelText(
                text = if (checkInTimeEnd != null) "$checkInTime - $checkInTimeEnd" else checkInTime,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
        // The Row's CenterVertically alignment centers the separator against the taller columns on
        // either side.
        TravelText(
            text = "-",
            color = TravelTheme.colors.onCanvasPrimary,
            style =
                TravelTheme.typography.bodyMedium,
        )
        Column(modifier = Modifier.weight(1f)) {
            TravelText(
                text = "チェックアウト",
                modifier = Modifier.padding(bottom = TravelTheme.spacing.small3),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
            TravelText(
                text = checkOutDate,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium,
            )
            TravelText(
                text = checkOutTime,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Passes no image URL, so the preview skips the image and its spacer and starts the layout at the
 * provider name.
 */
@Preview(
    showBackground = true,
    showSystemUi = false,
)
@Composable
fun PreviewProviderInformation() {
    TravelTheme(
        content = {
            ProviderInformation(
                imageUrl = null,
                providerName = "テスト旅館",
                checkInDate = "2023年03月22日（水）",
                checkOutDate = "2023年03月23日（木）",
                checkInTime = "15:00",
                checkInTimeEnd = "13:00",
                checkOutTime = "11:00",
            )
        },
    )
}

/**
 * Both dates must be non-null for the check-in and check-out block to appear. If either is null,
 * the block is dropped but the spacers before and after it stay, so the name and the note are
 * separated by medium2 plus small1. The time parameters are required even though they are only
 * shown with the dates.
 */
@Composable
fun ProviderInformation(
    imageUrl: String?,
    providerName: String,
    checkInDate: String?,
    checkOutDate: String?,
    checkInTime: String,
    checkInTimeEnd: String?,
    checkOutTime: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Putting the image and its medium2 spacer in one let block keeps them together: a null
        // URL drops both, leaving no gap above the name.
        imageUrl?.let {
            NetworkImage(
                url = imageUrl,
                ImageLoader.COIL,
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        }
        TravelText(
            text = providerName,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        if (checkInDate != null && checkOutDate != null) {
            CheckInOutInfo(
                checkInDate = checkInDate,
                checkOutDate = checkOutDate,
                checkInTime = checkInTime,
                checkInTimeEnd = checkInTimeEnd,
                checkOutTime = checkOutTime,
            )
        }
        // Emitted whether or not the check-in and check-out block was shown.
        VerticalSpacer(SizeValue(TravelTheme.spacing.small1))
        // Fixed text, shown for every provider whatever data is passed in.
        TravelText(
            text = "※チェックイン・アウト時間指定プランではプラン内容が適用されます。",
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
        )
    }
}
