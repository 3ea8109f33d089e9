/*
 * Wraps the cancellation-policy card inside a TravelSurface. The held policies go into a new
 * CancelPoliciesContent, which is installed as the surface's remembered composable content.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.reservation.data.CancelPolicies;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelPoliciesSurface implements Function2 {
    /**
     * These are forwarded without any check, so a null value reaches CancelPoliciesContent and
     * throws only when that content composes.
     */
    public final CancelPolicies cancelPolicies;

    public CancelPoliciesSurface(CancelPolicies cancelPolicies) {
        this.cancelPolicies = cancelPolicies;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The content is remembered under key 318998921, so recompositions reuse the same lambda
        // holder while a fresh CancelPoliciesContent carries the current policies.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(318998921, true, new CancelPoliciesContent(this.cancelPolicies), composer, 54), composer, 196608, 31);
        return Unit.INSTANCE;
    }
}
