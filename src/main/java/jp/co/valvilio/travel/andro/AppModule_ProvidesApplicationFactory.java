/*
 * Provider that gets the Application from an AppModule. Each get call goes through the static
 * provideApplication helper, which throws if the module returns null. create and the public
 * constructor build the same object.
 */
package jp.co.valvilio.travel.andro;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    // The module's value is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
