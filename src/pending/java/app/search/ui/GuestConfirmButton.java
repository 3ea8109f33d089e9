/*
 * Draws a large TravelFilledButton whose label comes from a string resource and whose click
 * handler is a SearchFieldAction built from the guest selection holder and the onSelect callback.
 * The handler is rebuilt only when a composer check on either captured value returns true or
 * nothing is stored yet, and on every other pass the stored object is reused.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.foundation.layout.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuestConfirmButton implements Function2 {
    public final l0_2 $guestSelection;
    public final Function1 $onSelect;

    /**
     * The constructor takes onSelect before guestSelection, while SearchFieldAction receives them
     * the other way round.
     */
    public GuestConfirmButton(Function1 onSelect, l0_2 guestSelection) {
        this.$onSelect = onSelect;
        this.$guestSelection = guestSelection;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 and F() returns true, V() runs and no button is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The label is read through R0.g_2.stringResource on each pass that gets past the skip
        // check.
        String stringResource = R0.g_2.stringResource(2131886276, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-1870245287);
        boolean changed = composerImpl2.i(this.$onSelect) | composerImpl2.i(this.$guestSelection);
        Object remembered = composerImpl2.P();
        // Both i() calls run because | does not short-circuit. A true from either one, or the
        // n_2.a sentinel from P(), creates a new SearchFieldAction with 0 as its first argument
        // and stores it with n0.
        if (changed || remembered == n_2.a) {
            remembered = new SearchFieldAction(0, this.$guestSelection, this.$onSelect);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);
        // The modifier starts from d_2.e on m0.p_2.d with 1.0f, then goes through two a_2 calls
        // fed by the TravelTheme spacing values Medium2 and Medium3, and ends by attaching the
        // string guestSelectionConfirmButton. The button size is set to ButtonSize.Large.
        ButtonKt.TravelFilledButton(stringResource, (Function0) remembered, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.p(d_2.e(m0.p_2.d, 1.0f), 0.0f, TravelTheme.INSTANCE.getSpacing(composerImpl2, TravelTheme.$stable).getMedium2_D9Ej5fM(), 0.0f, TravelTheme.INSTANCE.getSpacing(composerImpl2, TravelTheme.$stable).getMedium3_D9Ej5fM(), 5), TravelTheme.INSTANCE.getSpacing(composerImpl2, TravelTheme.$stable).getMedium3_D9Ej5fM(), 0.0f, 2), "guestSelectionConfirmButton"), false, false, null, null, ButtonSize.Large, null, null, null, composerImpl2, 12582912, 0, 1912);
    }
}
