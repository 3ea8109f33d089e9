/*
 * Dagger module that provides one singleton-scoped AnalyticsTracker, a TravelAnalyticsTracker
 * built from the Application.
 */
package jp.co.valvilio.travel.andro.analytics;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    AnalyticsTracker provideAnalyticsTracker(Application application) {
        return new TravelAnalyticsTracker(application);
    }
}
