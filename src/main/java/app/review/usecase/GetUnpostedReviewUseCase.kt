package app.review.usecase

import app.result.ApiResults
import app.review.UnpostedReview
import app.review.edit.DisabledReviewPrefs
import app.review.media.UserReviewStatus
import app.search.flow.ReviewRepository
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import review.responses.UserReview

/**
 * The signed-in user's stays still waiting for a review (the post-review request), written from its
 * binding (UseCaseProvider.provideFavoriteUseCase: the review repository, the disabled-review prefs
 * and the clock) and the filter of its compiled form (app.review.SearchFilterLambda, mode 0).
 * Reviews the user turned off for the list or for the modal drop out of that one; the list keeps
 * stays from 20:00 of their check-in day on, the modal stays checked out by today.
 */
class GetUnpostedReviewUseCase(
    val reviewRepository: ReviewRepository,
    private val disabledReviewPrefs: DisabledReviewPrefs,
    val clock: Clock,
) {
    suspend operator fun invoke(): ApiResults<UnpostedReview, TravelError> {
        val token = reviewRepository.getUserInfoUseCase.userRepository.userInfo.first()?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalStateException("Not signed in")))
        val prefs = disabledReviewPrefs.dataStore.data.first()
        val offInList = prefs[disabledReviewPrefs.listKey].orEmpty()
        val offInModal = prefs[disabledReviewPrefs.modalKey].orEmpty()
        return when (val result = reviewRepository.apiClient.fetchUserReviews(UserReviewStatus.NOT_POSTED, 0, PAGE_SIZE, token)) {
            is ApiResults.Failure -> ApiResults.Failure(result.error)
            is ApiResults.Success -> {
                val reviews = result.value.contents
                ApiResults.Success(
                    UnpostedReview(
                        reviews.filterNot { it.reservation.reservationId in offInList }.filter(::checkInEveningReached),
                        reviews.filterNot { it.reservation.reservationId in offInModal }.filter(::checkedOut),
                    )
                )
            }
        }
    }

    private fun checkInEveningReached(review: UserReview): Boolean {
        val checkInDate = review.reservation.checkInDate ?: return false
        val today = LocalDate.now(clock)
        return today.isAfter(checkInDate) || (today == checkInDate && LocalTime.now(clock).isAfter(LocalTime.of(20, 0)))
    }

    private fun checkedOut(review: UserReview): Boolean {
        val checkOutDate = review.reservation.checkOutDate ?: return false
        return !LocalDate.now(clock).isBefore(checkOutDate)
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
