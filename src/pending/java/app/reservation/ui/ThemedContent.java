/*
 * Holds five values and, when invoked, passes all of them unchanged to a ScaffoldContent4 shown
 * inside TravelTheme with false as its first argument. The ScaffoldContent4 is wrapped by
 * rememberComposableLambda with a fixed key. A new one is made on each call that gets past the
 * early return.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemedContent implements Function2 {
    public final m0.s_2 navigator;
    public final String layoutState;
    public final Function0 onBack;
    /**
     * The constructor stores the X.L6_2 given as snackbarHostState here, and ScaffoldContent4
     * receives it as its fourth argument.
     */
    public final X.L6_2 title;
    public final Function3 content;

    public ThemedContent(m0.s_2 navigator2, String str, Function0 function0, X.L6_2 snackbarHostState, Function3 function3) {
        this.navigator = navigator2;
        this.layoutState = str;
        this.onBack = function0;
        this.title = snackbarHostState;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The five fields go to ScaffoldContent4 in the order they are declared.
        ThemeKt.TravelTheme(false, i0.s_2.rememberComposableLambda(432473065, true, new ScaffoldContent4(this.navigator, this.layoutState, this.onBack, this.title, this.content), composer, 54), composer, 48, 1);
    }
}
