/*
 * Holds the state for one reservation's detail screen as five state flows, all built in init from
 * trigger flows and the use cases passed in. detailRequests and reservationTypeState feed
 * couponState, and couponRequests feeds bookmarkState. refreshTrigger feeds both homeTownTaxState
 * and shareState, so one emission on it reaches both. detailState is built only from the user info
 * flow. The companion logs bookmark analytics and needs no instance.
 */
package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.bookmark.BookmarkPlansRepository
import app.bookmark.BookmarkRepositoryHolder
import app.coupon.ApiClient
import app.data.CheckBookmarkUseCase
import app.dispatch4.MultiTaskHolder
import app.flow.search.ChooseFlow
import app.flow2.BooleanCombineLambda
import app.reservation.data.ReservationType
import app.reservation.ui.CouponRequest
import app.search.filter.SwitchedFlowCollector
import app.share.ShareContentGenerator
import app.sheet.CouponMapper
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.BookmarkActionType
import jp.co.valvilio.travel.andro.analytics.core.BookmarkEvent
import jp.co.valvilio.travel.andro.analytics.core.BookmarkType
import jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent

class ReservationDetailViewModel4(
    val reservationId: String,
    reservationType: ReservationType,
    val getReservationDetailInfoUseCase: MultiTaskHolder,
    val checkHomeTownTaxCouponStatusUseCase: MultiTaskHolder,
    val checkMobileCouponStatusUseCase: ApiClient,
    val shareReservationDetailGenerator: ShareContentGenerator,
    val checkBookmarkUseCaseFlow: CheckBookmarkUseCase,
    val addBookmarkUseCase: BookmarkRepositoryHolder,
    val removeBookmarkUseCase: BookmarkPlansRepository,
    getUserInfoUseCase: UserRepositoryRef,
) : androidx.lifecycle.d0_2() {
    // Replay-one triggers, primed with Unit so their collectors start right away
    val refreshTrigger: ze.K0_2 = ze.x_2.b(1, 6, null).apply { b(Unit) }
    val detailRequests: ze.K0_2 = ze.x_2.b(1, 6, null).apply { b(Unit) }
    val couponRequests: ze.K0_2 = ze.x_2.b(1, 6, null).apply { b(Unit) }
    /**
     * Starts from the constructor's reservationType and is paired with detailRequests below in the
     * flow behind couponState.
     */
    val reservationTypeState: ze.Y0_2 = ze.x_2.c(reservationType)
    /**
     * Unlike the three triggers above, it is not primed with Unit.
     */
    val bookmarkEvents: ze.K0_2 = ze.x_2.b(1, 6, null)

    val detailState: ze.F0_2
    val couponState: ze.F0_2
    val bookmarkState: ze.F0_2
    val homeTownTaxState: ze.F0_2
    val shareState: ze.F0_2

    companion object {
        /**
         * Each call logs two analytics events: a provider BookmarkEvent tagged Account and
         * BookingDetail, and a FirebaseEvent.
         */
        fun logBookmarkEvent(providerId: String, added: Boolean) {
            val manager = AnalyticsManager
            val type = if (added) BookmarkActionType.ADD else BookmarkActionType.REMOVE
            manager.log(
                BookmarkEvent("Account", "BookingDetail", type, BookmarkType.PROVIDER)
            )
            // The added flag picks add_to_wishlist or remove_from_wishlist. The id "123" is sent
            // as 123, but a non-numeric id such as "abc" is sent as null.
            val event = if (added) "add_to_wishlist" else "remove_from_wishlist"
            manager.log(
                FirebaseEvent(
                    event,
                    providerId.toLongOrNull()
                )
            )
        }
    }

    init {
        // This user info flow is detailState's only input, so detailState never reads
        // reservationId or any trigger flow.
        val userRepository = getUserInfoUseCase.repository

        val switchedFlow = SwitchedFlowCollector(userRepository.userInfoFlow, 12)

        this.detailState = ze.x_2.C(
            ChooseFlow(
                false,
                switchedFlow,
                BooleanCombineLambda(3, null, 3)
            ),
            androidx.lifecycle.W_2.i(this),
            ze.N0_2.b,
            false
        )

        // couponState's input pairs detail requests with the current reservation type through
        // CouponMapper(3, null).
        val mappingFlow = ChooseFlow(detailRequests, reservationTypeState, CouponMapper(3, null))

        // ReservationLoadLambda gets case 1 here for couponState, then case 2 for bookmarkState, 3
        // for homeTownTaxState and 4 for shareState, each bound to this view model.
        val secondaryFlow = ze.x_2.E(mappingFlow, ReservationLoadLambda(null, this, 1))

        this.couponState = ze.x_2.C(
            ze.C_2(
                EmitLoadedLambda(2, null),
                secondaryFlow
            ),
            androidx.lifecycle.W_2.i(this),
            ze.N0_2.b,
            CouponRequest
        )

        // bookmarkState is driven only by couponRequests, not by refreshTrigger.
        val bookmarkSecondaryFlow = ze.x_2.E(couponRequests, ReservationLoadLambda(null, this, 2))

        this.bookmarkState = ze.x_2.C(
            bookmarkSecondaryFlow,
            androidx.lifecycle.W_2.i(this),
            ze.N0_2.b,
            false
        )

        // homeTownTaxState and shareState both pass CouponRequest as the last argument, like
        // couponState, where detailState and bookmarkState pass false.
        this.homeTownTaxState = ze.x_2.C(
            ze.x_2.E(refreshTrigger, ReservationLoadLambda(null, this, 3)),
            androidx.lifecycle.W_2.i(this),
            ze.N0_2.b,
            CouponRequest
        )

        this.shareState = ze.x_2.C(
            ze.x_2.E(refreshTrigger, ReservationLoadLambda(null, this, 4)),
            androidx.lifecycle.W_2.i(this),
            ze.N0_2.b,
            CouponRequest
        )
    }
}
