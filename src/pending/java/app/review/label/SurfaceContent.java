/*
 * Compose content body that places ComposableLambdaHolder.forceUpdateLambda inside TravelSurface,
 * with d_2.c as the first argument and zeros or nulls for the rest.
 */
package app.review.label;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
     public static final SurfaceContent INSTANCE = new SurfaceContent();

     @Override
     public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // Masked flags of 2 on a skipping composer return at once, as in the other bodies.
         if ((changed & 0x0B) == 2) {
             ComposerImpl composerImpl = (ComposerImpl) composer;
             if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
          // Passes d_2.c where SurfaceContentA and SurfaceContentB pass null, and its flag ints
          // are 0x30006 and 0x1E where theirs are 0x30000 and 0x1F.
          SurfaceKt.TravelSurface_qi6gXK8(
               d_2.c, 0L, 0L, null, null,
               ComposableLambdaHolder.forceUpdateLambda, composer, 0x30006, 0x1E
          );
     }
}
