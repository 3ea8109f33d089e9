/*
 * Lets Dagger obtain the IdInformationClient from RemsdkModule. get() reads the staging flag from
 * its provider at call time and passes it to the module's method. The static method rejects a null
 * result, so consumers never receive null.
 */
package jp.co.valvilio.travel.andro.common.remsdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jp.co.valvilio.api.rae.idinformation.IdInformationClient;

public final class RemsdkModule_ProvideIdInformationClientFactory implements Factory<IdInformationClient> {
  private final RemsdkModule module;

  private final Provider<Boolean> stagingProvider;

  public RemsdkModule_ProvideIdInformationClientFactory(RemsdkModule module, Provider<Boolean> stagingProvider) {
    this.module = module;
    this.stagingProvider = stagingProvider;
  }

  @Override
  public IdInformationClient get() {
    // The flag is unboxed from the provider on every call, so each call builds a new client.
    return provideIdInformationClient(module, stagingProvider.get());
  }

  public static RemsdkModule_ProvideIdInformationClientFactory create(RemsdkModule module,
      Provider<Boolean> stagingProvider) {
    return new RemsdkModule_ProvideIdInformationClientFactory(module, stagingProvider);
  }

  public static IdInformationClient provideIdInformationClient(RemsdkModule instance, boolean staging) {
    // Throws instead of returning when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIdInformationClient(staging));
  }
}
