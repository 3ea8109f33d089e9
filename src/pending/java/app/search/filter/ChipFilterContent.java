/*
 * Draws ChipFilterComposablesKt.ChipFilterFlowRow for the held options with two callbacks taken
 * from the composer. For each callback a value is read first: by P for the first and by
 * HashUtils.rememberedValueInGroup for the second. Only when that value equals the n_2.a sentinel
 * is a new IndexedProvider(6) or ActionHandler(25) built and passed to n0. Otherwise the read
 * value is used as it is.
 */
package app.search.filter;

import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import app.review.compose.ActionHandler;
import app.review.compose.IndexedProvider;
import app.util.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipFilterContent implements Function2 {

  public final qe.c_2 options;

  public ChipFilterContent(qe.c_2 options) {
    this.options = options;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 composer, int changed) {
    // When the flags masked with 0xb equal 2 and F() returns true, only V() is called and the body
    // does not run.
    if ((changed & 0xb) == 2 && ((t_2)composer).F()) {
        ((t_2)composer).V();
    } else {
        t_2 composerImpl = (t_2)composer;
        // The c0 call with a fixed key comes before both reads, and the s(false) call after them,
        // so both callback reads happen between the two calls.
        composerImpl.c0(-658039225);
        Object it = composerImpl.P();
        o0_2 empty = n_2.a;
        if (it == empty) {
            it = new IndexedProvider(6);
            composerImpl.n0(it);
        }
        // The cast requires the stored value to be a Function0, so whatever reaches n0 here must
        // stay an IndexedProvider or another Function0.
        final Function0 onAction2 = (Function0)it;
        it = HashUtils.rememberedValueInGroup(-658043315, composerImpl, false);
        if (it == empty) {
            it = new ActionHandler(25);
            composerImpl.n0(it);
        }
        // Same rule as above for Function1, which ActionHandler must satisfy.
        final Function1 onOptionSelected2 = (Function1)it;
        composerImpl.s(false);
        ChipFilterComposablesKt.ChipFilterFlowRow(options, onAction2, onOptionSelected2, 1, true, null, composerImpl, 28088, 32);
    }
  }
}
