package com.valvilio.tech.mobile.analytics

import android.content.Context
import java.net.HttpCookie

/**
 * Manages session and/or event tracking and sending of collected user session and analytics data.
 *
 * Get the instance to this manager using [getInstance], or [getInstanceOrReport]
 * if you want to receive an exception upon failure.
 */
abstract class AnalyticsManager {
    companion object {
        /**
         * Null until initialize or setInstance supplies one.
         */
        private var instance: AnalyticsManager? = null

        /**
         * Returns a non-null instance of [AnalyticsManager]
         * if the [AnalyticsManager] was initialized, otherwise null.
         */
        fun getInstance(): AnalyticsManager? = instance

        /**
         * Sets an instance for [AnalyticsManager].
         */
        fun setInstance(analyticsManager: AnalyticsManager?) {
            // Accepts null, which clears the instance so getInstanceOrReport reports again.
            instance = analyticsManager
        }

        /**
         * Gets the error handler function from [RealAnalyticsManager].
         */
        fun getErrorHandler(): ((Exception) -> Unit)? = RealAnalyticsManager.errorCallback

        /**
         * Initializes [AnalyticsManager] with application context by instantiating
         * a [RealAnalyticsManager].
         *
         * @param[context] The Application context.
         * @param[sessionForegroundOnly] flag to indicate whether session tracking
         * will be enabled for the foreground only.
         */
        fun initialize(context: Context, sessionForegroundOnly: Boolean) {
            // Each call builds a new manager and replaces the previous one.
            setInstance(RealAnalyticsManager(context, sessionForegroundOnly))
        }

        /**
         * Returns an AnalyticsManager instance, contingent on whether it was initialized properly.
         * If it was not, a [SdkNotInitializedException] is passed to the error handler
         * and null is returned.
         */
        @JvmStatic
        fun getInstanceOrReport(): AnalyticsManager? {
            // The error handler gets the exception only if one is set. Either way null is
            // returned, so callers must handle null.
            if (instance == null) {
                getErrorHandler()?.let { handler ->
                    handler(SdkNotInitializedException("Analytics SDK was not initialized."))
                }
            }
            return instance
        }
    }

    /**
     * Tracks the given [Event].
     *
     * @param[event] event to track.
     */
    abstract fun trackEvent(event: Event)

    /**
     * Explicitly ends a session, if any were active. If one is not active, this has no effect.
     */
    abstract fun endSession()

    /**
     * Explicitly indicates that a session has been running in the background
     */
    abstract fun pauseSession()

    /**
     * Disable or enable data tracking and sending.
     *
     * @param[status] flag to indicate Opt-Out state.
     */
    abstract fun setOptOut(status: Boolean)

    /**
     * Disable or enable the collection of user data.
     *
     * @param[status] is the status indicating if the collection of user data is to be enabled or disabled.
     */
    abstract fun setCollectionEnabled(status: Boolean)

    /**
     * Enables or disables the location of the user in tracked events.
     *
     * @param[status] true to include location information in tracked events.
     */
    abstract fun setLocationEnabled(status: Boolean)

    /**
     * Enables or disables debug mode in Analytics SDK.
     *
     * @param[status] flag to enable logging to console
     */
    abstract fun setDebugMode(status: Boolean)

    /**
     * Gets the current analytics id used to track event.
     *
     * @return current analytics id used to track event
     */
    abstract fun getUserId(): String?

    /**
     * Gets cookies, via callbacks for this operation that may take some time.
     *
     * @param[onSuccess] Called when it retrieves the result successfully.
     * @param[onError] Called when the method fails to retrieve a result.
     */
    abstract fun fetchCookies(callback: (cookie: HttpCookie) -> Unit, onError: ((Exception) -> Unit)?)
}
