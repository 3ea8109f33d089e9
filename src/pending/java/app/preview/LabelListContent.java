/*
 * Composable content that draws one TravelText per string in labels, in iteration order. Each uses
 * the theme's onCanvasPrimary color and bodyMedium typography, both read from the composer on
 * every pass.
 */
package app.preview;

import java.util.Iterator;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelListContent implements Function2 {
    /**
     * Cast to Iterable, and its elements to String, only when drawn; an empty collection draws
     * nothing.
     */
    public final qe.c_2 labels;

    public LabelListContent(qe.c_2 labels) {
        this.labels = labels;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // (i & 11) == 2 holds when bit 1 is set and bits 0 and 3 are clear, for example i = 2 or 6
        // but not 3 or 10; only then can F() cut the drawing short.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V();
            return;
        }
        Iterator it = ((Iterable) this.labels).iterator();
        while (it.hasNext()) {
            LabelKt.TravelText_6U9s4tM((String) it.next(), null, TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU(), TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodyMedium(), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
        }
    }
}
