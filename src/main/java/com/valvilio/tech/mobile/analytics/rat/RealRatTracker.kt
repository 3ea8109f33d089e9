/*
 * Converts each "rat."-prefixed event into one JSON string per account, primary first and then the
 * duplicates, and passes each string to the inherited eventDelivery. Two volatile flags are set
 * through the opt-out setters and read on every call: one rejects every event, the other leaves
 * out the location.
 */
package com.valvilio.tech.mobile.analytics.rat

import analytics.rat.RatConfig
import android.content.Context
import com.valvilio.tech.mobile.analytics.Event
import com.valvilio.tech.mobile.analytics.EventDelivery
import com.valvilio.tech.mobile.analytics.MetaData
import com.valvilio.tech.mobile.analytics.RatTracker
import org.json.JSONObject

/**
 * The RAT tracker: turns "rat."-prefixed events into JSON payloads for its account(s) and hands
 * them to the event delivery (RatBackend), which stores and posts them.
 */
internal class RealRatTracker(
    context: Context,
    private val config: RatConfig,
    eventDelivery: EventDelivery
) : RatTracker(eventDelivery) {
    /**
     * Volatile so that a setter call on one thread is seen by the next process call on another.
     */
    @Volatile
    private var optOut = false

    @Volatile
    private var optOutOfLocation = false

    override fun process(event: Event, meta: MetaData): Boolean {
        if (optOut || !event.name.startsWith("rat.")) return false
        (listOf(config.primaryAccount) + config.duplicateAccounts).forEach { account ->
            val payload = JSONObject()
            event.parameters.forEach { (key, value) -> payload.put(key, JSONObject.wrap(value)) }
            // An event that sets acc itself yields a payload only for the primary account, so the
            // duplicates never resend it.
            if (payload.has("acc") && account != config.primaryAccount) return@forEach
            payload.put("etype", event.name.removePrefix("rat."))
            if (!payload.has("acc")) payload.put("acc", account.accountId)
            if (!payload.has("aid")) payload.put("aid", account.applicationId)
            // Milliseconds become whole seconds, so 1700000000999 becomes 1700000000.
            payload.put("ts1", event.time / 1000)
            meta.sessionId?.let { payload.put("ckp", it) }
            if (!optOutOfLocation) meta.location?.let { payload.put("loc", JSONObject.wrap(it)) }
            eventDelivery.addEvent(payload.toString())
        }
        // True once the prefix check passes; the primary account is never skipped, so at least one
        // payload has been added.
        return true
    }

    override fun setOptOut(optOut: Boolean) {
        this.optOut = optOut
    }

    override fun setOptOutOfLocation(optOut: Boolean) {
        optOutOfLocation = optOut
    }
}
