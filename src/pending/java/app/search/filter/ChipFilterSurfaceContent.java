package app.search.filter;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipFilterSurfaceContent implements Function2 {

  /**
   * Forwarded unchanged to each new ChipFilterContent.
   */
  public final qe.c_2 options;

  public ChipFilterSurfaceContent(qe.c_2 options) {
    this.options = options;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 composer, int changed) {
    // Masked flags of 2 with F() true mean only V() runs.
    if ((changed & 0xb) == 2 && ((t_2)composer).F()) {
        ((t_2)composer).V();
    } else {
        // Only the content slot is supplied: a ChipFilterContent over the same options, wrapped by
        // rememberComposableLambda with a fixed key. The leading surface arguments are null or
        // zero.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-1657538603, true, new ChipFilterContent(options), composer, 54), composer, 196608, 31);
    }
  }
}
