package jp.co.valvilio.travel.andro.coroutines;

import ba.c_2;

import app.motion.a_2;

import we.E_2;

/**
 * Hands out the application-wide scope from the module's single instance. It holds no state, so
 * one shared factory serves every caller.
 */
public final class ApplicationCoroutineScopeModule_ProvideApplicationFactory implements c_2 {
  @Override
  public E_2 get() {
    return provideApplication();
  }

  /**
   * Always returns the same holder instance, never a new factory.
   */
  public static ApplicationCoroutineScopeModule_ProvideApplicationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static E_2 provideApplication() {
    E_2 scope = ApplicationCoroutineScopeModule.INSTANCE.provideApplication();
    a_2.L(scope);
    return scope;
  }

  public static final class InstanceHolder {
    static final ApplicationCoroutineScopeModule_ProvideApplicationFactory INSTANCE = new ApplicationCoroutineScopeModule_ProvideApplicationFactory();

    private InstanceHolder() {}
  }
}
