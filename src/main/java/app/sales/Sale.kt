/*
 * Pairs one sale's booking data with the page name reported alongside it.
 */
package app.sales

data class Sale(
    val data: SalesData,
    val pageName: String
)
