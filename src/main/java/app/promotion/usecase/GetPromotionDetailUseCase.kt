/*
 * Builds coupon state and per-plan promotion details for an accommodation. The one-argument invoke
 * reads the current detail search and stops with Undated when either date is missing; otherwise it
 * turns the coupon list call into Loaded or Error. The five-argument invoke passes straight to
 * buildPromotionDetail. That method looks up coupons only when an offer plan is given, then
 * derives price, points, super-sale info and reservability from the first coupon, the first
 * campaign and the plan's price.
 */
package app.promotion.usecase

import analytics2.couponListLambda
import app.auth.session2.UserRepositoryRef
import app.provider.CouponState
import app.result.ApiResults
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.CampaignInfo
import jp.co.valvilio.travel.andro.promotion.data.CouponCampaignInfos
import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.PlanCoupon
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.promotion.data.SelectedPriceType
import jp.co.valvilio.travel.andro.promotion.data.SuperSaleInfo
import jp.co.valvilio.travel.andro.promotion.data.toIsEnableToReserve
import jp.co.valvilio.travel.andro.search.data.SearchData
import jp.co.valvilio.travel.andro.search.data.kidsCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import provider.data.Price

/**
 * The coupons an accommodation offers for the accommodation detail's stay and guests (no plan
 * named, so the campaigns of the whole accommodation). A search without both dates has no stay to
 * offer coupons for. buildPromotionDetail (the app role of the merged analytics2.ObjectWrapper, over
 * this use case's promotion client) gives a plan's price, points and reservability with its coupon
 * or campaign.
 */
