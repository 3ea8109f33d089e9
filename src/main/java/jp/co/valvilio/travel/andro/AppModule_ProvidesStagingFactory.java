/*
 * Supplies the staging flag from AppModule. get boxes the primitive boolean into a Boolean, and no
 * null check is applied because a primitive cannot be null.
 */
package jp.co.valvilio.travel.andro;

import dagger.internal.Provider;

public final class AppModule_ProvidesStagingFactory implements Provider<Boolean> {
  private final AppModule module;

  public AppModule_ProvidesStagingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideStaging(module);
  }

  public static AppModule_ProvidesStagingFactory create(AppModule module) {
    return new AppModule_ProvidesStagingFactory(module);
  }

  public static boolean provideStaging(AppModule instance) {
    return instance.provideStaging();
  }
}
