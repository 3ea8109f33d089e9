/*
 * Draws GuestInfoComposables.contentLambda inside SurfaceKt.TravelSurface_qi6gXK8 unless the skip
 * test returns early.
 */
package app.accommodation.content;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuestInfoSurface implements Function2 {
  /**
   * Shared instance; GuestInfoComposables wraps it as its surfaceLambda.
   */
  public static final GuestInfoSurface instance = new GuestInfoSurface();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public void invoke(Composer composer, int changed) {
    // Only when changed & 11 equals 2 is F() consulted: changed 2 gives 2, while changed 3 gives 3
    // and draws. If F() is true, V() runs and nothing is drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    SurfaceKt.TravelSurface_qi6gXK8(
        null,
        0L,
        0L,
        null,
        null,
        GuestInfoComposables.contentLambda,
        composer,
        196608,
        31);
  }
}
