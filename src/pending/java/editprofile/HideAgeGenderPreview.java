/*
 * Singleton Compose body with no inputs that renders one EditProfileContentItemAligned row
 * labelled "Hide age and gender", holding a ToggleItem built with true. Its callback is
 * ResultSupplier(0), which returns Unit. The callback is created only when the value read back
 * after c0 equals n_2.a, and is then passed to n0.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HideAgeGenderPreview implements Function2 {

    public static final HideAgeGenderPreview INSTANCE = new HideAgeGenderPreview();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        ToggleItem t = new ToggleItem(true);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-770942563);
        Object title = composerImpl.P();
        if (title == androidx.compose.runtime.n_2.a) {
            title = new ResultSupplier(0);
            composerImpl.n0(title);
        }
        Function0 base = (Function0) title;
        composerImpl.s(false);
        // The fourth argument comes from a_2.n applied to m0.p_2.d with the theme's medium2
        // spacing, 0 and 2.
        EditProfileScreenKt.EditProfileContentItemAligned("Hide age and gender", t, base, androidx.compose.foundation.layout.a_2.n(m0.p_2.d, TravelTheme.INSTANCE.getSpacing(composerImpl, TravelTheme.$stable).getMedium2_D9Ej5fM(), 0.0F, 2), null, composerImpl, 390, 16);
    }

}
