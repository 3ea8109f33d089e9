/*
 * One callable whose behaviour depends on mode. Mode 0 splits a user-review response into reviews
 * still waiting for a review post and reviews waiting for a mail-review post, and any other mode
 * builds a FullSearch. The captured object is cast per mode, to CheckBookmarkUseCase for filtering
 * and to Search for building. The three arguments are cast the same way, so a type mismatch throws
 * ClassCastException.
 */
package app.review

import app.data.CheckBookmarkUseCase
import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.FullSearch
import jp.co.valvilio.travel.andro.search.data.Search
import review.responses.UserReview
import review.responses.UserReviewResponse

class SearchFilterLambda(
    val mode: Int,
    val captured: Any
) {
    operator fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (mode) {
        0 -> filterUnposted(
            result = a as ApiResults.Result2,
            postedKeys = b as Set<*>,
            mailPostedKeys = c as Set<*>
        )
        else -> buildFullSearch(
            params = a as Map<*, *>,
            basisA = b as SortOrder?,
            basisB = c as SortOrderBasis?
        )
    }

    private fun filterUnposted(
        result: ApiResults.Result2,
        postedKeys: Set<*>,
        mailPostedKeys: Set<*>
    ): Any? = when (result) {
        is ApiResults.Failure -> ApiResults.Failure(result.error)
        is ApiResults.Success -> {
            val response = result.value as UserReviewResponse
            val unpostedContents =
                response.contents.filterNot { postedKeys.contains(it.reservation.reservationId) }

            // Keeps unposted reviews whose check-in day has passed, or is today and the time is
            // after 20:00. With check-in today, 20:30 is kept but exactly 20:00 is not, and a null
            // check-in date is dropped.
            val pastEightPmKeys =
                unpostedContents.filterNot { notPastEightPm(it, captured as CheckBookmarkUseCase) }

            // Starts again from all contents, not the list above, and keeps reviews not yet
            // mail-posted whose check-out date is today or earlier. A null check-out date is
            // dropped.
            val unpostedMailReview = (result.value as UserReviewResponse).contents
                .filterNot { mailPostedKeys.contains(it.reservation.reservationId) }
                .filterNot { isBeforeDate(it, captured as CheckBookmarkUseCase) }

            ApiResults.Success(UnpostedReview(pastEightPmKeys, unpostedMailReview))
        }
    }

    private fun notPastEightPm(
        validate: UserReview,
        poll: CheckBookmarkUseCase
    ): Boolean {
        val checkInDate = validate.reservation.checkInDate ?: return true
        val today = LocalDate.now(poll.poll)
        val now = LocalTime.now(poll.poll)

        return !(today.isAfter(checkInDate) ||
            (today == checkInDate && now.isAfter(LocalTime.of(20, 0))))
    }

    private fun isBeforeDate(
        validate: UserReview,
        poll: CheckBookmarkUseCase
    ): Boolean {
        val checkOutDate = validate.reservation.checkOutDate ?: return true
        val today = LocalDate.now(poll.poll)
        return today.isBefore(checkOutDate)
    }

    private fun buildFullSearch(
        params: Map<*, *>,
        basisA: SortOrder?,
        basisB: SortOrderBasis?
    ): Any {
        // basisA is used when set, otherwise basisB, and if both are null the basis is null.
        val basis = basisA ?: basisB
        return FullSearch(captured as Search, params, basis)
    }
}
