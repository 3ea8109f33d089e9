package app.bookmark

import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests

// Private helper function to handle the default search
private suspend fun BookmarkViewModel.saveDefaultSearch() {
    // The default search is a one-night stay starting today, using the system default time zone.
    val checkIn = LocalDate.now()  // Check-in date
    val checkOut = checkIn.plusDays(1)  // Check-out date
    val guests = Guests() // Guest details
    saveSearchFromBookmarkUseCase.saveBookmarkSearch(
        checkIn,
        checkOut,
        guests,
        "",
    )
}
