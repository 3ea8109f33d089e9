/*
 * Singleton Function2 that shows IssueReceiptContent in its second sample state: true, the name
 * "receiverName", a ChipFilterState from "abc", "def" and "ghi", and false. As in the first
 * sample, back, name-change, item-select and issue-click callbacks are fetched in that order
 * between c0(-654696461) and s(false). Each one is created and passed to n0 only when its stored
 * value is n_2.a.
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

public final class IssueReceiptPreviewWithName implements Function2 {
    public static final IssueReceiptPreviewWithName INSTANCE = new IssueReceiptPreviewWithName();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // g2_2.c0 wraps the three equal-length strings into the ChipFilterState passed as the
        // third argument.
        ChipFilterState receiptItems = g2_2.c0(CollectionsKt.listOf(new String[]{"abc", "def", "ghi"}));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-654696461);
        Object backClick = composerImpl.P();
        o0_2 empty = n_2.a;
        // A reference match with n_2.a builds IchibaLinkSerializer(14); any other stored object is
        // reused as the back callback.
        if (backClick == empty) {
            backClick = new IchibaLinkSerializer(14);
            composerImpl.n0(backClick);
        }
        Function0 onBackClick = (Function0) backClick;
        // The keys rise by 640 from -654696461: -654695821, -654695181, then -654694541.
        Object nameChange = HashUtils.rememberedValueInGroup(-654695821, composerImpl, false);
        if (nameChange == empty) {
            nameChange = new CallbackAdapter2(18);
            composerImpl.n0(nameChange);
        }
        Function1 onNameChange = (Function1) nameChange;
        Object itemSelect = HashUtils.rememberedValueInGroup(-654695181, composerImpl, false);
        if (itemSelect == empty) {
            // The constructor arguments 18 and 19 here, and 14 and 15 for the IchibaLinkSerializer
            // callbacks, differ from the first sample's 16, 17, 12 and 13.
            itemSelect = new CallbackAdapter2(19);
            composerImpl.n0(itemSelect);
        }
        Function1 onItemSelect = (Function1) itemSelect;
        Object issueClick = HashUtils.rememberedValueInGroup(-654694541, composerImpl, false);
        if (issueClick == empty) {
            issueClick = new IchibaLinkSerializer(15);
            composerImpl.n0(issueClick);
        }
        Function0 onIssueClick = (Function0) issueClick;
        // This closes the group only after all four lookups, just before the content call.
        composerImpl.s(false);
        // The first and fourth arguments are the reverse of the first sample, true and false. The
        // flags 14380086 and 0x100 are the same.
        ReceiptComposables.IssueReceiptContent(true, "receiverName", receiptItems, false, onBackClick, onNameChange, onItemSelect, onIssueClick, null, composerImpl, 14380086, 0x100);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
