/*
 * Draws a SameLineChipFiltersFlowRow of two fixed generic filter chips, the first selected and the
 * second not, filling the space given to it. The click handler comes from a lookup that builds a
 * new ActionHandler only when nothing usable is returned.
 */
package app.search.filter;

import app.review.compose.ActionHandler;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SameLineChipFiltersContent implements Function2 {
    public static final SameLineChipFiltersContent INSTANCE = new SameLineChipFiltersContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same skip check as the other slots: drawing stops only when (i & 0xb) is 2 and F()
        // returns true.
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        FillElement fillElementC = androidx.compose.foundation.layout.d_2.c;
        // Both chips share the same search parameter and differ only in id and value; only the
        // true flag marks the first as selected.
        SelectableFilterChip selectableFilterChip = new SelectableFilterChip(new BaseFilter.Filter.Standalone.Generic("abc-1", "squeezeCondition", "kitsuen"), true);
        SelectableFilterChip selectableFilterChip2 = new SelectableFilterChip(new BaseFilter.Filter.Standalone.Generic("abc-2", "squeezeCondition", "kinen"), false);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1582544661);
        Object remembered = composerImpl.P();
        // A new ActionHandler(26) is built and passed to n0 only when P() returns n_2.a; any other
        // object returned is cast and used as the click handler.
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new ActionHandler(26);
            composerImpl.n0(remembered);
        }
        Function1 onChipClick = (Function1) remembered;
        composerImpl.s(false);
        // Both text arguments are empty strings, and the modifier is the shared FillElement taken
        // from d_2.c.
        ChipFilterComposablesKt.SameLineChipFiltersFlowRow(selectableFilterChip, selectableFilterChip2, onChipClick, "", "", fillElementC, composerImpl, 224712, 0);
    }
}
