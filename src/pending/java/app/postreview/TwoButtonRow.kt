/*
 * Lays out an outlined and a filled button across the full width, labelled by the edit_through and
 * post string resources. Each button runs only its own callback.
 */
package app.postreview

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

class TwoButtonRow(
    val onOutlinedClick: () -> Unit,
    val onFilledClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Children are centered vertically so the two buttons line up even if their heights
        // differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons get weight 1f, so they split the width left after the medium1 spacing
            // equally.
            TravelOutlinedButton(
                text = stringResource(R.string.edit_through),
                onClick = onOutlinedClick,
                modifier = Modifier.weight(1f)
            )
            TravelFilledButton(
                text = stringResource(R.string.post),
                onClick = onFilledClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
