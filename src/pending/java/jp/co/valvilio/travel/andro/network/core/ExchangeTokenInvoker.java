/*
 * A Function1 that calls one of two static methods of GetExchangeTokenUseCase, passing the stored
 * use case and the invoke argument. The integer fixed at construction decides which method runs,
 * so one class serves both callbacks.
 */
package jp.co.valvilio.travel.andro.network.core;

import kotlin.jvm.functions.Function1;

import r10.one.auth.ArtifactRequest;
import r10.one.auth.RaCookieConfigurationBuilder;

public final class ExchangeTokenInvoker implements Function1 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ GetExchangeTokenUseCase useCase;

    public /* synthetic */ ExchangeTokenInvoker(GetExchangeTokenUseCase getExchangeTokenUseCase,
            int i) {
        this.$r8$classId = i;
        this.useCase = getExchangeTokenUseCase;
    }

    @Override
    public final Object invoke(Object object) {
        // Value 0 selects configureRaCookie; any other value selects addExchangeTokenArtifact. An
        // argument of the wrong type fails with a ClassCastException.
        switch ($r8$classId) {
            case 0:
                return GetExchangeTokenUseCase.configureRaCookie(useCase,
                        (RaCookieConfigurationBuilder) object);
            default:
                return GetExchangeTokenUseCase.addExchangeTokenArtifact(useCase,
                        (ArtifactRequest) object);
        }
    }
}
