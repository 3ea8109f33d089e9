/*
 * Wraps a captured Members value in a TravelSurface whose content is a JalTitleLambda over that
 * same state. Unless the flag test and ComposerImpl.F() route to V(), each invocation builds a new
 * JalTitleLambda and passes it with a fixed key to rememberComposableLambda.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import app.reservation.data.Members;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JalTitledSurfaceLambda implements Function2 {
    public final Members $state;

    public JalTitledSurfaceLambda(Members members) {
        this.$state = members;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        int i3 = i & 11;
        // Only bits 0, 1 and 3 of i count; i = 2 or 6 reaches the F() check, while any value
        // leaving bit 0 or 3 set always draws.
        if (i3 == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // Capturing $state here lets the inner JalTitleLambda see the same Members object this
        // lambda was built with.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                i0.s_2.rememberComposableLambda(816662587, true, new JalTitleLambda(this.$state), composer, 54), composer, 196608, 31);
    }
}
