/*
 * Each value here takes one ApiResult and emits exactly one value to its FlowCollector. A success
 * becomes a state built from the result's value. A failure becomes a state carrying the error, or
 * a default. The coupon and receipt transforms emit into FlowCollector<Any>, so their collectors
 * must check the type of each value that arrives.
 */
package app.search.filter

import app.bookmark.BookmarkStatus
import app.review.UnpostedReview
import app.reservation.data.ErrorResult
import app.reservation.data.Loaded
import app.reservation.data.ReceiptReceiverHistoryInfo
import app.reservation.data.ReservationDetail
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import app.setting.review.PostReviewLoaded as SettingPostReviewLoaded
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.FlowCollector
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success

/**
 * On failure the state still holds an UnpostedReview with two empty lists. Consumers always get a
 * review and must read the error field to tell a failure from an empty result.
 */
internal val unpostedReviewStateTransform: suspend FlowCollector<UnpostedReviewState>.(ApiResult<TravelError, UnpostedReview>) -> Unit = { result ->
    emit(
        when (result) {
            is Success -> UnpostedReviewState(result.value, null)
            is Failure -> UnpostedReviewState(UnpostedReview(emptyList(), emptyList()), result.error)
        }
    )
}

/**
 * Same mapping as unpostedReviewStateTransform, but it targets the setting screen's
 * PostReviewLoaded, imported under the alias SettingPostReviewLoaded.
 */
internal val postReviewLoadedTransform: suspend FlowCollector<SettingPostReviewLoaded>.(ApiResult<TravelError, UnpostedReview>) -> Unit = { result ->
    emit(
        when (result) {
            is Success -> SettingPostReviewLoaded(result.value, null)
            is Failure -> SettingPostReviewLoaded(UnpostedReview(emptyList(), emptyList()), result.error)
        }
    )
}

/**
 * Success emits CouponLoadedState with the whole ReservationDetail, and failure emits ErrorState
 * with the error. Both are emitted as Any.
 */
internal val couponStateTransform: suspend FlowCollector<Any>.(ApiResult<TravelError, ReservationDetail>) -> Unit = { result ->
    emit(
        when (result) {
            is Success -> CouponLoadedState(result.value)
            is Failure -> ErrorState(result.error)
        }
    )
}

// Emits true only when the first status is bookmarked; failures count as not bookmarked.
internal val bookmarkedTransform: suspend FlowCollector<Boolean>.(ApiResult<TravelError, Set<BookmarkStatus>>) -> Unit = { result ->
    emit(
        when (result) {
            is Success -> result.value.firstOrNull()?.isBookmarked == true
            is Failure -> false
        }
    )
}

/**
 * Maps exactly like couponStateTransform. A change made to one of them does not carry over to the
 * other.
 */
internal val couponStateRefreshTransform: suspend FlowCollector<Any>.(ApiResult<TravelError, ReservationDetail>) -> Unit = { result ->
    emit(
        when (result) {
            is Success -> CouponLoadedState(result.value)
            is Failure -> ErrorState(result.error)
        }
    )
}

/**
 * Because of the safe call, a success whose history is null emits Loaded(null) rather than an
 * error.
 */
internal val receiptReceiverHistoryTransform: suspend FlowCollector<Any>.(ApiResult<TravelError, ReceiptReceiverHistoryInfo>) -> Unit = { result ->
    when (result) {
        is Success -> emit(Loaded(result.value.history?.receivers))
        is Failure -> emit(ErrorResult(result.error))
    }
}

/**
 * Gives the same result as couponStateTransform, but emit is called inside each branch instead of
 * once around the when.
 */
internal val couponStateEmitTransform: suspend FlowCollector<Any>.(ApiResult<TravelError, ReservationDetail>) -> Unit = { result ->
    when (result) {
        is Success -> emit(CouponLoadedState(result.value))
        is Failure -> emit(ErrorState(result.error))
    }
}
