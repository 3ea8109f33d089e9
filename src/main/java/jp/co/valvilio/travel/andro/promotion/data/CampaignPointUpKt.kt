/*
 * Extension functions that build display text for point-ups: each format variant yields rate text,
 * point text or an empty string, and a summary shows its total rate.
 */
@file:JvmName("CampaignPointUpKt")

package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.common.utils.oneOptionalDecimalFormatter

fun PointUpStringFormat.format(): String {
    return when (this) {
        is PointUpStringFormat.PointRate -> {
            val value = format.format(rate).toString()
            // Regular rates print bare and all others get a leading plus, so a rate formatted as 2
            // with unit % reads +2%.
            if (isRegular) "$value$unit" else "+$value$unit"
        }
        is PointUpStringFormat.PointUnit -> {
            "${format.format(points)}$unit"
        }
        PointUpStringFormat.Blank -> {
            ""
        }
    }
}

fun CampaignsSummary.toPointUpString(): String {
    return "${oneOptionalDecimalFormatter.format(totalPointRate)}$totalPointRateUnit"
}
