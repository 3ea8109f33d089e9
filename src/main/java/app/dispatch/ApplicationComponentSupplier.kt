/*
 * Supplies the application-level component on request. get builds an AppComponent from the
 * application context and three network modules, all created fresh on each call.
 */
package app.dispatch

import app.di.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkModule
import jp.co.valvilio.travel.andro.network.core.NetworkModule
import jp.co.valvilio.travel.andro.network.core.NetworkModuleEngine

/**
 * The application's component supplier (TaggedDelegate kind 28): builds the singleton component
 * from the application context and the modules that have instance methods.
 */
class ApplicationComponentSupplier(@JvmField var target: Any?) : ComponentSupplier {

    /**
     * Each call builds a new component, so a caller that needs a single instance must keep the
     * first one.
     */
    override fun get(): Any = createDebugNetworkComponent()

    fun createDebugNetworkComponent(): AppComponent {
        // target must be the OneAppApplication instance; null or any other object fails the cast
        // here.
        val applicationModule = ApplicationContextModule(target as OneAppApplication)
        val mockNetworkModule = MockNetworkModule()
        val networkModule = NetworkModule()
        val networkModuleEngine = NetworkModuleEngine()
        // Arguments follow the order of AppComponent's constructor parameters.
        return AppComponent(
            applicationModule,
            mockNetworkModule,
            networkModule,
            networkModuleEngine
        )
    }
}
