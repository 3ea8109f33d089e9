package app.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.flow2.LoginSession
import app.profile.models.NeedsMediation
import app.provider.destinations.CustomFilterScreenDestination
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.RoomDetailScreenDestination
import app.provider.destinations.YadoNewsFilterScreenDestination
import app.review2.LoadedState
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import android.content.Context
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navargs.BookingStepNavArgs
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.OtherUser
import navargs.ProviderReviewNewArgs
import navargs.TrackingWebViewData
import navargs.VacancyCalendarData
import navigation.navigateToFilterPage
import provider.data.ProviderDetailTab

/*
 * The action holders ProviderDetailScreen builds for its tabs and sheets, written from their calls (the
 * compiled switchboards that hold their bodies, MultiCallback and ProviderDetailLambda, stay out: their other
 * kinds belong to other screens and name much that nothing declares). Each takes the kind its call passes.
 */

/** Kinds 19-29: a tap opens a sheet (bonus, sort, hometown tax): the flag is set. */
class StateToggle(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/** Kind 2: the overview's top plans' bookmark (that section is out of the build, so nothing calls it). */
class BasicInfoAction(private val viewModel: ProviderDetailViewModel, private val kind: Int) : (String, Int, Boolean) -> Unit {
    override fun invoke(planId: String, price: Int, bookmarked: Boolean) = Unit
}

/** The news filter button opens the news filter page for the accommodation, dated or not. */
class OpenProviderDetailAction(
    private val navigator: DestinationsNavigator,
    private val providerId: Long,
    private val isDated: Boolean,
) : () -> Unit {
    override fun invoke() = navigator.navigate(YadoNewsFilterScreenDestination.buildRoute(isDated, providerId))
}

/**
 * MultiCallback's kinds 22-26 (its first and second captured values): 22 a news item shows the news sub-tab,
 * newest first; 23 a reviewer's page; 24 the coupons' sign-in (the overview's coupons are out of the build) and 25
 * their date label; 26 a review of the overview opens on the reviews tab, its list loaded again.
 */
class PairAction<R>(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): R = when (kind) {
        22 -> {
            val viewModel = first as ProviderDetailViewModel
            val subTabs = second as State<List<ProviderDetailOverViewSubTabBar>>
            viewModel.onYadoNewsSortOrderChange(YadoNewsSortOrder.DISPLAY_DESC)
            viewModel.selectSubTab(subTabs.value.first { it is ProviderDetailOverViewSubTabBar.News })
        }
        23 -> {
            val navigator = first as SearchNavigation
            val viewModel = second as ProviderDetailViewModel
            // The reviews tab hands the review's id: its author's page opens in the app.
            val reviewId = (p1 as OtherUser).userId
            val reviews = (viewModel.reviewContentState.value as? LoadedState)?.reviews.orEmpty()
            reviews.firstOrNull { it.id == reviewId }?.author?.userId?.takeIf { it.isNotEmpty() }?.let {
                navigator.updateFilter(OtherUser(it), true)
            }
        }
        24 -> Unit
        25 -> {
            // Whole days from now: 0 gives the fee label, 1 or 2 the deadline label, any other count no text.
            val date = p1 as LocalDateTime
            val days = ChronoUnit.DAYS.between(LocalDateTime.now(), date)
            val params = listOf<Pair<String, Any>>("HH_MM" to "${date.hour}:${date.minute.toString().padStart(2, '0')}", "Days" to "$days")
            when (days) {
                0L -> MessageConstructable.Resource.StringResource(R.string.label_button_cancellation_fee, params)
                in 1L..2L -> MessageConstructable.Resource.StringResource(R.string.label_button_cancellation_deadline, params)
                else -> null
            }?.toStringConstant(second as Context)
        }
        else -> {
            val reviewId = p1 as String
            (first as (String) -> Unit)(reviewId)
            val viewModel = second as ProviderDetailViewModel
            viewModel.setReviewId(reviewId)
            viewModel.loadReviews(reset = true)
            viewModel.selectTab(ProviderDetailTab.REVIEW)
        }
    } as R
}

/** Kind 11: the overview's see-all reviews opens the reviews tab at its top, with no review picked. */
class ScopedBackAction(
    private val kind: Int,
    private val updateReviewId: (String) -> Unit,
    private val viewModel: ProviderDetailViewModel,
    private val scope: CoroutineScope,
    private val reviewListState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        updateReviewId("")
        viewModel.selectTab(ProviderDetailTab.REVIEW)
        scope.launch { reviewListState.scrollToItem(0) }
    }
}

/** ProviderDetailLambda's kind 0: the news see-more shows the news sub-tab. */
class ViewModelStateAction(
    private val kind: Int,
    private val viewModel: ProviderDetailViewModel,
    private val subTabs: State<List<ProviderDetailOverViewSubTabBar>>,
) : () -> Unit {
    override fun invoke() = viewModel.selectSubTab(subTabs.value.first { it is ProviderDetailOverViewSubTabBar.News })
}

/** The overview's travel-guide articles (out of the build, so nothing calls it). */
class ProviderTrackingAction(private val providerId: Long, private val navigator: SearchNavigation) : (String, Int) -> Unit {
    override fun invoke(articleCategory: String, segment: Int) = Unit
}

