/*
 * Wraps the cancel-policy body in a TravelSurface. invoke builds a CancelPolicyContent3 from the
 * same list and policy and remembers it as a composable lambda under a fixed key. It passes that
 * lambda as the surface content and leaves every other surface parameter null or zero.
 */
package app.reservation.ui;

import java.util.List;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.composable.ComposableLambdaKt;
import app.reservation.data.Booking3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelPolicySurface implements Function2 {
    public final List policies;
    public final Booking3 policy;

    public CancelPolicySurface(List list, Booking3 cancelPolicyResponse) {
        this.policies = list;
        this.policy = cancelPolicyResponse;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Both fields are forwarded unchanged, so with a null list the surface still appears but
        // its inner content renders nothing.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(-616000773, true, new CancelPolicyContent3(this.policies, this.policy), composer, 54), composer, 196608, 31);
    }
}
