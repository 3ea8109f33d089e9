/*
 * Compose content body that shows the review_rewrite_btn string through TravelText, coloured with
 * the theme's onPrimary colour and styled as bodyMedium in bold. It keeps no state, and
 * LabelLambdaHolder wraps its single INSTANCE so the same body object is reused.
 */
package app.review.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import jp.co.valvilio.travel.andro.R;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {

     /**
      * Single shared instance; with no fields, one object serves every call.
      */
     public static final LabelContent INSTANCE = new LabelContent();

     /**
      * Function2 entry point: unboxes the changed flags with intValue, runs the typed overload and
      * returns Unit.
      */
     @Override
     public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // Skips only when the masked flags equal 2 and the composer is skipping. With changed 2,
         // 2 & 0x0B = 2, so it may skip; with changed 3 the result is 3 and the label is always
         // built.
         if((changed & 0x0B) == 2) {
             ComposerImpl composerImpl = (ComposerImpl)composer;
             if(composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
          String text = StringResources_androidKt.stringResource(R.string.review_rewrite_btn, composer, 0);
          TravelTheme theme = TravelTheme.INSTANCE;
          int stable = TravelTheme.$stable;
         long color = theme.getColors(composer, stable).getOnPrimary_0d7_KjU();
          var textStyle = theme.getTypography(composer, stable).getBodyMedium();
          // bodyMedium with its font weight replaced by Bold. The trailing flag ints
          // follow the argument list and must change with it.
          LabelKt.TravelText_6U9s4tM(
               text, null,
                  color,
                  TravelTypographyKt.withFontWeight(textStyle, FontWeight.Companion.getBold()),
                 false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0,
                 0, false, false, false, null, composer,
                  0, 0, 1048562
          );
     }
}
