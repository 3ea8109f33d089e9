package app.shared

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries of Favorites.sq (SQLDelight style) over the favorites table that FavoritesSchema
 * creates: the hotel numbers of the older app's favourites. Written from its callers.
 */
class FavoritesQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun selectAll(): Query<Long> =
        Query(-1_205_449_311, arrayOf("favorites"), driver, "Favorites.sq", "selectAll", "SELECT hotel_no FROM favorites") { cursor ->
            cursor.getLong(0)!!
        }
}
