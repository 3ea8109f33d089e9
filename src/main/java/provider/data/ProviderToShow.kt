/*
 * Bundles a Provider with the flags isVisited and isBookmarked and an optional PromotionDetail.
 * Equality covers all four properties, so two instances holding equal data compare equal and hash
 * alike.
 */
package provider.data

import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Provider

class ProviderToShow(
        val provider: Provider,
        val isVisited: Boolean,
        val promotionDetail: PromotionDetail?,
        val isBookmarked: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderToShow) return false

        if (provider != other.provider) return false
        if (isVisited != other.isVisited) return false
        if (promotionDetail != other.promotionDetail) return false
        if (isBookmarked != other.isBookmarked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = provider.hashCode()
        result = 31 * result + isVisited.hashCode()
        // A null promotionDetail contributes 0, so hashing stays consistent with equals treating
        // two nulls as equal.
        result = 31 * result + (promotionDetail?.hashCode() ?: 0)
        result = 31 * result + isBookmarked.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProviderToShow(provider=$provider, isVisited=$isVisited, promotionDetail=$promotionDetail, isBookmarked=$isBookmarked)"
    }

}
