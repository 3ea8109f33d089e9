package app.di;

import javax.inject.Provider;
import main.LoginObserverFactory;

import jp.co.valvilio.travel.andro.common.utils.LazyLoader_LoadCouponsUseCaseFactory_Impl;

public final class ProviderFactory implements Provider<Object> {
    public final int providerId;
    public final Object delegate;

    public ProviderFactory(Object instance, int providerId) {
        this.providerId = providerId;
        this.delegate = instance;
    }

    @Override
    public final Object get() {
        // Id 0 gives a new LoginObserverFactory over the activity component per call. Any other id casts delegate, and that cast
        // throws ClassCastException for any other type.
        switch (this.providerId) {
            case 0:
                return new LoginObserverFactory((DebugInjector) this.delegate);
            default:
                return (LazyLoader_LoadCouponsUseCaseFactory_Impl) this.delegate;
        }
    }
}
