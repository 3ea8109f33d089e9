/*
 * Assembles AuthorizationInterceptor from three providers: an exchange-token use case, a
 * TokenRepository and a Json instance. Each get() call resolves the providers in that order and
 * passes the values to newInstance, which constructs a new interceptor. Nothing is cached in this
 * class.
 */
package jp.co.valvilio.travel.andro.network.core;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository;

public final class AuthorizationInterceptor_Factory implements Provider<AuthorizationInterceptor> {
    private final Provider getExchangeTokenUseCaseProvider;
    private final Provider jsonProvider;
    private final Provider tokenRepositoryProvider;

    @Override // inject.Provider
    public AuthorizationInterceptor get() {
        return newInstance((GetExchangeTokenUseCase) this.getExchangeTokenUseCaseProvider.get(), (TokenRepository) this.tokenRepositoryProvider.get(), (Json) this.jsonProvider.get());
    }

    /**
     * All three parameters are raw Provider, so the compiler cannot check their order; a mismatch
     * shows up as ClassCastException on the casts in get().
     */
    public AuthorizationInterceptor_Factory(Provider getExchangeTokenUseCase, Provider tokenRepository, Provider json) {
        this.getExchangeTokenUseCaseProvider = getExchangeTokenUseCase;
        this.tokenRepositoryProvider = tokenRepository;
        this.jsonProvider = json;
    }

    public static AuthorizationInterceptor_Factory create(Provider getExchangeTokenUseCase, Provider tokenRepository, Provider json) {
        return new AuthorizationInterceptor_Factory(getExchangeTokenUseCase, tokenRepository, json);
    }

    public static AuthorizationInterceptor newInstance(GetExchangeTokenUseCase getExchangeTokenUseCase, TokenRepository tokenRepository, Json json) {
        return new AuthorizationInterceptor(getExchangeTokenUseCase, tokenRepository, json);
    }
}
