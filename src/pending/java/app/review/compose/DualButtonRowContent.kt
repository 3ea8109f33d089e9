/*
 * Lays out a full-width row of two equally wide buttons: an outlined delete button that calls
 * onOutlinedClick and a filled save button that calls onFilledClick.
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
internal fun DualButtonRowContent(
    onOutlinedClick: () -> Unit,
    onFilledClick: () -> Unit,
) {
    // Spacing comes from the theme's medium1 step, and top alignment keeps the buttons level at
    // their top edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons get weight(1f), so each takes half the width left after the gap.
        TravelOutlinedButton(
            text = stringResource(R.string.action_delete),
            onClick = onOutlinedClick,
            modifier = Modifier.weight(1f)
        )
        TravelFilledButton(
            text = stringResource(R.string.action_save),
            onClick = onFilledClick,
            modifier = Modifier.weight(1f)
        )
    }
}
