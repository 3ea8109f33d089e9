/*
 * Adapts a LazyLoader_Factory to the LazyLoader.LoadCouponsUseCaseFactory interface, so callers
 * can build a LazyLoader from a loader function without seeing the factory. The two static helpers
 * differ only in whether they return a javax.inject or a Dagger Provider.
 */
package jp.co.valvilio.travel.andro.common.utils;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;



import kotlinx.coroutines.flow.Flow;

public final class LazyLoader_LoadCouponsUseCaseFactory_Impl<T, R> implements LazyLoader.LoadCouponsUseCaseFactory<T, R> {
    /**
     * Shared by every create call, and it holds no per-call state.
     */
    private final LazyLoader_Factory<T, R> delegateFactory;

    public LazyLoader_LoadCouponsUseCaseFactory_Impl(LazyLoader_Factory<T, R> lazyLoader_Factory) {
        this.delegateFactory = lazyLoader_Factory;
    }

    /**
     * Each call wraps a newly built adapter in an InstanceFactory, so two calls give two distinct
     * providers.
     */
    public static <T, R> javax.inject.Provider<LazyLoader.LoadCouponsUseCaseFactory<T, R>> create(LazyLoader_Factory<T, R> lazyLoader_Factory) {
        return InstanceFactory.create(new LazyLoader_LoadCouponsUseCaseFactory_Impl<>(lazyLoader_Factory));
    }

    public static <T, R> Provider<LazyLoader.LoadCouponsUseCaseFactory<T, R>> createFactoryProvider(LazyLoader_Factory<T, R> lazyLoader_Factory) {
        return InstanceFactory.create(new LazyLoader_LoadCouponsUseCaseFactory_Impl<>(lazyLoader_Factory));
    }

    @Override
    public LazyLoader<T, R> create(Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ?> function2) {
        // No work is done beyond forwarding, so each call yields a new LazyLoader bound to
        // function2.
        return this.delegateFactory.get(function2);
    }
}
