/*
 * Supplies TokenRepository objects built around a Clock: get() pulls the Clock from the injected
 * provider on each call and hands it to newInstance, which constructs a new repository.
 */
package jp.co.valvilio.travel.andro.network.common.repositories;

import javax.inject.Provider;

import java.time.Clock;

public final class TokenRepository_Factory implements Provider<TokenRepository> {
    private final Provider clockProvider;

    @Override // inject.Provider
    public TokenRepository get() {
        return newInstance((Clock) this.clockProvider.get());
    }

    public TokenRepository_Factory(Provider clock) {
        this.clockProvider = clock;
    }

    public static TokenRepository_Factory create(Provider clock) {
        return new TokenRepository_Factory(clock);
    }

    public static TokenRepository newInstance(Clock clock) {
        return new TokenRepository(clock);
    }
}
