/*
 * Lays out a full-width row of two equally wide buttons: an outlined button labelled with the save
 * string that calls onOutlinedClick, and a filled button labelled with the settings-change string
 * that calls onFilledClick.
 */
package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun AlternateDualButtonRowContent(
    onOutlinedClick: () -> Unit,
    onFilledClick: () -> Unit,
) {
    // The gap between the buttons is the theme's medium1 spacing, and top alignment keeps their
    // top edges level if their heights differ.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both buttons splits the width left after the gap equally between them.
        TravelOutlinedButton(
            text = stringResource(R.string.action_save),
            onClick = onOutlinedClick,
            modifier = Modifier.weight(1f)
        )
        TravelFilledButton(
            text = stringResource(R.string.text_settings_change_button),
            onClick = onFilledClick,
            modifier = Modifier.weight(1f)
        )
    }
}
