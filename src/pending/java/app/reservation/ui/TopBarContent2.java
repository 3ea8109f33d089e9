/*
 * Passes the stored title and back callback to ReservationMapKt.TopBar. The third and fourth
 * parameters are left null and the fifth is false.
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class TopBarContent2 implements Function2 {
    /**
     * Passed as given; null or empty values are not handled here.
     */
    public final String title;
    /**
     * Forwarded as the second TopBar argument; this class never calls it itself.
     */
    public final Function0 onBack;

    public TopBarContent2(String str, Function0 function0) {
        this.title = str;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ReservationMapKt.TopBar(this.title, this.onBack, null, null, false, composer, 24576, 12);
    }
}
