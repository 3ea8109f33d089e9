/*
 * Adds vertical space inside a card, sized by the theme's medium2 spacing value wrapped in
 * SizeValue.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.lambdas.CardScope
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun CardScope.MediumVerticalSpacer() {
    VerticalSpacer(
        SizeValue(TravelTheme.spacing.medium2)
    )
}
