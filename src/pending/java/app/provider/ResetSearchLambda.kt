/*
 * Rebuilds the provider detail screen for the current search. It reads the search first, then
 * empties every cached list, reapplies the dates and guests, reloads the review summary, and only
 * then starts RefreshLambda.
 */
package app.provider

import androidx.lifecycle.W_2
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import we.I_2
import ze.x_2

/**
 * Clears the cached provider data, re-applies the current search conditions
 * and starts loading again.
 */
class ResetSearchLambda(private val owner: ProviderDetailViewModel) {
    suspend fun invoke() {
        // The search is captured before the caches are cleared; it may be null.
        var info: ProviderDetailSearch? = x_2.s(owner.loadingState) as ProviderDetailSearch?
        owner.searchResultCache.clear()
        owner.planListCache.clear()
        owner.roomListCache.clear()
        owner.reviewListCache.clear()
        owner.photoListCache.clear()
        owner.newsListCache.clear()
        owner.couponListCache.clear()
        owner.nearbyListCache.clear()
        // With no search, both dates are null and the guests fall back to a default Guests().
        owner.applySearchDates(
            Pair(info?.checkInDate, info?.checkOutDate),
            info?.guests ?: Guests()
        )
        owner.loadReviewSummary()
        // RefreshLambda starts only after the caches are empty and the search conditions are
        // reapplied.
        I_2.p(W_2.i(owner), null, null, RefreshLambda(owner, null), 3)
    }

}
