/*
 * Renders ReceiptComposables.IssueReceiptContent with sample data: a chip state made from the list
 * abc, def, ghi, a repeated receiver name, true for both flags, and four callbacks. Each callback
 * is looked up first and built only when the lookup yields the sentinel; otherwise the existing
 * object is reused. All lookups happen between c0 and s(false), in the order the callbacks appear
 * in the call.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.ChipFilterState;
import util.HashUtils;

public final class IssueReceiptPreview2 implements Function2 {
    public static final IssueReceiptPreview2 INSTANCE = new IssueReceiptPreview2();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        ChipFilterState chipState = com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.listOf(new String[]{"abc", "def", "ghi"}));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1934545291);
        Object cEmpty = composerImpl.P();
        if (cEmpty == androidx.compose.runtime.n_2.a) {
            cEmpty = new LinkSerializer(16);
            composerImpl.n0(cEmpty);
        }
        Function0 function0 = (Function0) cEmpty;
        // Each later lookup goes through HashUtils.nextRememberedValue with its own key and false,
        // and is checked against the same sentinel.
        Object cEmpty2 = HashUtils.nextRememberedValue(-1934544651, composerImpl, false);
        if (cEmpty2 == androidx.compose.runtime.n_2.a) {
            cEmpty2 = new BathroomType(20);
            composerImpl.n0(cEmpty2);
        }
        // BathroomType instances fill the two Function1 slots and LinkSerializer instances fill
        // the two Function0 slots. Changing a class here means changing the matching cast as well.
        Function1 function1 = (Function1) cEmpty2;
        Object cEmpty3 = HashUtils.nextRememberedValue(-1934544011, composerImpl, false);
        if (cEmpty3 == androidx.compose.runtime.n_2.a) {
            cEmpty3 = new BathroomType(21);
            composerImpl.n0(cEmpty3);
        }
        Function1 function12 = (Function1) cEmpty3;
        Object cEmpty4 = HashUtils.nextRememberedValue(-1934543371, composerImpl, false);
        if (cEmpty4 == androidx.compose.runtime.n_2.a) {
            cEmpty4 = new LinkSerializer(17);
            composerImpl.n0(cEmpty4);
        }
        Function0 function02 = (Function0) cEmpty4;
        composerImpl.s(false);
        // The ninth argument is null, and the last two numbers are flags passed as given.
        ReceiptComposables.IssueReceiptContent(true, "receiverName receiverName receiverName receiverName receiverName", chipState, true, function0, function1, function12, function02, null, composerImpl, 14380086, 256);
    }
}
