/*
 * Renders a preview of FilterComposables.TravelExpandableLayoutDefault with one WithFilters entry,
 * whose nested list holds a single Generic, and a separate list that holds another Generic. The
 * boxed invoke unboxes the flags and returns Unit. The typed invoke may skip, then builds both
 * lists, then remembers the callback before rendering.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import app.review.compose.SerializerLambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import model.MediaList;

public final class FilterWithFiltersPreview implements Function2 {
    public static final FilterWithFiltersPreview instance = new FilterWithFiltersPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        BaseFilter.Filter.Standalone.Generic[] generics = {new BaseFilter.Filter.Standalone.Generic("Test", "param", "value")};
        // The nested Generic and the one in generics are separate objects built from the same
        // three strings, passed in the same order.
        MediaList mediaList = g2_2.O(new BaseFilter.Filter.WithFilters[]{new BaseFilter.Filter.WithFilters("Test", "param", "value", CollectionsKt.listOf(new BaseFilter.Filter.Standalone.Generic("Test", "param", "value")))});
        MediaList genericsMediaList = g2_2.O(generics);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1779388744);
        // A SerializerLambda is created only when the slot equals n_2.a, so the same callback
        // survives recomposition.
        Object value = composerImpl.rememberedValue();
        if (value == androidx.compose.runtime.n_2.a) {
            value = new SerializerLambda(17);
            composerImpl.updateRememberedValue(value);
        }
        Function2 function = (Function2) value;
        composerImpl.s(false);
        FilterComposables.TravelExpandableLayoutDefault(mediaList, genericsMediaList, function, composerImpl);
    }
}
