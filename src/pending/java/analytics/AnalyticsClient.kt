/*
 * Builds an analytics client that, when constructed, registers local broadcast receivers for user
 * and discover actions and for an external-event action, hooks activity lifecycle callbacks,
 * resolves the tracking endpoint from manifest metadata, and creates trackers from the factory
 * classes named in analytics.properties. Events enter through trackEvent, which drops those
 * matching the shared ignoredEvents list, buffers the rest in pendingEvents while ready is false,
 * and otherwise sends each one to every tracker on the eventSource dispatcher. setConsent stores
 * the consent flag and then either refreshes or expires cookies through the CookieHelper. Failures
 * are reported to the companion errorHandler when one is set.
 */
package analytics

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import cache.LocalCache
import callbacks.ErrorCallback
import com.google.android.gms.appset.AppSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvilio.tech.mobile.analytics.Event
import com.valvilio.tech.mobile.analytics.rat.RatTrackerFactory
import errors.AnalyticsException
import java.io.IOException
import java.util.Date
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.EndpointClient
import network.RealRpCookieFetcher
import network.SessionInfo
import analytics.rat.RatConfig
import rat.RatTracker
import analytics.EventTrackingTask

/**
 * This class is responsible for initializing the analytics trackers and forwarding the user's actions.
 */
class AnalyticsClient(ctx: Context, testMode: Boolean) : AnalyticsManager() {
    /**
     * Process-wide LocalCache singleton, created with 16 on first use and shared by every client
     * after that.
     */
    @JvmField
    val localCache: LocalCache
    @JvmField
    val executor: ExecutorService
    @JvmField
    val context: Context
    @JvmField
    val logger: AnalyticsLogger
    @JvmField
    val trackers: ArrayList<Tracker>
    @JvmField
    val lifecycleCallbacks: TrackerConfig
    @JvmField
    val cookieHelperLazy: Lazy<CookieHelper>
    /**
     * Wraps the CookieHelper built at the start of init, so getCookieHelper returns that same
     * instance on every call.
     */
    @JvmField
    val cookieHelperSource: Lazy<CookieHelper>
    @JvmField
    val createdAt: Date
    /**
     * Empty until init assigns a random UUID, so it is fresh for each client instance.
     */
    @JvmField
    var sessionId: String
    @JvmField
    var enabled: Boolean

    /**
     * Holds events that arrive while ready is false; processPendingEvents replays and then clears
     * them.
     */
    @JvmField
    val pendingEvents: ArrayList<Event>
    @JvmField
    val ready: AtomicBoolean
    /**
     * Starts false and changes only through setConsent, which uses it to choose between refreshing
     * and expiring cookies.
     */
    @JvmField
    val trackingEnabled: AtomicBoolean

    @JvmField
    val cookieFetcher: RealRpCookieFetcher

    @JvmField
    var userId: String? = null
    /**
     * Stays null until the asynchronous AppSet request succeeds, and stays null if that request
     * never succeeds.
     */
    @JvmField
    var appSetId: String? = null

    /**
     * IO by default; test mode swaps in Unconfined so that launched tracking starts on the calling
     * thread.
     */
    @JvmField
    var eventSource: CoroutineDispatcher

