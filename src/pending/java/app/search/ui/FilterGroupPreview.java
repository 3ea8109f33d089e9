/*
 * Draws a preview of a simple filter group named "Test" of type OTHERS with two generic filters. A
 * separate collection built from one filter marks the selection. The group, the selection and a
 * cached SerializerLambda change handler go to FilterComposables.GroupItemSimple. The untyped
 * invoke casts its arguments and forwards them to the typed one, which may return early before
 * building anything.
 */
package app.search.ui;

import app.review.compose.SerializerLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;
import jp.co.valvilio.travel.andro.search.data.FilterGroupType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FilterGroupPreview implements Function2 {
    public static final FilterGroupPreview INSTANCE = new FilterGroupPreview();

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
        // The third constructor argument is null; the filter list holds name1/param1/value1 and
        // then name2/param2/value2, in that order.
        BaseFilter.FilterGroup.WithFilters withFilters = new BaseFilter.FilterGroup.WithFilters("Test", FilterGroupType.OTHERS, null, CollectionsKt.listOf(new BaseFilter.Filter.Standalone.Generic[]{new BaseFilter.Filter.Standalone.Generic("name1", "param1", "value1"), new BaseFilter.Filter.Standalone.Generic("name2", "param2", "value2")}));
        // The selection is built by g2_2.O from a new Generic object carrying the same three
        // strings as the second filter, not from the instance inside the group.
        qe.g_2 selectedFilters = g2_2.O(new BaseFilter.Filter.Standalone.Generic[]{new BaseFilter.Filter.Standalone.Generic("name2", "param2", "value2")});
        ComposerImpl c2 = (ComposerImpl) composer;
        c2.c0(112445897);
        Object cached = c2.P();
        // SerializerLambda(21) is created and passed to n0 only when P() returns the n_2.a marker;
        // later passes take P()'s object, cast to Function2.
        if (cached == androidx.compose.runtime.n_2.a) {
            cached = new SerializerLambda(21);
            c2.n0(cached);
        }
        Function2 function2 = (Function2) cached;
        c2.s(false);
        FilterComposables.GroupItemSimple(withFilters, selectedFilters, function2, c2);
    }
}
