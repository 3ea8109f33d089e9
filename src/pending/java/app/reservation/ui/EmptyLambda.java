/*
 * Does nothing when invoked. The one exception is when intValue masked with 11 equals 2 and F()
 * returns true, in which case it calls V().
 */
package app.reservation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptyLambda implements Function2 {
    /**
     * The class has no fields, so one shared INSTANCE can serve every caller.
     */
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
