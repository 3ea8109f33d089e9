/*
 * Draws the string resource whose id is given to the constructor, colored on-canvas primary and
 * styled as label-medium with one property replaced by a1.t_2.m. The text is padded using the
 * theme's small2 and small1 spacing. The other labels in this package are singletons with a fixed
 * id, whereas each instance here carries its own id, so this one class can show any string.
 */
package app.setting.review;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringResourceLabel implements Function2 {
    /**
     * The constructor does not check this id, and it is only looked up when invoke runs.
     */
    public final int stringResId;

    public StringResourceLabel(int i) {
        this.stringResId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flag bits equal 2 and the composer check succeeds, the method returns
        // before resolving the id.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String stringResource = R0.g_2.stringResource(this.stringResId, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU();
        // Copies label-medium, replaces one property with a1.t_2.m and keeps every other property.
        W0.Z_2 textStyle = W0.Z_2.a(travelTheme.getTypography(composer, i2).getLabelMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        // The padding modifier takes two theme spacings, small2 first and then small1, and both
        // are read again on each invoke.
        LabelKt.TravelText_6U9s4tM(stringResource,
                androidx.compose.foundation.layout.a_2.m(m0.p_2.d, travelTheme.getSpacing(composer, i2).getSmall2_D9Ej5fM(),
                travelTheme.getSpacing(composer, i2).getSmall1_D9Ej5fM()), onCanvasPrimary_0d7_KjU, textStyle, false, 0L, 0L, null, 0.0f,
                0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048560);
    }
}
