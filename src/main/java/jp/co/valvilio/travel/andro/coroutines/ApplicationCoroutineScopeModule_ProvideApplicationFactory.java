/*
 * Supplies the application-wide CoroutineScope to Dagger through a single shared factory. get()
 * delegates to the static provideApplication(), which asks
 * ApplicationCoroutineScopeModule.INSTANCE for the scope and throws if that returns null.
 */
package jp.co.valvilio.travel.andro.coroutines;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationCoroutineScopeModule_ProvideApplicationFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplication();
  }

  public static ApplicationCoroutineScopeModule_ProvideApplicationFactory create() {
    // Every call returns the same factory, created once inside InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplication() {
    CoroutineScope scope = ApplicationCoroutineScopeModule.INSTANCE.provideApplication();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  public static final class InstanceHolder {
    static final ApplicationCoroutineScopeModule_ProvideApplicationFactory INSTANCE = new ApplicationCoroutineScopeModule_ProvideApplicationFactory();

    private InstanceHolder() {}
  }
}
