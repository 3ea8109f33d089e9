package jp.co.valvilio.travel.andro

import app.dispatch.TaggedDelegate
import app.dispatch2.ExecutorTask
import app.dispatch2.ResultDispatcher
import app.di.AppComponent
import main.MarketingCloudLifecycleObserver
import main.MobileCloudLifecycleObserver
import main.RemoteConfigListener
import hilt.ComponentHolder
import app.analytics.adapters.AnalyticServiceAdapter
import app.analytics.adapters.SwitchingHandler
import app.dispatch4.MultiTaskHolder
import app.eventhub.AppExecutors
import app.events.CallbackDispatcher
import app.lifecycle.ActivityLifecycleTracker
import startup.StartupTask
import remoteconfig.FirebaseRemoteConfigRepository
import salesforce.SalesForceAnalyticsService
import marketingoptions.SalesforceOptions
import marketingclient.MarketingClient
import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.internal.measurement.g2_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.Date
import jp.co.valvilio.travel.andro.analytics.adjust.AdjustAnalyticsService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.firebase.FirebaseAnalyticsService
import immutable.BusMapComponents
import logging.Logger3
import logging.LogTree
import perf.AppInfo
import sdkinit.InitGuard
import components.LazyComponent

/**
 * Fills its dependencies from the generated component on the first onCreate, then starts
 * analytics, logging and lifecycle observers.
 */
class OneAppApplication : Application(), ComponentHolder {

    private lateinit var timberTrees: BusMapComponents<LogTree>
    private lateinit var salesForceAnalyticsService: SalesForceAnalyticsService
    private lateinit var localAnalyticsService: AnalyticServiceAdapter
    private lateinit var firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
    private lateinit var marketingCloudLifecycleObserver: MarketingCloudLifecycleObserver
    private lateinit var mobileCloudLifecycleObserver: MobileCloudLifecycleObserver
    private lateinit var firebasePerformance: FirebasePerformance
    private var initialized = false
    private val componentHolder: LazyComponent = LazyComponent(TaggedDelegate(this, 28))

    /**
     * Reads salesForceAnalyticsService, so it must run after inject(). Otherwise the lateinit read
     * throws. The adapter added here is a new instance, not localAnalyticsService.
     */
    fun initAnalytics() {
        AnalyticsManager.apply {
            add(AnalyticServiceAdapter(1))
            add(salesForceAnalyticsService)
            add(AdjustAnalyticsService())
            add(FirebaseAnalyticsService())
            init(applicationContext)
        }
    }

    /**
     * The initialized flag makes component lookup run once. super.onCreate is always called from
     * here, so onCreate never calls it directly.
     */
    fun inject() {
        if (!initialized) {
            initialized = true
            (generatedComponent() as AppComponent).let { appComponent ->
                timberTrees = BusMapComponents.from(appComponent.checkTrees.get() as Collection<LogTree>)
                // The results are discarded; these calls only make the providers build their
                // instances.
                appComponent.httpClientProvider.get()
                appComponent.environmentProvider.get()
                val client = appComponent.createClient.get() as MarketingClient
                salesForceAnalyticsService = SalesForceAnalyticsService(
                    MultiTaskHolder(client, SalesforceOptions())
                )
                localAnalyticsService = AnalyticServiceAdapter(0)
                firebaseRemoteConfigRepository = appComponent.checkApiKey.get() as FirebaseRemoteConfigRepository
                marketingCloudLifecycleObserver = appComponent.checkEnv.get() as MarketingCloudLifecycleObserver
                mobileCloudLifecycleObserver = appComponent.checkOkHttp.get() as MobileCloudLifecycleObserver
                firebasePerformance = appComponent.createParser.get() as FirebasePerformance
                appComponent.createDefaultConfig.get()
            }
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any =
        componentHolder.generatedComponent()

    override fun onCreate() {
        // Must come first: every lateinit field read below is assigned in inject().
        inject()
        val sdkInt = Build.VERSION.SDK_INT
        // When this check fails, only the message is logged. The tracker and startup task are
        // skipped, but everything after this block still runs.
        if (com.bumptech.glide.d_2.r(this)) {
            // getAndSet makes this block run at most once per process.
            if (!InitGuard.started.getAndSet(true)) {
                // Formats a date once on API 26 and 27; any failure is ignored
                if (sdkInt == 26 || sdkInt == 27) {
                    try {
                        Date().toString()
                    } catch (e: AssertionError) {
                    } catch (e: Exception) {
                    }
                }
                val tracker = ActivityLifecycleTracker.instance
                // Callbacks are registered only while no application is referenced, which prevents
                // registering the tracker twice.
                if ((ActivityLifecycleTracker.activityRef?.get() as Application?) == null) {
                    ActivityLifecycleTracker.activityRef = WeakReference(this)
                    val context = applicationContext
                    if (context != null) {
                        ActivityLifecycleTracker.contextRef = WeakReference(context)
                    }
                    registerActivityLifecycleCallbacks(tracker)
                    registerComponentCallbacks(tracker)
                    ActivityLifecycleTracker.connectivityManager = getSystemService("connectivity") as? ConnectivityManager
                }
                ActivityLifecycleTracker.analyticsSink = SwitchingHandler(25)
                val executors = AppExecutors.instance
                val startupTask = StartupTask(14)
                executors.executor().submit(ExecutorTask(startupTask, 24))
            }
        } else {
            g2_2.q("setApplication failed - device is in direct boot mode, SDK will not be initialized.")
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            marketingCloudLifecycleObserver
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            mobileCloudLifecycleObserver
        )
        // A failure to request the messaging token is logged and swallowed so startup continues.
        try {
            FirebaseMessaging.getInstance().token
                .b(ResultDispatcher(27))
        } catch (f: Throwable) {
            Logger3.rootLogger.logError("FirebaseMessaging error2", arrayOfNulls<Any>(0), f)
        }
        AppInfo.performance = firebasePerformance

        val remoteConfigRepository = firebaseRemoteConfigRepository
        // The same listener type, tagged 0 for success and 1 for failure of fetchAndActivate.
        val onSuccessListener = RemoteConfigListener(this@OneAppApplication, 0)
        val onFailedListener = RemoteConfigListener(this@OneAppApplication, 1)
        remoteConfigRepository.remoteConfig.fetchAndActivate().b(
            CallbackDispatcher(
                onSuccessListener,
                remoteConfigRepository,
                onFailedListener,
                14
            )
        )

        // Plants the injected trees into the root logger
        val rootLogger = Logger3.rootLogger
        val trees = timberTrees.toTypedArray()
        // Every tree is checked before any is added, so a null tree or the root logger itself
        // plants nothing.
        val treesToPlant = Arrays.copyOf(trees, trees.size)
        for (tree in treesToPlant) {
            if (tree == null) {
                throw IllegalArgumentException("trees contained null")
            }
            if (tree === rootLogger) {
                throw IllegalArgumentException("Cannot plant Timber into itself.")
            }
        }
        // The list and its array snapshot are updated under one lock so readers of forestTreeArray
        // never see a partial update.
        synchronized(Logger3.forestTrees) {
            Collections.addAll(Logger3.forestTrees, *treesToPlant)
            Logger3.forestTreeArray = Logger3.forestTrees.toTypedArray()
        }
        rootLogger.afterPlant()
    }

}
