package app.search

import java.time.Clock
import java.time.LocalDate

/**
 * Drops check-in and check-out dates that lie before today.
 * The check-out date is dropped as well when the check-in date is.
 */
public class DateFilterSanitizer(private val clock: Clock) {
    fun sanitizeDates(checkInDate: LocalDate, checkOutDate: LocalDate): Pair<LocalDate?, LocalDate?> {
        val today = LocalDate.now(clock)

        val startDate = if (checkInDate >= today) checkInDate else null
        // Check-out is kept only when check-in is, and today counts as valid. Yesterday to two
        // days ahead gives (null, null).
        val endDate = if (checkOutDate >= today && startDate != null) checkOutDate else null
        return startDate to endDate
    }
}
