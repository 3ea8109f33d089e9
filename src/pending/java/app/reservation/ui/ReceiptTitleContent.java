/*
 * Composable body that draws ReceiptComposables.ReceiptTitle on ModifierCompanion.d with the click
 * handler given at construction, unless the flags and F() lead to V().
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReceiptTitleContent implements Function2 {
    public final Function0 onClick;

    public ReceiptTitleContent(Function0 function0) {
        super();
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int n) {
        // The same test in inverted form: drawing happens when n & 0b1011 differs from 2 or when
        // F() returns false.
        if ((n & 0b1011) != 2 || !((ComposerImpl) composer).F()) {
            ReceiptComposables.ReceiptTitle(ModifierCompanion.d, this.onClick, composer, 6, 0);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
