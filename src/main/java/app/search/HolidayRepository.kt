/*
 * Turns queries pushed into requestFlow into a holiday-list state: a query equal to the previous
 * one is dropped, a new query cancels the fetch still running, and the state holds an empty list
 * until a result arrives.
 */
package app.search

import jp.co.valvilio.travel.andro.search.data.HolidayApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged

class HolidayRepository(
    val holidayApiClient: HolidayApiClient
) {
    /**
     * A replay of one hands the latest query to a late collector, and the extra buffer lets emit
     * return without suspending while there is room.
     */
    val requestFlow = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 6,
    )

    // ストリームからリストを生成
    val holidays = requestFlow.distinctUntilChanged()
        .flatMapLatest { flow<Any?>(HolidayListLambda(this, it)) }
        .stateIn(
            scope = CoroutineScope(Dispatchers.IO),
            started = SharingStarted.Lazily,
            initialValue = emptyList<Any?>(),
        )
}
