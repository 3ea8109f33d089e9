/*
 * A closed set of badge states: no badge, a generic badge, or a numeric count.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

sealed class BadgeType {

    data object None : BadgeType()

    data object Generic : BadgeType()

    data class Count(
        val count: Int,
    ) : BadgeType()
}
