/*
 * Lays out the confirm-area buttons of an alert dialog, either as a two-button row or as one
 * full-width filled button. Neither function keeps state; each only forwards its text and click
 * callback to the design-system buttons.
 */
package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** Button rows for the confirm slot of the review alert dialogs (ReviewDialogs.kt). */
object SdsAlertDialogDefaults {
    /** Secondary (outlined) on the left, primary (filled) on the right, equal widths. */
    @Composable
    fun DualButtonRowContent(
        primaryButtonText: String,
        secondaryButtonText: String,
        onPrimaryButtonClick: () -> Unit,
        onSecondaryButtonClick: () -> Unit,
    ) {
        // The row fills the width so the two weighted buttons split everything left after the
        // medium1 gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        ) {
            // Composed first, so the secondary button sits at the row's start; equal weights of 1f
            // give each button half the remaining width.
            TravelOutlinedButton(
                textString = secondaryButtonText,
                onClick = onSecondaryButtonClick,
                modifier = Modifier.weight(1f),
            )
            // Composed second, the primary button takes the row's end.
            TravelFilledButton(
                textString = primaryButtonText,
                onClick = onPrimaryButtonClick,
                modifier = Modifier.weight(1f),
            )
        }
    }

    /** One full-width filled button. */
    @Composable
    fun ButtonContent(
        buttonText: String,
        onButtonClick: () -> Unit,
    ) {
        // Outside a Row there is no weight, so fillMaxWidth gives this single button the full
        // width.
        TravelFilledButton(
            textString = buttonText,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
