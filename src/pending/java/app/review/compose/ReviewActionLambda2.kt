/*
 * A zero-argument function object that runs one of many small actions, picked by an integer type
 * code and applied to the target and argument stored when it was built. Most codes cast the
 * argument to a one-parameter callback and pass it the target. Others build a navigation call, a
 * serializer entry, web view data or a report UI state from the stored objects. Every branch
 * returns Unit except code 8. The stored objects must match the casts of their branch, or invoke
 * throws ClassCastException.
 */
package app.review.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.bookmark.BookmarkProvider
import app.bookmark.BookmarkProviderPlan
import app.data.BookmarkSearchUseCase
import app.navigation.AnalyticsTracker
import app.provider.CouponAcquisitionState
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import provider.data.ProviderHistoryItem
import app.review.models.FilterChipItem
import app.review.models.ReviewReply
import app.review.models.Topic
import app.rpc.args.SearchNavigation
import app.search.filter.HomeUiState
import app.serialization.SerializerEntry
import app.setting.review.ExecuteUseCaseLambda
import app.setting.review.ProviderHistoryViewModel
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.RecentSearch
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import navargs.DefaultWebViewData
import navargs.MyReviewPageRoute
import navargs.OtherUser
import review.responses.ReviewItemData
import review.responses.UserReview
import location.LocationResultCallback
import location.LocationProvider

class ReviewActionLambda2 : () -> Any {
    /**
     * The type code fixes which casts invoke applies, so target and argument must have the types
     * that code's branch expects.
     */
    constructor(type: Int, target: Any?, argument: Any?) {
        this.type = type
        this.target = target
        this.argument = argument
    }

    /**
     * Sets the same three fields in a different parameter order, with the argument typed as a
     * Function1.
     */
    constructor(argument: Function1<*, *>, target: Any?, type: Int) {
        this.type = type
        this.argument = argument
        this.target = target
    }

    /**
     * Returns Unit for every code except 8, which returns the built SerializerEntry.
     */
    override fun invoke(): Any {
        val argument = this.argument
        val target = this.target
        when (type) {
            0 -> {
                // Code 0: the callback runs only when the reservation id is non-null; otherwise
                // nothing happens.
                val reservationId = (target as UserReview).reservation.reservationId
                if (reservationId != null) {
                    (argument as (Any) -> Unit).invoke(reservationId)
                }
            }
            1 -> {
                (argument as (Any) -> Unit).invoke(target as HomeUiState)
            }
            2 -> {
                (argument as (Any) -> Unit).invoke(target as ProviderHistoryItem)
            }
            3 -> {
                (argument as (Any) -> Unit).invoke(target as ProviderHistory)
            }
            4 -> {
                (argument as (Any) -> Unit).invoke(target as RecentSearchType)
            }
            5 -> {
                (argument as (Any) -> Unit).invoke(target as RecentSearch)
            }
            6 -> {
                ((target as LocationProvider).fusedClient.value as n7.a_2)
                    .d(argument as LocationResultCallback)
            }
            7 -> {
                // Code 7: the provider id is converted to Long, and navigation opens the OVERVIEWS
                // detail tab with the ROOM plan tab selected.
                val providerId = (argument as ReviewItemData).provider.id.toLong()
                val detailTab = ProviderDetailTab.OVERVIEWS
                val tab = RoomPlanTab.ROOM
                AnalyticsTracker.navigateToProviderDetail(target as SearchNavigation, providerId, detailTab, tab, 56)
            }
            8 -> {
                // Code 8: the factory is called with the KClass, its result is cast to
                // KSerializer, and that serializer is wrapped and returned.
                val serializer = (target as BookmarkSearchUseCase).serializerFactory.invoke(argument as KClass<*>) as KSerializer<*>
                return SerializerEntry(serializer)
            }
            9 -> {
                (argument as (Any) -> Unit).invoke(target as Area)
            }
            10 -> {
                val plan = argument as BookmarkProviderPlan
                // Code 10: here the target is a two-argument callback that receives the plan
                // provider's hotel number and name.
                val hotelNo = plan.provider.hotelNo
                val hotelName = plan.provider.hotelName
                (target as (Any?, Any?) -> Unit).invoke(hotelNo, hotelName)
            }
            11 -> {
                // Code 11 swaps the usual roles: the target holds the data and the argument is the
                // callback.
                val hotelNo = (target as BookmarkProvider).hotelNo
                (argument as (Any?) -> Unit).invoke(hotelNo)
            }
            12 -> {
                val viewModel = target as ProviderHistoryViewModel
                val historyType = argument as ProviderHistoryItem
                // Code 12: work starts in viewModelScope, so it is cancelled when the view model
                // is cleared.
                viewModel.viewModelScope.launch(block = ExecuteUseCaseLambda(viewModel, historyType, null))
            }
            13 -> {
                val coupon = (target as CouponAcquisitionState).coupon
                val detailUrl = coupon.detailUrl
                // Code 13: web view data is built from the coupon's detail URL and name, then
                // passed to the callback.
                val urlLoad = UrlLoad(detailUrl)
                val name = coupon.name
                val webViewData = DefaultWebViewData(name, urlLoad, 12)
                (argument as (Any) -> Unit).invoke(webViewData)
            }
            14 -> {
                (argument as (Any) -> Unit).invoke(target as FilterChipItem)
            }
            15 -> {
                (argument as (Any) -> Unit).invoke(target as ReviewReply)
            }
            16 -> {
                (argument as (Any) -> Unit).invoke(target as Topic)
            }
            17 -> {
                val item = target as ReviewItemData
                val isSelfReview = item.isSelfReview
                val function = argument as (Any) -> Unit
                // Code 17: the user's own review leads to MyReviewPageRoute; any other review
                // leads to OtherUser with the author id.
                if (isSelfReview) {
                    function.invoke(MyReviewPageRoute)
                } else {
                    val authorId = item.author.id
                    function.invoke(OtherUser(authorId))
                }
            }
            else -> {
                // Every code not matched above, negatives included, lands here. It builds a report
                // UI state from the review and writes it into the MutableState, which recomposes
                // its readers.
                val item = target as ReviewItemData
                val id = item.id
                val authorId = item.author.id
                val replies = item.replies
                // Null replies give false, an empty list gives false, and one reply gives true.
                val hasReplies = !(replies == null || replies.isEmpty())
                val status = item.status
                val isSelfReview = item.isSelfReview
                val isAnonymous = item.isAnonymous
                val state = ReportReviewUiState(true, id, authorId, status, isSelfReview, hasReplies, isAnonymous)
                (argument as MutableState<Any>).value = state
            }
        }
        return Unit
    }

    /**
     * All three fields are set once in a constructor and only read in invoke.
     */
    private val type: Int
    private val target: Any?
    private val argument: Any?
}
