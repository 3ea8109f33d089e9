/*
 * Dagger factory for the MemberInformationClient binding: get reads the staging flag from its
 * provider and hands it to RemsdkModule.provideMemberInformationClient, whose result is
 * null-checked and returned.
 */
package jp.co.valvilio.travel.andro.common.remsdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;

public final class RemsdkModule_ProvideMemberInformationClientFactory implements Factory<MemberInformationClient> {
  private final RemsdkModule module;

  /**
   * Read at every get rather than once at construction, so each client that is built sees the
   * flag's current value.
   */
  private final Provider<Boolean> stagingProvider;

  public RemsdkModule_ProvideMemberInformationClientFactory(RemsdkModule module, Provider<Boolean> stagingProvider) {
    this.module = module;
    this.stagingProvider = stagingProvider;
  }

  @Override
  public MemberInformationClient get() {
    return provideMemberInformationClient(module, stagingProvider.get());
  }

  public static RemsdkModule_ProvideMemberInformationClientFactory create(RemsdkModule module,
      Provider<Boolean> stagingProvider) {
    return new RemsdkModule_ProvideMemberInformationClientFactory(module, stagingProvider);
  }

  public static MemberInformationClient provideMemberInformationClient(RemsdkModule instance, boolean staging) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberInformationClient(staging));
  }
}
