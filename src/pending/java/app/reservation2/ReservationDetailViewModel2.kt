package app.reservation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.search.ChooseFlow
import app.flow2.BooleanCombineLambda
import app.flows.ResumableDispatchLambda
import location.LocationProvider
import reservation.ReservationType
import app.reservation.ui.CouponRequest
import app.search.filter.SwitchedFlowCollector
import app.share.ShareContentGenerator
import app.data.MultiRoleHolder
import app.auth.session2.UserRepositoryRef
import ze.N0_2
import ze.x_2

class ReservationDetailViewModel2(
    val bookingId: String,
    val type: ReservationType,
    val getReservationDetailInfoUseCase: MultiRoleHolder,
    val googlePlayUtil: LocationProvider,
    val shareReservationDetailGenerator: ShareContentGenerator,
    getUserInfoUseCase: UserRepositoryRef,
) : ViewModel() {

    /**
     * This must stay above init: initializers and init blocks run in textual order, so init would
     * otherwise see it unset.
     */
    private val refreshTrigger = x_2.b(1, 6, null)

    init {
        // Seeding one Unit lets shareEvents compute once on creation without waiting for a
        // refresh.
        refreshTrigger.b(Unit)
    }

    private val userEvents = getUserInfoUseCase.repository.events

    val detailState = x_2.C(
        ChooseFlow(
            false,
            SwitchedFlowCollector(userEvents, 11),
            BooleanCombineLambda(3, null, 2),
        ),
        viewModelScope,
        N0_2.b,
        false,
    )

    val shareEvents = x_2.C(
        x_2.E(refreshTrigger, ResumableDispatchLambda(null, this, 28)),
        viewModelScope,
        N0_2.b,
        CouponRequest,
    )
}
