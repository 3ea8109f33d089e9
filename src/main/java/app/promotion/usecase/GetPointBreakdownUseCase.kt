package app.promotion.usecase

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch

/**
 * The stay a point breakdown is counted for: the search when it has both dates, else null (points
 * are only granted for a dated stay). The breakdown itself (PromotionApiClient.getPointBreakdown)
 * needs a plan's price and point rate, which this call does not carry.
 */
class GetPointBreakdownUseCase {
    operator fun invoke(search: ProviderDetailSearch): ProviderDetailSearch? =
        search.takeIf { it.checkInDate != null && it.checkOutDate != null }
}
