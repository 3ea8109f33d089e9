package app.search.filter;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import X.H6_2;
import X.L6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent2 implements Function2 {

  public final L6_2 hostState;

  public SnackbarContent2(L6_2 hostState) {
    this.hostState = hostState;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // A second argument that is not a Number fails here with ClassCastException.
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 composer, int changed) {
    if ((changed & 0xb) == 2 && ((t_2)composer).F()) {
        ((t_2)composer).V();
    } else {
        // A new SnackbarContent over the same hostState becomes the host's content, keyed
        // 826973277.
        H6_2.SnackbarHost(hostState, null, i0.s_2.rememberComposableLambda(826973277, true, new SnackbarContent(hostState), composer, 54), composer, 390, 2);
    }
  }
}
