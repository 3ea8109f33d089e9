/*
 * Renders one selectable coupon row in a lazy list. The class holds the coupon list and a
 * MutableIntState that all rows share, and invoke draws the row at the given index. Clicking the
 * row or its radio button writes that index into the shared state, so every row reading the state
 * recomposes and only the row whose index matches shows the highlight and the checked radio.
 * Beside the radio button, a column stacks the optional discount, name, discounted-price row, end
 * date and notification, and a divider closes the row.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRadioButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

/**
 * selectedIndex belongs to the caller and is shared by every row; a value outside coupons'
 * indices, such as -1, leaves all rows unselected.
 */
internal class CouponListItem(
    private val coupons: List<CouponResponse.CouponDetail>,
    private val selectedIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within coupons, or this lookup throws; for example, index 3 needs at
        // least four coupons.
        val coupon = coupons[index]
        val isSelected = selectedIndex.intValue == index
        // Background and click sit on the outer Column, so the highlight and tap area cover the
        // padded content and the divider; a null couponCode leaves the tag without a suffix, so
        // two such rows share one tag.
        Column(
            modifier = Modifier
                .background(
                    if (isSelected) TravelTheme.colors.primaryContainer else TravelTheme.colors.background
                )
                .clickable { selectedIndex.intValue = index }
                .testTag("reservationCouponsItemColumn${coupon.couponCode.orEmpty()}")
        ) {
            // Padding is on this Row and not on the Column, so the divider below still runs the
            // full width.
            Row(modifier = Modifier.padding(TravelTheme.spacing.medium2)) {
                // Of the lambdas passed positionally, only the second changes selection, and it
                // sets the same index as the row click, so both paths agree.
                TravelRadioButton(
                    selected = isSelected,
                    {},
                    { selectedIndex.intValue = index },
                    modifier = Modifier.testTag("reservationCouponsRadioButton"),
                    true,
                    {},
                )
                Column(modifier = Modifier.padding(start = TravelTheme.spacing.small2)) {
                    // Copying the value into a local lets the null check smart-cast it for format.
                    val discountPrice = coupon.discountPrice
                    // When discountPrice is null the label is left out entirely, and the coupon
                    // name becomes the first line.
                    if (discountPrice != null) {
                        TravelText(
                            text = stringResource(R.string.reservation_coupons_discountprice)
                                .replace("DiscountAmount" to discountPrice.format(YenSymbolAtEnd)),
                            modifier = Modifier.testTag("reservationCouponsDiscountPriceLabel"),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                    // Names are cut to one line with an ellipsis, unlike the other texts here,
                    // which wrap.
                    coupon.couponName?.let {
                        TravelText(
                            text = it,
                            modifier = Modifier
                                .padding(top = TravelTheme.spacing.small2)
                                .testTag("reservationCouponsCouponNameLabel"),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.labelMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    Row(
                        modifier = Modifier.testTag("reservationCouponsDiscountedPriceRow"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both labels around the amount have their keys replaced by an empty
                        // string, which leaves the amount to the middle text so it can take the
                        // accent colour.
                        TravelText(
                            text = stringResource(R.string.reservation_coupons_discountedprice)
                                .replace("AmountAfterDiscount" to ""),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.labelMedium,
                        )
                        // A null discountedPrice gives empty text, yet the row and its two labels
                        // still render.
                        TravelText(
                            text = coupon.discountedPrice?.format(YenSymbolAtEnd).orEmpty(),
                            modifier = Modifier.testTag("reservationCouponsDiscountedPriceLabel"),
                            color = TravelTheme.colors.accentPrimary,
                            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                        )
                        TravelText(
                            text = stringResource(R.string.reservation_coupons_couponenddate)
                                .replace("Amount" to ""),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.labelMedium,
                        )
                    }
                    // The end date string is inserted as received; no date formatting happens
                    // here.
                    coupon.couponEndDate?.let { endDate ->
                        TravelText(
                            text = stringResource(R.string.reservation_coupons_DateTime)
                                .replace("DueDateTime" to endDate),
                            modifier = Modifier
                                .padding(top = TravelTheme.spacing.small2)
                                .testTag("reservationCouponsCouponEndDateLabel"),
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.labelMedium,
                        )
                    }
                    // This text uses the same accent colour as the discounted price.
                    coupon.notificationText?.let {
                        TravelText(
                            text = it,
                            modifier = Modifier
                                .padding(top = TravelTheme.spacing.small2)
                                .testTag("reservationCouponsNotificationLabel"),
                            color = TravelTheme.colors.accentPrimary,
                            style = TravelTheme.typography.labelMedium,
                        )
                    }
                }
            }
            // The divider is drawn inside the coloured Column, so a selected row's divider sits on
            // the highlight.
            TravelDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}
