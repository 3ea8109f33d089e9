/*
 * Draws a preview of the chip filter row with ten sample price-range filters. The untyped invoke
 * unboxes the changed flags and calls the typed invoke. The typed invoke either draws, or calls
 * the composer's V() when the low flag bits equal 2 and F() returns true. Drawing builds the
 * filter list, reads three callbacks from the composer's remembered values and passes them all to
 * ProviderListComposables.ChipFilters.
 */
package app.provider;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.setting.review.SheetCallback;

import compose.ComposerGroups;

import jp.co.valvilio.travel.andro.common.utils.SortOrder;
import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ChipFiltersPreviewHost implements Function2 {
    public static final ChipFiltersPreviewHost INSTANCE = new ChipFiltersPreviewHost();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The inclusive range 1..10 gives exactly ten filters, one per step.
            IntRange intRange = new IntRange(1, 10);
            ArrayList arrayList = new ArrayList(CollectionsKt.k(intRange));
            Iterator<Integer> it = intRange.iterator();
            // Sample price-range filters for the preview
            while (it.hasNext()) {
                String str;
                // Each step gives the label "step*10000円 - step*15000円". For example, step 3 gives
                // "30000円 - 45000円" and step 10 gives "100000円 - 150000円", so the upper bound is
                // always 1.5 times the lower.
                int step = ((IntIterator) it).nextInt();
                StringBuilder sb = new StringBuilder();
                sb.append(step * 10000);
                sb.append("円 - ");
                sb.append(step * 15000);
                sb.append("円");
                str = sb.toString();
                // Only the label varies between filters; the other two constructor arguments are
                // always empty strings.
                arrayList.add(new BaseFilter.Filter.Standalone.Generic(str, "", ""));
            }
            qe.c_2 filters = com.google.android.gms.internal.measurement.g2_2.c0(arrayList);
            SortOrder sortOrder = SortOrder.STANDARD;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-1331695993);
            Object obj = composerImpl.P();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            // Each of the three lookups follows the same pattern: a new callback is built and
            // passed to n0 only when the stored value equals the shared empty sentinel, and
            // otherwise the stored object is reused as is.
            if (obj == empty) {
                obj = new SheetCallback(15);
                composerImpl.n0(obj);
            }
            Function1 onFilterChange = (Function1) obj;
            Object obj2 = ComposerGroups.nextRememberedValue(-1331694937, composerImpl, false);
            if (obj2 == empty) {
                obj2 = new ActionCallbackFactory(3);
                composerImpl.n0(obj2);
            }
            Function0 onClear = (Function0) obj2;
            Object obj3 = ComposerGroups.nextRememberedValue(-1331693849, composerImpl, false);
            if (obj3 == empty) {
                obj3 = new ActionCallbackFactory(4);
                composerImpl.n0(obj3);
            }
            Function0 onConfirm = (Function0) obj3;
            // c0 is called before the first lookup and s(false) after the last one, so the three
            // lookups sit between a matched pair of calls.
            composerImpl.s(false);
            // The sort order is fixed to STANDARD and the sixth argument is null; the integers
            // 28088 and 32 are passed through unchanged.
            ProviderListComposables.ChipFilters(filters, sortOrder, onFilterChange, onClear, onConfirm, null, composerImpl, 28088, 32);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
