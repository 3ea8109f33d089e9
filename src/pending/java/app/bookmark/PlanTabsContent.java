/*
 * Draws one Tab for each entry of BookmarkTab.entries, in enum order, and marks as selected the
 * entry identical to selectedTab. Each tab gets the theme's primary and onCanvasPrimary colours
 * and a modifier built from small2 spacing. Its click callback is a LambdaDispatcher built from
 * onTabSelected and that tab, and its label is a LabelTextContent. The typed invoke returns early
 * when the bit test on i and F() both pass.
 */
package app.bookmark;

import app.sheet.TabsKt;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.modifier.ModifierCompanion;
import app.modifier.UiModifier;
import app.closures.LambdaDispatcher;
import app.compose.runtime.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanTabsContent implements Function2 {
    public final BookmarkTab selectedTab;
    public final Function1 onTabSelected;

    public PlanTabsContent(BookmarkTab bookmarkTab, Function1 function1) {
        this.selectedTab = bookmarkTab;
        this.onTabSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        for (BookmarkTab bookmarkTab : (Iterable<BookmarkTab>) BookmarkTab.entries) {
            // Compared by reference; a null selectedTab leaves every tab unselected.
            boolean z = this.selectedTab == bookmarkTab;
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int i3 = TravelTheme.$stable;
            long primary_0d7_KjU = travelTheme.getColors(composer, i3).getPrimary_0d7_KjU();
            long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, i3).getOnCanvasPrimary_0d7_KjU();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            float small2_D9Ej5fM = travelTheme.getSpacing(composer, i3).getSmall2_D9Ej5fM();
            // small2 spacing fills the first three values and 0 the fourth; the same spacing is
            // fetched from the theme three times.
            UiModifier padding = androidx.compose.foundation.layout.a_2.p(modifier,
                    travelTheme.getSpacing(composer, i3).getSmall2_D9Ej5fM(), small2_D9Ej5fM,
                    travelTheme.getSpacing(composer, i3).getSmall2_D9Ej5fM(), 0.0F, 8);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // c0 receives the same key on every loop pass and is closed by s(false) after the
            // callback lookup.
            composerImpl.c0(1259332126);
            Function1 function1 = this.onTabSelected;
            // The callback is rebuilt when i() is true for onTabSelected or for the tab, or when
            // the stored value is the sentinel; the bitwise | makes both i() calls run every time.
            boolean i6 = composerImpl.i(function1) | composerImpl.i(bookmarkTab);
            Object P = composerImpl.P();
            if (i6 || P == androidx.compose.runtime.n_2.a) {
                P = new LambdaDispatcher(16, function1, bookmarkTab);
                composerImpl.n0(P);
            }
            Function0 function0 = (Function0) P;
            composerImpl.s(false);
            // Each label is a new LabelTextContent, given to rememberComposableLambda under one
            // fixed key shared by all tabs.
            TabsKt.Tab_wqdebIU(z, function0, padding, false,
                    ComposableLambdaFactory.rememberComposableLambda(-1560365683, true,
                            new LabelTextContent(bookmarkTab), composerImpl, 54),
                    null, primary_0d7_KjU, onCanvasPrimary_0d7_KjU, null, composerImpl, 24576, 296);
        }
    }
}
