/*
 * Dagger module that supplies the Application, its application Context, a staging flag and one
 * scoped TravelClient, and includes five other modules. The flag feeds provideTravelClient, which
 * picks the domain from it.
 */
package jp.co.valvilio.travel.andro;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.travel.andro.analytics.AnalyticsModule;
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule;
import jp.co.valvilio.travel.andro.common.volley.VolleyModule;
import jp.co.valvilio.travel.andro.manager.SearchHistoryModule;
import jp.co.valvilio.travel.andro.permission.PermissionModule;

@Module(includes = {
        VolleyModule.class,
        RemsdkModule.class,
        SearchHistoryModule.class,
        AnalyticsModule.class,
        PermissionModule.class,
})
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    Context provideContext(Application app) {
        return app.getApplicationContext();
    }

    @Provides
    @Named("staging")
    boolean provideStaging() {
        // Fixed to false, so provideTravelClient always selects the non-staging domain.
        return false;
    }

    @Provides
    @Singleton
    TravelClient provideTravelClient(@Named("staging") boolean staging) {
        String domain = staging ? "https://stg.app.example" : "https://app.example";
        return TravelClient.builder()
                .setDomain(domain)
                .build();
    }

    // This constructor leaves application null, so provideApplication would return null, which the
    // generated factory's checkNotNullFromProvides rejects by throwing.
    AppModule() {
        application = null;
    }
}
