/*
 * Composable body for the scaffold's snackbar slot. Unless the run is skipped, it shows a
 * material3 SnackbarHost over snackbarState and draws each snackbar with a SnackbarContent built
 * from snackbarState and messageState.
 */
package app.booking.ui;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
   public final MutableState messageState;
   public final SnackbarHostState snackbarState;

   public SnackbarHostContent(SnackbarHostState snackbarState, MutableState messageState) {
      this.snackbarState = snackbarState;
      this.messageState = messageState;
   }

   public void invoke(Composer composer, int changed) {
      // Skips recomposition when nothing changed and the composer allows skipping.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // A new SnackbarContent is made on every call of the slot lambda. Because bits 0x70 are
         // cleared, its own check never finds the snackbar data unchanged, so the snackbar is
         // drawn rather than skipped.
         SnackbarHostKt.SnackbarHost(this.snackbarState, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1119566366, true, (kotlin.jvm.functions.Function3) (data, c, bits) -> {
            // SnackbarContent's composable invoke as the lambda Compose calls (as SearchScreen.asContent).
            new SnackbarContent(this.snackbarState, this.messageState).invoke((androidx.compose.material3.SnackbarData) data, (Composer) c, ((Number) bits).intValue() & ~0x70);
            return Unit.INSTANCE;
         }, composer, 54), composer, 390, 2);
      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * Generic Function2 entry point. Both arguments are cast and unboxed, so a non-Composer or
    * non-Number argument throws ClassCastException; the method always returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
