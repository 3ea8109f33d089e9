package jp.co.valvilio.travel.andro.analytics.core

import com.google.android.gms.internal.measurement.g2_2
import filter.ChipFilterState

open class ClickEvent(private val compIds: ChipFilterState, private val additionalData: Map<String, Any>? = null) : AnalyticEvent("click") {

    constructor(compId: String, additionalData: Map<String, Any>? = null) : this(
        compIds = g2_2.c0(listOf(compId)),
        additionalData = additionalData,
    )

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            // Keys in additionalData replace etype or compid, since the right-hand map wins in
            // plus.
            AnalyticServiceType.Rat -> mapOf("etype" to eventName, "compid" to compIds) + additionalData.orEmpty()
            else -> null
        }
    }
}
