/*
 * Renders a discount breakdown: a bold header, then an optional membership-discount row, then one
 * row per coupon with its name and icon on the left and its amount on the right. The class
 * implements a composable function type on ColumnScope, so an instance can be passed and invoked
 * as column content; all of its data is fixed at construction. Both amount paths format money
 * without a currency symbol through formatDiscount and place it into the same string resource. The
 * membership path splices the amount into an AnnotatedString, while the coupon path uses a
 * pair-based replace extension.
 */
package app.promotion.ui

import androidx.compose.ui.text.font.FontWeight
import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.NoSymbol as noSymbol
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.CouponType
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembershipInformation

/**
 * Header text, an optional membership discount and a coupon list, rendered as a composable lambda
 * on ColumnScope so the class can be passed wherever such content is expected.
 */
internal class DiscountBreakdownContent2(
    private val text: AnnotatedString,
    private val membershipInfo: DiscountMembershipInformation?,
    private val coupons: List<Coupon>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Makes the caller's ColumnScope the receiver for the whole body.
        with(scope) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TravelText(
                    text = text,
                    style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.onCanvasPrimary,
                    modifier = Modifier.testTag("roomDetailPlanCardDiscountBreakdownInfoCardHeaderText"),
                )
                // The gap after the header is always added, even when there is no membership row
                // and no coupons.
                Spacer(
                    modifier = Modifier
                        .height(TravelTheme.spacing.small3)
                        .fillMaxWidth(),
                )
                // A null membershipInfo leaves out the whole membership row, so no membership test
                // tags exist in that case.
                membershipInfo?.let { membershipInfo ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The name takes the remaining width and is cut to one line with an
                        // ellipsis, so a long membership name never pushes the amount off the row.
                        // An Unspecified iconColor draws memberIcon in its own colours.
                        TravelText(
                            text = stringResource(id = R.string.plan_summary_breakdown_member_discount_name)
                                .replace("{MembershipName}", membershipInfo.membershipName),
                            style = TravelTheme.typography.labelMedium,
                            color = TravelTheme.colors.onCanvasPrimary,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("roomDetailPlanCardDiscountBreakdownInfoCardMembershipName"),
                            icon = membershipInfo.memberIcon,
                            iconSize = TravelTheme.iconSize.small1,
                            iconColor = Color.Unspecified,
                            maxLines = 1,
                            alignment = Alignment.CenterVertically,
                            overflow = TextOverflow.Ellipsis,
                        )
                        TravelText(
                            text = stringResource(id = R.string.plan_summary_breakdown_member_discount).let { template ->
                                // The amount replaces the placeholder; the text around it is kept as is.
                                buildAnnotatedString {
                                    // Only the first occurrence of "{CouponDiscountAmount}" is
                                    // replaced. For example, a template "-{CouponDiscountAmount}
                                    // off" with a value formatting as 500 gives "-500 off".
                                    append(template.substringBefore("{$DiscountAmountArgName}"))
                                    append(formatDiscount(membershipInfo.membershipDiscount))
                                    append(template.substringAfter("{$DiscountAmountArgName}"))
                                }
                            },
                            style = TravelTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.Bold,
                            ),
                            color = TravelTheme.colors.onCanvasPrimary,
                            modifier = Modifier.testTag("roomDetailPlanCardDiscountBreakdownInfoCardMembershipDiscount"),
                        )
                    }
                }
                // An empty list adds no rows. Test tags carry the coupon code as a suffix, so two
                // coupons with the same code get the same tags.
                coupons.takeIf { it.isNotEmpty() }?.forEach { couponDetail ->
                    val icon = when (couponDetail.type) {
                        // For these types a non-null memberRank supplies the icon, picking
                        // darkIcon in night mode and icon otherwise. A null memberRank falls back
                        // to the type's own icon.
                        CouponType.RAKUTEN, CouponType.COMMON, CouponType.PRIORITY, CouponType.HOMETOWN_TAX -> {
                            couponDetail.memberRank?.let { if (isNightMode()) it.darkIcon else it.icon }
                                ?: couponDetail.type.icon
                        }

                        // Bonus-program coupons always use the type icon and ignore memberRank.
                        CouponType.BONUS_PROGRAM -> {
                            couponDetail.type.icon
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Icon colour follows memberRank rather than the chosen icon: a coupon
                        // with a rank keeps the icon's own colours, and one without a rank is
                        // tinted onCanvasPrimary. A BONUS_PROGRAM coupon with a rank therefore
                        // shows its type icon untinted.
                        TravelText(
                            text = couponDetail.name,
                            style = TravelTheme.typography.labelMedium,
                            color = TravelTheme.colors.onCanvasPrimary,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("roomDetailPlanCardDiscountBreakdownInfoCardCouponName_${couponDetail.code}"),
                            icon = icon,
                            iconSize = TravelTheme.iconSize.small1,
                            iconColor = if (couponDetail.memberRank != null) {
                                Color.Unspecified
                            } else {
                                TravelTheme.colors.onCanvasPrimary
                            },
                            maxLines = 1,
                            alignment = Alignment.CenterVertically,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The coupon amount reuses the membership-discount string resource. Here
                        // the bare argument name is handed to the replace extension as a Pair,
                        // while the membership path adds the braces itself when searching the
                        // template.
                        TravelText(
                            text = stringResource(id = R.string.plan_summary_breakdown_member_discount)
                                .replace(
                                    DiscountAmountArgName to formatDiscount(couponDetail.discountAmount),
                                ),
                            style = TravelTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.Bold,
                            ),
                            color = TravelTheme.colors.onCanvasPrimary,
                            modifier = Modifier.testTag("roomDetailPlanCardDiscountBreakdownInfoCardCouponAmount_${couponDetail.code}"),
                        )
                    }
                }
            }
        }
    }

    /**
     * Formats a discount value as a formatted monetary amount without currency symbol.
     *
     * @param value The discount amount to format
     * @return The formatted discount string without currency symbol
     */
    private fun formatDiscount(value: Money) = value.format(currencyStyle = noSymbol)

    /**
     * DiscountAmountArgName is the placeholder name shared by both amount paths; changing it means
     * the string resource must use the new name in braces.
     */
    companion object {
        private const val DiscountAmountArgName = "CouponDiscountAmount"
    }
}
