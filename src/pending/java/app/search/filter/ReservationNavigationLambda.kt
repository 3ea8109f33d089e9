package app.search.filter

import navargs.PostNewReviewArgs
import app.rpc.args.SearchNavigation

internal class ReservationNavigationLambda(
    private val navigator: SearchNavigation
) : Function3<String, String, Int, Unit> {
    override fun invoke(providerId: String, reservationId: String, position: Int) {
        // PostNewReviewArgs takes the position first, ahead of both ids, unlike invoke's order.
        navigator.openPlanDetail(PostNewReviewArgs(position, providerId, reservationId))
    }
}
