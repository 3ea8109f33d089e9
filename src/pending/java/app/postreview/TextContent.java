/*
 * Renders a caller-supplied title, rather than a resource string, as themed text. It uses the
 * bodySmall style, the onCanvasPrimary colour, alignment D.o_2.e and the modifier built from
 * m0.p_2.d with 1.0f. The title is fixed at construction, so each distinct text needs its own
 * instance.
 */
package app.postreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String $title;

    public TextContent(String title) {
        this.$title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Flags masked with 11 equal to 2 plus a true F mean V runs and the title is not drawn.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long onCanvasPrimary = theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        TextStyle bodySmall = theme.getTypography(composer, stable).getBodySmall();
        D.h_2 align = D.o_2.e;
        Modifier modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
        // The title reaches TravelText exactly as stored, including null; nothing here checks it.
        LabelKt.TravelText_6U9s4tM(this.$title, modifier, onCanvasPrimary, bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, align, 3, 0, false, false, false, null, composer, 48, 3072, 1023984);
    }
}
