/*
 * Converts price, media and provider models into the types that the promotion, gallery and history
 * code consume. Each function is a standalone extension with no shared state.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.provider.data.Provider

/**
 * Returns null unless both the granted point amount and its rate are set, so points without a rate
 * yield no point object at all.
 */
fun Price.toNoCampaignPoint(): FinalizedPoint.PointWithAmountAndRate.NoCampaign? =
    grantPoint?.let { point ->
        grantPointRate?.let { pointRate ->
            FinalizedPoint.PointWithAmountAndRate.NoCampaign(
                pointAmount = point.toInt(),
                basePointRate = pointRate.toDouble(),
                pointDeductedPrice = afterGrantPointPrice,
            )
        }
    }

fun Price.toFinalizedPrice(membership: DiscountMembership?): FinalizedPrice.Priced =
    if (membership != null && membership.isMemberEnrolled == true) {
        FinalizedPrice.Priced.PriceWithDiscount(
            originalPrice = base,
            actualPrice = total,
            pricePerPerson = perAdult,
            enrollBannerPrice = null,
            discountMembership = membership,
        )
    } else {
        FinalizedPrice.Priced.NoDiscount(
            actualPrice = total,
            enrollBannerPrice = null,
            pricePerPerson = perAdult,
            discountMembership = null,
        )
    }

/**
 * Converts ProviderMedia to a Media object
 *
 */
fun ProviderMedia.toMedia(): Media {
    return Media.create(
        url = this.url,
        thumbnailUrl = this.thumbnail,
        videoId = this.videoId,
        title = this.title,
        description = this.description,
    )
}

// Function to convert Provider to ProviderHistory
fun Provider.toProviderSummary(): ProviderHistory {
    return ProviderHistory(
        providerId = this.id,
        name = this.name,
        minPrice = this.minPrice,
        thumbnailUrl = this.media.firstOrNull {
            // The thumbnail comes from the first media entry with no videoId; if there is no such
            // entry, or its url is null, the thumbnail is an empty string.
            it.videoId == null
        }?.url ?: "",
        areaName = this.areaName ?: "",
        reviewScore = this.reviewScore,
        totalReviews = this.totalReviews,
    )
}
