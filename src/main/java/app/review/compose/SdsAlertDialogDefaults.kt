package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The button rows of the review dialogs' confirm slot (ReviewDialogs; named nowhere else in the
 * tree): one full-width filled button (compiled form: ButtonContent), or an outlined secondary and a
 * filled primary button sharing the width.
 */
object SdsAlertDialogDefaults {
    @Composable
    fun ButtonContent(buttonText: String, onButtonClick: () -> Unit) {
        TravelFilledButton(textString = buttonText, onClick = onButtonClick, modifier = Modifier.fillMaxWidth())
    }

    @Composable
    fun DualButtonRowContent(
        primaryButtonText: String,
        secondaryButtonText: String,
        onPrimaryButtonClick: () -> Unit,
        onSecondaryButtonClick: () -> Unit,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)) {
            TravelOutlinedButton(textString = secondaryButtonText, onClick = onSecondaryButtonClick, modifier = Modifier.weight(1f))
            TravelFilledButton(textString = primaryButtonText, onClick = onPrimaryButtonClick, modifier = Modifier.weight(1f))
        }
    }
}
