/*
 * Shows the stored payment card as one row, with a brand icon beside two text lines for the card
 * number and expiry date. The domain CardBrand is mapped to its UI counterpart, which supplies
 * both the icon painter and the label resource prefixed to the number.
 */
package app.cancelcharge

import jp.co.valvilio.travel.andro.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.CardBrand
import app.reservation.ui.CardBrandUi

@Composable
internal fun AnimatedVisibilityScope.CardInfoContent(
    cardBrand: CardBrand,
    cardNumber: String,
    expireDate: String
) {
    // The when is an expression without else, so the compiler requires every CardBrand case to be
    // listed. Adding a brand stops compilation until it is mapped here.
    val cardBrandUI = when (cardBrand) {
        CardBrand.VISA -> CardBrandUi.VISA
        CardBrand.MASTERCARD -> CardBrandUi.MASTERCARD
        CardBrand.JCB -> CardBrandUi.JCB
        CardBrand.DINERS -> CardBrandUi.DINERS
        CardBrand.AMEX_AMERICAN_EXPRESS -> CardBrandUi.AMEX_AMERICAN_EXPRESS
    }

    // Label and number are joined with no separator, so any spacing must come from the resource
    // text or from cardNumber, which is shown exactly as passed in.
    val cardNumberStr = stringResource(cardBrandUI.labelResId) + cardNumber

    // Padding before background keeps the rounded canvas surface inset from the screen edges. The
    // padding after background spaces the icon and text inside that surface.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.small2,
                end = TravelTheme.spacing.medium2,
            )
            .background(
                color = TravelTheme.colors.canvas,
                shape = TravelTheme.radius.small
            )
            .padding(all = TravelTheme.spacing.small3),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(TravelTheme.spacing.large2)
                .testTag("cancelConfirmPaymentMethodCardImage"),
            painter = cardBrandUI.icon,
            contentDescription = "",
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = TravelTheme.spacing.small3),
        ) {
            TravelText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("cancelConfirmPaymentMethodCardNumberLabel"),
                text = cardNumberStr,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            // expireDate is appended after a single space without any formatting, so its shape is
            // entirely up to the caller.
            TravelText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("cancelConfirmPaymentMethodCardExpireDateLabel"),
                text = stringResource(R.string.common_card_expire_date) + " " + expireDate,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelSmall,
            )
        }
    }
}
