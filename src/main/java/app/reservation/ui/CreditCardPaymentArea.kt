/*
 * Renders one stored card as a horizontal strip: a brand logo on the left and, stacked to its
 * right, a card label followed by an expiry line when one exists. The card brand picks both the
 * icon and the label prefix in one when expression, so adding a brand means extending that branch
 * list. The label is a brand-dependent string resource plus the card's last four digits. The
 * preview feeds a default-constructed payment through the same composable.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.reservation.data.CardBrand
import app.reservation.data.CreditCardPayment
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.AmexAmericanExpress
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diners
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Jcb
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.MasterCard
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Visa
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun CreditCardPaymentArea(
    creditCardPayment: CreditCardPayment,
    modifier: Modifier = Modifier,
) {
    val spacing = TravelTheme.spacing
    // Clip comes before background so the canvas fill takes the small-radius corners. The caller's
    // modifier is chained last through then, so its effects apply inside the padded area rather
    // than replacing the strip's own styling.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(TravelTheme.radius.small)
            .background(TravelTheme.colors.canvas, RectangleShape)
            .padding(spacing.small3)
            .then(modifier),
    ) {
        // VISA, MASTERCARD and JCB share one prefix resource, while DINERS and AMEX each use their
        // own. Each label is that prefix followed directly by last4digits with no separator: a JCB
        // card with last4digits "1234" shows the shared prefix, then "1234".
        val (icon, messageString) = when (creditCardPayment.brandCode) {
            CardBrand.VISA -> Icons.Colored.Visa to (stringResource(2131887702) + creditCardPayment.last4digits)
            CardBrand.MASTERCARD -> Icons.Colored.MasterCard to (stringResource(2131887702) + creditCardPayment.last4digits)
            CardBrand.JCB -> Icons.Colored.Jcb to (stringResource(2131887702) + creditCardPayment.last4digits)
            CardBrand.DINERS -> Icons.Colored.Diners to (stringResource(2131887700) + creditCardPayment.last4digits)
            CardBrand.AMEX_AMERICAN_EXPRESS -> AmexAmericanExpress to (stringResource(2131887701) + creditCardPayment.last4digits)
            // Unknown brand: default icon and no card number label
            null -> Icons.Colored.Visa to ""
        }
        // An unspecified tint keeps the colored logo's own colors instead of recoloring it to a
        // single shade.
        TravelIcon(
            icon = IconResource.ImageVector(icon),
            modifier = Modifier.testTag("rsvDhCreditCardPaymentIcon"),
            size = TravelTheme.iconSize.extraLarge1,
            tint = Color.Unspecified,
        )
        HorizontalSpacer(SizeValue(spacing.small3))
        Column {
            TravelText(
                text = messageString,
                modifier = Modifier.testTag("rsvDhCreditCardPaymentNumLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            // An empty expiration drops the second line entirely, leaving only the card label in
            // the column.
            if (creditCardPayment.expiration.isNotEmpty()) {
                TravelText(
                    text = stringResource(2131886648) + creditCardPayment.expiration,
                    modifier = Modifier.testTag("rsvDhCreditCardPaymentExpirationLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelSmall,
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewCreditCard() {
    // The preview uses CreditCardPayment's defaults, so whichever brand branch they select is what
    // the preview shows.
    val creditCardPayment = CreditCardPayment()
    TravelTheme {
        CreditCardPaymentArea(creditCardPayment = creditCardPayment)
    }
}
