/*
 * Forwards analytic events to Firebase Analytics: init stores the Firebase.analytics instance, and
 * log builds a parameter Bundle for this service type and logs it under the event name. init must
 * run first, since log reads the lateinit field.
 */
package jp.co.valvilio.travel.andro.analytics.firebase

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType

class FirebaseAnalyticsService : AnalyticService {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override val serviceType: AnalyticServiceType = AnalyticServiceType.FirebaseAnalytics

    override fun init(context: Context) {
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics
    }

    override fun log(analyticEvent: AnalyticEvent) {
        val name = analyticEvent.eventName
        val builder = ParametersBuilder()
        // A null or empty parameter map skips the loop, so the event is still logged with an empty
        // bundle; every value must be a String, since each is cast before being added.
        analyticEvent.getParams(serviceType)?.takeIf {
            it.isNotEmpty()
        }?.forEach { entry ->
            builder.param(entry.key, entry.value as String)
        }

        firebaseAnalytics.logEvent(name, builder.bundle)
    }
}
