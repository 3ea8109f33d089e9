/*
 * Renders a coupon reminder inside a lazy list item. It always draws an info row with
 * firstReminderText and a divider. When resultData carries a removing coupon with any detail, it
 * adds a second info row: the secondReminderResId text, passed through highlightWordsWithBold,
 * above a disabled coupon entry, then another divider. The class only holds its three constructor
 * values, and Content reads them on each composition. Every row, icon and label gets a testTag so
 * UI tests can find it.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

/**
 * resultData may be null, in which case only the first row and its divider are drawn.
 */
class CouponReminderItem(
    private val resultData: CouponResponse.ResultData?,
    private val firstReminderText: String,
    private val secondReminderResId: String,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Top alignment keeps the icon level with the first line of a reminder that wraps, since
        // both children use the same medium1 top padding.
        Row(
            modifier =
                Modifier
                    .background(TravelTheme.colors.secondaryContainer)
                    .testTag("reservationCouponFirstReminderInformationRow"),
            verticalAlignment = Alignment.Top,
        ) {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Info),
                modifier = Modifier
                    .padding(start = TravelTheme.spacing.medium1, top = TravelTheme.spacing.medium1)
                    .testTag("reservationCouponFirstReminderInformationIcon"),
                tint = TravelTheme.colors.onCanvasPrimary,
                size = TravelTheme.iconSize.medium2,
            )

            // The label has no weight, so the Row measures it after the icon with the remaining
            // width and it wraps there; start padding small3 sets the gap to the icon.
            TravelText(
                text = firstReminderText,
                modifier =
                    Modifier
                        .padding(
                            start = TravelTheme.spacing.small3,
                            top = TravelTheme.spacing.medium1,
                            end = TravelTheme.spacing.medium1,
                            bottom = TravelTheme.spacing.medium1,
                        )
                        .testTag("reservationCouponFirstReminderInformationLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
        // Always drawn, so the first row is followed by a 1 dp divider even when the
        // removed-coupon block is skipped.
        TravelDivider(Modifier.height(1.dp))
        // The ?. yields null when resultData is null, which skips the whole second block.
        val removingCoupon = resultData?.removingCoupon
        // The removed coupon is shown only when it carries at least one detail
        if (removingCoupon != null &&
            (
                removingCoupon.couponCode != null ||
                    removingCoupon.couponEndDate != null ||
                    removingCoupon.couponName != null ||
                    removingCoupon.discountPrice != null ||
                    removingCoupon.discountedPrice != null ||
                    removingCoupon.notificationText != null
                )
        ) {
            Row(
                modifier =
                    Modifier
                        .background(
                            TravelTheme.colors.secondaryContainer,
                        ).testTag("reservationCouponSecondReminderInformationRow"),
                verticalAlignment = Alignment.Top,
            ) {
                TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.Info),
                    modifier = Modifier
                        .padding(top = TravelTheme.spacing.medium1, start = TravelTheme.spacing.medium1)
                        .testTag("reservationCouponSecondReminderInformationIcon"),
                    tint = TravelTheme.colors.onCanvasPrimary,
                    size = TravelTheme.iconSize.medium2,
                )

                Column(
                    modifier =
                        Modifier
                            .padding(
                                start = TravelTheme.spacing.small3,
                                top = TravelTheme.spacing.medium1,
                                end = TravelTheme.spacing.medium1,
                                bottom = TravelTheme.spacing.medium1,
                            ),
                ) {
                    // Uses material Text with bodySmall copied to carry the onCanvasPrimary color;
                    // small2 bottom padding separates it from the coupon card.
                    Text(
                        text =
                            highlightWordsWithBold(secondReminderResId),
                        style = TravelTheme.typography.bodySmall.copy(color = TravelTheme.colors.onCanvasPrimary),
                        modifier =
                            Modifier
                                .padding(bottom = TravelTheme.spacing.small2)
                                .testTag("reservationCouponSecondReminderInformationLabel"),
                    )

                    // clip and background share the small radius, so the card has rounded corners
                    // and the child's own background, drawn in its rectangular bounds, is cut to
                    // those corners.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clip(TravelTheme.radius.small)
                                .background(
                                    TravelTheme.colors.background,
                                    TravelTheme.radius.small,
                                ),
                    ) {
                        // Only couponName and discountPrice are passed on, so either can be null
                        // here when another field, such as couponCode, opened the block.
                        CouponListItem(
                            icon = IconResource.ImageVector(Icons.Outlined.Coupon),
                            titleText = removingCoupon.couponName,
                            discountMoney = removingCoupon.discountPrice,
                            modifier =
                                Modifier
                                    .background(
                                        TravelTheme.colors.background,
                                    ).padding(
                                        horizontal =
                                            TravelTheme.spacing
                                                .medium1,
                                        vertical =
                                            TravelTheme.spacing
                                                .small3,
                                    ).testTag("couponCardCouponItemRow"),
                            iconColor = Color.Unspecified,
                            disabled = true,
                        )
                    }
                }
            }

            // This divider closes the second row and is drawn only when that row is.
            TravelDivider(Modifier.height(1.dp))
        }
    }
}
