/*
 * Holds the optional lower and upper bounds passed to the price range filter screen.
 */
package app.search.navigation

data class PriceRangeFilterScreenDestinationNavArgs(val min: Float?, val max: Float?)
