/*
 * Holds a member-extension invoke operator, so the spacer is drawn by calling a D.I_2 receiver
 * like a function wherever MediumSpacer is in scope.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

// Vertical spacer of the theme's medium2 spacing.
object MediumSpacer {
    @Composable
    operator fun D.I_2.invoke() {
        VerticalSpacer(
            space = SizeValue(TravelTheme.spacing.medium2),
        )
    }
}
