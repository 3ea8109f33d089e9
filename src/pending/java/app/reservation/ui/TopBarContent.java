/*
 * Draws a top bar through ReservationMapKt.TopBar, using the captured title and back-navigation
 * callback. The remaining TopBar arguments are fixed as null, null and false.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final String $title;
    /**
     * Passed to TopBar as its second argument; this class never calls it directly.
     */
    public final Function0 $onNavigateBack;

    public TopBarContent(String str, Function0 function0) {
        this.$title = str;
        this.$onNavigateBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For example, i = 6 gives 2 after masking and can return early; i = 7 gives 3 and always
        // draws the bar.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Both captured values are passed as the first two arguments, followed by the fixed flags
        // 24576 and 12.
        ReservationMapKt.TopBar(this.$title, this.$onNavigateBack, null, null, false, composer, 24576, 12);
    }
}
