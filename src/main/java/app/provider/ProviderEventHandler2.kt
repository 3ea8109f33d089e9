/*
 * Routes UI events to ProviderDetailViewModel, and the constructor's type decides how every event
 * passed to invoke is cast and handled, so one instance serves one event kind. Some kinds call a
 * view-model method directly, and others launch a loader in viewModelScope. The rest rewrite the
 * view model's filter repository flows in place. The review, old-review and news-tag filters
 * toggle membership, while keyword input merges parsed words into the review filters.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import app.review.compose.ReviewLikeAction
import app.review.models.FilterChipItem
import app.review.models.Keyword
import app.review2.ReportReviewState
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.data.FilterCondition
import provider.data.ProviderDetailTab
import provider.data.ProviderPlan
import provider.data.ProviderTopPlan

/**
 * The type must match the runtime class of each event. For example, with type 2 the event has to
 * be a ProviderTopPlan, and a mismatch makes the as cast throw ClassCastException.
 */
class ProviderEventHandler2(
    private val viewModel: ProviderDetailViewModel,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (type) {
            0 -> {
                val tab = event as ProviderDetailTab
                viewModel.selectTab(tab = tab)
            }
            1 -> {
                val tab = event as ProviderDetailOverViewSubTabBar
                // The load runs in a launched coroutine, so selectSubTab below does not wait for
                // the load to finish.
                viewModel.viewModelScope.launch {
                    SubTabBarLoader(tab, viewModel).load()
                }
                viewModel.selectSubTab(subTab = tab)
            }
            2 -> {
                val topPlan = event as ProviderTopPlan
                viewModel.viewModelScope.launch {
                    LoadSequenceLambda(viewModel, topPlan)(this)
                }
            }
            // Types 3 and 8 share one path, as do 4 and 5 below.
            3, 8 -> {
                val itemsOfBreakDown = event as PointBreakdownMaterial
                viewModel.viewModelScope.launch {
                    PointBreakdownCollector(viewModel, itemsOfBreakDown)(this)
                }
            }
            4, 5 -> {
                val curTab = event as RoomPlanTab
                viewModel.selectRoomPlanTab(tab = curTab)
            }
            6 -> {
                val room = event as ProviderRoom
                viewModel.viewModelScope.launch {
                    RoomLoadAction(viewModel, room)()
                }
            }
            7 -> {
                val plan = event as ProviderPlan
                viewModel.viewModelScope.launch {
                    loadInitialData(viewModel, plan)
                }
            }
            9 -> {
                val filter = event as FilterCondition
                // Toggles membership: with selection [A], event A gives [] and event B gives [A,
                // B]. update computes the new value from the current one.
                viewModel.oldReviewFilterRepository.selection.update {
                    if (it.contains(filter)) {
                        it - filter
                    } else {
                        it + filter
                    }
                }
            }
            10 -> {
                val code = event as String
                viewModel.codeHandler.submit(code)
            }
            11 -> {
                val id = event as String
                viewModel.setReviewId(id)
            }
            12 -> {
                val keyword = event as String
                // Splits on both ASCII and full-width spaces and drops the empty pieces, so " hot
                // spring " becomes [hot, spring].
                val stringList: List<Keyword> = keyword.trim()
                    .split(" ", "　")
                    .mapNotNull {
                        if (it.isNotEmpty()) Keyword(it) else null
                    }
                // Blank input leaves the filters untouched, and distinct keeps the first copy, so
                // a repeated keyword is not added twice.
                if (stringList.isNotEmpty()) {
                    viewModel.reviewFilterRepository.mutableFilters.update { (it + stringList).distinct() }
                }
            }
            13 -> {
                val filter = event as FilterChipItem
                // Uses the same toggle rule as type 9, applied to the review filter chips.
                viewModel.reviewFilterRepository.mutableFilters.update {
                    if (it.contains(filter)) {
                        it - filter
                    } else {
                        it + filter
                    }
                }
            }
            14 -> {
                val item = event as ReviewLikeAction
                viewModel.handleReviewAction(action = item)
            }
            15 -> {
                val state = event as ReportReviewState
                viewModel.updateReportReviewState(state = state)
            }
            16 -> {
                val tag = event as YadoNewsTag
                viewModel.yadoNewsFilterRepository.tags.update {
                    // Toggles this news tag in or out of the selected tag set.
                    if (tag in it) {
                        it - tag
                    } else {
                        it + tag
                    }
                }
            }
            17 -> {
                val tag = event as YadoNewsTag
                // Assigning the empty set first means the value changes even when it already
                // equals setOf(tag). Afterwards the selection holds only this tag.
                viewModel.yadoNewsFilterRepository.tags.value = setOf()
                viewModel.yadoNewsFilterRepository.tags.value = setOf(tag)
            }
            else -> {
                // Any type outside 0 to 17 lands here and expects a ProviderTopRoom.
                val room = event as ProviderTopRoom
                viewModel.viewModelScope.launch {
                    RoomLoadCoroutine(viewModel, room)(this)
                }
            }
        }
    }
}