class GetPromotionDetailUseCase(
    private val promotionApiClient: PromotionApiClient,
    private val searchRepository: SearchRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    /**
     * Emits exactly one CouponState per collection, so each collector triggers its own search read
     * and coupon call.
     */
    operator fun invoke(providerId: Long): Flow<CouponState> = flow {
        val search = searchRepository.getCurrentProviderDetailSearch()
        val checkIn = search.checkInDate
        val checkOut = search.checkOutDate
        // A search missing either date emits Undated and ends the flow without calling the
        // promotion client.
        if (checkIn == null || checkOut == null) {
            emit(CouponState.Undated)
            return@flow
        }
        // No plans, children or prefecture are sent, so the list covers the accommodation as a
        // whole. The token is null when the user flow yields no user.
        val result = promotionApiClient.getCouponList(
            providerId, checkIn, checkOut, search.guests.nRooms, search.guests.nAdults,
            childNum = null,
            memberPrefectureCode = null,
            plans = emptyList(),
            accessToken = getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken,
        )
        emit(
            when (result) {
                is ApiResults.Success -> CouponState.Loaded(result.value)
                is ApiResults.Failure -> CouponState.Error(result.error)
            }
        )
    }

    /** A plan's promotion detail for the results' search (the results' callers use this name). */
    suspend operator fun invoke(
        providerId: Long,
        couponOfferPlan: CouponOfferPlan?,
        providerPriceDetail: Price?,
        providerDiscountMembership: DiscountMembership?,
        search: SearchData,
    ): PromotionDetail = buildPromotionDetail(providerId, couponOfferPlan, providerPriceDetail, providerDiscountMembership, search)

    /**
     * The operator invoke above passes the accommodation id in as userId. The other inputs are the
     * plan's price, the member discount chosen for it and the search.
     */
    suspend fun buildPromotionDetail(
        userId: Long,
        offerPlan: CouponOfferPlan?,
        plan: Price?,
        selectedMembership: DiscountMembership?,
        searchData: SearchData
    ): PromotionDetail {
        // Without an offer plan no coupon lookup runs, so planCoupon, campaignInfo and
        // superSaleInfo below are all null.
        val coupons: CouponCampaignInfos? = if (offerPlan == null) {
            null
        } else {
            // The loader runs on a background dispatcher; its one result is read here.
            val userInfo = getUserInfoUseCase.userRepository.userInfo.firstOrNull()
            val result = flow { couponListLambda(userInfo, searchData, promotionApiClient, userId, offerPlan) }
                .flowOn(Dispatchers.IO).first()
            // A failed lookup becomes empty coupon and campaign lists and a super sale with no
            // plans, so the plan's own price and points are used.
            when (result) {
                is ApiResults.Success -> result.value as CouponCampaignInfos
                is ApiResults.Failure -> CouponCampaignInfos(emptyList(), emptyList(), SuperSaleInfo(emptyList(), false))
            }
        }

        // Only the first coupon and the first campaign count toward price and points.
        val planCoupon: PlanCoupon? = coupons?.planCouponList?.firstOrNull()
        val campaignInfo: CampaignInfo? = coupons?.campaignInfoList?.firstOrNull()
        val superSaleInfo: SuperSaleInfo? = coupons?.superSaleInfo

        // Per-person prices are shown only for adults-only parties of two or more; one adult or
        // any child hides them.
        val showPerPersonDiscount = searchData.guests.kidsCount == 0 && searchData.guests.nAdults > 1
        val finalizedCharge: Money? = planCoupon?.discountedPrice ?: plan?.total
        // The member price is kept only when it does not exceed the finalized charge. With a
        // charge of 9000, 8500 is kept and 9500 becomes null.
        val finalizedMembershipCharge: Money? = (planCoupon?.membershipDiscountedPrice ?: selectedMembership?.discountedTotalCharge)
            .takeIf { it != null && finalizedCharge != null && it.amount <= finalizedCharge.amount }
        val finalizedPerPersonCharge: Money? = (planCoupon?.perPersonDiscountedPrice ?: plan?.perAdult).takeIf { showPerPersonDiscount }
        // A campaign's point amount wins. Without one, the plan's grant points apply when no
        // coupon does, else the coupon's.
        val finalizedPoints: Number? = when {
            campaignInfo != null -> campaignInfo.pointAmount
            planCoupon == null -> plan?.grantPoint
            else -> planCoupon.grantPoint
        }

        // Charge left after the points are taken off, never below zero, in the charge's currency
        val finalizedCashbackPoint: Money? = finalizedCharge?.amount
            ?.let { amount -> finalizedPoints?.toInt()?.takeIf { it > 0 }?.let { amount.subtract(BigDecimal(it)) } }
            ?.let { maxOf(it, BigDecimal(0)) }
            ?.let { finalizedCharge!!.copy(amount = it) }

        // Checked in order: no plan gives NoPrice, and a charge equal to the base gives
        // NoDiscount. Only then is a null charge rejected, which happens when neither a coupon
        // price nor a total exists.
        val price: FinalizedPrice = when {
            plan == null -> FinalizedPrice.NoPrice
            plan.base == finalizedCharge -> FinalizedPrice.Priced.NoDiscount(plan.base, finalizedMembershipCharge, finalizedPerPersonCharge, selectedMembership)
            finalizedCharge == null -> throw IllegalArgumentException("Required value was null.")
            else -> {
                // A coupon priced as MEMBERSHIP passes no separate membership; NORMAL or no coupon
                // keeps the one selected for the plan.
                val membership: DiscountMembership? = planCoupon?.selectedPriceType.let { type ->
                    when (type) {
                        null, SelectedPriceType.NORMAL -> selectedMembership
                        SelectedPriceType.MEMBERSHIP -> null
                    }
                }
                FinalizedPrice.Priced.PriceWithDiscount(plan.base, finalizedCharge, finalizedPerPersonCharge, finalizedMembershipCharge, membership)
            }
        }

        // With no grant points or no rate, a known rate still yields NoPointAmount; otherwise
        // NoPointAmountAndRate.
        val point: FinalizedPoint =
            when {
                plan?.grantPoint == null || plan.grantPointRate == null -> {

                    when {

                        plan?.grantPointRate != null -> {
                            FinalizedPoint.NoPointAmount(requireNotNull(plan?.grantPointRate).toDouble())
                        }

                        else -> FinalizedPoint.NoPointAmountAndRate
                    }
                }

                campaignInfo != null -> {
                    FinalizedPoint.PointWithAmountAndRate.PointWithCampaign(
                        requireNotNull(finalizedPoints).toInt(),
                        campaignInfo.basePointRate,
                        campaignInfo.upPointRate,
                        campaignInfo.bonusPointAmount,
                        finalizedCashbackPoint
                    )
                }

                else -> {
                    // Reaching here means the plan has both grant points and a rate. Cashback
                    // example: a 10000 charge with 500 points leaves 9500, 12000 points leave 0,
                    // and zero points leave null.
                    FinalizedPoint.PointWithAmountAndRate.NoCampaign(
                        requireNotNull(finalizedPoints).toInt(),
                        requireNotNull(plan?.grantPointRate).toDouble(),
                        finalizedCashbackPoint
                    )
                }
            }

        // find super sale plan info
        val superSalePlanInfo = superSaleInfo?.superSalePlanInfos?.firstOrNull()
        // Reservability is true without super-sale info. That info exists only when an offer plan
        // was given, so the assertion on offerPlan holds.
        val isEnableToReserve = superSaleInfo?.toIsEnableToReserve(offerPlan!!.planId) ?: true

        return PromotionDetail(price, point, superSalePlanInfo, isEnableToReserve, planCoupon?.coupons ?: emptyList())
    }
}
