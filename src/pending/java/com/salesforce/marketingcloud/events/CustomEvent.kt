/*
 * Carries a caller-chosen event name, attributes and producer unchanged into EventTracker.
 */
package com.salesforce.marketingcloud.events

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event.Producer

/**
 * No validation happens here; EventManager.customEvent normalizes names and keys before
 * constructing it.
 */
class CustomEvent(private val name: String, val attributes: Map<String, Any> = emptyMap(), private val producer: Producer = Producer.PUSH) : Event {
    override fun name(): String = name
    override fun attributes(): Map<String, Any> = attributes
    override fun getProducer(): Producer = producer
    override fun track() = EventTracker.track(this)
}
