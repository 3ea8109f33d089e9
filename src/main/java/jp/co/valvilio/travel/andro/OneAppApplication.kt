/*
 * Process start-up. onCreate first resolves the app's dependencies from the generated component in
 * inject(), then boots the older App graph and its tracker and maintenance gate, and registers the
 * analytics services. Next it attaches the two cloud observers to the process lifecycle, requests
 * the messaging token, starts a remote config fetch and finally plants the logging trees. The
 * lateinit fields are filled only in inject(), so each later step depends on it running first.
 */
package jp.co.valvilio.travel.andro

import app.dispatch.ApplicationComponentSupplier
import app.dispatch2.ResultDispatcher
import app.di.AppComponent
import main.MarketingCloudLifecycleObserver
import main.MobileCloudLifecycleObserver
import main.RemoteConfigListener
import dagger.hilt.internal.GeneratedComponentManager
import app.analytics.adapters.AnalyticServiceAdapter
import app.dispatch4.MultiTaskHolder
import app.events.CallbackDispatcher
import com.adobe.marketing.mobile.MobileCore
import app.remoteconfig.FirebaseRemoteConfigRepository
import salesforce.SalesForceAnalyticsService
import marketingoptions.SalesforceOptions
import io.ktor.client.HttpClient
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import jp.co.valvilio.travel.andro.analytics.adjust.AdjustAnalyticsService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.firebase.FirebaseAnalyticsService
import timber.log.Timber
import app.info.AppInfo
import dagger.hilt.android.internal.managers.ApplicationComponentManager

class OneAppApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * Every lateinit field is assigned together in inject(); reading any of them before that
     * throws.
     */
    private lateinit var timberTrees: List<Timber.Tree>
    private lateinit var salesForceAnalyticsService: SalesForceAnalyticsService
    private lateinit var localAnalyticsService: AnalyticServiceAdapter
    private lateinit var firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
    private lateinit var marketingCloudLifecycleObserver: MarketingCloudLifecycleObserver
    private lateinit var mobileCloudLifecycleObserver: MobileCloudLifecycleObserver
    private lateinit var firebasePerformance: FirebasePerformance
    /**
     * Makes the body of inject() run once per instance.
     */
    private var initialized = false
    /**
     * Builds the component through the supplier the first time generatedComponent() is called.
     */
    private val componentHolder: ApplicationComponentManager = ApplicationComponentManager(ApplicationComponentSupplier(this))

    /**
     * Services are registered with AnalyticsManager in the order of these add calls. This needs
     * inject() to have already set salesForceAnalyticsService.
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
     * The body runs once, but super.onCreate is always called here, so Application.onCreate is
     * reached through this method rather than directly from onCreate.
     */
    fun inject() {
        if (!initialized) {
            initialized = true
            (generatedComponent() as AppComponent).let { appComponent ->
                timberTrees = (appComponent.checkTrees.get() as Collection<Timber.Tree>).toList()
                // These values are discarded; the calls only make the providers resolve during
                // start-up.
                appComponent.httpClientProvider.get()
                appComponent.environmentProvider.get()
                val client = appComponent.createClient.get() as HttpClient
                salesForceAnalyticsService = SalesForceAnalyticsService(
                    MultiTaskHolder(client, SalesforceOptions())
                )
                localAnalyticsService = AnalyticServiceAdapter(0)
                firebaseRemoteConfigRepository = appComponent.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository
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
        inject()
        // The old app's start (its App role): the old graph, then the members it injects into App.
        Services.initComponent(AppModule(this))
        val legacyApp = App().also { Services.getComponent().inject(it) }
        App.attach(legacyApp)
        // The old screens' tracker (Adobe, Adjust, Rat contexts) is set up at start; its screens track from onCreate.
        legacyApp.analyticsTracker.initialize(this)
        // Every old screen's start asks the maintenance gate (BaseActivity -> MaintenanceManager.getInstance()).
        jp.co.valvilio.travel.andro.manager.MaintenanceManager.initialize(this)
        // Must come after inject(), because it adds salesForceAnalyticsService.
        initAnalytics()
        // The analytics SDK's setApplication: registers its activity lifecycle tracker once per
        // process (skipped in direct boot mode).
        MobileCore.setApplication(this)

        // Both observers stay attached to the process lifecycle and are never removed.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            marketingCloudLifecycleObserver
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            mobileCloudLifecycleObserver
        )
        // Any Throwable from obtaining the messaging instance is logged rather than rethrown, so
        // start-up continues. Because it is logged before Timber.plant runs, it does not reach the
        // injected trees.
        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(ResultDispatcher(27))
        } catch (e: Throwable) {
            Timber.e(e, "FirebaseMessaging error2")
        }
        // Published on AppInfo only after inject() has assigned it.
        AppInfo.performance = firebasePerformance

        val remoteConfigRepository = firebaseRemoteConfigRepository
        // The two listeners differ only in their second argument and are named for success and
        // failure. CallbackDispatcher receives both, together with the repository, to handle the
        // completed fetch.
        val onSuccessListener = RemoteConfigListener(this@OneAppApplication, 0)
        val onFailedListener = RemoteConfigListener(this@OneAppApplication, 1)
        remoteConfigRepository.remoteConfig.fetchAndActivate().addOnCompleteListener(
            CallbackDispatcher(
                onSuccessListener,
                remoteConfigRepository,
                onFailedListener,
                14
            )
        )

        // Plants the injected trees into the root logger
        Timber.plant(*timberTrees.toTypedArray())
    }

}
