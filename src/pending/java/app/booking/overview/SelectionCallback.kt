package app.booking.overview

import D.i1_2
import androidx.compose.runtime.l0_2
import dates.toLocalDate
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.datetime.DateSelectionResult

/**
 * Shared callback: [kind] 0 stores a selected time index, 1 stores a selected
 * date range, any other value creates the dispose handle for the two states.
 */
class SelectionCallback(
    @JvmField val primaryState: l0_2,
    @JvmField val secondaryState: l0_2,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val index = value as Int
                // Choosing a time also sets the second state to true.
                primaryState.value = index
                secondaryState.value = true
                return Unit
            }

            1 -> {
                val result = value as DateSelectionResult?
                if (result != null) {
                    val clickedStart = result.clickedStart
                    val startDate: LocalDate? = if (clickedStart != null) clickedStart.toLocalDate() else null
                    val clickedEnd = result.clickedEnd
                    val endDate: LocalDate? = if (clickedEnd != null) clickedEnd.toLocalDate() else null
                    // A new start clears the end, so the end of an earlier range is not kept with
                    // it.
                    if (startDate != null) {
                        primaryState.value = startDate
                        secondaryState.value = null
                    }
                    // Only keep an end date that lies after the start date
                    if (endDate != null && endDate.isAfter(primaryState.value as LocalDate)) {
                        secondaryState.value = endDate
                    }
                }
                return Unit
            }

            else -> {
                // Any other kind builds the dispose handle over the two states.
                return i1_2(20, primaryState, secondaryState)
            }
        }
    }
}
