package jp.co.valvilio.travel.andro.host

import android.app.Application
import android.content.pm.ProviderInfo
import com.valvilio.evneren.domain.EvnerenInitProvider
import com.valvilio.tech.mobile.analytics.AnalyticsInitContentProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication

/**
 * A device creates the manifest's content providers before Application.onCreate; Robolectric 4.18 does not
 * (its environment leaves installContentProviders off). The Rat SDK's init provider, which
 * OneAppApplication.initAnalytics stands on, and the Evneren SDK's are created here first, then the Application's own onCreate runs.
 * After the start command's `restart`, the new process finds the data the ended one stored ([AppHost.RESTORE]) first.
 */
@Implements(className = "jp.co.valvilio.travel.andro.OneAppApplication", isInAndroidSdk = false)
class ShadowOneAppApplication : ShadowApplication() {
    @RealObject
    lateinit var application: Application

    @Implementation
    fun onCreate() {
        System.getProperty(AppHost.RESTORE).takeIf { !it.isNullOrEmpty() }?.let { java.io.File(it).copyRecursively(application.dataDir, overwrite = true) }
        listOf(AnalyticsInitContentProvider() to ".analyticsinitprovider", EvnerenInitProvider() to ".evnereninitprovider").forEach { (provider, name) ->
            provider.attachInfo(application, ProviderInfo().apply {
                authority = application.packageName + name
                exported = false
            })
        }
        Shadow.directlyOn<Any?>(application, "jp.co.valvilio.travel.andro.OneAppApplication", "onCreate")
    }
}
