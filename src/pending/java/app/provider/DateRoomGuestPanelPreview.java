/*
 * Compose preview body that shows DateRoomGuestPanel with fixed arguments and two remembered
 * callbacks. Each callback is created once inside its own replace group and read back from the
 * slot table on later recompositions, so the panel receives the same Function0 instances each
 * time. The two groups must open and close in this order so each remembered value lines up with
 * its slot.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.bookmark.DefaultValueProvider;
import compose.ComposerGroups;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateRoomGuestPanelPreview implements Function2 {
    public static final DateRoomGuestPanelPreview instance = new DateRoomGuestPanelPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Runs the body unless the change flags masked with 11 equal 2 and the composer allows
        // skipping; skipToGroupEnd then keeps the earlier output.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(949275540);
            Object firstValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (firstValue == empty) {
                firstValue = new DefaultValueProvider(22);
                composerImpl.updateRememberedValue(firstValue);
            }
            Function0 function0 = (Function0) firstValue;
            // Closes the first remember group, opens the next one and reads its remembered value
            Object lambda = ComposerGroups.nextReplaceGroup(949276852, composerImpl, false);
            if (lambda == empty) {
                lambda = new DefaultValueProvider(23);
                composerImpl.updateRememberedValue(lambda);
            }
            Function0 it = (Function0) lambda;
            composerImpl.endReplaceGroup();
            DateRoomGuestPanelKt.DateRoomGuestPanel(1, 1, 0, null, null, function0, it, null, composerImpl, 1797558, 128);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
