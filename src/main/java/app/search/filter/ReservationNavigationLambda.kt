package app.search.filter

import navargs.PostNewReviewArgs
import app.rpc.args.SearchNavigation

internal class ReservationNavigationLambda(
    private val navigator: SearchNavigation
) : Function3<String, String, Int, Unit> {
    override fun invoke(reservationId: String, providerId: String, rating: Int) {
        // PostNewReviewArgs takes the rating first, ahead of both ids.
        navigator.openPlanDetail(PostNewReviewArgs(rating, providerId, reservationId))
    }
}
