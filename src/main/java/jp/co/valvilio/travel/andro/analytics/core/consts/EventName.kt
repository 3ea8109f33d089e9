/*
 * Fixed string values that name generic analytics events.
 */
package jp.co.valvilio.travel.andro.analytics.core.consts

object EventName {
    const val PAGE_VISIT = "pv"
    const val CLICK = "click"
    const val APPEAR = "appear"
}
