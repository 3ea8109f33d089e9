/*
 * Picks a filter flow from the repository and forwards every value it emits into the collector.
 * Mode and repository are fixed at construction. Each invoke maps mode and whether a date is
 * present to one of six FilterPageType values, then suspends in emitAll until that flow completes.
 */
package app.provider

import java.time.LocalDate
import app.search.filter2.FilterFlowFactory
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FilterPageTypeLambda(
    private val mode: Int,
    private val repository: FilterFlowFactory,
) : suspend (FlowCollector<Any?>, LocalDate?) -> Unit {
    /**
     * Only whether date is null matters, never its value: mode 1 with any date gives
     * ROOM_PLAN_LIST_DATED, and any mode other than 0 or 1, negatives included, gives a room
     * detail type.
     */
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        date: LocalDate?,
    ) {
        // mode selects the page: 0 plan detail, 1 room plan list, otherwise room detail
        collector.emitAll(
            when (mode) {
                0 ->
                    if (date == null) {
                        repository.createFilterFlow(FilterPageType.PLAN_DETAIL_UNDATED)
                    } else {
                        repository.createFilterFlow(FilterPageType.PLAN_DETAIL_DATED)
                    }

                1 ->
                    if (date == null) {
                        repository.createFilterFlow(FilterPageType.ROOM_PLAN_LIST_UNDATED)
                    } else {
                        repository.createFilterFlow(FilterPageType.ROOM_PLAN_LIST_DATED)
                    }

                else ->
                    if (date == null) {
                        repository.createFilterFlow(FilterPageType.ROOM_DETAIL_UNDATED)
                    } else {
                        repository.createFilterFlow(FilterPageType.ROOM_DETAIL_DATED)
                    }
            },
        )
    }
}
