/*
 * Composable lambda that lays out the captured YadoNewsTagUsage through D.f0_2.FlowRow. Its
 * content is made by i0.s_2.rememberComposableLambda around a new PlanFeatureTagContent that holds
 * that same state.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import provider.data.YadoNewsTagUsage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowRowContent implements Function2 {
    /**
     * Passed unchanged to PlanFeatureTagContent on every pass.
     */
    public final YadoNewsTagUsage state;

    public FlowRowContent(YadoNewsTagUsage state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When masked changed equals 2 and F() is true, V() is called and the method returns
        // before FlowRow runs.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        D.f0_2.FlowRow(null, null, null, null, 0, 0,
                i0.s_2.rememberComposableLambda(1705714537, true, new PlanFeatureTagContent(this.state), composer, 54),
                composer, 1572864, 63);
    }
}
