/*
 * Gathers session, login, user, location and activity details into one MetaData snapshot for an
 * event, then offers the event to each tracker of the AnalyticsClient. Both steps run on the
 * client's eventSource context, so the shared preference cache, lifecycle session state and
 * trackers are all read there. run is the entry point: it builds the metadata first and reuses
 * that snapshot for every tracker and account, logging when no tracker handles the event.
 */
package analytics

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import app.data.ServiceTask
import app.logging2.AppInfo
import tracking.RatEventTracker
import com.valvilio.tech.mobile.analytics.Event
import kotlinx.coroutines.withContext
import java.util.Date

internal class EventTrackingTask(private val processor :AnalyticsClient, private val event :Event) {

    /**
     * Fields first get placeholder values and are then overwritten from the client, the
     * SharedPreferences held in localCache, and the session state read once at the start.
     */
    private suspend fun getMetaData(): MetaData = withContext(processor.eventSource) {

        val sessionState = processor.lifecycleCallbacks.sessionState
        val cache = processor.localCache
        return@withContext MetaData().apply {
            sessionId = ""
            createdAt = Date()
            versionName = ""
            sessionFirstAccessedAt = Date()
            sessionLastAccessedAt = Date()
            sessionLastEventAt = Date()
            activityType = ""
            // A stored string maps to a LoginMethod. A missing key gives NONE, and any other value
            // throws IllegalArgumentException, which fails the whole metadata build.
            loginMethod = run {
                (cache.value as SharedPreferences).getString("loginMethod", null).let {
                    when (it) {
                        null -> LoginMethod.NONE
                        "password" -> LoginMethod.PASSWORD
                        "one_tap_login" -> LoginMethod.ONE_TAP_LOGIN
                        else -> throw IllegalArgumentException("No enum constant com.valvilio.tech.mobile.analytics.MetaData.LoginMethod.$it")
                    }
                }
            }
            // Logout uses the same mapping: a missing key gives NONE and an unknown value throws.
            logoutMethod = run {
                (cache.value as SharedPreferences).getString("logoutMethod", null).let {
                    when (it) {
                        null -> LogoutMethod.NONE
                        "single" -> LogoutMethod.SINGLE
                        "all" -> LogoutMethod.ALL
                        else -> throw IllegalArgumentException("No enum constant com.valvilio.tech.mobile.analytics.MetaData.LogoutMethod.$it")
                    }
                }
            }
            // Prefers userId and falls back to broadcastedUserId. When both are missing or empty
            // the result is null, so an empty string is never stored.
            userId = run {
                var userID = (cache.value as SharedPreferences).getString("userId", "")
                if (userID.isNullOrEmpty())
                    userID = (cache.value as SharedPreferences).getString("broadcastedUserId", "")
                if (userID.isNullOrEmpty()) null else userID
            }
            (cache.value as SharedPreferences).getBoolean("isLoggedIn", false)
            rootAccount = processor.rootUrl
            sessionId = processor.sessionId
            createdAt = processor.createdAt
            // An empty or missing token becomes null.
            serviceToken = (ServiceTask.instance?.second as String?).takeUnless { it.isNullOrEmpty() }
            referrer = processor.referrer
            // Location is read only when the client is enabled and the lifecycle callbacks have
            // location enabled. At least one provider must also be both permitted and enabled:
            // coarse permission with the network provider, or fine permission with the passive
            // provider.
            location = if (!processor.enabled || !processor.lifecycleCallbacks.locationEnabled)
                null else processor.cookieHelperLazy.value.run {
                // refreshPermissions is called before coarsePermission and finePermission are
                // read, and again before the provider lookups below.
                refreshPermissions()
                if ((coarsePermission == PackageManager.PERMISSION_GRANTED && locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true) ||
                    (finePermission == PackageManager.PERMISSION_GRANTED && locationManager?.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) == true)) {
                    refreshPermissions()
                    if (finePermission == PackageManager.PERMISSION_GRANTED) {
                        val passive = locationManager.let { manager ->
                            if (manager == null || !manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                                logger.debug("Provider %s not enabled", LocationManager.PASSIVE_PROVIDER)
                                null
                            } else manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                        }
                        // The passive result, even when null, is written to locationCache before
                        // the network fallback is considered.
                        locationCache.value = passive
                        passive
                    } else {
                        logger.debug("Application does not have ACCESS_FINE_LOCATION permission")
                        null
                    }.also { passiveCache ->
                        if (coarsePermission == PackageManager.PERMISSION_GRANTED) {
                            // Fall back to the network provider when the passive fix is missing or older than an hour
                            if (passiveCache == null || passiveCache.time < Date().time - 3600000) {
                                val network = locationManager.let { manager ->
                                    if (manager == null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                                        logger.debug("Provider %s not enabled", LocationManager.NETWORK_PROVIDER)
                                        null
                                    } else manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                                }
                                // Example: a passive fix taken 90 minutes ago is older than now
                                // minus 3,600,000 ms, so the network lookup replaces it in
                                // locationCache, even when that lookup returns null.
                                locationCache.value = network
                            }
                        } else {
                            logger.debug("Application does not have ACCESS_COARSE_LOCATION permission")
                        }
                    }
                    // The result is whatever locationCache holds last: the network result when it
                    // was fetched, otherwise the passive one.
                    locationCache.value as Location?
                } else null
            }
            versionName = AppInfo.instance.versionName ?: ""
            sessionKey = sessionState.id
            sessionCount = sessionState.sessionCount
            sessionFirstAccessedAt = sessionState.firstAccessedAt
            sessionLastAccessedAt = sessionState.lastAccessedAt
            sessionLastEventAt = sessionState.lastEventAt
            currentActivity = sessionState.activityRef
            activityType = ""
            // The activity counts as external only when its intent names a non-empty component
            // class different from the class last recorded by the lifecycle callbacks, and the
            // action is ACTION_MAIN. A missing activity or intent gives internal.
            val isExternal = currentActivity?.get()?.intent?.run {
                val latestActivityName = processor.lifecycleCallbacks.activityClassName
                val previousActivityName = component?.className
                previousActivityName?.isNotEmpty() == true && latestActivityName != previousActivityName &&
                        Intent.ACTION_MAIN == action
            }
            activityType = if (isExternal == true) "external" else "internal"
            easyId = (cache.value as SharedPreferences).getString("easyId", null)
        }
    }

    suspend fun run() {
        // Metadata is built once before the tracker loop, so every tracker and account is matched
        // against the same snapshot.
        val metaData: MetaData = getMetaData()
        processor.logger.debug("⚙️ Processing event %s", event.name)

        if (withContext(processor.eventSource) {
                var handled = false
                // handled becomes true if any one tracker reports to both its root account and all
                // of its accounts. Later trackers are still evaluated after that.
                for (trackerEntry in processor.trackers) {
                        val tracker = trackerEntry as RatEventTracker
                        // Trackers whose root account is inactive are skipped entirely.
                        if (!RatEventTracker.isAccountActive(tracker.rootAccount)) continue
                        val isDupEventFromRootEaReported =
                            tracker.matchesEvent(event, metaData, tracker.rootAccount, true)
                        var isRatAccountEventReported = true
                        for (ratAccount in tracker.accounts) {
                            // An account fails when it is inactive, or when the event is absent
                            // from its nonDuplicatedEvents and matchesEvent returns false. Events
                            // in that list skip matchesEvent for the account. The loop does not
                            // stop at the first failure, and a tracker with no accounts counts as
                            // reported.
                            if (!RatEventTracker.isAccountActive(ratAccount)
                                || !ratAccount.nonDuplicatedEvents.contains(event.name)
                                && !tracker.matchesEvent(event, metaData, ratAccount, false)
                            ) {
                                isRatAccountEventReported = false
                            }
                        }

                        if (isDupEventFromRootEaReported && isRatAccountEventReported) {
                            handled = true
                        }
                }
                return@withContext handled
            } == false) {
            // Reached when trackers is empty or no tracker handled the event.
            processor.logger.debug("No tracker processed event: %s", event.name)
        }
    }
}