    init {
        val cookieHelper = CookieHelper()
        // Only the first client creates the cache; later clients reuse the existing instance.
        if (LocalCache.instance == null) {
            LocalCache.instance = LocalCache(ctx, 16)
        }
        localCache = LocalCache.instance as LocalCache
        executor = Executors.newSingleThreadExecutor()
        context = ctx.applicationContext
        logger = AnalyticsLogger(0)
        trackers = ArrayList()
        lifecycleCallbacks = TrackerConfig(context)
        cookieHelperLazy = lazy { CookieHelper() }
        cookieHelperSource = lazy { cookieHelper }
        sessionId = ""
        createdAt = Date()
        enabled = true
        pendingEvents = ArrayList(10)
        ready = AtomicBoolean(false)
        trackingEnabled = AtomicBoolean(false)
        eventSource = Dispatchers.IO

        // Test mode also seeds one "test" event into the pending buffer.
        if (testMode) {
            eventSource = Dispatchers.Unconfined
            pendingEvents.add(Event("test", null))
        }
        val eventTrackingTask = EventTrackingTask(localCache)

        val filter = IntentFilter()
        filter.addAction("com.valvilio.esd.sdk.events.user.login")
        filter.addAction("com.valvilio.esd.sdk.events.user.easyid")
        filter.addAction("com.valvilio.esd.sdk.events.user.logout")
        filter.addAction("com.valvilio.esd.sdk.events.discover.visitpreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.redirectpreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.showmorepreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.tappreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.visitpage")
        filter.addAction("com.valvilio.esd.sdk.events.discover.redirectpage")
        filter.addAction("com.valvilio.esd.sdk.events.discover.tappage")
        // Registers one receiver for both the user and discover actions, so every action added
        // above reaches the same EventTrackingTask.
        registerLocal(context, eventTrackingTask, filter)

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            lifecycleCallbacks.callbacks
        )
        val dispatchLambda = DispatchLambda()

        val filterExternalEvents = IntentFilter()
        filterExternalEvents.addAction("jp.co.valvilio.sdtd.analytics.ExternalEvent")
        registerLocal(context, dispatchLambda, filterExternalEvents)

        sessionId = UUID.randomUUID().toString()

        // API 33 and later need the ApplicationInfoFlags overload; older releases take the int
        // flag.
        val ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
        // Metadata name of the analytics endpoint.
        val META_DATA_RAT_ENDPOINT = "com.valvilio.tech.mobile.analytics.RATEndpoint"

        // metaData is null when the manifest declares no meta-data. An empty or absent
        // endpoint falls back to the default.
        var endpoint = ai.metaData?.getString(META_DATA_RAT_ENDPOINT, "") ?: ""
        if (endpoint.isEmpty()) {
            endpoint = "https://events.tracker.example/"
        }

        if (RealRpCookieFetcher.instance == null || !RealRpCookieFetcher.instance!!.url.contains(
                endpoint
            )
        ) {
            RealRpCookieFetcher.instance =
                RealRpCookieFetcher(context, endpoint)
        }

        cookieFetcher =
            RealRpCookieFetcher.instance as RealRpCookieFetcher

        // From here on, trackEvent dispatches events instead of buffering them in pendingEvents.
        ready.set(true)

        // The id arrives in a callback, so it can still be null while the constructor continues.
        val client = AppSet.getClient(context)
        client.appSetIdInfo.addOnSuccessListener { info -> appSetId = info.id }

        // Tracker factories are listed by class name in analytics.properties
        val classLoader = AnalyticsClient::class.java.classLoader!!
        // A HashSet drops factory instances that compare as equal.
        val factories = HashSet<TrackerFactory>()
        // A missing resource leaves the Properties empty, which gives an empty list. Names are
        // split on commas without trimming, so "a.B, c.D" yields " c.D", which fails to load and
        // is skipped.
        val factoryNames: List<String> = try {
            val resourceAsStream = classLoader.getResourceAsStream("analytics.properties")
            val properties = Properties()
            if (resourceAsStream != null) {
                properties.load(resourceAsStream)
                resourceAsStream.close()
            }
            val factoriesList = properties.getProperty("factories", "")
            if (!factoriesList.isNullOrEmpty()) factoriesList.split(",") else emptyList()
        } catch (e: IOException) {
            AnalyticsLogger(0).warn(e, "Failed to load factory names")
            errorHandler?.invoke(AnalyticsException("Failed to load factory names", e))
            emptyList()
        }
        for (factoryName in factoryNames) {
            // Load and instantiation failures turn into null and the name is skipped; any other
            // exception propagates out of the constructor.
            val factory = try {
                classLoader.loadClass(factoryName).newInstance() as? TrackerFactory
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: ClassCastException) {
                null
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InstantiationException) {
                null
            }
            if (factory != null) {
                factories.add(factory)
            }
        }

