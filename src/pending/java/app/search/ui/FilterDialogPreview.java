/*
 * Renders a preview of FilterComposables.FilterChipSimple for one sample Generic filter, passing
 * false, a remembered callback and the base ModifierCompanion. The boxed invoke unboxes the flags
 * and returns Unit. The typed invoke may return early before it builds any data.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.ModifierCompanion;
import app.review.compose.SerializerLambda;

public final class FilterDialogPreview implements Function2 {
    public static final FilterDialogPreview instance = new FilterDialogPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When changed masked with 0xb is 2 and the composer is skipping, the whole group is
        // skipped and nothing is built.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        BaseFilter.Filter.Standalone.Generic generic = new BaseFilter.Filter.Standalone.Generic("Test Filter", "Test Param", "Test Value");
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(936773921);
        // A new SerializerLambda is created only when the slot equals n_2.a. As a result,
        // FilterChipSimple receives the same callback on every recomposition.
        Object value = composerImpl.rememberedValue();
        if (value == androidx.compose.runtime.n_2.a) {
            value = new SerializerLambda(15);
            composerImpl.updateRememberedValue(value);
        }
        Function2 function = (Function2) value;
        composerImpl.s(false);
        FilterComposables.FilterChipSimple(generic, false, function, modifier, composerImpl, 3512);
    }
}
