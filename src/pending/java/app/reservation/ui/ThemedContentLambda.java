/*
 * Wraps a ScaffoldContent, built from the stored m0.s_2 and click callback, inside
 * ThemeKt.TravelTheme with false as its first argument.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ThemedContentLambda implements Function2 {

    public final m0.s_2 content;

    /**
     * The callback is only forwarded to ScaffoldContent; this class never calls it.
     */
    public final Function0 onClick;

    public ThemedContentLambda(m0.s_2 content, Function0 onClick) {
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The ScaffoldContent is created anew on each run under the fixed key -118163500, so
            // both stored fields are passed in again every time.
            ThemeKt.TravelTheme(false, i0.s_2.rememberComposableLambda(-118163500, true, new ScaffoldContent(this.content, this.onClick), composer, 54), composer, 48, 1);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
