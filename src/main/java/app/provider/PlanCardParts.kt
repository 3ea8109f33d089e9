/*
 * Builds three pieces of a plan card: a row of status tags, a tap handler that loads and opens the
 * point breakdown, and a column showing vacancy, price, member discount, points and the
 * point-deducted price. buildPointInformation returns a `() -> Unit`, the same type as the
 * `pointInformation` parameter that VacancyAndPricePointInformation makes the points line call on
 * tap. Both price-related functions branch on the FinalizedPrice and FinalizedPoint subtypes, so
 * what appears depends on which subtype arrives, not merely on non-null values.
 */
package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import java.time.Duration
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.bookmark.PlanStatus
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.PreSuperSaleTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelPlanStatusTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.toBasePointRate
import jp.co.valvilio.travel.andro.promotion.data.toPointGrant
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.collections.immutable.ImmutableList

/**
 * The plan card's status row (written from PlanCard's PlanStatusTags and the PlanStatusPreview form): the
 * pre-sale tag first when asked for, then one status tag per plan status.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PlanStatusRow(showPreSuperSale: Boolean, tags: ImmutableList<*>) {
    // The pre-sale tag is emitted before the loop, so whenever showPreSuperSale is true it leads
    // the row.
    if (showPreSuperSale) PreSuperSaleTag()
    // The list is star-typed, so filterIsInstance keeps only PlanStatus entries and drops any
    // other element. For example, two PlanStatus values and one String give two tags, each
    // labelled by its textResId string.
    tags.filterIsInstance<PlanStatus>().forEach { TravelPlanStatusTag(textString = stringResource(it.textResId)) }
}

/**
 * The point breakdown's opener (written from PlanCard's calls): the tap hands the plan's price, points
 * and coupons to [onPointInfoClick] (the breakdown's load), then [showBreakdown] opens its sheet.
 */
fun buildPointInformation(
    paymentType: PaymentType,
    price: FinalizedPrice?,
    point: FinalizedPoint?,
    coupons: ImmutableList<Coupon>?,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    showBreakdown: () -> Unit,
): () -> Unit = {
    if (price is FinalizedPrice.Priced) {
        // For PriceWithDiscount, the original is the pre-discount amount. Any other Priced falls
        // back to actualPrice, so the breakdown gets equal original and actual amounts.
        val original = (price as? FinalizedPrice.Priced.PriceWithDiscount)?.originalPrice ?: price.actualPrice
        // The material is built only for a Priced price; for null or an unpriced value the load is
        // skipped, but showBreakdown below still runs on every tap. The base point rate falls back
        // to 1 when point is null or toBasePointRate gives null.
        onPointInfoClick(
            PointBreakdownMaterial(
                original, price.actualPrice, price.discountMembership, coupons,
                point?.toBasePointRate()?.toInt() ?: 1, paymentType,
            )
        )
    }
    showBreakdown()
}

/**
 * A plan's price and points (written from its callers, PlanCard and RoomCard, with the members they pass):
 * the vacancy link, the total for the stay (the price before discount struck through), the member
 * discount when enrolled, the points granted with the breakdown's opener, and the point-deducted
 * price's link.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun VacancyAndPricePointInformation(
    vacancyContent: @Composable () -> Unit,
    guests: Guests?,
    duration: Duration,
    chargeBy: ChargeBy?,
    roomCount: Int,
    price: FinalizedPrice?,
    coupons: ImmutableList<Coupon>?,
    isDated: Boolean,
    isEnrolled: Boolean,
    membershipName: String?,
    memberRank: DiscountMemberRank?,
    membershipDiscount: String?,
    point: FinalizedPoint?,
    pointInformation: (() -> Unit)?,
    onPointDeductedPriceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lines whose conditions fail are left out entirely, so the small2 spacing only separates the
    // lines actually shown.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the vacancy content whatever width the price column leaves, which
            // pushes the price column to the end of the row.
            Row(Modifier.weight(1f)) { vacancyContent() }
            // The whole price column, including the total label, appears only for a Priced price;
            // with null or another subtype the row holds just the vacancy content.
            if (price is FinalizedPrice.Priced) {
                Column(horizontalAlignment = Alignment.End) {
                    TravelText(
                        text = stringResource(R.string.room_common_total_price),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.labelMedium,
                    )
                    // Only the discounted subtype has an originalPrice, so the struck-through
                    // amount appears only for it, above the actual price.
                    if (price is FinalizedPrice.Priced.PriceWithDiscount) {
                        TravelText(
                            text = price.originalPrice.format(),
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.labelMedium.copy(textDecoration = TextDecoration.LineThrough),
                        )
                    }
                    TravelText(
                        text = price.actualPrice.format(),
                        modifier = Modifier.testTag("roomDetailPlanCardPrice"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
        // All three conditions must hold; an enrolled member with a name but a null discount shows
        // no line. The text joins the two values as "name -discount".
        if (isEnrolled && membershipName != null && membershipDiscount != null) {
            TravelText(
                text = "$membershipName -$membershipDiscount",
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }
        // The line appears only when toPointGrant gives a non-null amount. The PointAmount
        // placeholder becomes the amount with grouping separators, e.g. 12345 as 12,345 in an
        // English locale. The ⓘ marker and the click are added only when pointInformation is
        // non-null.
        point?.toPointGrant()?.let { amount ->
            TravelText(
                text = stringResource(R.string.point_up_earned_point_message2).replace("PointAmount" to "%,d".format(amount)) +
                    if (pointInformation != null) " ⓘ" else "",
                modifier = Modifier.align(Alignment.End)
                    .then(if (pointInformation != null) Modifier.clickable(onClick = pointInformation) else Modifier)
                    .testTag("roomDetailPlanCardPoint"),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }
        // Both the subtype and a non-null pointDeductedPrice are required; this check is what
        // keeps the `!!` below from throwing. Tapping the line runs onPointDeductedPriceClick.
        if (point is FinalizedPoint.PointWithAmountAndRate && point.pointDeductedPrice != null) {
            TravelText(
                text = stringResource(R.string.provider_detail_point_deduct_price_bottom_sheet_header_title) +
                    " " + point.pointDeductedPrice!!.format(),
                modifier = Modifier.align(Alignment.End).clickable(onClick = onPointDeductedPriceClick)
                    .testTag("roomDetailPlanCardPointDeductedPrice"),
                color = TravelTheme.colors.primary,
                style = TravelTheme.typography.labelMedium,
            )
        }
    }
}
