package com.salesforce.marketingcloud.analytics

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Receives events for a [CartSession].
 */
interface CartEventListener {
    /**
     * Called with the [events] belonging to the given [session].
     *
     * @param session The [CartSession] the events belong to.
     * @param events The [Event]s to handle.
     */
    fun onCartEvents(session: CartSession, vararg events: Event)
}
