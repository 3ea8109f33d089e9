/*
 * Stateless composable function object that draws one emphasised label. It loads a string
 * resource, derives a label style from the theme, and renders it with TravelText in the theme's
 * on-canvas primary colour.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import decoration.TextDecorations;
import font.FontWeights;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import resources.StringResourceLoader;
import text.TypographyStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelPreview implements Function2 {
    public static final LabelPreview INSTANCE = new LabelPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            String text = StringResourceLoader.stringResource(2131886314, composer, 0);

            TravelTheme theme = TravelTheme.INSTANCE;

            // Every theme getter below takes the composer together with TravelTheme.$stable.
            int stable = TravelTheme.$stable;
            TypographyStyle labelMedium = theme.getTypography(composer, stable).getLabelMedium();
            TextDecorations labelDecoration = TextDecorations.labelDecoration;
            // Uses the theme's labelMedium as the base and sets the weight to FontWeights.emphasis
            // and the decoration to labelDecoration.
            TypographyStyle labelStyle = TypographyStyle.copy(labelMedium, 0L, 0L, FontWeights.emphasis, null, 0L, labelDecoration, null, 0, 0L, null, null, 16773115);

            // No modifier or icon is given; the remaining null, zero and false arguments go in
            // next to the derived style and colour.
            LabelKt.TravelText_6U9s4tM(text, null, theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(), labelStyle, false, 0L, 0L, null, 0.0F, 0.0F, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
