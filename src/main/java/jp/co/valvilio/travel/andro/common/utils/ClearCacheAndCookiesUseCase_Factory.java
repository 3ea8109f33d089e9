/*
 * Dagger Factory for ClearCacheAndCookiesUseCase, which needs no inputs. create() hands out one
 * shared factory, while get() and newInstance() build a fresh use case on every call.
 */
package jp.co.valvilio.travel.andro.common.utils;

import dagger.internal.Factory;

public final class ClearCacheAndCookiesUseCase_Factory implements Factory<ClearCacheAndCookiesUseCase> {

    public static final class InstanceHolder {

        /**
         * Built on first access to InstanceHolder, through JVM class initialization, so calling
         * create() repeatedly never makes a second factory.
         */
        static final ClearCacheAndCookiesUseCase_Factory INSTANCE = new ClearCacheAndCookiesUseCase_Factory();

        private InstanceHolder() {
        }
    }

    public static ClearCacheAndCookiesUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ClearCacheAndCookiesUseCase newInstance() {
        return new ClearCacheAndCookiesUseCase();
    }

    @Override
    public ClearCacheAndCookiesUseCase get() {
        return newInstance();
    }
}
