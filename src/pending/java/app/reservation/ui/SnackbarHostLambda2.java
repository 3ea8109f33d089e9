/*
 * Shows a SnackbarHost for the captured host state, with the snackbar content given as a
 * composable lambda that wraps a BookingSnackBar. The BookingSnackBar gets the host state,
 * context, state holder, message, action label and tag captured here, so they must be supplied at
 * construction.
 */
package app.reservation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.sheet.SnackbarHostKt;
import app.sheet.SnackbarHostState;

import composable.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostLambda2 implements Function2 {
   public final SnackbarHostState hostState;
   public final Context context;
   public final String message;
   public final String actionLabel;
   public final String tag;
   public final androidx.compose.runtime.l0_2 stateHolder;

   @Override
   public final Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Skips only when the masked change bits equal 2 and the composer is skipping; for example,
      // changed = 0 always rebuilds the host.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         SnackbarHostKt.SnackbarHost(
            this.hostState,
            null,
            ComposableLambdaFactory.rememberComposableLambda(
               1529704519,
               true,
               new BookingSnackBar(
                  this.hostState, this.context, this.stateHolder, this.message, this.actionLabel, this.tag
               ),
               composer,
               54
            ),
            composer,
            390,
            2
         );
      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * stateHolder is the third parameter, ahead of the three strings, which is also the order
    * BookingSnackBar receives them in; the field declarations follow a different order.
    */
   public SnackbarHostLambda2(
      SnackbarHostState hostState,
      Context context,
      androidx.compose.runtime.l0_2 stateHolder,
      String message,
      String actionLabel,
      String tag
   ) {
      this.hostState = hostState;
      this.context = context;
      this.message = message;
      this.actionLabel = actionLabel;
      this.tag = tag;
      this.stateHolder = stateHolder;
   }
}
