/*
 * Records launch history in shared preferences and turns activity lifecycle callbacks into
 * analytics events. The init block reads the stored dates, version and per-version launch count,
 * builds launchState, decides whether this run is a first install or an update, and writes the new
 * values back. The inner observer counts activity starts, stops, creates and destroys to open and
 * close a session. It tracks install, update, launch, visit and end-session events and asks
 * AnalyticsManager to end or pause the session. Callbacks fire only after registerCallbacks is
 * called.
 */
package com.valvilio.tech.mobile.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.valvilio.tech.mobile.analytics.utils.AppInfo
import com.valvilio.tech.mobile.analytics.utils.PreferencesUtil
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Tracks application launch lifecycle and notifies [AnalyticsManager] of session pause and end.
 *
 * @param[context] Context to load and save launch info to shared preferences.
 */
internal class ActivityLifecycleObserver(context: Context) {
    /**
     * System Launch state.
     */
    class State(
        val version: String?,
        val launchCount: Int,
        val initialLaunchDate: Date,
        val lastLaunchDate: Date,
        val lastUpdateDate: Date
    ) {
        /**
         * Held weakly so the state does not keep a finished activity in memory; each start and
         * resume callback replaces it.
         */
        private var activityRef: WeakReference<Activity>? = null

        /**
         * Gets the latest Activity observed in a lifecycle callback.
         */
        val activity: WeakReference<Activity>?
            get() = activityRef

        fun getActivityReference(): WeakReference<Activity>? = activityRef

        internal fun setActivity(activity: Activity) {
            activityRef = WeakReference(activity)
        }
    }

    private val lifecycleObserver = LifecycleObserver()
    private var sessionActive = false
    private var isFirstInstall = false
    private var isUpdate = false

    private var pendingVisit = true
    val launchState: State

    val isSessionActive: Boolean
        get() = sessionActive

    /** Component class name of the launch activity, or empty if the app has none. */
    val launchIntentUri: String = buildLaunchIntentUri(context)

    fun registerCallbacks(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleObserver)
    }

    private fun buildLaunchIntentUri(context: Context): String {
        var intentUri = ""
        context.packageName?.let {
            val intent = context.packageManager.getLaunchIntentForPackage(it)
            intent?.let { intentUri = Util.getComponentClassName(intent) }
        }
        return intentUri
    }

    private fun unregisterCallbacks(context: Context) {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleObserver)
    }

    inner class LifecycleObserver : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0
        private var stoppedCount = 0
        private var createdCount = 0
        private var destroyedCount = 0
        private var visitPending = false

        override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
            ++createdCount
        }

        override fun onActivityStarted(activity: Activity) {
            ++startedCount
            launchState.setActivity(activity)

            // Install and update events fire only on the first start of a session, and each flag
            // is cleared so they are sent at most once per instance; _rem_launch fires at every
            // new session.
            if (!isSessionActive) {
                if (isFirstInstall) {
                    Event("_rem_init_launch", null).track()
                    Event("_rem_install", null).track()
                    isFirstInstall = false
                }
                if (isUpdate) {
                    Event("_rem_update", null).track()
                    Event("_rem_install", null).track()
                    isUpdate = false
                }
                Event("_rem_launch", null).track()
                sessionActive = true
            }
            // Marks the next resume as the first after a start, so onActivityResumed tracks one
            // _rem_visit per start and not one on every resume.
            visitPending = true
        }

        override fun onActivityResumed(activity: Activity) {
            launchState.setActivity(activity)
            if (pendingVisit && visitPending) {
                val uri = activity.intent.data
                // The referral model is attached only when the activity's intent has a data URI
                // that parses to a valid model; otherwise the visit is tracked without data.
                val refModel = uri?.let { ReferralUtil.parse(it) }
                if (refModel != null && refModel.isValid()) {
                    Event(
                        "_rem_visit",
                        mapOf("ref_model" to refModel)
                    ).track()
                } else {
                    Event("_rem_visit", null).track()
                }
            }
            visitPending = false
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            // The counts are cumulative, so the session stays active while starts outnumber stops.
            // With 2 starts, the first stop gives 2 > 1, so the session stays active. The second
            // stop gives 2 > 2, which is false, so the session ends and _rem_end_session is
            // tracked.
            sessionActive = startedCount > ++stoppedCount
            if (!isSessionActive) {
                Event("_rem_end_session", null).track()
                AnalyticsManager.getInstanceOrReport()?.endSession()
            }
            activity.let {
                if ((launchState.activity as Any?) == it) {
                    launchState.setActivity(it)
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Pauses once every created activity has been destroyed; with 3 creates, the third
            // destroy gives 3 <= 3.
            if (createdCount <= ++destroyedCount) {
                AnalyticsManager.getInstanceOrReport()?.pauseSession()
            }
        }
    }

    private fun getAppVersion(): String? = AppInfo.getUtil().getVersionName()

    /**
     * -1 is the default the init block passes when reading preferences, so a missing key yields
     * def, which is the shared now.
     */
    private fun dateOrDefault(time: Long, def: Date): Date = if (time != -1L) Date(time) else def

    companion object {}

    init {
        val now = Date()
        val lastKnownVersion = getAppVersion()

        val initialLaunchDate = dateOrDefault(
            PreferencesUtil.getLong(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                "initialLaunchDate", -1L), now
        )
        val lastUpdateDate = dateOrDefault(
            PreferencesUtil.getLong(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                "lastUpdateDate", -1L), now
        )
        val lastLaunchDate = dateOrDefault(
            PreferencesUtil.getLong(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                "lastLaunchDate", -1L), now
        )

        val lastVersionLaunches = PreferencesUtil.getInt(context, "com.valvilio.esd.sdk.analytics.launchInformation",
            "lastVersionLaunches", 0)
        // The stored version wins; if none is stored, the current version name is saved and used,
        // so a first run never counts as an update.
        val version =
            PreferencesUtil.getString(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                "lastVersion", null)
                ?: lastKnownVersion?.run {
                    PreferencesUtil.putString(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                        "lastVersion", this)
                    this
                }

        // launchCount holds the count read before this launch is added below.
        launchState = State(
            version,
            lastVersionLaunches,
            initialLaunchDate,
            lastLaunchDate, lastUpdateDate
        )

        // dateOrDefault returns the same now when no initial date was stored, so this equality
        // marks a first install.
        isFirstInstall = initialLaunchDate == now
        if (isFirstInstall) {
            PreferencesUtil.putLong(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                "initialLaunchDate", now.time)
        }
        // Example: stored "1.0" and current "1.1" make an update, which saves "1.1", the update
        // date and a launch count of 1; equal versions add one to the stored count. When the
        // current version name is null, the update branch writes nothing.
        isUpdate = version != lastKnownVersion
        if (isUpdate) {
            lastKnownVersion?.let {
                PreferencesUtil.putString(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                    "lastVersion",
                    it)
                PreferencesUtil.putLong(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                    "lastUpdateDate", now.time)
                PreferencesUtil.putInt(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                    "lastVersionLaunches", 1)
            }
        } else {
            PreferencesUtil.putInt(context, "com.valvilio.esd.sdk.analytics.launchInformation",
                "lastVersionLaunches",
                lastVersionLaunches + 1)
        }
        PreferencesUtil.putLong(context, "com.valvilio.esd.sdk.analytics.launchInformation",
            "lastLaunchDate", now.time)
        unregisterCallbacks(context)
    }
}
