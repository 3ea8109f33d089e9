package jp.co.valvilio.travel.andro.common.utils;

import Kb.i_2;

import ba.c_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zb.a_2;

import ze.l_2;

/**
 * Forwards the caller's function to the delegate factory, yielding a new LazyLoader per create
 * call.
 */
public final class LazyLoader_LoadCouponsUseCaseFactory_Impl<T, R> implements LazyLoader.LoadCouponsUseCaseFactory<T, R> {
    private final LazyLoader_Factory<T, R> delegateFactory;

    public LazyLoader_LoadCouponsUseCaseFactory_Impl(LazyLoader_Factory<T, R> lazyLoader_Factory) {
        this.delegateFactory = lazyLoader_Factory;
    }

    /**
     * This and createFactoryProvider build identical wrappers and differ only in declared return
     * type. Each call makes a new wrapper.
     */
    public static <T, R> a_2 create(LazyLoader_Factory<T, R> lazyLoader_Factory) {
        return new i_2(new LazyLoader_LoadCouponsUseCaseFactory_Impl<>(lazyLoader_Factory), 1);
    }

    public static <T, R> c_2 createFactoryProvider(LazyLoader_Factory<T, R> lazyLoader_Factory) {
        return new i_2(new LazyLoader_LoadCouponsUseCaseFactory_Impl<>(lazyLoader_Factory), 1);
    }

    @Override
    public LazyLoader<T, R> create(Function2<? super T, ? super Continuation<? super l_2>, ?> function2) {
        return this.delegateFactory.get(function2);
    }
}
