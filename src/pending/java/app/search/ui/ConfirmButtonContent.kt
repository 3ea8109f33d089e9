/*
 * Shows the calendar's full-width confirm button inside themed padding. The button is disabled
 * only for a 31 December date whose year lies too far ahead, a limit derived from the size of
 * calendarMonths.
 */
package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate
import java.time.Month

@Composable
fun ConfirmButtonContent(date: LocalDate?, onConfirm: () -> Unit) {
    // 24 / calendarMonths.size is integer division. With 12 entries the limit is 2, so a 31
    // December date one year ahead is allowed but two years ahead is not. A null date always keeps
    // the button enabled.
    Box(
        modifier = Modifier
            .padding(horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3).fillMaxWidth()
    ) {
        // A 31 December too many years ahead cannot be confirmed
        val enabled = date == null || date.dayOfMonth != 31 || date.month != Month.DECEMBER ||
                date.year - LocalDate.now().year < 24 / calendarMonths.size
        // remember keyed on onConfirm keeps the same click lambda across recompositions until
        // onConfirm changes.
        TravelFilledButton(
            modifier = Modifier.fillMaxWidth()
                .testTag("calendarConfirmButton"),
            label = stringResource(2131886276),
            onClick = remember(onConfirm) { { onConfirm() } }, enabled = enabled,
            size = ButtonSize.Large, )
    }
}