/** Kinds 0 and 1: a plan's bookmark on and off (the tab's cards draw no bookmark toggle, so nothing calls it). */
class RoomPlanAction(private val viewModel: ProviderDetailViewModel, private val kind: Int) : (String, Int) -> Unit {
    override fun invoke(roomCode: String, planId: Int) = Unit
}

/**
 * The rooms tab's filter row: kind 3 a chip's tap takes it off, kind 4 the filter button opens the room plan list's
 * filter page, dated or not (chosen page names: Room_List_/Plan_List_Filter_Dated/Undated, site section Product).
 */
class FlagAction(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 3) {
            (first as ProviderDetailViewModel).removeChipFilter(p1 as BaseFilter.Filter.Standalone)
        } else {
            val isDated = first as Boolean
            val dated = if (isDated) "Dated" else "Undated"
            navigateToFilterPage(second as SearchNavigation,
                if (isDated) FilterPageType.ROOM_PLAN_LIST_DATED else FilterPageType.ROOM_PLAN_LIST_UNDATED, "Product",
                (if (p1 == RoomPlanTab.ROOM) "Room_List" else "Plan_List") + "_Filter_" + dated)
        }
    }
}

/**
 * Kinds 14-20: the rooms tab's and the bonus sheet's pages, each through the navigator's call for its data: web view
 * (14, 15), tracked web view (16), vacancy calendar (17), date (18) and guest (19) selection, booking (20).
 */
class TrackingAction(private val navigator: SearchNavigation, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            16 -> navigator.openReview(p1 as TrackingWebViewData)
            17 -> navigator.openYadoNews(p1 as VacancyCalendarData)
            18 -> navigator.openCustomFilter(p1 as DateSelectionData)
            19 -> navigator.navigateToMap(p1 as GuestSelectionData)
            20 -> navigator.navigateToFilter(p1 as BookingStepNavArgs)
            else -> navigator.navigateToHotelDetail(p1 as DefaultWebViewData)
        }
    }
}

/** Kind 12: the reviews list's end loads the next page. */
class ReviewFilterAction(private val viewModel: ProviderDetailViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.loadReviews()
}

/** The reviews tab's filter button opens the review filter for the accommodation. */
class OpenProviderAction(private val navigator: DestinationsNavigator, private val providerId: Long) : () -> Unit {
    override fun invoke() =
        navigator.navigate(CustomFilterScreenDestination.createRoute(ProviderReviewNewArgs(providerId.toString())))
}

/** A review's plan (kind 0) or room (kind 1) opens its detail. */
class OpenProviderWithNameAction(
    private val navigator: DestinationsNavigator,
    private val providerId: Long,
    private val providerName: State<String>,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(id: String, name: String) = navigator.navigate(
        if (kind == 0) PlanDetailScreenDestination.createRoute(providerId, id.toIntOrNull(), providerName.value, null, name, false)
        else RoomDetailScreenDestination.createRoute(providerId, providerName.value, id, name)
    )
}

/** Kind 2: a review's report; with no user signed in, the sign-in opens instead. */
class LoginAction(
    private val viewModel: ProviderDetailViewModel,
    private val needsLogin: Boolean,
    private val activity: AppCompatActivity,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(reviewId: String) {
        if (needsLogin) {
            viewModel.viewModelScope.launch { LoginSession.syncUser(viewModel.loginUseCase, NeedsMediation(activity, false)) }
        } else {
            viewModel.onReportReviewClick(reviewId)
        }
    }
}

/**
 * The sort sheet's choice for the selected tab (news on the overview, rooms or plans, reviews): the sheet closes,
 * then a new order loads that list again from its top. Dismissing it (no choice) only closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SortSelectedAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: ProviderDetailViewModel,
    private val showSortSheet: MutableState<Boolean>,
    private val selectedTab: State<ProviderDetailTab>,
    private val overviewSortOrder: State<SortOrderBasis>,
    private val overviewListState: LazyListState,
    private val roomPlanTab: State<RoomPlanTab>,
    private val roomSortOrder: State<SortOrderBasis>,
    private val roomListState: LazyListState,
    private val planSortOrder: State<SortOrderBasis>,
    private val reviewSortOrder: State<SortOrderBasis>,
    private val reviewListState: LazyListState,
) : (SortOrderBasis?) -> Unit {
    override fun invoke(order: SortOrderBasis?) {
        // The order applies once the sheet is hidden (SortOrderSelector's completion handler).
        scope.launch { sheetState.hide() }.invokeOnCompletion { showSortSheet.value = false; if (order != null) apply(order) }
    }

    private fun apply(order: SortOrderBasis) {
        when (selectedTab.value) {
            ProviderDetailTab.OVERVIEWS -> if (order != overviewSortOrder.value) {
                (order as? YadoNewsSortOrder)?.let(viewModel::onYadoNewsSortOrderChange)
                scope.launch { overviewListState.scrollToItem(0) }
            }
            ProviderDetailTab.ROOMS_AND_PLANS -> {
                val current = if (roomPlanTab.value == RoomPlanTab.ROOM) roomSortOrder.value else planSortOrder.value
                if (order != current) {
                    viewModel.selectSortOrder(order)
                    scope.launch { roomListState.scrollToItem(0) }
                }
            }
            ProviderDetailTab.REVIEW -> if (order != reviewSortOrder.value) {
                (order as? ReviewSort)?.let(viewModel::onReviewSortChange)
                scope.launch { reviewListState.scrollToItem(0) }
            }
            else -> Unit
        }
    }
}
