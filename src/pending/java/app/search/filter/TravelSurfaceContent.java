/*
 * Singleton content that draws a TravelSurface holding ComposableLambdas.chipLambda. previewLambda
 * in ComposableLambdas wraps this instance.
 */
package app.search.filter;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfaceContent implements Function2 {

  public static final TravelSurfaceContent instance = new TravelSurfaceContent();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 content, int changed) {
    // V() runs in place of the body when the masked flags equal 2 and F() is true.
    if ((changed & 0xb) == 2 && ((t_2)content).F()) {
        ((t_2)content).V();
    } else {
        // chipLambda is read on each call, not when this class loads.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdas.chipLambda, content, 196608, 31);
    }
  }
}
