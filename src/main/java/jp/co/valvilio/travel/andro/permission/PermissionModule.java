/*
 * Dagger module giving a singleton-scoped TravelPermissionChecker built from the Application, so
 * each injection in one component shares one instance.
 */
package jp.co.valvilio.travel.andro.permission;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class PermissionModule {

    @Provides
    @Singleton
    TravelPermissionChecker provideLocationPermissionChecker(Application application) {
        return new TravelPermissionChecker(application);
    }
}
