/*
 * Previews FilterComposables.GroupListSimple with an OTHERS group named Test that nests one
 * WithFilters group, Test 2, made of two generic filters. The selected list carries only a copy of
 * the name1 filter, and a remembered SerializerLambda(20) is passed as the Function2 callback.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import collections.MediaList;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;
import jp.co.valvilio.travel.andro.search.data.FilterGroupType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FilterGroupWithGroupsPreview implements Function2 {
    public static final FilterGroupWithGroupsPreview INSTANCE = new FilterGroupWithGroupsPreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Example: i = 2 masks to 2, so F() decides; i = 1 masks to 1, so the preview is drawn.
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            // The outer group passes null for its Integer argument while the inner one passes 2;
            // the inner filter list has two entries, name1 and name2.
            BaseFilter.FilterGroup.WithGroups withGroups = new BaseFilter.FilterGroup.WithGroups("Test", FilterGroupType.OTHERS, (Integer) null, CollectionsKt.listOf(new BaseFilter.FilterGroup.WithFilters("Test 2", FilterGroupType.OTHERS, 2, CollectionsKt.listOf((Object[]) new BaseFilter.Filter.Standalone.Generic[]{new BaseFilter.Filter.Standalone.Generic("name1", "param1", "value1"), new BaseFilter.Filter.Standalone.Generic("name2", "param2", "value2")}))));
            MediaList mediaList = g2_2.O(new BaseFilter.Filter.Standalone.Generic[]{new BaseFilter.Filter.Standalone.Generic("name1", "param1", "value1")});
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(1392283271);
            Object objRememberedValue = composerImpl.P();
            if (objRememberedValue == androidx.compose.runtime.n_2.a) {
                objRememberedValue = new app.review.compose.SerializerLambda(20);
                composerImpl.n0(objRememberedValue);
            }
            Function2 function2 = (Function2) objRememberedValue;
            composerImpl.s(false);
            // Later passes reuse the stored SerializerLambda(20), since a new one is built only
            // when P() returns n_2.a.
            FilterComposables.GroupListSimple(withGroups, mediaList, function2, composerImpl, 456);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
