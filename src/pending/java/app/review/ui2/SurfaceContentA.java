/*
 * Compose content body that places FilterPreviews.filterPreviewB inside TravelSurface, passing
 * null or zero for the other leading arguments.
 */
package app.review.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentA implements Function2 {

    /**
     * Stateless singleton; the class has no fields besides it.
     */
    public static final SurfaceContentA INSTANCE = new SurfaceContentA();

     @Override
     public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // Masked flags of 2 with a skipping composer return before TravelSurface is called; any
         // other masked value, such as 3 from changed 3, always calls it.
         if ((changed & 0x0B) == 2) {
             ComposerImpl composerImpl = (ComposerImpl) composer;
             if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
         SurfaceKt.TravelSurface_qi6gXK8(
               null,
                  0L,
                  0L,
                 null,
                 null,
               FilterPreviews.filterPreviewB,
               composer, 0x30000,
                  0x1F
          );
     }
}
