package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CreditCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.PaymentCards
import jp.co.valvilio.travel.andro.provider.data.PaymentMethod

/**
 * Shows one icon-and-name text row for each known card of the payment method. It emits nothing
 * when the list is empty or holds only UNKNOWN.
 */
@Composable
fun PaymentCardsContent(
    paymentMethod: PaymentMethod,
) {
    // Cards equal to PaymentCards.UNKNOWN are dropped and get no row. The rest keep their list
    // order, and a repeated card is shown once per occurrence because nothing removes duplicates.
    paymentMethod.cards
        .filterNot { it == PaymentCards.UNKNOWN }
        .forEach { payment ->
            TravelText(
                text = stringResource(payment.nameRes),
                icon = IconResource.ImageVector(payment.icon),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                iconSpacing = 8,
                // Only the generic credit card icon is tinted; brand icons keep their own colors.
                iconTint = payment.icon.takeIf { it == Icons.Outlined.CreditCard }
                    ?.let { TravelTheme.colors.onCanvasPrimary } ?: Color.Unspecified,
                iconSize = TravelTheme.iconSize.medium1,
                verticalAlignment = Alignment.CenterVertically,
            )
        }
}
