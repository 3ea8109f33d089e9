/*
 * Composable content that places a Material 3 SnackbarHost on the held host state. Each snackbar's
 * look comes from SnackbarContent, which asContent adapts to the three-argument lambda form that
 * rememberComposableLambda and SnackbarHost take. The host state is shared by the host and by the
 * content object, so both see the same queue of snackbar data.
 */
package app.search.filter;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SnackbarContent2 implements Function2 {

  public final SnackbarHostState hostState;

  public SnackbarContent2(SnackbarHostState hostState) {
    this.hostState = hostState;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Skips the body when the masked change flags equal 2 and the composer reports skipping.
    if ((changed & 0xb) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
    } else {
        // rememberComposableLambda with a fixed key keeps one lambda instance in the composition
        // across runs.
        SnackbarHostKt.SnackbarHost(hostState, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(826973277, true, asContent(new SnackbarContent(hostState)), composer, 54), composer, 390, 2);
    }
  }

  /** A Kotlin content class's compiled composable invoke as the lambda Compose calls (its own bridge takes a typed receiver). */
  static Function3 asContent(SnackbarContent content) {
    // Casts the data to SnackbarData and the composer to Composer, unboxes the flags and returns
    // Unit. Arguments of another type fail with ClassCastException.
    return (data, composer, changed) -> {
        content.invoke((androidx.compose.material3.SnackbarData) data, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    };
  }
}
