/*
 * Renders a custom filter group built from an "Age" AgeGroup with three sample
 * GenericSearchCondition entries, one of them marked as selected. The singleton is run as
 * composable content through the two-argument invoke and is wrapped by
 * SurfacePreviews.surfacePreviewA. The select callback is a NavArgumentConfigurator that is reused
 * from the composer whenever one is already stored there.
 */
package app.review.ui2;

import provider.data.AgeGroup;
import provider.data.GenericSearchCondition;
import app.provider.destinations.NavArgumentConfigurator;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AgeFilterPreview implements Function2 {
    public static final AgeFilterPreview INSTANCE = new AgeFilterPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // When (changed & 11) == 2 and F() returns true, V() is called and the method returns
        // without building the sample data.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        AgeGroup ageGroup = new AgeGroup(new MessageConstructable.StringConstant("Age"), CollectionsKt.listOf(new GenericSearchCondition[]{new GenericSearchCondition(new MessageConstructable.StringConstant("SubFilter 1"), "param1", "value1"), new GenericSearchCondition(new MessageConstructable.StringConstant("SubFilter 2"), "param2", "value2"), new GenericSearchCondition(new MessageConstructable.StringConstant("SubFilter 3"), "param3", "value3")}));
        // The selected entry is a separate instance whose text, parameter and value match the
        // first sub-filter, so whether the group treats it as selected depends on
        // GenericSearchCondition's equality.
        qe.e_2 selectedConditions = g2_2.e0((Iterable) SetsKt.setOf(new GenericSearchCondition(new MessageConstructable.StringConstant("SubFilter 1"), "param1", "value1")));
        androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
        composerImpl.c0(-599195396);
        Object remembered = composerImpl.P();
        // A NavArgumentConfigurator with argument 20 is created and stored through n0 only when
        // P() returns n_2.a; any other value from P() is cast to Function1 and reused.
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new NavArgumentConfigurator(20);
            composerImpl.n0(remembered);
        }
        Function1 onSelect = (Function1) remembered;
        composerImpl.s(false);
        FilterSectionComposables.customFilterGroupDefault(ageGroup, selectedConditions, onSelect, composerImpl, 456);
    }
}
