/*
 * Builds LazyLoader objects from a two-argument function whose second argument is a Continuation,
 * the JVM form of a Kotlin suspend function that takes a T and yields a Flow of R.
 */
package jp.co.valvilio.travel.andro.common.utils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class LazyLoader_Factory<T, R> {

    public static final class InstanceHolder {

        /**
         * Raw type: create() returns this one stateless instance for every T and R.
         */
        static final LazyLoader_Factory INSTANCE = new LazyLoader_Factory<>();

        private InstanceHolder() {
        }
    }

    public static <T, R> LazyLoader_Factory<T, R> create() {
        return InstanceHolder.INSTANCE;
    }

    public static <T, R> LazyLoader<T, R> newInstance(Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ?> function2) {
        return new LazyLoader<>(function2);
    }

    /**
     * The loader function is taken as an argument, so each call wraps it in a new LazyLoader.
     */
    public LazyLoader<T, R> get(Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ?> function2) {
        return newInstance(function2);
    }
}
