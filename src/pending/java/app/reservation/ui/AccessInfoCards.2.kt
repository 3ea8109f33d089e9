package app.reservation.ui

import androidx.compose.foundation.background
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
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.reservation.data.CarBooking
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.math.BigDecimal

/**
 * The caller's modifier is applied twice, to the outer Column and to the coupon list Column, so
 * this lint warning is silenced on purpose.
 */
@Suppress("ReusedModifierInstance")
@Composable
fun CarPayment(rentalCarCarBooking: CarBooking, modifier: Modifier = Modifier) {
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    val radius = TravelTheme.radius

    // The divider sits outside the Column, so it spans the full width and ignores both the padding
    // and the caller's modifier. This function emits two sibling nodes into the parent.
    HorizontalDivider(color = colors.canvasHigh, thickness = spacing.small3)
    // The caller's modifier is chained after the padding, so anything it adds applies inside the
    // padded area.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium2, vertical = spacing.medium3)
                .then(modifier),
    ) {
        TravelText(
            text = stringResource(R.string.rsv_common_charge_breakdown_title),
            color = colors.onCanvasPrimary,
            style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(SizeValue(spacing.medium2))
        Column(
            modifier =
                g2_2.e(
                    Modifier.fillMaxWidth(),
                    1,
                    colors.outline,
                    radius.large,
                ).padding(horizontal = spacing.medium1, vertical = spacing.medium2),
        ) {
            val payCharge = rentalCarCarBooking.payCharge
            // The whole charge breakdown block, including its closing divider, is omitted when
            // payCharge is null or empty.
            if (!payCharge.isNullOrEmpty()) {
                TravelText(
                    text = stringResource(R.string.rsv_car_pay_charge_title),
                    color = colors.onCanvasPrimary,
                    style = typography.bodySmall,
                )
                VerticalSpacer(SizeValue(spacing.small2))
                Column(
                    modifier =
                        Modifier
                            .background(colors.canvas, radius.small)
                            .padding(
                                start = spacing.small3,
                                top = spacing.small1,
                                end = spacing.small3,
                                bottom = spacing.small3,
                            ).testTag("rsvCarPriceArea"),
                ) {
                    // One line per charge, separated by a full-width slash
                    payCharge.split("／").forEach { chargeTitle ->
                        VerticalSpacer(SizeValue(spacing.small2))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Empty pieces from the split still get a spacer and an empty Row,
                            // only the text is skipped. For example, "A／／B" gives three rows, with
                            // the middle one blank.
                            if (chargeTitle.isNotEmpty()) {
                                TravelText(
                                    text = chargeTitle,
                                    color = colors.onCanvasPrimary,
                                    style = typography.labelMedium,
                                )
                            }
                        }
                    }
                }
                VerticalSpacer(SizeValue(spacing.medium1))
                HorizontalDivider(color = colors.outline)
            }
            val totalCharge = rentalCarCarBooking.totalCharge
            // The total row is drawn only for a non-empty string. The text is shown as given, with
            // no currency formatting.
            if (!totalCharge.isNullOrEmpty()) {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_car_pay_charge_sub_title),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    // fillMaxWidth together with End arrangement pushes the value to the right
                    // edge of the row.
                    TravelText(
                        text = totalCharge,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarPriceTotalLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                        horizontalArrangement = Arrangement.End,
                    )
                }
            }
            // This spacer and divider are drawn whether or not the total row above was shown.
            VerticalSpacer(SizeValue(spacing.medium1))
            HorizontalDivider(color = colors.outline)
            // The coupon-used row appears for any non-null value, including zero. Unlike the
            // string fields, it is formatted here with the yen symbol at the end.
            rentalCarCarBooking.couponUsing?.let {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_car_usedCoupon_title),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    TravelText(
                        text = it.format(yenSymbolAtEnd),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarPriceCouponLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                        horizontalArrangement = Arrangement.End,
                    )
                }
            }
            // This gap is always added, even when there is no coupon list below it.
            VerticalSpacer(SizeValue(spacing.small2))
            // A null or empty coupon list renders nothing, not even the background box.
            rentalCarCarBooking.coupons
                ?.takeIf { it.isNotEmpty() }
                ?.let { couponList ->
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(colors.canvas, radius.small)
                                .padding(horizontal = spacing.medium1, vertical = spacing.small3)
                                .then(modifier),
                    ) {
                        // At most three coupons are shown; any beyond the third are not rendered.
                        couponList.take(3).forEach { coupon ->
                            Row(
                                modifier = D2_2.s("rsvCarCouponListItem", coupon.name, Modifier),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // weight(1f) gives the name the leftover width, so the amount
                                // stays visible. Long names are cut to one line with an ellipsis.
                                TravelText(
                                    text = coupon.name.orEmpty(),
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("rsvCarCouponListItemNameLabel"),
                                    color = colors.onCanvasPrimary,
                                    style = typography.labelMedium,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                // A coupon with no amount shows only its name and has no spacer.
                                coupon.amount?.let {
                                    HorizontalSpacer(SizeValue(spacing.small3))
                                    // Kotlin `==` calls BigDecimal.equals, which also compares
                                    // scale. Only a value equal to BigDecimal.ZERO in that sense
                                    // is shown without the leading minus; every other amount gets
                                    // "-" before the formatted yen text.
                                    val discount = if (it.amount == BigDecimal.ZERO) {
                                        it.format(jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd)
                                    } else {
                                        "-${it.format(jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd)}"
                                    }
                                    TravelText(
                                        text = discount,
                                        modifier = Modifier.testTag("rsvCarCouponListItemAmountLabel"),
                                        color = colors.onCanvasPrimary,
                                        style =
                                            typography.labelMedium.copy(
                                                fontWeight = FontWeight.Bold,
                                            ),
                                        horizontalArrangement = Arrangement.End,
                                    )
                                }
                            }
                        }
                    }
                }
            // Points are shown as the raw string, and a blank value hides the row.
            rentalCarCarBooking.usedPoint?.takeIf { it.isNotEmpty() }?.let {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_reservation_common_use_point),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    TravelText(
                        text = it,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarPricePointLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                        horizontalArrangement = Arrangement.End,
                    )
                }
            }
            // This divider before the balance is always drawn, even when no balance row follows.
            VerticalSpacer(SizeValue(spacing.medium1))
            HorizontalDivider(color = colors.outline)
            // The balance row is the last line and uses the larger bold style. It is hidden when
            // the balance is null or empty.
            rentalCarCarBooking.balancePrice?.takeIf { it.isNotEmpty() }?.let {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_car_balance_price_title),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    TravelText(
                        text = it,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarActualPriceLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        horizontalArrangement = Arrangement.End,
                    )
                }
            }
        }
    }
}
