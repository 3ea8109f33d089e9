/*
 * Builds a PromotionDetailState for one provider by taking the first value of the view model's
 * search results, assembling an optional CouponOfferPlan from the provider's room plan and price,
 * and passing both to the view model's promotion detail use case. When that first value is null,
 * or the flow completes without one, it returns a state holding null and never calls the use case.
 */
package app.provider

import app.promotion.PromotionDetailState
import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.provider.data.Provider
import kotlinx.coroutines.flow.firstOrNull

class PromotionDetailFetcher(
	private val viewModel: HotelListViewModel,
) {
	suspend operator fun invoke(
		provider: Provider,
	): PromotionDetailState {
		val currentSearchResults = viewModel.searchResults.firstOrNull()

		val fullSearch = currentSearchResults ?: return PromotionDetailState(null)

		// The plan is null when the provider has no room plan or either grant point value is
		// missing.
		val couponOfferPlan = provider.roomPlan?.let { roomPlan ->
			val point = provider.price?.grantPoint
			val rate = provider.price?.grantPointRate
			if (point != null && rate != null) {
				// price.base must be non-null here, or requireNotNull throws; the rate is
				// truncated to an Int, so 2.7 becomes 2.
				CouponOfferPlan(
					planId = roomPlan.planId,
					planName = roomPlan.planName,
					roomCode = roomPlan.roomCode,
					price = requireNotNull(provider.price?.base),
					grantPoint = point.toInt(),
					grantPointRate = rate.toDouble().toInt(),
					childWithoutFreeNum = roomPlan.childWithoutFreeNum,
					discountedTotalCharge = roomPlan.discountMembership?.discountedTotalCharge,
					isMemberEnrolled = roomPlan.discountMembership?.isMemberEnrolled,
					discountId = roomPlan.discountMembership?.discountId,
					paymentType = roomPlan.paymentType,
				)
			} else {
				null
			}
		}
		return PromotionDetailState(
			viewModel.getPromotionDetailUseCase(
				providerId = provider.id,
				providerPriceDetail = provider.price,
				couponOfferPlan = couponOfferPlan,
				providerDiscountMembership = provider.roomPlan?.discountMembership,
				search = fullSearch,
			),
		)
	}
}
