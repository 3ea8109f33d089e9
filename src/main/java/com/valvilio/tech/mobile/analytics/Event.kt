/*
 * A serializable analytics event that track() hands to the manager, if getInstanceOrReport returns
 * one.
 */
package com.valvilio.tech.mobile.analytics

import java.io.Serializable
import java.util.HashMap

class Event(
    val name: String,
    params: Map<String, Any?>?
): Serializable {

    /**
     * Set when the event is constructed, not when it is tracked.
     */
    val time: Long = System.currentTimeMillis()
    val parameters: Map<String, Any?>

    init {
        parameters = params ?: HashMap()
    }

    fun track() {
        AnalyticsManager.getInstanceOrReport()?.trackEvent(this)
    }

    companion object {
        private const val serialVersionUID = -7806440382743754631L
    }
}
