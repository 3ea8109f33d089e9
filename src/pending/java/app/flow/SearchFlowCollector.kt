/*
 * A single FlowCollector whose emit runs one of nine unrelated behaviours, chosen by caseIndex,
 * for several screens. The three untyped constructor values scope, source and target are cast to
 * different types in each case, so an instance only works when it is built with the objects its
 * case expects; a wrong pairing fails with ClassCastException on the first emit. Several cases
 * transform the incoming value and pass the result to scope as a downstream FlowCollector. The
 * others write Compose state, change a shared interaction list or launch coroutines in a ViewModel
 * scope. Apart from the objects passed in, nothing is kept between emits.
 */
package app.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.x0_2
import androidx.lifecycle.viewModelScope
import app.animation.FilterCombiner
import app.collections.ImmutableItemList
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.interaction.HoverEnded
import app.interaction.HoverStarted
import app.interaction.PressCancelled
import app.interaction.PressReleased
import app.interaction.PressStarted
import app.interaction.UserInteraction
import app.layout.MeasuredItem
import app.layout.VisibleItem
import app.provider.HotelListViewModel
import app.provider.MapLoadLambda
import app.provider.PlanItem2
import app.provider.PlanListState
import app.provider.RefreshLambda
import app.provider.ReloadAfterClearLambda
import app.provider.RoomDetailPlanViewModel
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.LoadError
import app.result.LoadErrorWithData
import app.result.LoadResult
import app.result.LoadSuccess
import app.review.ui.EmitOnceLambda
import app.review.ui.SendEventLambda
import app.review.ui.UserProfileViewModel
import app.route.Route
import app.routing.RouteChecks
import app.scroll.ScrollEvent
import app.search.filter2.FilterFlattener
import app.search.filter2.FilterFlowFactory
import app.session.HotelListSessionKey
import app.session.NoSessionEvent
import app.session.ReviewSessionKey
import app.session.Session
import app.session.SessionEnded
import app.session.SessionEvent
import app.session.SessionStarted
import app.session.SessionUpdated
import app.sheet.RemoveHistoryJob
import app.sheet.StringProvider
import app.ui.NavigationController
import coroutines.ThreadContext
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.isDated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import provider.data.Plan
import provider.data.TabItem

/**
 * Flow collector shared by several screens; [caseIndex] selects which behaviour [emit] runs.
 */
