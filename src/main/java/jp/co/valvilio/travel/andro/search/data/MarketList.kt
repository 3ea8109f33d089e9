/*
 * Searchable markets, each mapped to its market code string.
 */
package jp.co.valvilio.travel.andro.search.data

enum class MarketList(val market: String) {
    JP("JPN");
}
