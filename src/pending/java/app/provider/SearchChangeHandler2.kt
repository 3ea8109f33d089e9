package app.provider

import androidx.compose.runtime.State
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs

/**
 * Forwards a date selection (mode 0) or a guest selection (other modes) to the view model,
 * together with the current guests or dates.
 */
class SearchChangeHandler(
    val listener: RoomViewModel,
    val stateDelegate: State<*>,
    val mode: Int
) : Function1<Any?, Unit> {
    /**
     * Mode 0 needs a DateSelectionResultArgs argument and a Guests state. Any other mode needs a
     * GuestSelectionResultArgs argument and a date-pair state. A mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val result = p1 as DateSelectionResultArgs
                val guests = (stateDelegate as State<Guests>).value
                listener.onDatesAndGuestsChanged(result.checkInDate to result.checkOutDate, guests)
            }
            else -> {
                val result = p1 as GuestSelectionResultArgs
                val dates = (stateDelegate as State<Pair<LocalDate, LocalDate>>).value
                listener.onDatesAndGuestsChanged(dates, result.guests)
            }
        }
    }
}
