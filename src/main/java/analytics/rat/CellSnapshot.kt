/*
 * Mutable holder for the nullable values of one cell reading, with helpers that turn the
 * Int.MAX_VALUE marker into null.
 */
package analytics.rat

internal class CellSnapshot {
    var operatorCode: String? = null
    var networkCode: String? = null
    var cellId: Int? = null
    var areaCode: Long? = null
    var signalStrength: Int? = null
    var rssi: Int? = null
    var channelNumber: Int? = null
    var timingAdvance: Int? = null
    var dataRate: Int? = null
    var frequency: Int? = null
}

internal fun nullIfMaxInt(integer: Int?): Int? =
    if (integer == Int.MAX_VALUE) null else integer

/**
 * Matches Int.MAX_VALUE written as decimal text; every other string, null included, passes through
 * unchanged.
 */
internal fun nullIfMaxString(s: String?): String? =
    if (s == "2147483647") null else s
