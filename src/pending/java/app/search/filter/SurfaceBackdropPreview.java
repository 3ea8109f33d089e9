/*
 * Draws one TravelText whose string comes from a resource id and whose style is derived from the
 * theme's bodyMedium, with a1.t_2.m passed in. ComposableLambdas2 wraps the single INSTANCE as
 * labelLambda.
 */
package app.search.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceBackdropPreview implements Function2 {
    public static final SurfaceBackdropPreview INSTANCE = new SurfaceBackdropPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Drawing is skipped only when (i & 0xb) equals 2 and F() returns true; any other mask,
        // such as 3, draws the text.
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The style is rebuilt from the current theme typography on each call rather than kept in
        // a field.
        W0.Z_2 textStyle = W0.Z_2.a(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodyMedium(), 0L, 0L,
                a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        // The text is looked up by resource id on each call, not held in this class.
        LabelKt.TravelText_6U9s4tM(R0.g_2.stringResource(2131886267, composer, 0), null, 0L, textStyle, false, 0L, 0L, null, 0.0F,
                0.0F, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048566);
    }
}
