/*
 * Lays out a review's star rating, and when a date is given, a localized date after it in
 * secondary text color.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Composable
fun ProviderDetailReviewerOverallRating(
    date: LocalDate?,
    rating: Int,
    modifier: Modifier = Modifier,
    isOldProvider: Boolean = false
) {
    // FormatStyle.LONG writes the month out in full. The locale is the default one at the time
    // this formatter is created, and the formatter is rebuilt on each recomposition.
    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pattern "#.##" keeps at most two fraction digits and drops trailing zeros, so 4.50
        // would show as "4.5" and 4.0 as "4".
        TravelRatingStar(
            rating = rating,
            isOldProvider = isOldProvider,
            decimalFormat = DecimalFormat("#.##")
        )
        // If the date is null, both the spacer and the text are skipped, so the stars end the row
        // with no trailing gap.
        date?.let {
            Spacer(
                modifier = Modifier.width(TravelTheme.spacing.small3)
            )
            TravelText(
                text = it.format(dateFormatter) ?: "",
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )
        }
    }
}
