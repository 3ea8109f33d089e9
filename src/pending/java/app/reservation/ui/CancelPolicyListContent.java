/*
 * Composable body that renders the held cancellation policies. On each pass that is not skipped,
 * it converts the list into a ChipFilterState with an external helper and passes that to
 * CancelPolicyList, with a modifier built from the theme, the modifier companion and the composer.
 * PolicySurfaceContent creates it with the list it holds.
 */
package app.reservation.ui;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.ModifierCompanion;
import filters.ChipFilterState;

public final class CancelPolicyListContent implements Function2 {
    /**
     * List given at construction; it is read on every composition and is not modified here.
     */
    public final ArrayList policies;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the changed flags equal 0x2 after masking with 0xB and the
        // composer reports it may skip; skipToGroupEnd then moves past this group's content.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        ArrayList arrayList = this.policies;
        // The list is converted again on every composition that is not skipped; the result is not
        // remembered.
        ChipFilterState groupContent = com.google.android.gms.internal.measurement.g2_2.c0(arrayList);

        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        
        TravelTheme theme = TravelTheme.INSTANCE;
        int resId = TravelTheme.$stable;

        CancelPolicyKt.CancelPolicyList(groupContent, null,
                com.google.android.gms.internal.measurement.D2_2.t(theme, composer, resId, modifier),
                null, composer, 56, 8);
    }

    public CancelPolicyListContent(ArrayList arrayList) {
        this.policies = arrayList;
    }
}
