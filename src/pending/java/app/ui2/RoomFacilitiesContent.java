/*
 * Holds a list of facilities and, when invoked, draws FacilitiesGridWithButtonShownInEmptyCase
 * titled "Room Facilities". It passes the list through g2_2.c0, along with a true flag and
 * PreviewComposables.primaryLambda.
 */
package app.ui2;

import com.google.android.gms.internal.measurement.g2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class RoomFacilitiesContent implements Function2 {

    /**
     * Read on every draw that is not skipped. The constructor stores the given reference with no
     * checks, so a null list reaches g2_2.c0 as null.
     */
    public final List facilities;

    public RoomFacilitiesContent(List facilities) {
        this.facilities = facilities;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the inputs are unchanged
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        RoomFacilitiesComponentsKt.FacilitiesGridWithButtonShownInEmptyCase("Room Facilities", g2_2.c0(this.facilities), true, null, PreviewComposables.primaryLambda, composer, 24966, 8);
    }
}
