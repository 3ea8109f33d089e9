/*
 * Injection provider for DiscoverManager: it holds the module plus context and debug-flag
 * providers, and on each get() pulls fresh values from them and delegates to the module's
 * provideDiscoverManager, rejecting a null result.
 */
package jp.co.valvilio.travel.andro.common.remsdk;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.discover.DiscoverManager;

public final class RemsdkModule_ProvideDiscoverManagerFactory implements Provider {

    private final RemsdkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> isDebugProvider;

    public RemsdkModule_ProvideDiscoverManagerFactory(
            RemsdkModule module,
            Provider<Context> contextProvider,
            Provider<Boolean> isDebugProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.isDebugProvider = isDebugProvider;
    }

    public static RemsdkModule_ProvideDiscoverManagerFactory create(
            RemsdkModule module,
            Provider<Context> contextProvider,
            Provider<Boolean> isDebugProvider) {
        // Static factory equivalent to the constructor, so the component can build the provider
        // without new.
        return new RemsdkModule_ProvideDiscoverManagerFactory(module, contextProvider, isDebugProvider);
    }

    public static DiscoverManager provideDiscoverManager(RemsdkModule module,
                                                       Context context,
                                                       boolean isDebug) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so consumers never receive a null manager.
        return Preconditions.checkNotNull(
                module.provideDiscoverManager(context, isDebug), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DiscoverManager get() {
        // The Boolean from isDebugProvider is unboxed here, so a null flag would throw before the
        // module is called.
        return provideDiscoverManager(module, contextProvider.get(), isDebugProvider.get());
    }
}
