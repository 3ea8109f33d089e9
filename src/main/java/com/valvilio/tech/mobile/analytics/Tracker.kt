package com.valvilio.tech.mobile.analytics

/**
 * Receives every event tracked through the AnalyticsManager.
 */
interface Tracker {
    /**
     * @return true if this tracker processed the event
     */
    fun process(event: Event, meta: MetaData): Boolean
}
