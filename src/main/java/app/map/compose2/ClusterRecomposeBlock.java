/*
 * Replays a HotelCluster call with the count, selected and changed values captured after the
 * restart group ends. HotelCluster registers it through updateScope.
 */
package app.map.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClusterRecomposeBlock implements Function2 {
  public final int $count;
  public final boolean $selected;
  /**
   * Stores the caller's original changed value, not the flags HotelCluster computed from it.
   */
  public final int $$changed;

  public ClusterRecomposeBlock(int count, boolean selected, int changed) {
    this.$count = count;
    this.$selected = selected;
    this.$$changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // The incoming flags argument is unboxed and then ignored. The stored flags, with bit 1 set,
    // go through updateChangedFlags instead.
    HotelClusterKt.HotelCluster(this.$count, this.$selected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    return Unit.INSTANCE;
  }
}