        // Each factory is cast to RatTrackerFactory, so a listed factory of any other type throws
        // ClassCastException out of init.
        factories.forEach { factory ->
            factory as RatTrackerFactory
            val manifest = LocalCache(context, 25)
            val bundle = manifest.metadata
            val EnableDebugLog = "com.valvilio.tech.mobile.analytics.EnableDebugLog"
            val RATAccountId = "com.valvilio.tech.mobile.analytics.RATAccountId"
            val RATApplicationId = "com.valvilio.tech.mobile.analytics.RATApplicationId"
            // Sets the global debug flag from the same metadata key used just below.
            AnalyticsLogger.debugEnabled = bundle.getBoolean(EnableDebugLog, false)
            val enableDebugLogs = bundle.getBoolean(EnableDebugLog, false)
            factory.a.enabled = enableDebugLogs
            factory.a.level = Log.ERROR

            val analyticsSdkEndPointDefault = "https://events.tracker.example/"
            val analyticsSdkEndPointKey = "com.valvilio.tech.mobile.analytics.RATEndpoint"

            // An empty or missing metadata value falls back to the default endpoint.
            var ratEndpoint =
                bundle.getString(analyticsSdkEndPointKey, "")
            if (ratEndpoint.isEmpty()) {
                ratEndpoint = analyticsSdkEndPointDefault
            }
            val prefsKey = context.packageName + ".rat.endpoint"
            val sharedPrefs: SharedPreferences =
                context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE)
            // The resolved endpoint is saved under the key default_endpoint in a preferences file
            // named after the package; apply writes it asynchronously.
            sharedPrefs.edit().putString("default_endpoint", ratEndpoint).apply()

            factory.a(
                context,
                bundle.getInt(RATAccountId, 0),
                bundle.getInt(RATApplicationId, 0),
                "Requirements"
            )

            // The primary account comes from metadata, with 0 for any missing id, and is used
            // below to filter the duplicate list.
            val info = RatTrackerFactory.RatAccount(bundle.getInt(RATAccountId, 0), bundle.getInt(RATApplicationId, 0))

            // Duplicate accounts other than the primary one, read from the app's assets
            val dups: MutableList<RatTrackerFactory.RatAccount> = try {
                context.assets.open("rakuten-analytics.json").bufferedReader().use { reader -> reader.readText() }.let { json ->
                        val type = object : TypeToken<RatTrackerFactory.RatAnalyticsConfig>() {}.type
                        val config: RatTrackerFactory.RatAnalyticsConfig =
                            Gson().fromJson<RatTrackerFactory.RatAnalyticsConfig?>(json, type)
                                ?: RatTrackerFactory.RatAnalyticsConfig()
                        val checkDuplicateAccounts: ArrayList<RatTrackerFactory.RatAccount> = ArrayList()
                        config.ratDuplicateAccounts.toSet().forEach {
                            factory.a(context, it.accountId, it.applicationId, "Duplicate events across multiple RAT Accounts")
                            if (it != info) {
                                checkDuplicateAccounts.add(it)
                            }
                        }
                        checkDuplicateAccounts.toMutableList()
                    }
            } catch (e: Exception) {
                // Two exception types abort construction, and IllegalStateException is rethrown
                // unchanged. Any other failure, such as a missing asset, is reported and leaves
                // the duplicate list empty.
                if (e is t8.j) {
                    throw IllegalArgumentException(
                        "Malformed JSON element.\nSee the required JSON format in " +
                                "`Duplicate events across multiple RAT Accounts` section in https://pages.docs.example/mag/android-analytics/", e
                    )
                }
                if (e is IllegalStateException) {
                    throw e
                }
                val message = "Load RAT Analytics config file failed."
                errorHandler?.invoke(AnalyticsException(message, e))
                ArrayList()
            }

            val clientId = RatConfig(ratEndpoint, info, dups)

            val eventPayloadQueue = EventPayloadQueue(context)

            // Each tracker gets its own pool of 10 threads for dispatch.
            val service = Executors.newFixedThreadPool(10)

