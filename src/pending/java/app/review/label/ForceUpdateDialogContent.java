/*
 * Compose content body that shows ForceUpdateDialog with two Function0 callbacks,
 * LambdaFactory(12) first and LambdaFactory(13) second. Each is kept in the composer's remembered
 * slots, so a later run that finds a stored object reuses it instead of building a new one.
 */
package app.review.label;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.preview.LambdaFactory;

import helpers.HashUtils;

public final class ForceUpdateDialogContent implements Function2 {
     public static final ForceUpdateDialogContent INSTANCE = new ForceUpdateDialogContent();

     @Override
     public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // Returns early only for masked flags equal to 2 on a skipping composer; otherwise both
         // remember steps and the dialog call run in full.
         if ((changed & 0x0B) == 2) {
             ComposerImpl composerImpl = (ComposerImpl) composer;
             if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
          ComposerImpl composerImpl0 = (ComposerImpl)composer;
          composerImpl0.c0(1614721427);
          // When this slot holds the object in empty, a new LambdaFactory(12) is made and written
          // back with updateRememberedValue; otherwise the stored object is cast and reused.
          Object confirmValue = composerImpl0.rememberedValue();
          o0_2 empty = n_2.a;
          if(confirmValue == empty) {
              confirmValue = new LambdaFactory(12);
              composerImpl0.updateRememberedValue(confirmValue);
          }

          Function0 function0 = (Function0)confirmValue;
          // The result is handled like rememberedValue above and yields the dialog's second
          // callback; its int key differs from the one passed to c0.
          Object dismissValue = HashUtils.rememberLambda(1614722675, composerImpl0, false);
          if(dismissValue == empty) {
              dismissValue = new LambdaFactory(13);
              composerImpl0.updateRememberedValue(dismissValue);
          }

          Function0 function1 = (Function0)dismissValue;
          composerImpl0.s(false);
          ForceUpdateKt.ForceUpdateDialog(
                  function0,
                  function1,
                  null,
                  composerImpl0,
                  0x36,  // 0000 0000 0000 0000 0000 0000 0011 0110
                  4
          );
     }
}
