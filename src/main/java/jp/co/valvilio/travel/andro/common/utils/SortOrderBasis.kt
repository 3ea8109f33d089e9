/*
 * Shared by the sort enums here, each exposing an Int textRes.
 */
package jp.co.valvilio.travel.andro.common.utils

interface SortOrderBasis {
    val textRes: Int
}
