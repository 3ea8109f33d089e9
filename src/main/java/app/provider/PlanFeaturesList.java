/*
 * Renders a list of plan features as stacked items inside a Compose tree. The generic invoke
 * unboxes the changed flags and calls the typed body. The typed body walks the captured pairs in
 * list order. For each pair it resolves the first value as a string resource, passes that label
 * with the pair's icon to PlanFeaturesKt.PlanFeatureItem, and tags the item with its index for
 * tests. A small vertical spacer from the theme's spacing sits before every item except the first,
 * and an empty list draws nothing.
 */
package app.provider;

import java.util.List;

import androidx.compose.ui.res.StringResources_androidKt;
import app.ui2.MarginKt;
import app.ui2.SpacersKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.ui.Modifier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanFeaturesList implements Function2 {
    /**
     * Each pair is a string resource id and an icon; list order sets both display order and the
     * index used in the test tags.
     */
    public final List<Pair<Integer, IconResource>> features;

    public PlanFeaturesList(List<Pair<Integer, IconResource>> features) {
        this.features = features;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the changed flags masked with 0xb equal 2 and the composer reports skipping, the
        // rest of the group is skipped and no items are drawn on this pass.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        List<Pair<Integer, IconResource>> featureList = features;

        int size = featureList.size();

        for (int i = 0; i < size; i++) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1691394416);

            // A spacer goes only between items, so n items get n - 1 spacers. For example, 3 items
            // get 2. The startReplaceGroup/endReplaceGroup pair wraps this conditional on every pass.
            if (i != 0) {
                SpacersKt.VerticalSpacer(
                        MarginKt.marginValue(TravelTheme.INSTANCE.getSpacing(composerImpl, TravelTheme.$stable).getSmall3_D9Ej5fM()),
                        null,
                        composerImpl,
                        0,
                        2
                );
            }

            composerImpl.endReplaceGroup();

            // The tag suffix is the loop index, so the third item gets the tag ending in _2.
            Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(
                    Modifier.Companion,
                    "planFeaturesAlteringVerticalGridPlanFeatureItem_" + i
            );

            String label = StringResources_androidKt.stringResource(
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
