package jp.co.valvilio.travel.andro.search.data.di;

import Qe.d_2;

import ba.c_2;

import java.util.Set;

import app.motion.a_2;

/**
 * Returns the set produced by SearchDataModule. The factory holds no state, so one lazily created
 * instance is shared.
 */
public final class SearchDataModule_ProviderSerializersModuleFactory implements c_2 {

    public static final class InstanceHolder {
        static final SearchDataModule_ProviderSerializersModuleFactory INSTANCE = new SearchDataModule_ProviderSerializersModuleFactory();

        private InstanceHolder() {
        }
    }

    public static SearchDataModule_ProviderSerializersModuleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Set<d_2> providerSerializersModule() {
        Set<d_2> set = SearchDataModule.INSTANCE.providerSerializersModule();
        a_2.L(set);
        // The raw Set cast only drops generic checking, and the same object the module produced is
        // returned.
        return (Set) set;
    }

    @Override
    public Set<d_2> get() {
        return providerSerializersModule();
    }
}
