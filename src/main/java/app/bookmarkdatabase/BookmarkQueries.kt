package app.bookmarkdatabase

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries of Bookmark.sq (SQLDelight style) over the bookmarks table; every value is bound as
 * a parameter. Written from its callers.
 */
class BookmarkQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun selectAll(): Query<Long> =
        Query(1_374_561_512, arrayOf("bookmarks"), driver, "Bookmark.sq", "selectAll", "SELECT hotel_no FROM bookmarks") { cursor ->
            cursor.getLong(0)!!
        }

    fun insert(hotelNo: Long) {
        driver.execute(1_374_561_513, "INSERT OR IGNORE INTO bookmarks (hotel_no) VALUES (?)", 1) {
            bindLong(0, hotelNo)
        }
        notifyQueries(1_374_561_513) { emit -> emit("bookmarks") }
    }
}
