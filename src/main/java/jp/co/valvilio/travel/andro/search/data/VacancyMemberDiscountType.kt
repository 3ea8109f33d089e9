/*
 * Serializable member-discount kind, where each constant carries a symbol string; PERCENT's symbol
 * is "%".
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.Serializable

@Serializable
enum class VacancyMemberDiscountType(val symbol: String) {
    PERCENT("%"),
    AMOUNT("")
}
