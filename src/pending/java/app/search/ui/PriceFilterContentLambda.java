/*
 * Lays one captured generic filter out as a sub-filter row. It builds a SelectableFilterGroup
 * around the filter and hands that group, with one handler, to
 * FilterComposables.SubFilterRowSimple.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.review.compose.SerializerLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PriceFilterContentLambda implements Function2 {
    public final BaseFilter.Filter.Standalone.Generic filter;

    public PriceFilterContentLambda(BaseFilter.Filter.Standalone.Generic filter) {
        this.filter = filter;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }
        // Built anew on every call that is not skipped. The group holds a WithFilters parent with
        // fixed text values and a list containing only the captured filter, plus a one-item list
        // of GenericFilterWrapper(filter, false).
        SelectableFilterGroup filterRow = new SelectableFilterGroup(
                new BaseFilter.Filter.WithFilters("Test", "Param", "Value",
                        CollectionsKt.listOf(filter)),
                CollectionsKt.listOf(new GenericFilterWrapper(filter, false)),
                false);
        ((ComposerImpl)composer).c0(-179690697);
        Object remembered = ((ComposerImpl)composer).P();
        // A new SerializerLambda(25) is created and passed to n0 only when P() returns the n_2.a
        // value. Otherwise the object from P() is used, and it must be a Function2 or the cast
        // below throws.
        if(remembered == androidx.compose.runtime.n_2.a) {
            remembered = new SerializerLambda(25);
            ((ComposerImpl)composer).n0(remembered);
        }
        Function2 function = (Function2)remembered;
        ((ComposerImpl)composer).s(false);
        FilterComposables.SubFilterRowSimple(filterRow, function, null, false, (ComposerImpl)composer, 56, 12);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
