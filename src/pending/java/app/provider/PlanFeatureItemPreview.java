/*
 * Shared preview composable that renders PlanFeatureItem labelled "Mock String", with the outlined
 * default icon wrapped as an IconResource.ImageVector. It is registered as lambda2 in
 * PreviewLambdaRegistry, which SurfacePreview3 draws inside a TravelSurface.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.DefaultKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanFeatureItemPreview implements Function2 {
    public static final PlanFeatureItemPreview INSTANCE = new PlanFeatureItemPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipped when (i & 11) == 2 and F() returns true, with V() called instead.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new IconResource.ImageVector is built on each composition that reaches this line.
        PlanFeaturesKt.PlanFeatureItem("Mock String", new IconResource.ImageVector(DefaultKt.getDefault(Icons.Outlined.INSTANCE)), null, composer, IconResource.ImageVector.$stable << 3 | 6, 4);
    }
}
