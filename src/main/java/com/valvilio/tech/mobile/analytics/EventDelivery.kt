package com.valvilio.tech.mobile.analytics

/**
 * Takes tracked event payloads and delivers them to the backend (RatBackend).
 */
interface EventDelivery {
    fun addEvent(event: String?)

    fun scheduleDelivery(strategy: SchedulingStrategy)
}