class SearchFlowCollector(
    val scope: Any?,
    val source: Any?,
    val target: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?>
 {
    /**
     * Builds case 0: the context becomes scope, its thread-context element count becomes source,
     * and an Action wrapping the downstream collector becomes target.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        ThreadContext.countElements(context),
        Action(collector, null),
        0,
    )

    /**
     * Each branch casts the constructor values as it needs them, so any object of an unexpected
     * type throws ClassCastException at that point in the branch.
     */
    override suspend fun emit(value: Any?)
     {
        when (caseIndex) {
            0 -> {
                // Hands the value to ZipFlow.emitInContext together with the captured context, the
                // element count and the Action.
                ZipFlow.emitInContext(
                    (scope as CoroutineContext),
                    value,
                    source,
                    target as Action,
                )
            }
            1 -> {
                val event = value as ScrollEvent
                // Only when the list in scope has more than one entry does a scroll event set the
                // flag and forward its offset; with zero or one entry the event is dropped.
                if ((scope as State<List<*>>).value.size > 1) {
                    (source as MutableState<Boolean>).value = true
                    (target as a1_2).q(event.offset)
                }
            }
            // The incoming value is ignored, and the route check is repeated on every upstream
            // item, so downstream gets one Boolean per item even when the answer has not changed.
            2 -> {
                (scope as FlowCollector<Boolean>).emit(
                    RouteChecks.isCurrent(source as NavigationController, target as Route),
                )
            }
            3 -> {
                val map = value as Map<Any?, Any?>
                val default = NoSessionEvent
                // A missing key falls back to NoSessionEvent and yields Unit, as do ended and
                // updated sessions. For a started session the else block ends with the second
                // launch, so the result is that Job rather than Unit.
                val state = map.getOrDefault(source as ReviewSessionKey, default) as SessionEvent
                val result: Any = if (state == default || state == SessionEnded || state == SessionUpdated) {
                    Unit
                } else {
                    // Any SessionEvent other than the four handled here throws.
                    if (state != SessionStarted) throw NoWhenBranchMatchedException()
                    val viewModel = target as UserProfileViewModel
                    // Both coroutines start without being awaited, so their order of completion is
                    // not fixed.
                    viewModel.viewModelScope.launch(block = EmitOnceLambda(viewModel, null))
                    viewModel.viewModelScope.launch(block = SendEventLambda(viewModel, null))
                }
                (scope as FlowCollector<Any>).emit(result)
            }
            4 -> {
                val event = value as UserInteraction
                val interactions = scope as java.util.ArrayList<UserInteraction>
                // The list is shared state. Start events add themselves, and each end or cancel
                // event removes the start object it refers to, matched by equals. An end whose
                // start is absent changes nothing, and other UserInteraction types are ignored.
                when (event) {
                    is HoverStarted -> interactions.add(event)
                    is HoverEnded -> interactions.remove(event.start)
                    is FocusGained -> interactions.add(event)
                    is FocusLost -> interactions.remove(event.focus)
                    is PressStarted -> interactions.add(event)
                    is PressReleased -> interactions.remove(event.press)
                    is PressCancelled -> interactions.remove(event.press)
                }

                // This is the most recent interaction still active, or null when none is. For
                // example, hover started, press started and press released leaves the hover. A job
                // is launched on every event, even when this value is unchanged.
                val lastState = interactions.lastOrNull()

                (source as CoroutineScope).launch(
                    block = RemoveHistoryJob(target as StringProvider, lastState, null),
                )
            }
            5 -> {
                var ratings = value as List<Any?>
                val factory = source as FilterFlowFactory
                // first() suspends until the session store emits. A null session passes a null
                // token to the filter request.
                val session = factory.sessionRepository.store.session.first() as Session?
                val token = session?.accessToken
                val getResultAsync = factory.filterRepository.getFilters(
                    target as FilterPageType,
                    token,
                )
                // On success, membership is checked against the flattened API filters. On failure,
                // the incoming selection itself is used, so every selected generic filter passes
                // the check later on.
                val flattenedFilters: List<Any?> = when (getResultAsync) {
                    is ApiSuccess -> FilterFlattener.flatten(getResultAsync.data as List<*>)
                    is ApiFailure -> ratings
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the FilterGroup entries of a successful result count here. A failure gives
                // an empty list.
                val roomRatings: List<BaseFilter.FilterGroup> = when (getResultAsync) {
                    is ApiSuccess -> (getResultAsync.data as List<*>).filterIsInstance<BaseFilter.FilterGroup>()
                    is ApiFailure -> emptyList()
                    else -> throw NoWhenBranchMatchedException()
                }

                // The selection is rebuilt when the API returned groups or when nothing was
                // selected. After a failure with a non-empty selection, the selection is kept as
                // it is. For example, a selection of price range p with filters A and B, against
                // an API offering A and C, becomes p followed by A.
                if (roomRatings.isNotEmpty() || ratings.isEmpty()) {
                    // Every standalone filter the API offers; groups may nest only one level deep.
                    val available = LinkedHashSet<BaseFilter.Filter.Standalone>()
                    // The rebuilt list follows the API's order, because the LinkedHashSet keeps
                    // insertion order. A group nested inside a nested group throws
                    // IllegalStateException.
                    for (group in roomRatings) {
                        when (group) {
                            is BaseFilter.FilterGroup.WithFilters ->
                                available.addAll(FilterFlattener.standaloneFilters(group.filters))
                            is BaseFilter.FilterGroup.WithGroups ->
                                available.addAll(
                                    group.groups.map { nested ->
                                        when (nested) {
                                            is BaseFilter.FilterGroup.WithFilters ->
                                                FilterFlattener.standaloneFilters(nested.filters)
                                            is BaseFilter.FilterGroup.WithGroups ->
                                                throw IllegalStateException("Too much nesting, should not happen")
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    }.flatten(),
                                )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    val selectedStandalone = FilterFlattener.standaloneFilters(ratings)
                    // Only the first selected price range is kept, and it is placed ahead of every
                    // other filter.
                    val priceRange = ratings.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().firstOrNull()
                    val priceRanges: List<Any?> = if (priceRange == null) emptyList() else listOf(priceRange)
                    // Keep the selected price range and the selected filters that are still offered.
                    ratings = priceRanges + available.filter { it in selectedStandalone }.toList()
                }

                val filterList1 = ArrayList<Any>()

                for (item in ratings) {
                    // A price range contributes its parsed value only when the page type is dated
                    // and the range is selected; otherwise it is dropped.
                    val newValue: Any? = if (item is BaseFilter.Filter.Standalone.PriceRange) {
                        if ((target as FilterPageType).isDated()) {
                            if (item.isSelected) item.parse() else null
                        } else {
                            null
                        }
                    } else {
                        // Any other Standalone subtype, or an unknown filter type, throws here.
                        if (item !is BaseFilter.Filter.Standalone.Generic && item !is BaseFilter.Filter.WithFilters) {
                            throw NoWhenBranchMatchedException()
                        }
                        // A filter survives only if it is present in flattenedFilters.
                        if (item in flattenedFilters) item else null
                    }

                    if (newValue != null) {
                        filterList1.add(newValue)
                    }
                }

                (scope as FlowCollector<List<Any>>).emit(filterList1)
            }
            6 -> {
                val filters = value as List<*>
                val isScrollable = (source as MutableState<Boolean>).value
                // Only while the flag in source is false does the first visible item pick the
                // current tab.
                if (!isScrollable) {
                    // An empty list selects index 0. A key whose string form is not an integer
                    // throws NumberFormatException.
                    val filter = filters.firstOrNull() as VisibleItem?
                    // The key of the first visible item is the index of its tab.
                    val parsedId = (if (filter != null) (filter as MeasuredItem).key else 0).toString().toInt()
                    (target as MutableState<TabItem>).value =
                        (scope as ImmutableItemList<*>).get(parsedId) as TabItem
                }
            }
            7 -> {
                val map = value as Map<Any?, Any?>
                val defaultValue = NoSessionEvent
                val state = map.getOrDefault(source as HotelListSessionKey, defaultValue) as SessionEvent
                // Unlike case 3, ended and updated sessions also trigger the reloads. The result
                // is the Job of the third launch, and it is emitted downstream.
                val result: Any = if (state == defaultValue) {
                    Unit
                } else {
                    if (state != SessionEnded && state != SessionStarted && state != SessionUpdated) {
                        throw NoWhenBranchMatchedException()
                    }
                    val viewModel = target as HotelListViewModel
                    // The three coroutines are launched without waiting, so they may run in any
                    // order.
                    viewModel.viewModelScope.launch(block = ReloadAfterClearLambda(viewModel, null))
                    viewModel.viewModelScope.launch(block = MapLoadLambda(viewModel, null))
                    viewModel.viewModelScope.launch(block = RefreshLambda(viewModel, null))
                }
                (scope as FlowCollector<Any>).emit(result)
            }
            8 -> {
                val result = value as LoadResult
                // Each LoadResult becomes a PlanListState. An error with no data gives an empty
                // list, and success clears the error.
                val state = when (result) {
                    is LoadError -> PlanListState(
                        planList = emptyList(),
                        error = result.error as TravelError?,
                    )
                    is LoadSuccess -> {
                        PlanListState(
                            planList = ((result.data as ProviderRoom).plans?.map { plan ->
                                val planId = (plan as Plan).id
                                // For undated searches, each non-null plan id is emitted to
                                // planIds while the list is being mapped. Every id is emitted
                                // before the state reaches downstream. A room with null plans
                                // gives an empty list with no emissions.
                                if (!(source as ProviderDetailSearch).isDated() && planId != null) {
                                    (target as RoomDetailPlanViewModel).planIds.emit(planId)
                                }
                                PlanItem2(plan, null, null, false)
                            } ?: emptyList()),
                            error = null,
                        )
                    }
                    is LoadErrorWithData -> {
                        // The error is kept alongside the plans, and the same undated id emission
                        // runs as on success.
                        val error = result.error as TravelError?
                        PlanListState(
                            planList = ((result.data as ProviderRoom).plans?.map { plan ->
                                val planId = (plan as Plan).id
                                if (!(source as ProviderDetailSearch).isDated() && planId != null) {
                                    (target as RoomDetailPlanViewModel).planIds.emit(planId)
                                }
                                PlanItem2(plan, null, null, false)
                            } ?: emptyList()),
                            error = error,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (scope as FlowCollector<PlanListState>).emit(state)
            }
            else -> {
                // Handles every caseIndex outside 0 to 8.
                val shouldShowShadow = value as Boolean
                val isSticky = if (shouldShowShadow) {
                    // Only when the value is true is the function held in target called, with the
                    // combiner's current position and extent value; false sets the state without
                    // reading them.
                    val value = (target as State<(Any?, Any?) -> Boolean>).value
                    val combine = source as FilterCombiner
                    value(combine.position.current(), (combine.extent as g1_2<*>).value)
                } else {
                    false
                }
                (scope as x0_2<Boolean>).value = isSticky
            }
        }
    }
}
