package app.bookmarkdatabase

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries over the bookmarks table (SQLDelight 2 style); values are bound as parameters.
 */
class BookmarksQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun selectAll(): Query<Long> =
        Query(-1_000_001, arrayOf("bookmarks"), driver, "Bookmarks.sq", "selectAll", "SELECT hotel_no FROM bookmarks") {
            it.getLong(0)!!
        }

    /** A hotel already bookmarked is kept as it is. */
    fun insert(hotelNo: Long) {
        driver.execute(-1_000_002, "INSERT OR IGNORE INTO bookmarks (hotel_no) VALUES (?)", 1) { bindLong(0, hotelNo) }
        notifyQueries(-1_000_002) { emit -> emit("bookmarks") }
    }
}
