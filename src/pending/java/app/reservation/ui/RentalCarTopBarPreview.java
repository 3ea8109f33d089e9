/*
 * Renders the rental car top bar with two callbacks that the composer creates once and then keeps.
 * The same function objects are therefore passed on each recomposition instead of new ones every
 * pass.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.util.HashUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RentalCarTopBarPreview implements Function2 {
    public static final RentalCarTopBarPreview INSTANCE = new RentalCarTopBarPreview();

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            composerImpl.c0(1076247397);
            // The stored slot is read and compared with n_2.a. Only on a match is a new callback
            // created and written back, so later passes reuse the stored object.
            Object objP = composerImpl.rememberedValue();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            if (objP == empty) {
                objP = new IchibaLinkSerializer(18);
                composerImpl.updateRememberedValue(objP);
            }
            Function0 function0 = (Function0) objP;
            // The second callback comes from a separate group key and uses id 19 against the first
            // callback's 18, so the two callbacks stay distinct.
            Object objP2 = HashUtils.nextGroupRememberedValue(1076247909, composerImpl, false);
            if (objP2 == empty) {
                objP2 = new IchibaLinkSerializer(19);
                composerImpl.updateRememberedValue(objP2);
            }
            Function0 function02 = (Function0) objP2;
            composerImpl.s(false);
            AccessInfoCards.RentalCarTopBar(function0, function02, null, composerImpl, 54, 4);
            return;
        }
        ((ComposerImpl) $composer).skipToGroupEnd();
    }
}
