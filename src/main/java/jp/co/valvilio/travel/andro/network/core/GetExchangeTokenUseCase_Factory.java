/*
 * Builds GetExchangeTokenUseCase objects from a SessionProvider and an
 * IdSDKExchangeTokenConfiguration, each obtained from an injected provider when get() runs.
 * newInstance performs the construction, so get() and direct callers share one construction path.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration;

import r10.one.auth.session.SessionProvider;

public final class GetExchangeTokenUseCase_Factory implements Provider<GetExchangeTokenUseCase> {
    private final Provider idSDKExchangeTokenConfigurationProvider;
    /**
     * Despite its name, this field holds a javax.inject Provider that yields the SessionProvider,
     * not the SessionProvider itself.
     */
    private final Provider sessionProvider;

    @Override // inject.Provider
    public GetExchangeTokenUseCase get() {
        return newInstance((SessionProvider) this.sessionProvider.get(), (IdSDKExchangeTokenConfiguration) this.idSDKExchangeTokenConfigurationProvider.get());
    }

    /**
     * Parameter order is session provider, then configuration; a swap compiles but fails at the
     * casts in get().
     */
    public GetExchangeTokenUseCase_Factory(Provider sessionProvider, Provider idSDKExchangeTokenConfigurationProvider) {
        this.sessionProvider = sessionProvider;
        this.idSDKExchangeTokenConfigurationProvider = idSDKExchangeTokenConfigurationProvider;
    }

    public static GetExchangeTokenUseCase_Factory create(Provider sessionProvider, Provider idSDKExchangeTokenConfigurationProvider) {
        return new GetExchangeTokenUseCase_Factory(sessionProvider, idSDKExchangeTokenConfigurationProvider);
    }

    public static GetExchangeTokenUseCase newInstance(SessionProvider sessionProvider, IdSDKExchangeTokenConfiguration idSDKExchangeTokenConfiguration) {
        return new GetExchangeTokenUseCase(sessionProvider, idSDKExchangeTokenConfiguration);
    }
}
