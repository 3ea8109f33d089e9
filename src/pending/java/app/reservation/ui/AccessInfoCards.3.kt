package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.CarBooking
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

@Composable
internal fun DriverInfoCard(
    rentalCarCarBooking: CarBooking,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The divider sits outside the Column, so the caller's modifier never reaches it, and it is
    // drawn even when the card body is empty.
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    // The caller's modifier is chained after the padding, so any size or padding it adds applies
    // inside this card's own padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium2
            )
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(R.string.rsv_133_car_driver_heading),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

        // A null name shows as a row with empty content; the row is never hidden.
        ItemInfoCard(
            title = stringResource(R.string.rsv_pms_palan_039_car_driver_info),
            content = rentalCarCarBooking.driverName.orEmpty(),
            modifier = Modifier.testTag("rsvCarDriverNameArea")
        )
        ItemInfoCard(
            title = stringResource(R.string.rsv_pms_palan_040_car_driver_kana),
            content = rentalCarCarBooking.driverNameKana.orEmpty(),
            modifier = Modifier.testTag("rsvCarDriverNameKanaArea")
        )
        // The number is read once so that the tap dials the same value that is shown. A null
        // number becomes an empty string and is still passed to callPhoneNumber.
        val driverTelNo = rentalCarCarBooking.driverTelNo
        ItemInfoCard(
            title = stringResource(R.string.rsv_pms_palan_037_car_driver_tel_info),
            content = driverTelNo.orEmpty(),
            modifier = Modifier.testTag("rsvCarDriverContactArea"),
            false,
            true,
            onClick = { callPhoneNumber(driverTelNo.orEmpty()) }
        )
    }
}

@Composable
internal fun EarnedPointCard(
    rentalCarCarBooking: CarBooking,
    modifier: Modifier = Modifier
) {
    val pointEligibleAmount = rentalCarCarBooking.pointEligibleAmount
    val rakutenPoint = rentalCarCarBooking.rakutenPoint
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3
            )
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(R.string.rsv_139_detail_earned_point_title),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        // The point row and its spacer appear only when the point string is non-null and
        // non-empty.
        rakutenPoint?.takeIf { it.isNotEmpty() }?.let { point ->
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            Row(verticalAlignment = Alignment.CenterVertically) {
                TravelText(
                    text = stringResource(R.string.rsv_dpa_rsv_022_label_rakuten_point),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
                HorizontalSpacer(SizeValue(TravelTheme.spacing.medium3))
                // Filling the rest of the row with End arrangement pushes the point value to the
                // right edge, away from the label.
                TravelText(
                    text = point,
                    color = TravelTheme.colors.accentPrimary,
                    style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("rsvCarRakutenPointLabel"),
                    horizontalArrangement = Arrangement.End
                )
            }
        }
        // Only a strictly positive amount shows this row. A null, zero or negative amount hides
        // both the row and its spacer.
        pointEligibleAmount
            ?.takeIf { it.amount > BigDecimal.ZERO }
            ?.let { price ->
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                Row {
                    // The "Price" key is paired with the amount formatted with the yen sign after
                    // the number.
                    TravelText(
                        text = stringResource(R.string.rsv_dpa_rsv_022_label_amount_for_acquiring_points).replace(
                            "Price" to price.format(yenSymbolAtEnd)
                        ),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium,
                        modifier = Modifier.testTag("rsvCarPointEligibleAmountLabel")
                    )
                }
            }
    }
}

/**
 * With the default onClick the button still renders but does nothing when tapped.
 */
@Composable
internal fun GotoWebPageCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3
            )
            .then(modifier)
    ) {
        // Compose UI tests can find the button by this test tag, so renaming it affects them.
        TravelOutlinedButton(
            label = stringResource(R.string.rsv_025_detail_cancel_change_modify_btn),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("rsvCancelChangeBtn"),
            size = ButtonSize.Large,
            onClick = onClick
        )
    }
}
