/*
 * Injection provider for RPCManager: it keeps the module and three providers (context, debug flag,
 * HTTP stack) and, on every get(), resolves each of them and hands the results to the module's
 * provideRPCManager. The static provideRPCManager can also be called directly with ready values,
 * while get() is the lazy path. It never caches, so any reuse of one instance depends on how the
 * component wraps this provider.
 */
package jp.co.valvilio.travel.andro.common.remsdk;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.valvilio.sdtd.pointcard.sdk.RPCManager;

public final class RemsdkModule_ProvideRPCManagerFactory implements Provider {
    private final RemsdkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Boolean> isDebugProvider;
    /**
     * Supplies the Volley HurlStack that the module passes into the RPCManager it creates.
     */
    private final Provider<HurlStack> hurlStackProvider;

    public RemsdkModule_ProvideRPCManagerFactory(
            RemsdkModule module,
            Provider<Context> contextProvider,
            Provider<Boolean> isDebugProvider,
            Provider<HurlStack> hurlStackProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.isDebugProvider = isDebugProvider;
        this.hurlStackProvider = hurlStackProvider;
    }

    public static RemsdkModule_ProvideRPCManagerFactory create(RemsdkModule module,
                                                               Provider<Context> contextProvider,
                                                               Provider<Boolean> isDebugProvider,
                                                               Provider<HurlStack> hurlStackProvider) {
        return new RemsdkModule_ProvideRPCManagerFactory(module, contextProvider, isDebugProvider,
                hurlStackProvider);
    }

    public static RPCManager provideRPCManager(RemsdkModule module,
                                               Context context,
                                               boolean isDebug,
                                               HurlStack hurlStack) {
        // A null result from the module becomes a NullPointerException carrying this message,
        // instead of a null dependency handed downstream.
        return Preconditions.checkNotNull(
                module.provideRPCManager(context, isDebug, hurlStack), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RPCManager get() {
        // The three providers are queried in argument order on every call; unboxing
        // isDebugProvider's value means a null Boolean fails here.
        return provideRPCManager(
                module, contextProvider.get(), isDebugProvider.get(), hurlStackProvider.get());
    }
}
