/*
 * Builds a preview Compose block that draws one HotelMarker priced at 200000.0 JPY, with
 * highlighted and visible true, favorite and clustered false, and a null modifier.
 */
package app.map.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.currency.Money;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightedMarkerLambda implements Function2 {
  /**
   * Holds no state; MarkerPreviews wraps this instance to make highlightedMarker.
   */
  public static final HighlightedMarkerLambda INSTANCE = new HighlightedMarkerLambda();

  public HighlightedMarkerLambda() {
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // When changed & 11 equals 2 and F() is true, V() is called and the marker is not drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // Only the highlighted argument differs from MarkerFalseLambda.
    HotelMarkers.HotelMarker(new Money(200000.0d, "JPY"), false, true, false, true, null, composer, 28088, 32);
  }
}
