/*
 * Renders a preview of FilterComposables.TravelChipsLayoutLimited with fixed sample data: a
 * two-item list of Generic filters and a one-item list that holds only the first of those entries
 * again. The shared singleton is called through the boxed invoke, which unboxes the changed flags,
 * delegates and returns Unit. The typed invoke first checks whether it may skip, then builds both
 * lists, then fetches or creates the remembered callback before rendering.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import app.review.compose.SerializerLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.MediaList;

public final class ActualFiltersPreview implements Function2 {
    public static final ActualFiltersPreview instance = new ActualFiltersPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping happens only when changed masked with 0xb is 2 and the composer reports
        // skipping. For example, changed 2 gives 2 and may skip, while changed 3 gives 3 and
        // always renders.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        MediaList mediaList = g2_2.O(new BaseFilter.Filter.Standalone.Generic[]{new BaseFilter.Filter.Standalone.Generic("Actual Filter Name 1", "Actual Param 1", "Actual Value 1"), new BaseFilter.Filter.Standalone.Generic("Actual Filter Name 2", "Actual Param 2", "Actual Value 2")});
        MediaList singleMediaList = g2_2.O(new BaseFilter.Filter.Standalone.Generic[]{new BaseFilter.Filter.Standalone.Generic("Actual Filter Name 1", "Actual Param 1", "Actual Value 1")});
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1235740634);
        // The callback is remembered so that recompositions reuse one instance; a new
        // SerializerLambda is built and stored only when the slot equals n_2.a.
        Object value = composerImpl.rememberedValue();
        if (value == androidx.compose.runtime.n_2.a) {
            value = new SerializerLambda(16);
            composerImpl.updateRememberedValue(value);
        }
        Function2 function = (Function2) value;
        composerImpl.s(false);
        FilterComposables.TravelChipsLayoutLimited(mediaList, singleMediaList, function, composerImpl);
    }
}
