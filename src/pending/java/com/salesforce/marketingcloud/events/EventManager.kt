/*
 * Provides an abstract tracker plus a static factory that validates input before building a
 * CustomEvent. A name failing normalizeEventName makes customEvent return null, while attribute
 * keys go through validateEventName, which refuses dots and then normalizes; invalid keys are
 * logged and dropped.
 */
package com.salesforce.marketingcloud.events

import com.salesforce.marketingcloud.MCKeep
import com.salesforce.marketingcloud.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event.Producer

@MCKeep
abstract class EventManager {

    @MCKeep
    enum class AuthEventType {
        LOGIN,
    }

    abstract fun track(vararg event: Event)

    companion object {
        private val TAG = SdkLogger.tagFor("EventManager")

        @Suppress("Unused")
        @JvmStatic
        @JvmOverloads
        @MCKeep
        fun customEvent(name: String, attributes: Map<String, Any> = emptyMap(), producer: Producer = Producer.PUSH): Event? {
            val eventName = normalizeEventName(name) ?: return null

            val eventAttributes = mutableMapOf<String, Any>()
            // Keys trimming to the same text collide, e.g. ' a' and 'a', with the later one in
            // iteration order kept.
            attributes.forEach { (key, value) ->
                validateEventName(key)?.let {
                    eventAttributes[it] = value
                }
            }

            return CustomEvent(eventName, eventAttributes, producer)
        }

        internal fun validateEventName(name: String): String? {
            if (name.contains(".")) {
                SdkLogger.e(TAG) { "Attribute key '$name' must not contain '.'." }
                return null
            }
            return normalizeEventName(name)
        }

        fun normalizeEventName(name: String): String? {
            val trimmed = name.trim()
            // Checked after trimming: ' click ' yields 'click', while '   ', '$x' and 'a\nb' yield
            // null, which also keeps names like AppOpenEvent's $appOpen out of customEvent.
            if (trimmed.isBlank() ||
                trimmed.startsWith("$") ||
                trimmed.contains("\n") ||
                trimmed.contains("\r")
            ) {
                SdkLogger.e(TAG) { "Invalid event name '$name'." }
                return null
            }
            return trimmed
        }
    }
}
