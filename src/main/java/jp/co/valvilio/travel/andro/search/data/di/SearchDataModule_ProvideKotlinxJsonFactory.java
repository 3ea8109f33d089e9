/*
 * Supplies the kotlinx Json instance from SearchDataModule through a stateless factory; create()
 * always returns the same holder-held instance, and each get() calls the module again.
 */
package jp.co.valvilio.travel.andro.search.data.di;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SearchDataModule_ProvideKotlinxJsonFactory implements Factory {

    public static final class InstanceHolder {
        static final SearchDataModule_ProvideKotlinxJsonFactory INSTANCE = new SearchDataModule_ProvideKotlinxJsonFactory();

        private InstanceHolder() {
        }
    }

    public static SearchDataModule_ProvideKotlinxJsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Json provideKotlinxJson() {
        Json json = SearchDataModule.INSTANCE.provideKotlinxJson();
        // Rejects a null Json from the module with a NullPointerException.
        Preconditions.checkNotNullFromProvides(json);
        return json;
    }

    @Override
    public Json get() {
        return provideKotlinxJson();
    }
}
