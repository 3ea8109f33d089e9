/*
 * Shows a row of booking filter chips inside a scrolling container. invoke takes the shared
 * ChipFilterState and builds a second state from its first two entries. It then fetches two
 * callbacks from composer slots and hands everything, with a departure label and icon pair, to
 * filterChipsWithDefaults. The Object overload unboxes the int and delegates to the typed one.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BookingsKt;

import com.google.android.gms.internal.measurement.g2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.immutable.ChipFilterState;
import app.modifier.ModifierCompanion;
import app.scroll.ScrollLayout;
import app.util.HashUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingTabsContent implements Function2 {
    public final ChipFilterState tabs;

    public BookingTabsContent(ChipFilterState chipFilterState) {
        this.tabs = chipFilterState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For i = 2 or 6, i & 11 equals 2; if F() is also true, V() is called and nothing is
        // built. For i = 3 the mask gives 3, so building always goes ahead.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The label is passed as a string resource id, not as loaded text, together with the
        // outlined bookings icon.
        Pair pair = new Pair(Integer.valueOf(R.string.reservation_filter_departure), BookingsKt.getBookings(Icons.Outlined.INSTANCE));
        // tabs must hold at least two entries: first() throws on an empty list, and get(1) throws
        // when there is only one.
        ChipFilterState chipFilterStateC0 = g2_2.c0(CollectionsKt.listOf(CollectionsKt.first(this.tabs), this.tabs.get(1)));
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-293381817);
        Object objP = composerImpl2.P();
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        // IndexedAction(27) is created and stored with n0 only when the slot value is identical to
        // the n_2.a sentinel; otherwise the stored object is cast and reused.
        if (objP == empty) {
            objP = new IndexedAction(27);
            composerImpl2.n0(objP);
        }
        Function0 function0 = (Function0) objP;
        // The second slot follows the same sentinel rule with its own key and yields
        // IndexedSelection(7).
        Object objP2 = HashUtils.nextGroupValue(-293380825, composerImpl2, false);
        if (objP2 == empty) {
            objP2 = new IndexedSelection(7);
            composerImpl2.n0(objP2);
        }
        Function1 function1 = (Function1) objP2;
        composerImpl2.s(false);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // The scroll state starts at offset 0. tabs is passed both as it is and through the
        // derived two-entry state.
        BookingCardsKt.filterChipsWithDefaults(pair, this.tabs, chipFilterStateC0, function0, function1, ScrollLayout.scroll(modifierCompanion, ScrollLayout.rememberScrollState(0, composerImpl2, 0, 1), false), composer, 27648);
    }
}
