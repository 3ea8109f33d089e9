package app.shared

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The queries over the old favourites table made by FavoritesSchema (SQLDelight 2 style).
 */
class FavoritesQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** The hotel numbers of every favourite. */
    fun selectAll(): Query<Long> =
        Query(-1_000_101, arrayOf("favorites"), driver, "Favorites.sq", "selectAll", "SELECT hotel_no FROM favorites") {
            it.getLong(0)!!
        }
}
