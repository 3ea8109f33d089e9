/*
 * Tracks whether the app is in the foreground or background and forwards data from the launching
 * intent as an analytics event. On each resume it sets FOREGROUND and, while an analyticsSink is
 * set, sends the intent extras and deep link through EventRouter. It then keeps the activity in a
 * weak reference. onTrimMemory sets BACKGROUND once the UI is hidden. All state sits in the
 * companion object, so every instance shares the same listeners, state and references.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import app.analytics.AnalyticsConfig
import app.analytics.adapters.SwitchingHandler
import app.events.ExtensionEvent
import app.events.dispatch.EventRouter
import app.lifecycle.state.ActivityState
import com.google.android.gms.internal.measurement.g2_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    // ── Lifecycle ──

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
    override fun onActivityStarted(activity: Activity) { }

    override fun onActivityResumed(activity: Activity) {
        updateState(ActivityState.FOREGROUND)
        if (analyticsSink != null) {
            val params = extractIntentExtras(activity)
            // An intent with no usable extras and no data yields an empty map, and then no event
            // is sent.
            if (params.isNotEmpty()) {
                val event = ExtensionEvent(
                    "Collect Data",
                    "com.adobe.eventType.generic.data",
                    "com.adobe.eventSource.os",
                    null
                )
                event.setParameters(params)
                EventRouter.send(event.build())
            }
        }
        // The reference is kept as the current activity
        activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityDestroyed(activity: Activity) { }

    override fun onConfigurationChanged(newConfig: Configuration) { }

    override fun onLowMemory() { }

    /**
     * TRIM_MEMORY_UI_HIDDEN and the levels above it count as the app leaving view; lower levels
     * leave the state as it is.
     */
    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            updateState(ActivityState.BACKGROUND)
        }
    }

    val context: Context?
        get() = contextRef?.get()

    // ── Helpers ──

    fun updateState(state: ActivityState) {
        // Repeating the current state is a no-op, so listeners are not called again for it; moving
        // to UNKNOWN changes the state but calls neither listener method.
        if (lifecycleState != state) {
            lifecycleState = state
            stateListeners.forEach {
                when (lifecycleState) {
                    ActivityState.FOREGROUND -> it.onEnter()
                    ActivityState.BACKGROUND -> it.onExit()
                    else -> null
                }
            }
        }
    }

    /**
     * Builds the event parameters from the intent: every extra whose string form is non-empty,
     * with two push keys renamed, plus the data URI under "deeplink". It also rewrites the
     * intent's data to drop listed query parameters.
     */
    private fun extractIntentExtras(activity: Activity): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        activity.intent?.apply {
            extras?.let { bundle ->
                for (key in bundle.keySet() ?: emptySet()) {
                    // Example: an extra named adb_m_id is stored as pushmessageid, while any other
                    // key keeps its name.
                    val paramKey = when (key) {
                        "NOTIFICATION_IDENTIFIER" -> "notificationid"
                        "adb_m_id" -> "pushmessageid"
                        else -> key
                    }
                    // A value that fails to read is passed to g2_2.q and skipped; the loop goes on
                    // with the next key.
                    try {
                        bundle.get(key)?.takeIf { value -> value.toString().isNotEmpty() }?.let {
                            params[paramKey] = it
                        }
                    } catch (error: Exception) {
                        g2_2.q("Failed to retrieve data (key = $key) from Activity, error is: ${error.message}")
                    }
                }
                // Remove consumed push keys from intent bundle
                bundle.remove("NOTIFICATION_IDENTIFIER")
                bundle.remove("adb_m_id")
            }
            data?.let { uri ->
                if (uri.toString().isNotEmpty()) {
                    // The deep link is recorded before any stripping, so the event keeps the full
                    // URI.
                    params["deeplink"] = uri.toString()
                    val excludedParams = AnalyticsConfig.allowedParams
                    if (uri.isHierarchical) {
                        val paramNames = uri.queryParameterNames
                        // Returns from the let when the URI has no query names or none of them are
                        // in AnalyticsConfig.allowedParams, leaving the intent data untouched.
                        if (paramNames == null || excludedParams.none { paramNames.contains(it) }) {
                            return@let
                        }
                        // Strip the listed query parameters from the launch URI
                        var cleanUri = uri
                        if (uri.isHierarchical) {
                            // If reading the names throws UnsupportedOperationException, cleanUri
                            // stays the original URI and that is what gets set back.
                            try {
                                val allParams = uri.queryParameterNames
                                if (!allParams.isNullOrEmpty()) {
                                    val newUri = uri.buildUpon()
                                    newUri.clearQuery()
                                    // Rebuilds the query from the kept names, appending every
                                    // value of each, so repeated parameters survive. Example: with
                                    // a listed, the query a=1&b=2&b=3 becomes b=2&b=3.
                                    allParams.filter { !excludedParams.contains(it) }
                                        .forEach { paramName ->
                                            uri.getQueryParameters(paramName)?.forEach {
                                                newUri.appendQueryParameter(paramName, it)
                                            }
                                        }
                                    cleanUri = newUri.build()
                                }
                            } catch (e: UnsupportedOperationException) {
                            }
                        }
                        // Replaces the intent's data with the rebuilt URI, so later reads of this
                        // intent see the shortened query.
                        setData(cleanUri)
                    }
                }
            }
        }
        return params
    }

    // ── Static accessors ──

    companion object {
        val instance = ActivityLifecycleTracker()

        /**
         * A concurrent queue, so listeners can be added while updateState iterates.
         */
        val stateListeners = ConcurrentLinkedQueue<ActivityStateChangeListener>()

        /**
         * Written only inside this class; volatile so readers on other threads see the latest
         * value.
         */
        @Volatile
        var lifecycleState = ActivityState.UNKNOWN
            private set

        /**
         * Held weakly so the tracker does not keep a finished activity alive; replaced on each
         * resume.
         */
        @Volatile
        var activityRef: WeakReference<Activity>? = null

        @Volatile
        var contextRef: WeakReference<Context>? = null

        /**
         * Only checked for null here: extraction and sending happen only while it is set.
         */
        var analyticsSink: SwitchingHandler? = null

        var connectivityManager: ConnectivityManager? = null
    }
}
