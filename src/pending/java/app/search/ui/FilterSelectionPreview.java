/*
 * Previews FilterComposables.FilterRowSimple with two wrapped generic filters, Filter 1 flagged
 * true and Filter 2 flagged false. A remembered SerializerLambda(19) is passed as the Function2
 * callback.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import collections.MediaList;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSelectionPreview implements Function2 {
    public static final FilterSelectionPreview INSTANCE = new FilterSelectionPreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 11 masks to 11, so the body runs; i = 2 masks to 2, so F() decides.
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            // GenericFilterWrapper pairs each filter with a boolean, so the row receives one entry
            // flagged true and one flagged false.
            MediaList mediaList = g2_2.O(new GenericFilterWrapper[]{new GenericFilterWrapper(new BaseFilter.Filter.Standalone.Generic("Filter 1", "param1", "value1"), true), new GenericFilterWrapper(new BaseFilter.Filter.Standalone.Generic("Filter 2", "param2", "value2"), false)});
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-1622883067);
            Object objRememberedValue = composerImpl.P();
            if (objRememberedValue == androidx.compose.runtime.n_2.a) {
                objRememberedValue = new app.review.compose.SerializerLambda(19);
                composerImpl.n0(objRememberedValue);
            }
            Function2 function2 = (Function2) objRememberedValue;
            composerImpl.s(false);
            // After the list and the callback, the row gets null for its third parameter, then
            // true and 2 for the next two.
            FilterComposables.FilterRowSimple(mediaList, function2, null, true, 2, composerImpl, 27704, 4);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
