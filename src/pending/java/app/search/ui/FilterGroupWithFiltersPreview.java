/*
 * Previews FilterComposables.FilterGroupSimple with one BONUS_PROGRAM group holding a single
 * generic filter, and passes that same filter again as the selected list. A Function2 callback,
 * SerializerLambda(18), is remembered so later passes hand over the same instance.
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

public final class FilterGroupWithFiltersPreview implements Function2 {
    public static final FilterGroupWithFiltersPreview INSTANCE = new FilterGroupWithFiltersPreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Masking keeps bits 0, 1 and 3: i = 7 gives 3, so the preview is drawn; only a result of
        // 2 lets F() skip it.
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            // The group's Integer argument is null here, while the nested-group preview passes 2
            // for its inner group.
            BaseFilter.FilterGroup.WithFilters withFilters = new BaseFilter.FilterGroup.WithFilters("groupName", FilterGroupType.BONUS_PROGRAM, (Integer) null, CollectionsKt.listOf(new BaseFilter.Filter.Standalone.Generic("name", "param", "value")));
            // The selected list holds a separate Generic instance built from the same three
            // strings as the group's filter.
            MediaList mediaList = g2_2.O(new BaseFilter.Filter.Standalone.Generic[]{new BaseFilter.Filter.Standalone.Generic("name", "param", "value")});
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-343040445);
            Object objRememberedValue = composerImpl.P();
            if (objRememberedValue == androidx.compose.runtime.n_2.a) {
                objRememberedValue = new app.review.compose.SerializerLambda(18);
                composerImpl.n0(objRememberedValue);
            }
            Function2 function2 = (Function2) objRememberedValue;
            composerImpl.s(false);
            FilterComposables.FilterGroupSimple(withFilters, mediaList, function2, composerImpl, 456);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
