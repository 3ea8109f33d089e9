/*
 * Renders CheckInTimeSheet for a preview, wiring a modal bottom sheet state, a text field state, a
 * lazy list state and a chip state seeded with four hourly times from 12:00 to 15:00. Its two
 * callbacks, a ResultSupplier(18) and a MiscLambda(20), are each built only when the composer
 * hands back the n_2.a marker, and the sheet gets 1 as its fourth argument.
 */
package app.checkin.timeselect;

import F.LazyListState;
import F.LazyListStateKt;

import app.search.filter.MiscLambda;

import X.SheetState;
import X.U3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

import com.google.android.gms.internal.measurement.g2_2;

import editprofile.ResultSupplier;

import I3.HashUtils;

import N.TextFieldState;
import N.TextFieldStateKt;

import qe.ChipFilterState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckInSheetPreview implements Function2 {
    public static final CheckInSheetPreview instance = new CheckInSheetPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same early exit as the other previews: a mask of 11 giving 2 plus a true F() makes it
        // call V() and skip all of the state creation below.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SheetState sheetStateRememberModalBottomSheetState = U3_2.rememberModalBottomSheetState(false, null, composer, 0, 3);
        TextFieldState textFieldState = TextFieldStateKt.rememberTextFieldState_Le_punE(null, 0L, composer, 0, 3);
        ChipFilterState chipFilterState = g2_2.c0(CollectionsKt.listOf((Object[]) new String[]{"12:00", "13:00", "14:00", "15:00"}));
        LazyListState lazyListStateRememberLazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(200876889);
        Object remembered = composerImpl2.P();
        o0_2 emptyMarker = n_2.a;
        // ResultSupplier(18) becomes the Function0 callback; it is constructed and passed to n0
        // only if P() returned the marker held in emptyMarker.
        if (remembered == emptyMarker) {
            remembered = new ResultSupplier(18);
            composerImpl2.n0(remembered);
        }
        Function0 function0 = (Function0) remembered;
        Object remembered2 = HashUtils.rememberedValue(200877977, composerImpl2, false);
        // The second lookup goes through HashUtils.rememberedValue and is compared with the same
        // marker, so MiscLambda(20) is built under the same rule.
        if (remembered2 == emptyMarker) {
            remembered2 = new MiscLambda(20);
            composerImpl2.n0(remembered2);
        }
        composerImpl2.s(false);
        CheckInTimeKt.CheckInTimeSheet(sheetStateRememberModalBottomSheetState, textFieldState, lazyListStateRememberLazyListState, 1, function0, (Function1) remembered2, chipFilterState, null, composerImpl2, 224256, 128);
    }
}
