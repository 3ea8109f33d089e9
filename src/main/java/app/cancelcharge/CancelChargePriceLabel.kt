/*
 * Shows a cancellation charge amount as one full-width row: the price, formatted with the yen
 * symbol at the end, in a bold accent headline, then a small suffix string from resources. Its
 * start, top and end padding are the same as the percentage label in this package, so the two
 * lines stack with the same insets.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun AnimatedVisibilityScope.CancelChargePriceLabel(
    price: Money,
) {

        // Children are centered vertically, so the small suffix lines up with the middle of the
        // larger price text rather than its top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = TravelTheme.spacing.medium2,
                    top = TravelTheme.spacing.small2,
                    end = TravelTheme.spacing.medium2,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both texts use wrapContentWidth, so the price takes only its measured width and the
            // suffix follows right after it.
            TravelText(
                text = price.format(YenSymbolAtEnd),
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag("cancelConfirmCancelPriceChargeLabel"),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.headlineMedium
                    .copy(fontWeight = FontWeight.Bold),
            )
            TravelText(
                text = stringResource(R.string.cancel_charge_yen_label),
                modifier = Modifier
                    .wrapContentWidth(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
    }
