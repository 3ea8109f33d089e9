/*
 * Supplies a Context by asking appProvider for the Application on every get call and passing it to
 * AppModule.provideContext. A null result makes checkNotNullFromProvides throw. Nothing is cached
 * here, so each call goes back to both the provider and the module.
 */
package jp.co.valvilio.travel.andro;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesContextFactory implements Provider<Context> {
  private final AppModule module;

  private final javax.inject.Provider<Application> appProvider;

  public AppModule_ProvidesContextFactory(AppModule module, javax.inject.Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static AppModule_ProvidesContextFactory create(
      AppModule module, javax.inject.Provider<Application> appProvider) {
    return new AppModule_ProvidesContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
