/*
 * Composable content that draws YadoNewsSection from the benefits it was built with, an empty
 * string, true and two callbacks. The callbacks are read from consecutive composer groups keyed
 * 819230007 and 819231255. A new object is built for a group only when its read returns n_2.a.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YadoNewsSectionContent implements Function2 {
    /**
     * Passed straight to YadoNewsSection on each draw; the class never reassigns it.
     */
    public final qe.g_2 benefits;

    public YadoNewsSectionContent(qe.g_2 benefits) {
        this.benefits = benefits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V();
            return;
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(819230007);
        Object cached = composerImpl2.P();
        androidx.compose.runtime.o0_2 obj = androidx.compose.runtime.n_2.a;
        if (cached == obj) {
            // NavArgumentConfigurator(7) becomes the item-click callback and LambdaFactory(11) the
            // close callback; each is created only when the value read back is the n_2.a object.
            cached = new NavArgumentConfigurator(7);
            composerImpl2.n0(cached);
        }
        Function1 onItemClick = (Function1) cached;
        // Closes the previous group, opens the next one and reads its remembered value.
        Object cachedClose = I3.a_2.f(819231255, composerImpl2, false);
        if (cachedClose == obj) {
            cachedClose = new LambdaFactory(11);
            composerImpl2.n0(cachedClose);
        }
        Function0 onClose = (Function0) cachedClose;
        composerImpl2.s(false);
        YadoNewsComponents.YadoNewsSection(this.benefits, "", onItemClick, onClose, true, null, composerImpl2, 28088, 32);
    }
}
