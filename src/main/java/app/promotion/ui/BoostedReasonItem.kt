/*
 * Draws a rounded, highlighted card for a lazy list. The card always shows a duration label and,
 * when an end date is known, a second line with that date. The class holds the two inputs, and
 * Content must be called inside a LazyItemScope. The date line is added or left out purely on
 * whether endDate is null.
 */
package app.promotion.ui

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class BoostedReasonItem(
    val durationInMonths: Int,
    val endDate: LocalDate?,
) {

    @Composable
    fun LazyItemScope.Content(){
        // Clip comes before background in this chain, so the container colour follows the rounded
        // corners. Putting background first would paint square corners.
        Row(
            modifier = Modifier
                .padding(top = TravelTheme.spacing.medium2)
                .fillMaxWidth()
                .clip(TravelTheme.radius.medium)
                .background(TravelTheme.colors.primaryContainer),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.small3)
            ) {
                TravelText(
                    text = stringResource(durationInMonths),
                    color = TravelTheme.colors.primaryVariantHigh,
                    style = TravelTheme.typography.labelMedium,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = TravelTheme.spacing.small1)
                        .testTag("branoNexDetailBottomSheetBoostedReason"),
                    textAlign = TextAlign.Center
                )
                // A null endDate leaves out the whole second line rather than showing an empty
                // one.
                endDate?.let { date ->
                    val endDateStr = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                    TravelText(
                        text = stringResource(R.string.bonus_program_maburo_label_end_date)
                            .replace("{EndDate}", endDateStr),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium,
                        modifier = Modifier
                            .padding(top = TravelTheme.spacing.small1)
                            .align(Alignment.CenterHorizontally)
                            .testTag("branoNexDetailBottomSheetEndDate"),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
