/*
 * A stateless singleton that draws ReceiptComposables.ReceiptTitle with a LinkSerializer(11) as
 * its Function0 argument. The composer is asked for a stored object first, and a new serializer is
 * made only when none is found.
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReceiptTitleContent2 implements Function2 {
    public static final ReceiptTitleContent2 INSTANCE = new ReceiptTitleContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            composerImpl.c0(2014279782);
            Object object = composerImpl.P();
            // A new LinkSerializer is built only when P() returns n_2.a itself, and the new object
            // is then given to n0; any other value from P() is passed on as is.
            if (object == androidx.compose.runtime.n_2.a) {
                object = new LinkSerializer(11);
                composerImpl.n0(object);
            }
            // c0 and s(false) enclose the P() and n0 steps, and ReceiptTitle runs only after both.
            composerImpl.s(false);
            ReceiptComposables.ReceiptTitle(null, (Function0) object, composerImpl, 48, 1);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
