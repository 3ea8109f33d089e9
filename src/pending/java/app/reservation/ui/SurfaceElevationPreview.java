/*
 * A singleton composable body that draws a TravelSurface_qi6gXK8 with
 * ComposableLambdas4.firstLambda as its content, leaving the other leading parameters null or 0L.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceElevationPreview implements Function2 {
   public static final SurfaceElevationPreview instance = new SurfaceElevationPreview();

   @Override
   public final Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Skips only when the masked change bits equal 2 and the composer is skipping; changed = 1
      // gives 1 & 11 = 1 and draws.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         SurfaceKt.TravelSurface_qi6gXK8(
            null, 0L, 0L, null, null, ComposableLambdas4.firstLambda, composer, 196608, 31
         );
      } else {
         composer.skipToGroupEnd();
      }
   }
}
