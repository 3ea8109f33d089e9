package com.valvilio.tech.mobile.analytics

import com.valvilio.tech.mobile.analytics.utils.Logger

/**
 * Logger for the Analytics tag whose enabled state comes from a shared companion flag.
 */
internal class AnalyticsLogger : Logger("Analytics") {
    companion object {
        private var enabled = false

        /**
         * Sets enabled status of the logging feature.
         */
        fun setEnabled(status: Boolean) {
            enabled = status
        }
    }

    init {
        // Reads the flag only once, at construction.
        this.setEnabled(enabled)
    }
}
