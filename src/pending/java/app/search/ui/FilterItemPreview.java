/*
 * Draws a preview of one sub-filter row for whichever generic filter the instance was built with.
 * Because the filter arrives through the constructor, each instance previews a different filter.
 * The typed invoke wraps that filter into a one-item selectable group and passes it, with a cached
 * SerializerLambda handler, to FilterComposables.SubFilterRowSimple.
 */
package app.search.ui;

import app.review.compose.SerializerLambda;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FilterItemPreview implements Function2 {
    public final BaseFilter.Filter.Standalone.Generic filter;

    public FilterItemPreview(BaseFilter.Filter.Standalone.Generic generic) {
        this.filter = generic;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.F()) {
                c.V();
                return;
            }
        }
        // The same filter object is both the only child of the "Test" WithFilters parent and,
        // wrapped with false, the only selectable entry. The group's last argument is also false.
        SelectableFilterGroup selectableFilterGroup = new SelectableFilterGroup(new BaseFilter.Filter.WithFilters("Test", "param", "value", CollectionsKt.listOf(this.filter)), CollectionsKt.listOf(new GenericFilterWrapper(this.filter, false)), false);
        ComposerImpl c2 = (ComposerImpl) composer;
        c2.c0(1115619931);
        Object cached = c2.P();
        // The cached SerializerLambda(24) does not depend on filter, so reusing the stored object
        // on later passes is consistent.
        if (cached == androidx.compose.runtime.n_2.a) {
            cached = new SerializerLambda(24);
            c2.n0(cached);
        }
        Function2 function2 = (Function2) cached;
        c2.s(false);
        FilterComposables.SubFilterRowSimple(selectableFilterGroup, function2, null, false, c2, 56, 12);
    }
}
