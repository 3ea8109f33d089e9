/*
 * Draws a TravelModalHeader with the given title and close callback. The constructor takes the
 * title first but stores the callback first. The header call takes the callback and then the
 * title.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalHeader implements Function2 {
    public final Function0 onClose;
    public final String title;

    public ModalHeader(String str, Function0 function0) {
        this.onClose = function0;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        // onClose is passed through unchanged, so whatever the caller supplied runs when the
        // header invokes it. Null and zeros fill the remaining arguments.
        TravelHeaderKt.TravelModalHeader_ZNqEYIc(this.onClose, this.title, null, 0, 0, composer, 0, 28);
        return Unit.INSTANCE;
    }
}
