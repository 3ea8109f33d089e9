package app.bookmarkdatabase

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The bookmark database (binding 39), in the style of the other SQLDelight databases. Written
 * from its callers: the bookmark repository merges the older app's favourites into it at start.
 */
class BookmarkDatabase(driver: SqlDriver) : TransacterImpl(driver) {
    val bookmarksQueries = BookmarkQueries(driver)

    fun mergeFavorite(hotelNos: List<Long>) {
        transaction {
            hotelNos.forEach { bookmarksQueries.insert(it) }
        }
    }
}
