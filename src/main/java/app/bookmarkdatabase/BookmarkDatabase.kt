package app.bookmarkdatabase

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The bookmark database (SQLDelight 2 style, like the search database), written from its callers:
 * the bookmark queries and the merge of the old favourites into it.
 */
class BookmarkDatabase(driver: SqlDriver) : TransacterImpl(driver) {
    val bookmarksQueries = BookmarksQueries(driver)

    /** Copies the old favourites' hotel numbers into the bookmarks, in one transaction. */
    fun mergeFavorite(hotelNos: List<Long>) = transaction {
        hotelNos.forEach { bookmarksQueries.insert(it) }
    }
}
