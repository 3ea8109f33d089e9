package core

import com.valvilio.tech.mobile.analytics.Event

/**
 * Evneren's event tracking. Its events carry the Rat tracker's fields (acc, aid, cp), so they go to the app's
 * Rat tracker as "rat." events.
 */
class AnalyticsServices {
    fun trackEvent(eventType: String, kpiData: Map<String, Any?>) {
        Event("rat.$eventType", kpiData).track()
    }
}
