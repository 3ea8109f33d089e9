/*
 * Compose content body that shows the review_force_update_body string through TravelText in the
 * theme's onCanvasPrimary colour and plain bodyMedium style. Its call matches LabelContent's
 * argument for argument, trailing ints included, except for the colour and the unmodified style.
 */
package app.review.label;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources.StringResourcesKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodyLabelContent implements Function2 {
     /**
      * Stateless singleton; ComposableLambdaHolder wraps it as bodyLambda.
      */
     public static final BodyLabelContent INSTANCE = new BodyLabelContent();

     /**
      * Unboxes changed through Number.intValue and forwards; a non-Number argument fails the cast.
      */
     @Override
     public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // With changed 2 the masked value is 2 and a skipping composer jumps to the group end;
         // changed 10 gives 10 & 0x0B = 10, so the text is always drawn.
         if ((changed & 0x0B) == 2) {
             ComposerImpl composerImpl = (ComposerImpl) composer;
             if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
          String text = StringResourcesKt.stringResource(R.string.review_force_update_body, composer, 0);
          TravelTheme theme = TravelTheme.INSTANCE;
          int stable = TravelTheme.$stable;
          LabelKt.TravelText_6U9s4tM(
               text,
                  null,
                  theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(),
                  theme.getTypography(composer, stable).getBodyMedium(),
                 false,
                  0L,
                  0L,
                 null,
                  0.0f,
                  0.0f,
                  0,
                  0,
                 null,
                 null,
                  0,
                  0,
                 false,
                 false,
                 false,
                 null,
                 composer,
                  0,
                  0,
                  1048562
          );
     }
}