            val endpointClient = EndpointClient(-1, ratEndpoint, false)

            val tracker = RatTracker(
                context, clientId, EventDispatcher(eventPayloadQueue, service, endpointClient, context)
            )
            // Tracker.current is assigned before the duplicate check below, so it already points
            // to the new tracker even if that check throws.
            Tracker.current = tracker
            tracker.trackAdvertisingId = bundle.getBoolean("com.valvilio.tech.mobile.analytics.TrackAdvertisingId", true)
            tracker.trackMnoParams = bundle.getBoolean("com.valvilio.tech.mobile.analytics.TrackMnoParams", false)
            // Only one RatTracker may be in the list, so a second RatTracker factory makes the
            // constructor throw.
            for (existing in trackers) {
                if (RatTracker::class.java == existing.javaClass) {
                    throw IllegalArgumentException("Tracker is already added.")
                }
            }
            trackers.add(tracker)
        }
    }

    /**
     * Granting consent while ready refreshes cookies. Revoking consent expires the ra_uid
     * cookie.
     */
    override fun setConsent(consentGranted: Boolean) {
        // The flag is stored first so that both branches read the new value.
        trackingEnabled.set(consentGranted)
        if (trackingEnabled.get() && ready.get()) {
            // An empty session cookie value is passed as null.
            getCookieHelper().updateCookies(SessionInfo.instance?.cookieValue?.takeIf { it.isNotEmpty() }, userId)
        } else if (!trackingEnabled.get()) {
            val cookieHelper = getCookieHelper()
            val cookieManager = cookieHelper.cookieManager
            cookieManager.setAcceptCookie(true)
            // A max-age of 0 expires the ra_uid cookie; flush persists the change.
            cookieManager.setCookie(".tracker.example", "ra_uid=" + ";max-age=0")
            cookieManager.flush()
        }
    }

    fun trackEvent(event: Event) {
        // A "_rem_visit" event that carries "ref_model" is filtered by the "_rem_applink" entry
        // instead of its own name. For example, ignoredEvents ["_rem_applink"] drops it, while
        // ["_rem_visit"] lets it through.
        val isRemVisitWithReferringModel =
            event.name == "_rem_visit" && event.parameters.containsKey("ref_model")
        if (isRemVisitWithReferringModel && ignoredEvents.contains("_rem_applink") || !isRemVisitWithReferringModel && ignoredEvents.contains(
                event.name
            )
        ) return

        // Events are buffered while ready is false and dispatched otherwise.
        if (!ready.get()) {
            pendingEvents.add(event)
        } else {
            // Each event launches its own coroutine, so on the IO dispatcher events may reach the
            // trackers in a different order from the calls.
            CoroutineScope(eventSource).launch {
                trackers.forEach { it.track(event) }
            }
        }
    }

    /**
     * Replays the buffered events through trackEvent, so the ignore filter applies again, then
     * clears the buffer whether or not replay succeeded.
     */
    fun processPendingEvents() {
        logger.debug("Processing %d Pending Events \uD83C\uDF89!", pendingEvents.size)
        try {
            for (event in pendingEvents) trackEvent(event)
        } catch (e: Exception) {
            logger.error(
                e,
                "\uD83D\uDCA5 %d pending events were dropped from processing. This should not happen, please report it to the analytics SDK team https://wiki.docs.example/confluence/x/Aw_JqQ",
                pendingEvents.size
            )
            errorHandler?.invoke(AnalyticsException("Pending ${pendingEvents.size} events were dropped from processing", e))
        }
        pendingEvents.clear()
    }

    /**
     * Returns the helper created at the start of init, not a new instance.
     */
    fun getCookieHelper() = cookieHelperSource.value

    companion object {
        /**
         * Shared by all clients; each reporting site above skips it when it is null.
         */
        @JvmField
        var errorHandler: ErrorCallback? = null

        /**
         * Shared, mutable list of event names that trackEvent drops for every client.
         */
        @JvmField
        val ignoredEvents: ArrayList<String> = ArrayList()
    }
}
