/*
 * Injection module that binds MaintenanceTracker to a new TravelMaintenanceTracker, scoped as a
 * singleton.
 */
package jp.co.valvilio.travel.andro.maintenance;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class MaintenanceModule {
    @Provides
    @Singleton
    MaintenanceTracker provideMaintenanceTracker(Application context) {
        return new TravelMaintenanceTracker();
    }
}
