/*
 * Turns a pair of optional dates into a DateRange, giving null unless both dates are present.
 */
package jp.co.valvilio.travel.andro.common.utils

import java.time.LocalDate

import kotlin.Pair

fun Pair<LocalDate?, LocalDate?>.toDateRange(): DateRange? =
    let { (checkIn, checkOut) ->
        if (checkIn == null || checkOut == null) {
            return@let null
        }
        return@let DateRange(checkIn, checkOut)
    }
