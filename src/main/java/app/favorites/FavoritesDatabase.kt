/*
 * Wraps one Android SQLite driver for transactions and hands it to the favorites queries.
 */
package app.favorites

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.shared.FavoritesQueries

class FavoritesDatabase(driver: AndroidSqliteDriver) : TransacterImpl(driver) {
    val favoritesQueries = FavoritesQueries(driver)
}
