/*
 * Singleton content that shows one TravelText. Its string comes from R0.g_2.stringResource, and
 * its style starts from the theme's body-small typography.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextLambda implements Function2 {
    public static final LabelTextLambda INSTANCE = new LabelTextLambda();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }
        // The typography is read from TravelTheme with the current composer and passed through
        // W0.Z_2.a together with a1.t_2.m. The remaining TravelText arguments are null, zero or
        // false, and the trailing integers are passed as given.
        LabelKt.TravelText_6U9s4tM(R0.g_2.stringResource(2131887753, composer, 0), null, 0L,
                W0.Z_2.a(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodySmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211), false, 0L, 0L, null, 0.0F, 0.0F, 0, 0, null, null, 0, 0, false, false, false, null,
                composer, 0, 0, 1048566);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
