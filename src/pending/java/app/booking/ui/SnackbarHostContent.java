package app.booking.ui;

import X.H6_2;
import X.L6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that shows the snackbar host and passes both captured states to the snackbar
 * content.
 */
public final class SnackbarHostContent implements Function2 {
   public final l0_2 messageState;
   public final L6_2 snackbarState;

   public SnackbarHostContent(L6_2 snackbarState, l0_2 messageState) {
      this.snackbarState = snackbarState;
      this.messageState = messageState;
   }

   public void invoke(Composer composer, int changed) {
      // Skips recomposition when nothing changed and the composer allows skipping.
      if ((changed & 11) != 2 || !((ComposerImpl)composer).F()) {
         // The lambda key is a fixed constant, so each composition reuses one remembered lambda.
         H6_2.SnackbarHost(this.snackbarState, null, i0.s_2.rememberComposableLambda(-1119566366, true, new SnackbarContent(this.snackbarState, this.messageState), composer, 54), composer, 390, 2);
      } else {
         ((ComposerImpl)composer).V();
      }
   }

   /**
    * Generic Function2 bridge that unboxes the flags and always returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
