/*
 * Puts the selected cluster preview inside a TravelSurface by passing ClusterPreviews.clusterTrue
 * as the surface content. PreviewFavoriteHotelCluster reaches this through clusterTrueSurface and
 * TravelTheme.
 */
package app.map.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClusterTrueSurfaceLambda implements Function2 {
  /**
   * Holds no state; ClusterPreviews wraps this one instance to make clusterTrueSurface.
   */
  public static final ClusterTrueSurfaceLambda INSTANCE = new ClusterTrueSurfaceLambda();

  public ClusterTrueSurfaceLambda() {
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // getSkipping() is consulted only when changed & 11 equals 2. If it is true, skipToGroupEnd() runs and the surface is
    // not drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd();
        return;
      }
    }
    // clusterTrue is read when the surface draws, after ClusterPreviews' static initializer has
    // set it. The other surface arguments are null or 0.
    SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ClusterPreviews.clusterTrue, composer, 196608, 31);
  }
}
