/*
 * An "appear" event that carries one or more component ids. Only the Rat service gets it, as etype
 * plus the id list.
 */
package jp.co.valvilio.travel.andro.analytics.core

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

open class AppearEvent(private val compIds: ImmutableList<String>) : AnalyticEvent("appear") {

    constructor(compId: String) : this(listOf(compId).toImmutableList())

    /**
     * First id, or an empty string when the list is empty.
     */
    val compId: String
        get() = compIds.firstOrNull() ?: ""

    override fun getParams(type: AnalyticServiceType): Map<String, Any>? {
        return when (type) {
            AnalyticServiceType.Rat -> mapOf("etype" to eventName, "compid" to compIds)
            else -> null
        }
    }
}
