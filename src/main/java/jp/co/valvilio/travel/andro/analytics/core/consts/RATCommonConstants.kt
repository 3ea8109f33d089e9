/*
 * Three constant strings sharing one prefix, numbered one to three.
 */
package jp.co.valvilio.travel.andro.analytics.core.consts

object RATCommonConstants {
    const val RAT_AB = "trvab_1"
    const val RAT_AB_2 = "trvab_2"
    const val RAT_AB_3 = "trvab_3"
}
