package app.search.filter

import navargs.PostNewReviewArgs
import app.rpc.args.SearchNavigation

internal class ReservationNavigationLambda(
    private val navigator: SearchNavigation
) : Function3<String, String, Int, Unit> {
    override fun invoke(reservationId: String, providerId: String, position: Int) {
        // PostNewReviewArgs takes the position first, ahead of both ids.
        navigator.openPlanDetail(PostNewReviewArgs(position, providerId, reservationId))
    }
}
