package jp.co.valvilio.travel.andro.network.common.repositories;

import inject.Provider2;

import java.time.Clock;

public final class TokenRepository_Factory implements Provider2<TokenRepository> {
    private final Provider2 clockProvider;

    @Override // inject.Provider2
    public TokenRepository get() {
        // Each call builds a new TokenRepository. The raw provider is cast only here, so a
        // provider of the wrong type fails on get(), not at construction.
        return newInstance((Clock) this.clockProvider.get());
    }

    public TokenRepository_Factory(Provider2 clock) {
        this.clockProvider = clock;
    }

    public static TokenRepository_Factory create(Provider2 clock) {
        return new TokenRepository_Factory(clock);
    }

    public static TokenRepository newInstance(Clock clock) {
        return new TokenRepository(clock);
    }
}
