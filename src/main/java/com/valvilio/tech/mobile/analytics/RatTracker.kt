package com.valvilio.tech.mobile.analytics

import android.content.Context
import com.valvilio.tech.mobile.analytics.geo.data.LocationModel
import analytics.rat.RatConfig
import com.valvilio.tech.mobile.analytics.rat.RealRatTracker
import java.util.concurrent.Executors

abstract class RatTracker(val eventDelivery: EventDelivery) : InternalTracker() {

    companion object {
        /**
         * Null until start or setInstance runs; a later call replaces it, and setInstance(null)
         * clears it.
         */
        private var instance: RatTracker? = null

        /**
         * Access the current running instance.
         */
        fun getInstance(): RatTracker? {
            // Returns null if start has not been called yet.
            return instance
        }

        fun setInstance(instance: RatTracker?) {
            RatTracker.instance = instance
        }
        /**
         * Initialize the analytics tracker.
         */
        internal fun start(context: Context, config: RatConfig): RatTracker {
            // Each call builds a new backend with its own ten-thread pool and an HTTP client
            // without cookies, but all instances share the "database_analytics" database.
            setInstance(RealRatTracker(
                    context,
                    config,
                    RatBackend.create(
                            SqlEventDatabase.create(context, "database_analytics"),
                            Executors.newFixedThreadPool(10),
                            RatHttpClient.create(config.url, false, -1),
                            null,
                            context)))
            // Reads back the instance stored just above, so the result equals getInstance() right
            // after start.
            return getInstance() as RatTracker
        }

        /**
         * Create an event whose type is prefixed with "rat.".
         */
        @JvmStatic
        fun createEvent(type: String, data: Map<String, Any?>?): Event = Event("rat.$type", data)

        /**
         * Create Location Event.
         *
         * @param locationModel contains location and geohash values.
         */
        internal fun createLocationEvent(locationModel: LocationModel): Event = Event(
                "loc",
                mapOf("loc" to locationModel))
    }

    /**
     * Set Opt out for all analytics events.
     *
     * @param optOut if true will disable all analytics reporting.
     */
    abstract fun setOptOut(optOut: Boolean)

    /**
     * Set Opt out of location collection.
     *
     * @param optOut if true will disable all location collection.
     */
    abstract fun setOptOutOfLocation(optOut: Boolean)
}
