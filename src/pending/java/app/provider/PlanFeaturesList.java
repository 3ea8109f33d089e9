package app.provider;

import java.util.List;

import app.resources.StringResourcesKt;
import app.ui2.SizeValue;
import app.ui2.Spacers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import modifiers.Modifier2;
import modifiers.ModifierCompanion;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import provider.data.ChipFilterState;

/**
 * Renders one PlanFeatureItem per (string resource id, icon) pair in features, stacked vertically
 * with spacers between them.
 */
public final class PlanFeaturesList implements Function2 {
    public final ChipFilterState features;

    public PlanFeaturesList(ChipFilterState features) {
        this.features = features;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }

        List<Pair<Integer, IconResource>> featureList = features;

        // Size is read once, and the loop indexes from 0 up to that count.
        int size = featureList.size();

        for (int i = 0; i < size; i++) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-1691394416);

            // A spacer goes only between items, so n items get n - 1 spacers. For example, 3 items
            // get 2. The c0/s(false) pair wraps this conditional on every pass.
            if (i != 0) {
                Spacers.VerticalSpacer(
                        new SizeValue(TravelTheme.INSTANCE.getSpacing(composerImpl, TravelTheme.$stable).getSmall3_D9Ej5fM()),
                        null,
                        composerImpl,
                        0,
                        2
                );
            }

            composerImpl.s(false);

            // The test tag carries the index, so tags are unique within the list. For example,
            // item 2 gets "planFeaturesAlteringVerticalGridPlanFeatureItem_2".
            Modifier2 modifier = androidx.compose.ui.platform.a_2.a(
                    ModifierCompanion.INSTANCE,
                    "planFeaturesAlteringVerticalGridPlanFeatureItem_" + i
            );

            // The first element of each pair is a string resource id, resolved here into the
            // label.
            String label = StringResourcesKt.stringResource(
                    ((Number) featureList.get(i).getFirst()).intValue(),
                    composerImpl,
                    0
            );

            PlanFeaturesKt.PlanFeatureItem(
                    label,
                    featureList.get(i).getSecond(),
                    modifier,
                    composerImpl,
                    IconResource.$stable << 3,
                    0
            );
        }
    }
}
