/*
 * Supplies the set of SerializersModule from SearchDataModule through a stateless factory.
 * create() hands out one holder-held instance, and each get() fetches the set from the module
 * again.
 */
package jp.co.valvilio.travel.andro.search.data.di;

import kotlinx.serialization.modules.SerializersModule;

import dagger.internal.Factory;

import java.util.Set;

import dagger.internal.Preconditions;

public final class SearchDataModule_ProviderSerializersModuleFactory implements Factory {

    public static final class InstanceHolder {
        static final SearchDataModule_ProviderSerializersModuleFactory INSTANCE = new SearchDataModule_ProviderSerializersModuleFactory();

        private InstanceHolder() {
        }
    }

    public static SearchDataModule_ProviderSerializersModuleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Set<SerializersModule> providerSerializersModule() {
        Set<SerializersModule> set = SearchDataModule.INSTANCE.providerSerializersModule();
        // Throws a NullPointerException on a null set; an empty set passes this check.
        Preconditions.checkNotNullFromProvides(set);
        // The raw Set cast changes nothing at run time; the module's set is returned as is.
        return (Set) set;
    }

    @Override
    public Set<SerializersModule> get() {
        return providerSerializersModule();
    }
}
