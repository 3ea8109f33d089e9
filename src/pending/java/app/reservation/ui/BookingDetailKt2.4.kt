package app.reservation.ui

import app.reservation.data.Booking
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.noSymbol
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
private fun PassengerTitle(title: String, date: String, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the background and padding, so it acts inside the
    // padded area and cannot replace this row's full width or background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = TravelTheme.colors.canvasHigh)
            .padding(
                horizontal = TravelTheme.spacing.small3,
                vertical = TravelTheme.spacing.small3
            )
            .then(modifier)
    ) {
        // The fixed 116 dp width makes the date start at the same offset whatever the title's
        // length.
        TravelText(
            text = title,
            modifier = Modifier.width(116.dp),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall
        )
        // fillMaxWidth here takes whatever the row has left after the 116 dp title.
        TravelText(
            text = date,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = TravelTheme.spacing.small3)
                .testTag("rsvBusPassengerTitleDateLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
private fun PaymentDetail(detail: Booking, modifier: Modifier = Modifier) {
    // As in the passenger row, the caller's modifier is chained innermost, after this column's own
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3)
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(id = 2131886192),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The card's vertical padding matches its top margin, medium2 in both.
        TravelCard(
            shadow = TravelTheme.shadow.none,
            padding = PaddingValues(
                start = TravelTheme.spacing.medium1,
                top = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium1,
                bottom = TravelTheme.spacing.medium2
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2)
        ) {
            BusFareSummaryContent(detail)
        }
        TravelText(
            text = stringResource(id = 2131886193),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium3),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        TravelText(
            text = detail.paymentType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2)
                .testTag("rsvBusPaymentTypeLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
    }
}

@Composable
private fun PointDetail(recivedPoint: Money, modifier: Modifier = Modifier) {
    // As in the passenger row, the caller's modifier is chained innermost, after this column's own
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3)
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(id = 2131886212),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The Box lets the label sit at the start and the point amount at the end of the same
        // line, with no space reserved between them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = TravelTheme.spacing.small3)
        ) {
            TravelText(
                text = stringResource(id = 2131886198),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterStart),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )
            // The count passed to the plural lookup only selects the grammatical form and is
            // truncated by toInt(), so 0 or 0.5 points select the form for 1, and 250 selects the
            // form for 250. The number shown comes from replacing "point" with the amount
            // formatted without a currency symbol.
            TravelText(
                // The plural form is chosen for at least one point.
                text = pluralStringResource(
                    id = 2131755013,
                    if (recivedPoint.amount.toInt() > 1) recivedPoint.amount.toInt() else 1
                ).replace("point" to recivedPoint.format(noSymbol)),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterEnd)
                    .testTag("rsvBusPointsEarnedLabel"),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
        }
        TravelText(
            text = stringResource(id = 2131886199),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium
        )
    }
}
