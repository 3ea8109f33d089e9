/*
 * Adapts values flowing between two flows: each FlowTransformer receives a value, handles it by
 * the integer kind fixed at construction, and forwards zero or one result to the wrapped
 * downstream collector. Some kinds reshape the value, such as list reversal, ID extraction or
 * state building. Others only let certain types or states through and emit nothing for the rest.
 * The casts are unchecked, so each kind relies on upstream sending the expected type. Kind 4
 * relies on the private evalMessage extension to turn stay limits into a displayable message.
 */
package app.search.filter2

import app.booking.ui.VacancyLimits
import app.booking.ui.VacancyMapper
import app.bookmark.BookmarkSearch
import provider.data.BaseFilter2
import app.plan.PlanRooms
import app.provider.FinishedPlans
import app.provider.FinishedState
import app.provider.FinishedState2
import app.provider.Loaded4
import app.provider.ModifierLoading
import app.provider.PlanDetailRoomToShow
import app.provider.PlanDetailState
import app.provider.PlanIdSuccess
import app.provider.PlanSuccess
import app.provider.ProviderRoomsFinished
import app.provider.RoomsFinishedState
import app.sales.SalesCountRepository
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.PriceRange
import jp.co.valvilio.travel.andro.search.data.Search
import kotlinx.coroutines.flow.FlowCollector

