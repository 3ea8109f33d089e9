/*
 * A "click" event with component ids and optional extra parameters, sent only to Rat.
 */
package jp.co.valvilio.travel.andro.analytics.core

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

open class ClickEvent(private val compIds: ImmutableList<String>, private val additionalData: Map<String, Any>? = null) : AnalyticEvent("click") {

    constructor(compId: String, additionalData: Map<String, Any>? = null) : this(
        compIds = listOf(compId).toImmutableList(),
        additionalData = additionalData,
    )

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            // The extra data is merged last, so its keys override etype or compid. A null map adds
            // nothing.
            AnalyticServiceType.Rat -> mapOf("etype" to eventName, "compid" to compIds) + additionalData.orEmpty()
            else -> null
        }
    }
}
