/*
 * TravelSurface wrapper whose content is a MessageResourceContent built from the integer captured
 * at construction. Each run that is not skipped passes that content through
 * rememberComposableLambda under a fixed key and leaves the other surface arguments null or zero.
 * The integer is forwarded unchanged and is never checked here.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntArgSurfaceLambda implements Function2 {
    public final int tabIndex;

    public IntArgSurfaceLambda(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip the group when nothing changed and the composer is skipping.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1952526521, true, new MessageResourceContent(this.tabIndex), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
