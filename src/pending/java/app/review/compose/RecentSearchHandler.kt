/*
 * Acts as either a list content builder or a recent-search callback, depending on which
 * constructor ran. invoke's single argument is a ListContentScope in mode 0 and a Boolean in mode
 * 1. In mode 0 it wraps the stored review, like pair and callbacks in a ReviewItemContent and adds
 * that to the scope. In mode 1 it reads the values of three holders. When the current marker is a
 * RecentSearchesMarker, it pushes the first stored search's area, guests and dates to the
 * callbacks, or resets them when there is no stored search.
 */
package app.review.compose

import androidx.compose.runtime.x1_2
import app.common.collection.ItemList
import review.responses.ReviewItemData
import app.search.filter.Marker
import app.search.filter.NavStateAction
import app.search.filter.RecentSearchesMarker
import app.search.filter.SearchViewModel
import app.ui.composition.ComposableBlock
import app.ui.dispatch.DelegateFunctionRef
import app.ui.dispatch.LambdaDispatcher
import app.ui.lazylist.ListContentScope
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

// Mode 0 fills the review list, mode 1 applies the first recent search or resets the search conditions.
class RecentSearchHandler : Function1<Any?, Unit> {

    /**
     * Review mode: invoke later applies !! to all nine values, so none of them may be null when it
     * runs.
     */
    constructor(
        likeInfo: Pair<Boolean, Int>,
        reviewItem: ReviewItemData,
        toMyReviewPage: () -> Unit,
        reviewType: ReviewType,
        onDotClick: () -> Unit,
        toProviderPage: () -> Unit,
        onLikeClick: () -> Unit,
        onPlanInfoClick: (Any?, Any?) -> Unit,
        onRoomInfoClick: (Any?, Any?) -> Unit,
    ) {
        this.likeInfo = likeInfo
        this.reviewItem = reviewItem
        this.toMyReviewPage = toMyReviewPage
        this.reviewType = reviewType
        this.onDotClick = onDotClick
        this.toProviderPage = toProviderPage
        this.onLikeClick = onLikeClick
        this.onPlanInfoClick = onPlanInfoClick
        this.onRoomInfoClick = onRoomInfoClick
        mode = 0
    }

    /**
     * Search mode: recentType, chipState and flagState are holders whose value is read on every
     * invoke. The handler therefore sees their contents at call time, not at construction.
     */
    constructor(
        sendArea: (SearchType?) -> Unit,
        delegate: DelegateFunctionRef,
        sendGuests: (Guests) -> Unit,
        lambdaDispatcher: LambdaDispatcher,
        onFinished: () -> Unit,
        viewModel: SearchViewModel,
        recentType: x1_2<*>,
        chipState: x1_2<*>,
        flagState: x1_2<*>,
    ) {
        this.sendArea = sendArea
        this.delegate = delegate
        this.sendGuests = sendGuests
        this.lambdaDispatcher = lambdaDispatcher
        this.onFinished = onFinished
        this.viewModel = viewModel
        this.recentType = recentType
        this.chipState = chipState
        this.flagState = flagState
        mode = 1
    }

    var mode = 0
    var likeInfo: Pair<Boolean, Int>? = null
    var reviewItem: ReviewItemData? = null
    var toMyReviewPage: (() -> Unit)? = null
    var reviewType: ReviewType? = null
    var onDotClick: (() -> Unit)? = null
    var toProviderPage: (() -> Unit)? = null
    var onLikeClick: (() -> Unit)? = null
    var onPlanInfoClick: ((Any?, Any?) -> Unit)? = null
    var onRoomInfoClick: ((Any?, Any?) -> Unit)? = null
    var sendArea: ((SearchType?) -> Unit)? = null
    var delegate: DelegateFunctionRef? = null
    var sendGuests: ((Guests) -> Unit)? = null
    var lambdaDispatcher: LambdaDispatcher? = null
    var onFinished: (() -> Unit)? = null
    var viewModel: SearchViewModel? = null
    var recentType: x1_2<*>? = null
    var chipState: x1_2<*>? = null
    var flagState: x1_2<*>? = null

    override fun invoke(p1: Any?): Unit {
        when (mode) {
            0 -> {
                val scope = p1 as ListContentScope
                val itemContent = ReviewItemContent(
                    likeInfo!!,
                    reviewItem!!,
                    toMyReviewPage!!,
                    reviewType!!,
                    onDotClick!!,
                    toProviderPage!!,
                    onLikeClick!!,
                    onPlanInfoClick!!,
                    onRoomInfoClick!!
                )
                // The review is added as a single list item
                ListContentScope.addItem(scope, null, ComposableBlock(itemContent, true, -1253649076), 3)
            }
            else -> {
                // p1 tells whether the user started the action; it is only forwarded into the
                // NavStateAction.
                val initiatedByUser = p1 as Boolean
                val marker = recentType!!.value as Marker?
                val delegate = this.delegate!!
                // These reads happen before the marker check. chipState and flagState must
                // therefore be set, and flagState must hold a non-null Boolean, even when the
                // marker branch is skipped.
                val chipFilter = chipState!!.value as ItemList?
                val flag = flagState!!.value as Boolean
                // Any other marker, including null, makes this call do nothing.
                if (marker is RecentSearchesMarker) {
                    // getOrNull(0) turns an empty list into null, which leads to the reset branch
                    // below rather than an index error.
                    val recentSearchType = marker.recentSearches.getOrNull(0) as RecentSearchType?
                    val recentSearch = recentSearchType?.recentSearch
                    val sendArea = this.sendArea!!
                    val sendGuests = this.sendGuests!!
                    val onFinished = this.onFinished!!
                    // A found search sets the area, then the guests, then the check-in and
                    // check-out pair, in that order.
                    if (recentSearch != null) {
                        // The area is rebuilt from the saved path id and area name, with the third
                        // Area value left null.
                        sendArea.invoke(
                            SearchType.AreaSearch(Area(recentSearch.pathId, recentSearch.areaName, null)),
                        )
                        sendGuests.invoke(
                            Guests(
                                recentSearch.roomNum,
                                recentSearch.adultNum,
                                recentSearch.upClassNum,
                                recentSearch.lowClassNum,
                                recentSearch.infantWithMBNum,
                                recentSearch.infantWithMNum,
                                recentSearch.infantWithBNum,
                                recentSearch.infantWithoutMBNum,
                            ),
                        )
                        delegate.invoke(recentSearch.checkInDate to recentSearch.checkOutDate)
                        // When flag is true, nothing is saved and onFinished is not called here.
                        // Otherwise onFinished reaches the view model only inside the
                        // NavStateAction, and chipFilter must then be non-null.
                        if (!flag) {
                            viewModel!!.saveRecentSearch(
                                chipFilter!!,
                                recentSearch.filter,
                                NavStateAction(initiatedByUser, onFinished, 0),
                            )
                        }
                    } else {
                        // With no saved search, the area is cleared, guests are set to defaults,
                        // and the dates run from today to tomorrow (run on the 10th, the pair is
                        // the 10th and the 11th). Then the dispatcher runs and onFinished is
                        // called directly.
                        sendArea.invoke(null)
                        sendGuests.invoke(Guests())
                        delegate.invoke(LocalDate.now() to LocalDate.now().plusDays(1L))
                        lambdaDispatcher!!.invoke()
                        onFinished.invoke()
                    }
                }
            }
        }
        return Unit
    }
}
