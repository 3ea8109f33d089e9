/*
 * Hosts the app's single Compose screen. Injection runs when the context becomes available, and
 * onCreate then builds a login session, observes the process lifecycle with it, starts session
 * setup on HomeViewModel and sets OneApp as content. Incoming intents feed HomeViewModel: a
 * non-empty notificationUrl extra is saved through SaveNotificationLambda, and otherwise a VIEW
 * intent with data is recorded in DeeplinkTrackerManager and passed to onUriReceived. onResume
 * refreshes the view model, and onDestroy unregisters the login observer from the process
 * lifecycle, which outlives the activity.
 */
package jp.co.valvilio.travel.andro

import app.di.HomeViewModel
import main.LoginObserverFactory
import app.di.MainActivityCallback
import app.di.SaveNotificationLambda
import app.di.SessionInitLambda
import app.di.AppComponent
import snapshot.GetCampaignBannerConfigUseCase
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.di.OneApp
import app.di.ForceUpdateAction
import app.ui2.LocalHolder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.getDefaultStatusBarColor
import jp.co.valvilio.travel.andro.design.foundation.component.helper.setStatusBarColorSafely
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.flow2.LoginSession
import app.auth.session2.LoginLifecycleObserver
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.core.view.WindowCompat
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import jp.co.valvilio.travel.andro.analytics.core.DeeplinkTrackerManager
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory
import r10.one.auth.session.SessionProvider
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Set in inject() only when the application supplies generated components, and cleared in
     * onDestroy, so it stays null otherwise.
     */
    private var savedStateHolder: SavedStateHandleHolder? = null
    /**
     * Kept so that onDestroy can remove the same instance that onCreate added to the process-wide
     * lifecycle.
     */
    private var loginLifecycleObserver: LoginLifecycleObserver? = null

    /**
     * Volatile so that a manager published by one thread in componentManager() is seen fully built
     * by threads that read it without taking the lock.
     */
    @Volatile
    private var cachedComponentManager: ActivityComponentManager? = null
    private val lock = Any()
    /**
     * Set to true before the inject call, so a second context-available callback skips injection.
     */
    var injected = false

    /**
     * Assigned by injectMainActivity from the listener in init; reading either field before that
     * listener has run throws.
     */
    lateinit var campaignBannerConfigUseCase: GetCampaignBannerConfigUseCase
    lateinit var loginObserverFactory: LoginObserverFactory

    init {
        // The listener fires when super.onCreate runs inside inject(), which onCreate calls before
        // it reads loginObserverFactory.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    /**
     * Delay in milliseconds that is passed to viewModel.selectItem after every permission result.
     */
    private val permissionRequestDelay = 4000L

    /**
     * Resolved lazily on first access, through the defaultViewModelProviderFactory override below.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity is started.
     */
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MainActivityCallback(this))

    /**
     * Created on first access, which happens when the first composition takes the
     * onForceUpdateClicked reference.
     */
    val forceUpdateAction by lazy { ForceUpdateAction(this) }

    /**
     * Double-checked locking: the fast path reads the volatile field without locking, and only
     * when it is null does a thread lock and check again, so at most one ActivityComponentManager
     * is created even if two threads race.
     */
    fun componentManager(): ActivityComponentManager =
        cachedComponentManager ?: synchronized(lock) {
            cachedComponentManager ?: ActivityComponentManager(this).also {
                cachedComponentManager = it
            }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the platform default factory so that viewModels() can build injected view models such
     * as HomeViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Runs super.onCreate, which also fires the injection listener. When the application supplies
     * generated components, it then takes the saved-state holder, and an invalid holder is given
     * the default creation extras.
     */
    fun inject(bundle: Bundle?) {
        super.onCreate(bundle)

        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            this.savedStateHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen (its implementation depends on the API level) is installed before
        // inject(), which is where super.onCreate runs.
        installSplashScreen().setKeepOnScreenCondition(MainActivityCallback(this@MainActivity))

        // Must come before any step that reads injected fields or viewModel.
        inject(savedInstanceState)
        enableEdgeToEdge()

        // Builds the login session from the application component and observes the app lifecycle with it
        val lifecycleRegistry = ProcessLifecycleOwner.get().lifecycle
        // loginObserverFactory is lateinit, so reading it before assignment throws. The cast fails
        // unless the singleton component is the AppComponent.
        val appComponent = loginObserverFactory.activityComponent.appComponent.self
        // checkNotNull fails fast with IllegalStateException if the module yields no context.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
        checkNotNull(context)
        // Each provider returns an untyped value, and these casts throw ClassCastException if the
        // component binds a different type.
        val sessionProvider = appComponent.idSdkSessionProvider.get() as SessionProvider
        val loginRepository = appComponent.authSessionManagerProvider.get() as AuthSessionManager
        val accountRepository = appComponent.createGalleryRepository()
        val configuration = NetworkModule_ProvideIdSdkExchangeTokenConfigurationFactory.provideIdSdkExchangeTokenConfiguration(appComponent.networkModule)
        val firebaseCustomKeys = appComponent.firebaseCustomKeysProvider.get() as FirebaseCustomKeys
        val loginStateStore = appComponent.deviceLoginStoreProvider.get() as DeviceLoginStore
        val loginSession = LoginSession(
            context,
            sessionProvider,
            loginRepository,
            accountRepository,
            configuration,
            firebaseCustomKeys,
            loginStateStore
        )
        // The observer is built with this activity but registered on the process lifecycle, which
        // is why onDestroy must remove it.
        val loginObserver = LoginLifecycleObserver(this, loginSession)
        loginLifecycleObserver = loginObserver
        lifecycleRegistry.addObserver(
            loginObserver
        )

        // Runs in viewModelScope, so it is cancelled only when the view model is cleared and not
        // when this activity is recreated; each onCreate launches it again.
        viewModel.viewModelScope.launch { SessionInitLambda(viewModel)() }

        // Lets content draw behind the system bars; the status bar color is then set in the
        // SideEffect below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The status bar follows the theme after each composition; the activity is provided
        // through LocalHolder to the themed surface that hosts OneApp.
        setContent {
            val nightMode = isNightMode()
            val view = LocalView.current
            // The same color also paints the surface background, so the status bar and the content
            // behind it match.
            val defaultStatusBarColor = getDefaultStatusBarColor(isNightMode())
            // SideEffect runs after every successful composition, so the window follows the
            // current nightMode. Light status bar appearance is requested only in day mode.
            SideEffect {
                window.setStatusBarColorSafely(defaultStatusBarColor.toArgb())
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !nightMode
            }
            CompositionLocalProvider(LocalHolder.defaultLocal provides this) {
                TravelTheme {
                    TravelSurface(Modifier.fillMaxSize().background(defaultStatusBarColor)) {
                        OneApp(viewModel, forceUpdateAction::onForceUpdateClicked)
                    }
                }
            }
        }
        // Only the launch intent's data is recorded here; later intents are handled in
        // onNewIntent.
        val tmp: Uri? = intent.data
        if (tmp != null) {
            val dtm = DeeplinkTrackerManager
            val deeplink = tmp.toString()
            dtm.deeplinkUrl = deeplink
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        // Null when inject() found no generated application component, in which case nothing is
        // cleared.
        savedStateHolder?.clear()
        // Unregisters the observer from the process-wide lifecycle, which would otherwise still
        // hold the observer built with this activity.
        loginLifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        loginLifecycleObserver = null
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Makes later getIntent calls return this intent rather than the one that launched the
        // activity.
        setIntent(newIntent)
        val bundle: String?
        bundle = newIntent.getStringExtra("notificationUrl")
        val action = newIntent.action;
        val data: Uri? = newIntent.data
        // A non-empty notificationUrl extra takes priority, so such an intent is never treated as
        // a deeplink. For example, an empty extra together with ACTION_VIEW and data takes the
        // deeplink path.
        if (bundle.isNullOrEmpty()) {
            if (action == Intent.ACTION_VIEW && data != null) {
                val dtm = DeeplinkTrackerManager
                val deeplink = data.toString()
                dtm.deeplinkUrl = deeplink
                viewModel.onUriReceived(data)
            }
        } else {
            viewModel.viewModelScope.launch { SaveNotificationLambda(viewModel, bundle)() }
        }

        setIntent(newIntent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Called for every request code and result, whether the permission was granted or not.
        viewModel.selectItem(permissionRequestDelay)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the one right after onCreate.
        viewModel.refresh()
    }

}
