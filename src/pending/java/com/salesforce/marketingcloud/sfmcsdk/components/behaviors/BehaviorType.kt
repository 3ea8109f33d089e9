/*
 * Turns a Behavior into a system custom event, with app version and name attributes plus
 * subtype-specific ones, named after the behavior's class.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.behaviors

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager

/**
 * Converts the behavior into a system event named after the behavior's class.
 */
internal fun Behavior.toEvent() = mutableMapOf<String, String>().apply {
    // Null values are skipped, so the map may stay empty.
    appVersion?.let { put("current_version", it) }
    appName?.let { put("application_name", it) }
}.let {
    val type = when (this) {
        is Behavior.AppVersionChanged -> {
            // Only added when a previous version is known.
            previousVersion?.let { previous ->
                it["previous_version"] = previous
            }
            "${this::class.simpleName}"
        }
        is Behavior.ScreenEntry -> {
            it["screen_name"] = name
            "${this::class.simpleName}"
        }
        else -> "${this::class.simpleName}"
    }
    // The same map goes to the event as its attributes.
    EventManager.customEvent(type, it, Event.Producer.SFMC_SDK, Event.Category.SYSTEM)
}
