package jp.co.valvilio.travel.andro.debugtools.environment;

import Oe.d_2;

import W1.j;

import ba.c_2;

public final class EnvironmentProvider_Factory implements c_2 {
  private final c_2 prefsProvider;

  private final c_2 jsonProvider;

  public EnvironmentProvider_Factory(c_2 prefsProvider,
      c_2 jsonProvider) {
    this.prefsProvider = prefsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public EnvironmentProvider get() {
    // Each call builds a new EnvironmentProvider from fresh provider values. The casts fail if a
    // provider yields another type.
    return newInstance((j) prefsProvider.get(), (d_2) jsonProvider.get());
  }

  public static EnvironmentProvider_Factory create(c_2 prefsProvider,
      c_2 jsonProvider) {
    return new EnvironmentProvider_Factory(prefsProvider, jsonProvider);
  }

  /**
   * Constructs the provider directly, bypassing the injected providers.
   */
  public static EnvironmentProvider newInstance(j prefs, d_2 json) {
    return new EnvironmentProvider(prefs, json);
  }
}
