/*
 * Compose content body that draws a TravelGhostButton labelled with the
 * review_force_update_dismiss string and wired to the Function0 given at construction.
 */
package app.review.label;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources.StringResourcesKt;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GhostButtonContent implements Function2 {

    /**
     * Fixed at construction and passed unchanged as the button's click handler; a different
     * handler needs a new instance.
     */
    public final Function0 onClick;

     public GhostButtonContent(Function0 function) {
          this.onClick = function;
     }

     @Override
    public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // Masked flags equal to 2 plus a skipping composer end the call without rebuilding the
         // button; changed 2 skips, changed 3 always builds it.
         if ((changed & 0x0B) == 0x02) {
             ComposerImpl composerImpl = (ComposerImpl)composer;
             if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
          String text = StringResourcesKt.stringResource(R.string.review_force_update_dismiss, composer, 0);
          ButtonKt.TravelGhostButton(
                text,
                onClick, null,
               false, false, null,
               null, null, null,
               null, null, composer,
               0, 0, 0x7FC
         );
     }
}
