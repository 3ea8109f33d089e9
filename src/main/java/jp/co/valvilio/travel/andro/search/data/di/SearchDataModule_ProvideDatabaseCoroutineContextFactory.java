/*
 * Supplies the database CoroutineContext from the SearchDataModule singleton through a stateless
 * Dagger factory. A single factory instance sits in InstanceHolder and is created when that holder
 * class is first loaded. Every get() asks the module again.
 */
package jp.co.valvilio.travel.andro.search.data.di;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import dagger.internal.Preconditions;

public final class SearchDataModule_ProvideDatabaseCoroutineContextFactory implements Factory {

    public static final class InstanceHolder {
        static final SearchDataModule_ProvideDatabaseCoroutineContextFactory INSTANCE = new SearchDataModule_ProvideDatabaseCoroutineContextFactory();

        private InstanceHolder() {
        }
    }

    public static SearchDataModule_ProvideDatabaseCoroutineContextFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineContext provideDatabaseCoroutineContext() {
        CoroutineContext context = SearchDataModule.INSTANCE.provideDatabaseCoroutineContext();
        // Throws a NullPointerException if the module returns null, so a null context never
        // reaches the caller.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override
    public CoroutineContext get() {
        return provideDatabaseCoroutineContext();
    }
}
