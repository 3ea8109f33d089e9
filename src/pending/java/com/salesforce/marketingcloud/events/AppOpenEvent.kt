/*
 * Defines the app-open event with the fixed name $appOpen and no attributes, taking its producer
 * from EventTracker and leaving tracking to EventTracker.
 */
package com.salesforce.marketingcloud.events

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event.Producer

class AppOpenEvent : Event {
    override fun name(): String = "\$appOpen"
    override fun attributes(): Map<String, Any> = mapOf()
    override fun getProducer(): Producer = EventTracker.producerOf(this)
    override fun track() = EventTracker.track(this)
}
