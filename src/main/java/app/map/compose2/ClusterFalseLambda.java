/*
 * Builds the unselected hotel cluster preview as a Compose block that takes a Composer and a
 * changed-flags int, and draws HotelCluster with count 99 and selected false unless the skip check
 * ends it first.
 */
package app.map.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClusterFalseLambda implements Function2 {
  /**
   * Holds no state, so one shared instance serves every call; ClusterPreviews wraps it to make
   * clusterFalse.
   */
  public static final ClusterFalseLambda INSTANCE = new ClusterFalseLambda();

  public ClusterFalseLambda() {
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    // The flags arrive boxed and are unboxed through Number, so any numeric box works; a
    // non-Number throws ClassCastException.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // getSkipping() is consulted only when changed & 11 equals 2. If it is true, skipToGroupEnd() runs and nothing is
    // drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd();
        return;
      }
    }
    HotelClusterKt.HotelCluster(99, false, composer, 54);
  }
}
