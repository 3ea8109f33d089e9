/*
 * Composable body that wraps a CancelPolicyListContent for the held policy list in a
 * TravelSurface. The content is a remembered composable lambda under a fixed key, and each pass
 * supplies a new CancelPolicyListContent built from the current list.
 */
package app.reservation.ui;

import java.util.ArrayList;

import lambdas.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PolicySurfaceContent implements Function2 {
    /**
     * List given at construction and forwarded unchanged to CancelPolicyListContent.
     */
    public final ArrayList policies;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        ArrayList arrayList = this.policies;

        // Surface arguments before the content are null or zero, as in the other surface wrappers
        // here.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                ComposableLambdaFactory.rememberComposableLambda(145924914, true, new CancelPolicyListContent(arrayList), composer, 54),
                composer, 196608, 31);
    }

    public PolicySurfaceContent(ArrayList list) {
        this.policies = list;
    }
}
