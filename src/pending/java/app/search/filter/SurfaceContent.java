/*
 * Singleton content that draws a TravelSurface whose content is
 * ComposableLambdas.homeTopBarLambda, so it shows the home top bar sample on a surface.
 * previewSurfaceLambda wraps this instance.
 */
package app.search.filter;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {

  public static final SurfaceContent instance = new SurfaceContent();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 content, int changed) {
    // Only V() runs when the masked flags equal 2 and F() holds.
    if ((changed & 0xb) == 2 && ((t_2)content).F()) {
        ((t_2)content).V();
    } else {
        // The lambda field is read at call time, after ComposableLambdas has finished its static
        // setup.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.homeTopBarLambda, content, 196608, 31);
    }
  }
}
