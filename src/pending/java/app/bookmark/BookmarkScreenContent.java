/*
 * Draws a LoadedBookmarkProviderScreen filled with fixed arguments. The ids in selectedIds become
 * the selected BookmarkList, and two more lists are built from empty sets. Ten callbacks are
 * created once and then reused across calls through the composer. The generic invoke only casts
 * its arguments and passes them to the typed invoke. The typed invoke returns early when the bit
 * test on i and composerImpl.F() both pass.
 */
package app.bookmark;

import java.util.Set;

import accommodation.status.model.ClickHandlerLambda;
import app.search.ui.ConfigurableLambda;
import app.review.compose.SerializerLambda;
import app.bookmark.list.BookmarkList;
import app.util.hash.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkScreenContent implements Function2 {
    /**
     * Stored as given and turned into a BookmarkList again on each invoke, never at construction.
     */
    public final Set selectedIds;

    public BookmarkScreenContent(Set set) {
        this.selectedIds = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not a Number throws ClassCastException here; the value
        // returned is always Unit.INSTANCE.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is bypassed only when (i & 0xb) equals 2 and F() also returns true; V() is then
        // called and nothing below runs.
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        BookmarkList selectedList = com.google.android.gms.internal.measurement.g2_2.e0((Iterable) this.selectedIds);
        // Both extra lists come from SetsKt.emptySet(), so their content is the same; the call
        // below passes emptyList2 before emptyList.
        BookmarkList emptyList = com.google.android.gms.internal.measurement.g2_2.e0((Iterable) SetsKt.emptySet());
        BookmarkList emptyList2 = com.google.android.gms.internal.measurement.g2_2.e0((Iterable) SetsKt.emptySet());
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1175774509);
        // The first stored value is read with P() right after c0; each later one comes from
        // HashUtils.nextRememberedValue with its own integer key.
        Object P = composerImpl.P();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        // A new lambda is made only when the value read back equals the sentinel n_2.a. Otherwise
        // the object from an earlier call is used again, so each callback stays the same object
        // across runs.
        if (P == empty) {
            P = new ClickHandlerLambda(18);
            composerImpl.n0(P);
        }
        // These casts need ClickHandlerLambda to be a Function0, ConfigurableLambda a Function1
        // and SerializerLambda a Function2; putting another class in a slot fails with
        // ClassCastException.
        Function0 function = (Function0) P;
        Object P2 = HashUtils.nextRememberedValue(-1175773197, composerImpl, false);
        if (P2 == empty) {
            P2 = new ConfigurableLambda(13);
            composerImpl.n0(P2);
        }
        Function1 function1 = (Function1) P2;
        Object P3 = HashUtils.nextRememberedValue(-1175771861, composerImpl, false);
        if (P3 == empty) {
            P3 = new SerializerLambda(26);
            composerImpl.n0(P3);
        }
        Function2 function2 = (Function2) P3;
        Object P4 = HashUtils.nextRememberedValue(-1175759054, composerImpl, false);
        if (P4 == empty) {
            P4 = new ConfigurableLambda(14);
            composerImpl.n0(P4);
        }
        Function1 function3 = (Function1) P4;
        Object P5 = HashUtils.nextRememberedValue(-1175763950, composerImpl, false);
        if (P5 == empty) {
            P5 = new ConfigurableLambda(15);
            composerImpl.n0(P5);
        }
        Function1 function4 = (Function1) P5;
        Object P6 = HashUtils.nextRememberedValue(-1175762574, composerImpl, false);
        if (P6 == empty) {
            P6 = new ConfigurableLambda(16);
            composerImpl.n0(P6);
        }
        Function1 function5 = (Function1) P6;
        Object P7 = HashUtils.nextRememberedValue(-1175753422, composerImpl, false);
        if (P7 == empty) {
            P7 = new ConfigurableLambda(17);
            composerImpl.n0(P7);
        }
        Function1 function6 = (Function1) P7;
        Object P8 = HashUtils.nextRememberedValue(-1175756398, composerImpl, false);
        if (P8 == empty) {
            P8 = new ClickHandlerLambda(19);
            composerImpl.n0(P8);
        }
        Function0 function7 = (Function0) P8;
        Object P9 = HashUtils.nextRememberedValue(-1175757646, composerImpl, false);
        if (P9 == empty) {
            P9 = new ClickHandlerLambda(20);
            composerImpl.n0(P9);
        }
        Function0 function8 = (Function0) P9;
        Object P10 = HashUtils.nextRememberedValue(-1175754830, composerImpl, false);
        if (P10 == empty) {
            P10 = new ConfigurableLambda(11);
            composerImpl.n0(P10);
        }
        Function1 function9 = (Function1) P10;
        Object P11 = HashUtils.nextRememberedValue(-1175751726, composerImpl, false);
        if (P11 == empty) {
            P11 = new ConfigurableLambda(12);
            composerImpl.n0(P11);
        }
        Function1 function10 = (Function1) P11;
        composerImpl.s(false);

        // selectedList is the only argument taken from the instance; every other value, including
        // 30, 60 and the boolean flags, is a constant.
        BookmarkProviderScreenKt.LoadedBookmarkProviderScreen(30, selectedList, false, true, 60, false, 60, true, true,
                emptyList2, emptyList, function, function1, function2, function3, function4, function5, function6,
                function7, function8, function9, function10, null, composerImpl, 115043782, 920350128, 54, 4194304);
    }
}
