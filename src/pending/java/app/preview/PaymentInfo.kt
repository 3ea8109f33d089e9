/*
 * Builds a hotel payment section from a PaymentMethod: a bold heading, then one of three
 * card-acceptance states, then up to three optional bullet notes. The acceptance state decides the
 * gap between all later elements, so the local spacing value is settled before the notes are laid
 * out. A preview renders the section with a default PaymentMethod.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui2.AlteringVerticalGrid
import app.ui2.BulletText
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CreditCard
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NoCreditCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.PaymentMethod

@Composable
fun PaymentInfoSection(
    paymentMethod: PaymentMethod, modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Section title
        TravelText(
            text = stringResource(R.string.hotel_payment_credit_card_payable_on_site),
            color = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(TravelTheme.spacing.medium2))
        // This is the gap placed before each bullet note, and it stays medium2 unless the card
        // grid is shown. For example, an available method with two listed cards gives small3,
        // while an available method with no cards, or an unavailable one, keeps medium2.
        var spacing = TravelTheme.spacing.medium2

        // Accepted cards grid, "all issuers" text, or "no cards" text
        if (paymentMethod.available) {
            // An available method with an empty card list is shown as accepting every issuer
            // rather than as an empty grid.
            if (paymentMethod.cards.isEmpty()) {
                TravelText(
                    text = stringResource(R.string.issuer_all),
                    color = TravelTheme.colors.onCanvasPrimary,
                    textStyle = TravelTheme.typography.bodySmall,
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.CreditCard),
                    leadingIconTintColor = TravelTheme.colors.onCanvasPrimary,
                    leadingIconSpacing = 8.dp,
                    leadingIconSize = TravelTheme.iconSize.medium1,
                )
            } else {
                // The value is reassigned before the grid so that the same smaller value serves as
                // the grid's row gap and as the gap before each bullet below.
                spacing = TravelTheme.spacing.small3
                AlteringVerticalGrid(
                    verticalSpacing = spacing,
                    horizontalSpacing = TravelTheme.spacing.medium2,
                    content = { PaymentCardsContent(paymentMethod) },
                )
            }
        } else {
            TravelText(
                text = stringResource(R.string.issuer_none),
                color = TravelTheme.colors.onCanvasPrimary,
                textStyle = TravelTheme.typography.bodySmall,
                leadingIcon = IconResource.ImageVector(Icons.Outlined.NoCreditCard),
                leadingIconTintColor = TravelTheme.colors.onCanvasPrimary,
                leadingIconSpacing = 8.dp,
                leadingIconSize = TravelTheme.iconSize.medium1,
            )
        }
        // Each of the three notes is drawn only when it is non-null, trimmed of surrounding
        // whitespace, with a spacer of the chosen gap above it, and the notes appear in this fixed
        // order.
        paymentMethod.cardHandling?.let {
            Spacer(Modifier.height(spacing))
            BulletText(it.trim())
        }
        paymentMethod.pointAccumulation?.let {
            Spacer(Modifier.height(spacing))
            BulletText(it.trim())
        }
        paymentMethod.mileageAccumulation?.let {
            Spacer(Modifier.height(spacing))
            BulletText(it.trim())
        }
    }
}

@Preview
@Composable
fun PreviewPaymentInfoSection() {
    TravelTheme {
        // This uses PaymentMethod's default constructor, so the preview shows whichever branch its
        // default values select.
        PaymentInfoSection(PaymentMethod())
    }
}
