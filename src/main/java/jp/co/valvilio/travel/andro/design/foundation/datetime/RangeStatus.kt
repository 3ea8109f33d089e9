/*
 * A cell's position relative to a range: outside, an endpoint, or inside.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

internal enum class RangeStatus {
    OutOfRange,
    LeftLimit,
    InRange,
    RightLimit
}
