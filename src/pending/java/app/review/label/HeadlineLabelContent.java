/*
 * Compose content body that shows the string with resource id 0x7F1201D3 through TravelText, in
 * the onCanvasPrimary colour and a headlineSmall style merged with sp(24) and sp(32). Unlike
 * BodyLabelContent it passes 1 and 2 in two slots where that call passes 0, and it uses different
 * trailing ints.
 */
package app.review.label;

import text.TextStyle2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources.StringResourcesKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import units.TypeInfoFactory;

public final class HeadlineLabelContent implements Function2 {
     /**
      * Stateless singleton, wrapped by ComposableLambdaHolder as headlineLambda.
      */
     public static final HeadlineLabelContent INSTANCE = new HeadlineLabelContent();

     @Override
    public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // Skips only when changed & 0xB equals 2 and the composer is skipping; changed 3 always
         // renders.
         if ((changed & 0xB) == 0x2) {
             ComposerImpl composerImpl = (ComposerImpl) composer;
             if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
          String text = StringResourcesKt.stringResource(0x7F1201D3, composer, 0);
          TravelTheme theme = TravelTheme.INSTANCE;
          int stable = TravelTheme.$stable;
          long color = theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
          var textStyle = theme.getTypography(composer, stable).getHeadlineSmall();
          LabelKt.TravelText_6U9s4tM(
               text, null, color, TextStyle2.merge(textStyle, 0L, TypeInfoFactory.sp(24), null, null, 0L, null, null, 0, TypeInfoFactory.sp(32), null, null, 16646141), false,
               0L, 0L, null, 0f, 0f, 0, 1, null, null,
               0, 2, false, false, false, null, composer, 0, 196656, 1013746
          );
     }
}
