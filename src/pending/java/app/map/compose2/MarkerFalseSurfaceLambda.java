/*
 * Puts the baseline marker preview inside a TravelSurface by passing MarkerPreviews.markerFalse as
 * the surface content, unless the skip check ends the call first.
 */
package app.map.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarkerFalseSurfaceLambda implements Function2 {
  /**
   * Holds no state; MarkerPreviews wraps this instance to make markerFalseSurface.
   */
  public static final MarkerFalseSurfaceLambda INSTANCE = new MarkerFalseSurfaceLambda();

  public MarkerFalseSurfaceLambda() {
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // markerFalse is read when this block draws; the other surface arguments are null or 0.
    SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, MarkerPreviews.markerFalse, composer, 196608, 31);
  }
}
