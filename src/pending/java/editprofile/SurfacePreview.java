/*
 * Singleton Compose body with no inputs that draws a TravelSurface with null and zero defaults and
 * EditProfileScreenLambdas.surfaceContent as its content. When i masked by 11 equals 2 and F() is
 * true, it calls V() and draws nothing.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {

    public static final SurfacePreview INSTANCE = new SurfacePreview();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, EditProfileScreenLambdas.surfaceContent, composer, 196608, 31);
    }
}