// Each kind applies one mapping or filter to the value before passing it downstream.
class FlowTransformer(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A value whose type does not match the cast for its kind throws ClassCastException. The
        // branches that only test with `is` drop the value silently instead.
        when (kind) {
            0 -> {
                downstream.emit(FilterFlattener.expandFilters(value as List<*>))
            }

            1 -> {
                downstream.emit((value as List<*>).reversed())
            }

            2 -> {
                downstream.emit(
                    (value as Set<BaseFilter2>).map { filter ->
                        filter.displayName to filter.isActive
                    }
                )
            }

            3 -> {
                var pair = value as Pair<*, *>
                // A Loaded state that carries an error keeps the first element but nulls the
                // second. For example (x, Loaded with error) becomes (x, null). Loading and
                // error-free Loaded pairs pass through unchanged.
                pair = when (val state = pair.second as VacantState) {
                    is VacantState.Loaded -> if (state.error != null) pair.first to null else pair
                    VacantState.Loading -> pair
                }
                downstream.emit(pair)
            }

            4 -> {
                downstream.emit((value as VacancyLimits).evalMessage())
            }

            5 -> {
                // A missing or null count counts as zero, so it emits true. A count of 3 emits
                // false.
                val count = (value as a2.h_2).b(SalesCountRepository.HAS_LAUNCHED_FOR_BOOKING_KEY) as Int?
                downstream.emit((count ?: 0) == 0)
            }

            6 -> {
                downstream.emit(
                    (value as List<AreaLayer>).map { it.combinedPathId }
                )
            }

            7 -> {
                // Emits only the first PriceRange in the list, or null if there is none. Kind 8
                // maps such a null to an open PriceRange(null, null).
                downstream.emit((value as List<*>).filterIsInstance<PriceRange>().firstOrNull())
            }

            8 -> {
                downstream.emit((value as PriceRange?) ?: PriceRange(null, null))
            }

            9 -> {
                val search = value as Search
                // Only the room and adult counts of the search's guests reach the BookmarkSearch.
                downstream.emit(BookmarkSearch(search.guests.nRooms, search.guests.nAdults))
            }

            10 -> {
                if (value is FinishedState) {
                    downstream.emit(value)
                }
            }

            11 -> {
                val memberRate = when (val result = value as H4.c_2) {
                    is H4.b_2 -> (result.a as List<*>).firstOrNull() as MemberRateData?
                    is H4.a_2 -> null
                }
                // firstOrNull makes an empty list emit null, and the nullable cast also accepts a
                // null first element.
                downstream.emit(memberRate)
            }

            12 -> {
                // A null rooms list becomes an empty list, and every room is wrapped with a null
                // second argument. The first branch carries only the error, the second only rooms,
                // and the third both.
                val finishedState = when (val result = value as H4.g_2) {
                    is H4.e_2 -> FinishedState(
                        rooms = emptyList(),
                        error = result.a as TravelError
                    )
                    is H4.f_2 -> FinishedState(
                        rooms = (result.a as PlanRooms).rooms?.map { PlanDetailRoomToShow(it, null) } ?: emptyList(),
                        error = null
                    )
                    is H4.d_2 -> {
                        val error = result.a as TravelError
                        FinishedState(
                            rooms = (result.b as PlanRooms).rooms?.map { PlanDetailRoomToShow(it, null) } ?: emptyList(),
                            error = error
                        )
                    }
                }
                downstream.emit(finishedState)
            }

            13 -> {
                val state = value as PlanDetailState
                // Any ModifierLoading, PlanIdSuccess or PlanSuccess passes here, whatever its
                // content. Kind 26 is narrower.
                if (state is ModifierLoading || state is PlanIdSuccess || state is PlanSuccess) {
                    downstream.emit(value)
                }
            }

            14, 15, 16 -> {
                // Kinds 14 to 16 share one behaviour: they drop the index and keep the element.
                downstream.emit((value as IndexedValue<*>).value)
            }

            17 -> {
                downstream.emit((value as Pair<*, *>).first)
            }

            18 -> {
                if (value is FinishedState2) {
                    downstream.emit(value)
                }
            }

            19 -> {
                val plans = (value as FinishedState2).providerPlans
                // Plans without an ID are skipped, and the set removes duplicates. IDs 5, null, 5
                // emit {"5"}.
                downstream.emit(plans.mapNotNull { it.plan.planId?.toString() }.toSet())
            }

            20 -> {
                if (value is ProviderRoomsFinished) {
                    downstream.emit(value)
                }
            }

            21 -> {
                val rooms = (value as ProviderRoomsFinished).providerRooms
                downstream.emit(
                    rooms.mapNotNull { planWithProvider ->
                        planWithProvider.room.plans
                            ?.mapNotNull { plan -> plan.planId?.toString() }
                    }.flatten().toSet()
                )
            }

            22 -> {
                if (value is FinishedPlans) {
                    downstream.emit(value)
                }
            }

            23 -> {
                val plans = (value as FinishedPlans).topPlans
                // Same ID extraction as kind 19, read from topPlans instead of providerPlans.
                downstream.emit(plans.mapNotNull { it.plan.planId?.toString() }.toSet())
            }

            24 -> {
                if (value is RoomsFinishedState) {
                    downstream.emit(value)
                }
            }

            25 -> {
                // Same flattening as kind 21, read from topRooms.
                val rooms = (value as RoomsFinishedState).topRooms
                downstream.emit(
                    rooms.mapNotNull { planWithProvider ->
                        planWithProvider.room.plans
                            ?.mapNotNull { plan -> plan.planId?.toString() }
                    }.flatten().toSet()
                )
            }

            26 -> {
                val state = value as PlanDetailState
                // ModifierLoading always passes. The two success states pass only while
                // planId.content is null, and every other state is dropped.
                val shouldAdd = when (state) {
                    is ModifierLoading -> true
                    is PlanIdSuccess -> state.planId.content == null
                    is PlanSuccess -> state.planId.content == null
                    else -> false
                }
                if (shouldAdd) {
                    downstream.emit(value)
                }
            }

            27 -> filterPairs(value)

            28 -> filterSearchItems(value)

            else -> {
                // Any kind not matched above, negatives included, behaves like kind 17 and
                // forwards the pair's first element.
                downstream.emit((value as Pair<*, *>).first)
            }
        }
    }

    private suspend fun filterPairs(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val pair = value as Pair<Any, Boolean>
        // Pairs whose flag is false are dropped. True pairs are forwarded whole, flag included.
        if (pair.second) {
            downstream.emit(pair)
        }
    }

    private suspend fun filterSearchItems(value: Any?) {
        // Every value that is not Loaded4 is dropped without emitting.
        if (value is Loaded4) {
            downstream.emit(value)
        }
    }
}

private fun VacancyLimits.evalMessage(): Any? {
    val min = this.minStay
    val max = this.maxStay
    // LengthOfStay repeats min, so the same parameter list serves every message variant below.
    val params = H4.h_2.a(
        mapOf(
            "min" to min,
            "max" to max,
            "LengthOfStay" to min
        ),
        VacancyMapper.entryIntValue
    ).map { it.toPair() }
    // Picks the message from which limits are set. min=max=2 gives the plural resource with
    // quantity 2. min 2 and max 5 gives the min/max string. Only one limit set gives its own
    // string, and neither set returns null.
    return when {
        min != null && max != null -> {
            if (min == max) {
                MessageConstructable.Resource.PluralsResource(
                    R.plurals.vacancy_plan_lengthOfStay_min_avail,
                    min,
                    params
                )
            } else {
                MessageConstructable.Resource.StringResource(
                    R.string.vacancy_plan_lengthOfStay_min_max,
                    params
                )
            }
        }
        min != null && max == null -> MessageConstructable.Resource.StringResource(
            R.string.vacancy_plan_lengthOfStay_min,
            params
        )
        min == null && max != null -> MessageConstructable.Resource.StringResource(
            R.string.vacancy_plan_lengthOfStay_max,
            params
        )
        else -> null
    }
}
