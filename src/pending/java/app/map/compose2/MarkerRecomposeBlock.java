/*
 * Replays a HotelMarker call with every argument captured after its restart group ends, including
 * the changed and default ints. HotelMarker is expected to register it for recomposition.
 */
package app.map.compose2;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.currency.Money;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarkerRecomposeBlock implements Function2 {
  /**
   * Holds the caller's original changed value. Bit 1 is set only when the call is replayed.
   */
  public final int $$changed;
  /**
   * Passed back unchanged as HotelMarker's last argument, so replays use the same defaults as the
   * first call.
   */
  public final int $$default;
  public final boolean $clustered;
  public final boolean $favorite;
  public final boolean $highlighted;
  public final Money $price;
  public final boolean $visible;
  /**
   * Stored as given; the marker lambdas pass null for this argument.
   */
  public final m0.s_2 $modifier;

  public MarkerRecomposeBlock(Money price, boolean favorite, boolean highlighted, boolean clustered, boolean visible, m0.s_2 modifier, int changed, int defaults) {
    this.$price = price;
    this.$favorite = favorite;
    this.$highlighted = highlighted;
    this.$clustered = clustered;
    this.$visible = visible;
    this.$modifier = modifier;
    this.$$changed = changed;
    this.$$default = defaults;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Before the replay, the stored changed value with bit 1 set goes through b_2.h. The price
    // object is reused, not rebuilt.
    HotelMarkers.HotelMarker(this.$price, this.$favorite, this.$highlighted, this.$clustered, this.$visible, this.$modifier, composer, androidx.compose.runtime.b_2.h(this.$$changed | 1), this.$$default);
    return Unit.INSTANCE;
  }
}
