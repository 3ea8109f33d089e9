/*
 * Wraps a downstream collector and, per the integer mode, rewrites or gates each value before
 * passing it on. Mode 0 always forwards a copy of a BasicSearchRequest, with dates cleared and
 * guest counts reset to defaults unless the keep condition holds. Every other mode forwards a map
 * or FullSearch only when filterEnabled is true and the value is non-null, and otherwise drops it
 * silently.
 */
package app.search.flow2

import flow.FlowCollector
import jp.co.valvilio.travel.andro.search.data.BasicSearchRequest
import jp.co.valvilio.travel.andro.search.data.FullSearch

class FilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val filterEnabled: Boolean,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is non-nullable, so a null or any other type fails here instead of
                // being dropped as in the other modes.
                val request = value as BasicSearchRequest
                // Dates and guest counts are kept only when filtering is off and a check-in date is set
                val account = !filterEnabled && request.checkInDate != null
                // Example: filterEnabled true with a check-in date set gives account false, so
                // both dates become null, roomNum and adultNum become 1 and all child and infant
                // counts become 0; properties not named in copy, such as filterRequest, are
                // carried over unchanged.
                val filtered = request.copy(
                    checkInDate = if (account) request.checkInDate else null,
                    checkOutDate = if (account) request.checkOutDate else null,
                    roomNum = if (account) request.roomNum else 1,
                    adultNum = if (account) request.adultNum else 1,
                    upClassNum = if (account) request.upClassNum else 0,
                    lowClassNum = if (account) request.lowClassNum else 0,
                    infantWithMBNum = if (account) request.infantWithMBNum else 0,
                    infantWithMNum = if (account) request.infantWithMNum else 0,
                    infantWithBNum = if (account) request.infantWithBNum else 0,
                    infantWithoutMBNum = if (account) request.infantWithoutMBNum else 0
                )
                downstream.emit(filtered)
            }
            1 -> {
                // A null value passes this nullable cast and is then skipped, so nothing is
                // emitted for it.
                val status = value as Map<*, *>?
                val filtered = if (filterEnabled) status else null
                if (filtered != null) {
                    downstream.emit(filtered)
                }
            }
            2 -> {
                val search = value as FullSearch?
                val filteredSearch = if (filterEnabled) search else null
                if (filteredSearch != null) {
                    downstream.emit(filteredSearch)
                }
            }
            else -> {
                // This branch repeats mode 2, so any mode other than 0 or 1 gates a FullSearch on
                // filterEnabled.
                val full = value as FullSearch?
                val filteredSearch = if (filterEnabled) full else null
                if (filteredSearch != null) {
                    downstream.emit(filteredSearch)
                }
            }
        }
    }
}
