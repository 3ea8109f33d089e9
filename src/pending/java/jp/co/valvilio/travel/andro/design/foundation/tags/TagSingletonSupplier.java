/*
 * Supplies one of two empty callbacks from numbered ProviderTagKt singleton holders, chosen by
 * kind at construction.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags;

import kotlin.jvm.functions.Function0;

public final class TagSingletonSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public TagSingletonSupplier(int n) { this.kind = n; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ProviderTagKt$22.emptyCallback();
            // Every kind other than 0, not only 1, returns the second holder's callback.
            default:
                return ComposableSingletons$ProviderTagKt$25.emptyCallback();
        }
    }
}
