/*
 * Emits an inner flow into the collector in one of two modes. The non-zero mode reads a
 * ProviderDetailSearch and, unless the member gate stops it, maps the host's state flow and gives
 * each value to a new mode 0 instance. Mode 0 turns that value into a meal info flow for its first
 * room.
 */
package app.provider

import api.ApiClient
import app.di.MappedFlow
import app.flow.ConvertingFlow
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.isDated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

class ProviderFlowLambda (
    private val host: PlanDetailViewModel,
    private val apiClient: ApiClient,
    private val mode: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (this.mode) {
            0 -> {
                // The cast throws if value is not a FinishedState, and with an empty room list the
                // room code is null.
                val room = (value as FinishedState)
                    .rooms.firstOrNull()?.room
                val roomCode = room?.roomCode
                // A flow is built only when the host has a plan index and the first room has a
                // room code; otherwise nothing is emitted.
                val flow: Flow<Any?> =
                    if (this.host.planIndex != null && roomCode != null) {
                        ConvertingFlow(
                            kotlinx.coroutines.flow.flow(MealInfoHolder(this.apiClient, this.host, roomCode)),
                            6
                        )
                    } else {
                        emptyFlow()
                    }

                collector.emitAll(flow)
            }
            else -> {
                val value = value as ProviderDetailSearch

                // Dated searches only load rooms when the member flag is set.
                val flow: Flow<Any?> = if (value.isDated() && !this.host.memberFlag) {
                    emptyFlow()
                } else {
                    val source = MappedFlow(this.host.stateFlow, 3)
                    // transformLatest cancels the running mode 0 collection whenever the mapped
                    // state emits a new value.
                    source.transformLatest(ProviderFlowLambda(this.host, this.apiClient, 0))
                }

                collector.emitAll(flow)
            }
        }
    }

}
