/*
 * Lays out a vertical bar of quick action buttons on the theme background, with small3 padding
 * around the bar and small3 spacing between the buttons.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun QuickActionsBar() {
    val theme = TravelTheme
    // Padding comes before background in the modifier chain, so the padded area stays outside the
    // coloured background.
    Column(
        modifier =
            Modifier
                .padding(theme.spacing.small3)
                .background(theme.colors.background),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.small3),
    ) {
        // One button per QuickActionType entry, in declaration order, so reordering or adding
        // constants changes the bar.
        QuickActionType.entries.forEach { action ->
            QuickActionButton(action = action)
        }
    }
}
