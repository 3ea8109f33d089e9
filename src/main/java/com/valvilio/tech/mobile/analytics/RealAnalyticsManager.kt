/*
 * Central analytics manager that gathers device identifiers, builds per-event metadata and hands
 * each accepted event to every registered tracker. Construction registers lifecycle and legacy
 * broadcast receivers, starts a new session ID and begins the App Set ID lookup, whose completion
 * triggers the advertising ID lookup on the single-thread executor. While that chain runs,
 * isFetchingIds is set and dispatchEvent queues events in pendingEvents. When the advertising ID
 * step ends, the latch is cleared and the queue is replayed through trackEvent. Accepted events
 * run in a coroutine that builds MetaData and calls each tracker's process in turn.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.valvilio.tech.mobile.analytics.utils.AppInfo
import java.net.HttpCookie
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RealAnalyticsManager constructor(
    ctx: Context,
    manager: WebCookieManager? = null,
    cache: LocalCache = LocalCache.getOrCreate(ctx),
    executor: ExecutorService = Executors.newSingleThreadExecutor(),
    testMode: Boolean = false,
    appSetIdClient: AppSetIdClient? = null,
    lifecycleObserver: ActivityLifecycleObserver? = null,
    geoLocationManager: GeoLocationManager? = null
) : AnalyticsManager() {

    /**
     * State here lives in the companion, so a filter, allow list or error callback set once
     * applies to every instance in the process.
     */
    companion object {
        internal var trackingFilter: ((eventName: String) -> Boolean)? = null
        internal val allowedEvents: ArrayList<String> = arrayListOf()
        internal var errorCallback: ((e: Exception) -> Unit)? = null
        internal var debugEnabled = true
        /**
         * Replaces the previous contents rather than appending; passing an empty list leaves it
         * empty.
         */
        fun setAllowedEvents(events: List<String>) {
            allowedEvents.clear()
            allowedEvents.addAll(events)
        }
    }

    // Internal mutable states
    var advertisingId: String? = null
        private set
    var appSetId: String? = null
        private set
    /**
     * Regenerated as a random UUID by endSession and reported through MetaData.pageName.
     */
    private var sessionId: String
    private val startTime: Date
    /**
     * Cleared by setOptOut(true); while false, buildMetaData leaves location null.
     */
    private var active: Boolean = true
    /**
     * Metadata building and tracker runs use this context; test mode swaps it for
     * Dispatchers.Unconfined.
     */
    var coroutineContext: CoroutineContext = Dispatchers.Default
        private set

    // Immutable states
    private val localCache: LocalCache
    private val executor: ExecutorService
    private val appSetIdClient: AppSetIdClient?
    private val context: Context
    private val logger: AnalyticsLogger
    private val trackers: ArrayList<Tracker>
    private val lifecycleObserver: ActivityLifecycleObserver
    private val cookieFetcher: RpCookieFetcher
    /**
     * Holds events that arrive while identifier lookups run; guarded by its own monitor and
     * emptied by flushPendingEvents.
     */
    val pendingEvents: ArrayList<Event>

    // Lazies
    private val locationManager by lazy { geoLocationManager ?: GeoLocationManager(context) }
    private val webCookieManager by lazy { manager ?: WebCookieManager() }

    // Latches
    private val isFetchingIds = AtomicBoolean(false)
    /**
     * Set by setDebugMode and read after the advertising ID lookup to decide whether identifiers
     * are pushed to the web cookie manager.
     */
    private val cookieSyncEnabled = AtomicBoolean(false)

    /**
     * Falls back to an empty string when AppInfo has no app ID, so sessionReferrer is never null.
     */
    private val appId: String
        get() = AppInfo.getInstance().appId ?: ""

    init {
        localCache = cache
        this.executor = executor
        this.appSetIdClient = appSetIdClient
        // The application context is kept instead of ctx, so the manager does not hold on to an
        // Activity.
        context = ctx.applicationContext
        logger = AnalyticsLogger()
        trackers = arrayListOf()
        this.lifecycleObserver = lifecycleObserver ?: ActivityLifecycleObserver(context)
        sessionId = ""
        // Fixed at construction and reported as startDate on every event; endSession does not
        // reset it.
        startTime = Date()
        // 10 is only the initial capacity; the queue grows without limit while IDs are being
        // fetched.
        pendingEvents = ArrayList(10)

        // In test mode use a dispatcher that runs in the current thread
        // so events are processed synchronously.
        if (testMode) {
            coroutineContext = Dispatchers.Unconfined
            pendingEvents.add(Event("test", null)) //< This will force processing of pending events
        }

        LegacySdkEventReceiver(cache).register(context)

        this.lifecycleObserver.registerCallbacks(context)

        LegacyEventReceiver().register(context)

        sessionId = generateSessionId()

        val endPoint = AppMetaDataUtil.getRatEndpoint(context)
        cookieFetcher = RpCookieFetcher.create(context, endPoint)

        // Sets isFetchingIds before trackers are added, so events dispatched from here on are
        // queued until the advertising ID step finishes.
        fetchAppSetId()

        // Set up Trackers
        val classLoader = RealAnalyticsManager::class.java.classLoader
        // The !! throws if the class loader is null, and a factory yielding a tracker class
        // already present makes addTracker throw, aborting construction.
        val loadedFactories = Util.loadFactories(classLoader!!)
        loadedFactories.forEach { tracker -> addTracker(tracker.newTracker(context)) }
    }

    constructor(ctx: Context, testMode: Boolean) : this(
        ctx = ctx,
        testMode = testMode,
        manager = WebCookieManager(),
    )

    /**
     * Adds new trackers.
     *
     * @param tracker is added to trackers list so that every event is tracked using this event tracker.
     * @throws IllegalArgumentException if the tracker has already been added
     */
    fun addTracker(tracker: Tracker) {
        // Uniqueness is by runtime class, not instance: a second object of the same tracker class
        // is rejected even if configured differently.
        require(!trackers.any { tracker::class.java == it::class.java }) {
            "Tracker is already added."
        }

        trackers.add(tracker)
    }

    /**
     * Create the MetaData that is broadcast to Trackers
     */
    private suspend fun buildMetaData(): MetaData = withContext(coroutineContext) {
        // Read once so all launch fields below come from the same state object.
        val state = lifecycleObserver.launchState
        MetaData().apply {
            loginMethod = MetaData.LoginMethod.fromString(localCache.loginMethod)
            logoutMethod = MetaData.LogoutMethod.fromString(localCache.logoutMethod)
            trackingId = localCache.userId
            optedOut = localCache.isLoggedIn
            appId = advertisingId
            pageName = this@RealAnalyticsManager.sessionId
            startDate = startTime
            sessionId = Ckp.value()
            packageName = appSetId
            location =
                if (active && lifecycleObserver.isSessionActive && locationManager.isLocationAvailable()) {
                    locationManager.getGeoLocationInfo().location
                } else null
            sessionReferrer = this@RealAnalyticsManager.appId
            screenName = state.version

            // Internal Data
            pageCount = state.launchCount
            lastPageDate = state.initialLaunchDate
            sessionEndDate = state.lastLaunchDate
            lastUpdatedDate = state.lastUpdateDate

            // Internal refs
            activityRef = state.activity

            // Mark the app as external if the current activity's component differs from
            // the launch intent's and its intent action is MAIN, internal otherwise
            userAgent = ""
            var isExternal = false
            activityRef?.get()?.let { activity ->
                activity.intent?.let {
                    val intent = activity.intent
                    val launchIntentUri = lifecycleObserver.launchIntentUri
                    // An empty component name keeps isExternal false, so the event is reported as
                    // internal.
                    val activityComponent: String = Util.getComponentClassName(intent)
                    isExternal = activityComponent.isNotEmpty() &&
                            launchIntentUri != activityComponent &&
                            Intent.ACTION_MAIN == it.action
                }
            }
            userAgent = if (isExternal) {
                "external"
            } else {
                "internal"
            }

            referrer = localCache.easyId
        }
    }

    private fun generateSessionId(): String {
        return UUID.randomUUID().toString()
    }

    // Returns `True` if `Event` should be filtered
    private fun isEventFiltered(eventName: String): Boolean {
        // When trackingFilter is set, its answer is negated: a filter returning true for a name
        // keeps the event. Only when there is no filter does membership in allowedEvents decide
        // the result.
        return (trackingFilter?.invoke(eventName)?.not())
            ?: allowedEvents.contains(eventName)
    }

    private fun fetchAdvertisingIdAsync() {
        // Runs the blocking advertising ID call off the caller's thread; the single-thread
        // executor serialises it with any other submitted work.
        executor.submit {
            fetchAdvertisingId()
        }
    }

    private fun fetchAdvertisingId() {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            advertisingId = adInfo.id
        } catch (e: Exception) {
            logger.warn(e, "Retrieving Google advertising ID failed")
            errorCallback?.invoke(AnalyticsException("Retrieving Google advertising ID failed", e))
        } finally {
            // The latch must be cleared before flushing, otherwise dispatchEvent would add
            // replayed events back into pendingEvents while it is being iterated.
            isFetchingIds.set(false)

            // Let's retry queued events
            flushPendingEvents()

            // If cookie sync was enabled during the lookup, setDebugMode skipped the update; it is
            // done here with the newly fetched advertising ID.
            if (cookieSyncEnabled.get()) {
                webCookieManager.updateConfig(null, advertisingId, Ckp.value())
            }
        }
    }

    private fun fetchAppSetId() {
        // Raised here and lowered only in fetchAdvertisingId's finally block, which runs whether
        // either lookup succeeded or failed.
        isFetchingIds.set(true)

        (appSetIdClient ?: AppSet.getClient(context))
            .appSetIdInfo
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    appSetId = task.result.id
                } else {
                    logger.warn(task.exception, "Retrieving Google App Set ID failed")
                    errorCallback?.invoke(
                        AnalyticsException(
                            "Retrieving Google App Set ID failed",
                            task.exception
                        )
                    )
                }

                // Called on both success and failure, so a failed App Set lookup still leads to
                // the advertising ID step and the queue flush.
                fetchAdvertisingIdAsync()
            }
    }

    /**
     * Holding the queue's monitor blocks other threads from adding during replay; the nested lock
     * taken by dispatchEvent on this thread is reentrant. Each event passes through trackEvent
     * again, so filters are applied at replay time.
     */
    private fun flushPendingEvents() = synchronized(pendingEvents) {
        logger.debug("Processing %d Pending Events 🎉!", pendingEvents.size)
        try {
            pendingEvents.forEach { event -> trackEvent(event) }
        } catch (e: Exception) {
            logger.error(
                e,
                "💥 %d pending events were dropped from processing. This should not happen, please report it to the analytics SDK team ",
                pendingEvents.size
            )

            val error = AnalyticsException(
                "Pending ${pendingEvents.size} events were dropped from processing",
                e
            )
            errorCallback?.invoke(error)
        }

        // Runs whether or not replay threw, so after an exception the remaining events are dropped
        // rather than retried.
        pendingEvents.clear()
    }

    /**
     * Run Trackers in the supplied scope
     *
     * @param event
     * @param state
     * @return returns `true` if the event was processed by at least one tracker
     */
    private suspend fun runTrackers(event: Event, state: MetaData): Boolean =
        withContext(coroutineContext) {
            // Every tracker is invoked even after one succeeds; the flag only records whether any
            // returned true.
            var processedAtLeastOnce = false
            for (tracker in trackers) {
                if (tracker.process(event, state)) processedAtLeastOnce = true
            }

            return@withContext processedAtLeastOnce
        }

    /**
     * Main Pipeline
     */
    fun dispatchEvent(event: Event) {
        // The check and the add happen under one lock; ArrayList.add returns true, so the
        // condition holds exactly when the event was queued. Otherwise a fresh scope launches
        // processing at once.
        if (!synchronized(pendingEvents) { isFetchingIds.get() && pendingEvents.add(event) }) {
            CoroutineScope(coroutineContext).launch {
                val state = buildMetaData()
                logger.debug("⚙️ Processing event %s", event.name)
                if (!runTrackers(event, state))
                    logger.debug("No tracker processed event: %s", event.name)
            }
        }
    }

    override fun pauseSession() = webCookieManager.clearCookies(webCookieManager.config.domain)

    override fun setOptOut(optOut: Boolean) {
        active = !optOut
    }

    override fun setDebugMode(enabled: Boolean) {
        cookieSyncEnabled.set(enabled)
        // While IDs are still being fetched the update is skipped here and made by
        // fetchAdvertisingId once the advertising ID is known.
        if (cookieSyncEnabled.get() && !isFetchingIds.get()) {
            webCookieManager.updateConfig(null, advertisingId, Ckp.value())
        } else if (!cookieSyncEnabled.get()) {
            pauseSession()
        }
    }

    override fun getUserId(): String = Ckp.value()

    override fun fetchCookies(callback: (cookie: HttpCookie) -> Unit, onError: ((Exception) -> Unit)?) {
        this.cookieFetcher.fetch(callback, onError)
    }

    override fun endSession() {
        // Only the session ID changes; startTime and launch state are untouched.
        this.sessionId = generateSessionId()
    }

    override fun trackEvent(event: Event) {
        // Only the presence of the ref_model key matters, not its value.
        val isRatVisit = (event.name == "_rem_visit" &&
                event.parameters.containsKey("ref_model"))

        // A `_rem_visit` event carrying `ref_model` is filtered by the `_rem_applink` rule
        if (isRatVisit && isEventFiltered("_rem_applink")) return
        // Return if the event should not be tracked
        else if (!isRatVisit && isEventFiltered(event.name)) return

        dispatchEvent(event)
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        // Delegates to the cookie store held by the fetcher created during construction.
        cookieFetcher.rpCookieStore.setFilterEnabled(enabled)
    }

    override fun setLocationEnabled(enabled: Boolean) {
        // Writes the companion flag, so the change applies to every instance.
        RealAnalyticsManager.debugEnabled = enabled
    }
}
