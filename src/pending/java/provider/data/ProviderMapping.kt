package provider.data

import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.provider.data.Provider

/**
 * Returns null unless both grantPoint and grantPointRate are present, so a point amount without a
 * rate is never shown.
 */
fun Price.toNoCampaignPoint(): FinalizedPoint.PointWithAmountAndRate.NoCampaign? =
    grantPoint?.let { point ->
        grantPointRate?.let { pointRate ->
            FinalizedPoint.PointWithAmountAndRate.NoCampaign(
                point = point.toInt(),
                pointRate = pointRate.toDouble(),
                priceAfterPointsApplied = afterGrantPointPrice,
            )
        }
    }

fun Price.toFinalizedPrice(membership: DiscountMembership?): FinalizedPrice.Priced =
    if (membership != null && membership.isMemberEnrolled == true) {
        FinalizedPrice.Priced.PriceWithDiscount(
            base = base,
            total = total,
            perAdult = perAdult,
            savingsPerAdult = null,
            membership = membership,
        )
    } else {
        FinalizedPrice.Priced.NoDiscount(
            price = total,
            memberPrice = null,
            perAdult = perAdult,
            savingsPerAdult = null,
        )
    }

/**
 * Converts ProviderMedia to a Media object
 *
 */
fun ProviderMedia.toMedia(): Media {
    return Media.create(
        type = 2,
        url = this.url,
        altImageUrl = null,
        videoId = this.videoId,
        title = this.title,
        description = this.description,
    )
}

// Function to convert Provider to ProviderHistory
fun Provider.toProviderSummary(): ProviderHistory {
    // Empty strings stand in for a missing photo or area name, so the history item never holds
    // null for them.
    return ProviderHistory(
        id = this.id,
        name = this.name,
        minPrice = this.minPrice,
        photoUrl = this.media.firstOrNull {
            // Items with a videoId are skipped, so a provider whose media are all videos gets an
            // empty photoUrl.
            it.videoId == null
        }?.url ?: "",
        location = this.areaName ?: "",
        rating = this.reviewScore,
        numberOfReview = this.totalReviews,
    )
}
