package jp.co.valvilio.travel.andro.analytics.core

import com.google.android.gms.internal.measurement.g2_2
import filter.ChipFilterState

/**
 * Only Rat receives appear events; every other service gets null params.
 */
open class AppearEvent(private val compIds: ChipFilterState) : AnalyticEvent("appear") {

    constructor(compId: String) : this(g2_2.c0(listOf(compId)))

    val compId: String
        get() = compIds.firstOrNull() ?: ""

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            AnalyticServiceType.Rat -> mapOf("etype" to eventName, "compid" to compIds)
            else -> null
        }
    }
}
