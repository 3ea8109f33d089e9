/*
 * Draws SearchForHotel with hard-coded inputs: ten alternating chips, two concierge texts, a date
 * pair from today to tomorrow, a guests value, user info and padding built from theme spacing. Ten
 * callbacks are obtained one after another, the first through P() and the rest through
 * HashUtils.nextGroupValue, each under its own key. A callback is built only when its lookup
 * returns n_2.a; otherwise the returned object is reused. The chip list is turned into chipFilters
 * by g2_2.c0 before it is passed on.
 */
package app.search.filter;

import app.compose.HashUtils;
import app.home.data.ConciergeText;
import app.profile.models.UserInfo;
import app.review.compose.ActionHandler;
import app.review.compose.IndexedProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import java.time.LocalDate;
import java.util.ArrayList;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.home.ui.SearchForHotelKt;
import jp.co.valvilio.travel.andro.search.data.BaseFilter;
import jp.co.valvilio.travel.andro.search.data.Guests;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchHomePreview implements Function2 {
    public static final SearchHomePreview INSTANCE = new SearchHomePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Drawing is skipped only when (i & 0xb) is 2 and F() returns true.
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ArrayList list = new ArrayList<>();
        // Even indexes are selected, so chips 0, 2, 4, 6 and 8 start on and the other five start
        // off.
        for (int index = 0; index < 10; index++) {
            // The chip name is built by a_2.m from index and the text prefix, while searchParam
            // and searchValue are the same for all ten.
            BaseFilter.Filter.Standalone.Generic generic = new BaseFilter.Filter.Standalone.Generic(kotlin.collections.unsigned.a_2.m(index,
                    "Name "), "searchParam", "searchValue");
            list.add(new SelectableFilterChip(generic, index % 2 == 0));
        }
        qe.g_2 conciergeTexts = g2_2.O(new ConciergeText[]{new ConciergeText("find_hotels", "Find amazing hotels"),
                new ConciergeText("best_deals", "Get best deals in a very long text")});
        // Check-in is today and check-out is today plus one day, both read from the system clock.
        Pair pairTo = TuplesKt.to(LocalDate.now(), LocalDate.now().plusDays(1L));
        Guests guests = new Guests(1, 2, 0, 0, 0, 0, 0, 0);
        m0.p_2 modifierCompanion = m0.p_2.d;
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // Spacing is read from TravelTheme on each call; medium2 is passed to o twice, around
        // large1, with medium3 last.
        float large1_D9Ej5fM = theme.getSpacing(composer, stable).getLarge1_D9Ej5fM();
        float medium3_D9Ej5fM = theme.getSpacing(composer, stable).getMedium3_D9Ej5fM();
        m0.s_2 paddingModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, theme.getSpacing(composer, stable).getMedium2_D9Ej5fM(),
                large1_D9Ej5fM, theme.getSpacing(composer, stable).getMedium2_D9Ej5fM(), medium3_D9Ej5fM);
        qe.c_2 chipFilters = g2_2.c0(list);
        UserInfo userInfo = new UserInfo("user@mail.example", "Test User", "123");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The keys used from here on are all distinct, one per callback; a new callback needs a
        // fresh key rather than a reused one.
        composerImpl.c0(-1159581081);
        Object remembered = composerImpl.P();
        // Every lookup below is compared with this value; only on a match is a new handler built
        // and passed to n0.
        androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
        if (remembered == empty) {
            // IndexedProvider codes 7 to 14 back the eight Function0 slots, and ActionHandler
            // codes 27 and 28 back the two Function1 slots.
            remembered = new IndexedProvider(7);
            composerImpl.n0(remembered);
        }
        Function0 function0 = (Function0) remembered;
        Object remembered1 = HashUtils.nextGroupValue(-1159579673, composerImpl, false);
        if (remembered1 == empty) {
            remembered1 = new IndexedProvider(8);
            composerImpl.n0(remembered1);
        }
        Function0 function1 = (Function0) remembered1;
        Object remembered2 = HashUtils.nextGroupValue(-1159578361, composerImpl, false);
        if (remembered2 == empty) {
            remembered2 = new IndexedProvider(9);
            composerImpl.n0(remembered2);
        }
        Function0 function2 = (Function0) remembered2;
        Object remembered3 = HashUtils.nextGroupValue(-1159577273, composerImpl, false);
        if (remembered3 == empty) {
            remembered3 = new IndexedProvider(10);
            composerImpl.n0(remembered3);
        }
        Function0 function3 = (Function0) remembered3;
        Object remembered4 = HashUtils.nextGroupValue(-1159576089, composerImpl, false);
        if (remembered4 == empty) {
            remembered4 = new IndexedProvider(11);
            composerImpl.n0(remembered4);
        }
        Function0 function4 = (Function0) remembered4;
        Object remembered5 = HashUtils.nextGroupValue(-1159574964, composerImpl, false);
        if (remembered5 == empty) {
            remembered5 = new ActionHandler(27);
            composerImpl.n0(remembered5);
        }
        Function1 function5 = (Function1) remembered5;
        Object remembered6 = HashUtils.nextGroupValue(-1159573434, composerImpl, false);
        if (remembered6 == empty) {
            remembered6 = new IndexedProvider(12);
            composerImpl.n0(remembered6);
        }
        Function0 function6 = (Function0) remembered6;
        Object remembered7 = HashUtils.nextGroupValue(-1159560218, composerImpl, false);
        if (remembered7 == empty) {
            remembered7 = new IndexedProvider(13);
            composerImpl.n0(remembered7);
        }
        Function0 function7 = (Function0) remembered7;
        Object remembered8 = HashUtils.nextGroupValue(-1159553754, composerImpl, false);
        if (remembered8 == empty) {
            remembered8 = new IndexedProvider(14);
            composerImpl.n0(remembered8);
        }
        Function0 function8 = (Function0) remembered8;
        Object remembered9 = HashUtils.nextGroupValue(-1159552730, composerImpl, false);
        if (remembered9 == empty) {
            remembered9 = new ActionHandler(28);
            composerImpl.n0(remembered9);
        }
        Function1 function9 = (Function1) remembered9;
        // Comes after the last lookup and before SearchForHotel is called.
        composerImpl.s(false);
        // Arguments are positional: function0 to function6 follow guests, chipFilters sits between
        // function6 and function7, and function8 and function9 follow the null, with
        // paddingModifier after them.
        SearchForHotelKt.SearchForHotel(conciergeTexts, true, "Barcelona", 1, pairTo, guests, function0,
                function1, function2, function3, function4, function5, function6, chipFilters, function7, userInfo, false, true, null,
                function8, function9, paddingModifier, false, composerImpl, 920423856, 920416694, 6, 4194304);
    }
}
