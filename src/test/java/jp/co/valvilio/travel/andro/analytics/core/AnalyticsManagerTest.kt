/*
 * Checks that AnalyticsManager holds events logged before init and hands them to added services
 * when init runs, then delivers later events directly.
 */
package jp.co.valvilio.travel.andro.analytics.core

import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsManagerTest {

    private class RecordingService : AnalyticService {
        override val serviceType: AnalyticServiceType = AnalyticServiceType.Rat
        val logged = mutableListOf<String>()
        override fun init(context: android.content.Context) {}
        override fun log(analyticEvent: AnalyticEvent) {
            // Only names are kept: ClickEvent("before_init") is recorded as "click", not its
            // argument.
            logged.add(analyticEvent.eventName)
        }
    }

    @Test
    fun eventsLoggedBeforeInitAreQueuedThenDelivered() {
        val service = RecordingService()
        AnalyticsManager.add(service)

        AnalyticsManager.log(ClickEvent("before_init"))
        assertEquals(emptyList<String>(), service.logged)

        // A ContextWrapper over null is enough here, since RecordingService.init ignores its
        // context.
        AnalyticsManager.init(ContextWrapper(null))
        assertEquals(listOf("click"), service.logged)

        AnalyticsManager.log(AppearEvent("after_init"))
        assertEquals(listOf("click", "appear"), service.logged)
    }
}
