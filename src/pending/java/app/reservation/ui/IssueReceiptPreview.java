/*
 * Singleton Function2 that shows IssueReceiptContent with fixed sample inputs: false, an empty
 * name, three sample strings turned into a ChipFilterState by g2_2.c0, and true. Four callbacks
 * are fetched in a fixed order between c0(625154161) and s(false): back click, name change, item
 * select and issue click. Each one is reused when the stored object is not n_2.a; otherwise it is
 * created and passed to n0.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;
import com.google.android.gms.internal.measurement.g2_2;
import util.HashUtils;
import state.ChipFilterState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IssueReceiptPreview implements Function2 {
    public static final IssueReceiptPreview INSTANCE = new IssueReceiptPreview();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The list "abc", "abcdefghijklmn", "opqrstuvwxyz" becomes the third argument of
        // IssueReceiptContent.
        ChipFilterState receiptItems = g2_2.c0(CollectionsKt.listOf(new String[]{"abc", "abcdefghijklmn", "opqrstuvwxyz"}));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(625154161);
        Object backClick = composerImpl.P();
        o0_2 empty = n_2.a;
        // The test is by reference against n_2.a. When it differs, the object returned by P() is
        // cast and used as is, so IchibaLinkSerializer(12) is built only on a pass where the test
        // matches.
        if (backClick == empty) {
            backClick = new IchibaLinkSerializer(12);
            composerImpl.n0(backClick);
        }
        Function0 onBackClick = (Function0) backClick;
        // Each later key is 640 above the one before: 625154161 + 640 = 625154801, then 625155441,
        // then 625156081.
        Object nameChange = HashUtils.rememberedValueInGroup(625154801, composerImpl, false);
        if (nameChange == empty) {
            nameChange = new CallbackAdapter2(16);
            composerImpl.n0(nameChange);
        }
        Function1 onNameChange = (Function1) nameChange;
        Object itemSelect = HashUtils.rememberedValueInGroup(625155441, composerImpl, false);
        if (itemSelect == empty) {
            itemSelect = new CallbackAdapter2(17);
            composerImpl.n0(itemSelect);
        }
        Function1 onItemSelect = (Function1) itemSelect;
        Object issueClick = HashUtils.rememberedValueInGroup(625156081, composerImpl, false);
        if (issueClick == empty) {
            issueClick = new IchibaLinkSerializer(13);
            composerImpl.n0(issueClick);
        }
        Function0 onIssueClick = (Function0) issueClick;
        // s(false) runs after all four lookups and before IssueReceiptContent is called.
        composerImpl.s(false);
        // The four callbacks are the objects kept above; the ninth argument is null, and 14380086
        // and 0x100 are the trailing int flags.
        ReceiptComposables.IssueReceiptContent(false, "", receiptItems, true, onBackClick, onNameChange, onItemSelect, onIssueClick, null, composerImpl, 14380086, 0x100);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
