/*
 * Provider for MaintenanceTracker that pulls the Application from its provider on each get() and
 * asks the module for the tracker, throwing if the module returns null.
 */
package jp.co.valvilio.travel.andro.maintenance;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaintenanceModule_ProvideMaintenanceTrackerFactory implements Provider {
    private final MaintenanceModule module;
    private final Provider<Application> contextProvider;

    public MaintenanceModule_ProvideMaintenanceTrackerFactory(MaintenanceModule module,
                                                               Provider<Application> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MaintenanceModule_ProvideMaintenanceTrackerFactory
    create(MaintenanceModule module, Provider<Application> contextProvider) {
        // Static creator so the component can build this provider without calling the constructor
        // directly.
        return new MaintenanceModule_ProvideMaintenanceTrackerFactory(module, contextProvider);
    }

    public static MaintenanceTracker provideMaintenanceTracker(MaintenanceModule module,
                                                               Application context) {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so no null tracker reaches consumers.
        return Preconditions.checkNotNull(
                module.provideMaintenanceTracker(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MaintenanceTracker get() {
        // The Application is resolved on every call because this factory keeps no cached tracker.
        return provideMaintenanceTracker(module, contextProvider.get());
    }
}
