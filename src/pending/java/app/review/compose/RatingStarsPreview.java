/*
 * Renders RatingStarSelection with five fixed captions, a star height of 48, a remembered
 * callback, the theme's small body typography and its secondary canvas colour. The captions, style
 * and colour are read before the callback lookup. The callback is fetched or created between the
 * c0 and s(false) calls on the same ComposerImpl, and then everything is passed in a single call.
 */
package app.review.compose;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.map.compose.ClickLambda;
import state.ChipFilterState;
import text.TypographyStyle;

public final class RatingStarsPreview implements Function2 {
    public static final RatingStarsPreview INSTANCE = new RatingStarsPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when the composer can reuse the previous result
        if ((i & 11) == 2) {
            ComposerImpl $composer = (ComposerImpl) composer;
            if ($composer.F()) {
                $composer.V();
                return;
            }
        }
        // Captions run in order from Dissatisfied to Very Satisfied; g2_2.c0 wraps the list into
        // the ChipFilterState that the selection takes.
        ChipFilterState captions = g2_2.c0(CollectionsKt.listOf(new String[]{"Dissatisfied", "Somewhat Dissatisfied", "Normal", "Satisfied", "Very Satisfied"}));
        TypographyStyle style = TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodySmall();
        long textColor = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasSecondary_0d7_KjU();
        // The int literal 48 widens to 48.0f and is passed as the second argument.
        float starHeight = 48;
        ComposerImpl $composer = (ComposerImpl) composer;
        // Remember the rating callback across recompositions
        $composer.c0(1362936896);
        Object remembered = $composer.P();
        // A new ClickLambda(28) is made and handed to n0 only when P() returns n_2.a; otherwise
        // the object returned by P() is used directly as the callback.
        if (remembered == n_2.a) {
            remembered = new ClickLambda(28);
            $composer.n0(remembered);
        }
        Function1 onRatingChanged = (Function1) remembered;
        // s(false) closes the span opened by c0, so the P and n0 lookup sits between these two
        // calls.
        $composer.s(false);
        // Only the captions, height, callback, style and colour come from above; 3, null, 0.0f, 5,
        // 0, true and the three trailing ints are literals.
        RatingStarSelectionComponents.RatingStarSelection_WoH63Ss(captions, starHeight, 3, onRatingChanged, null, 0.0f, style, textColor, 5, 0, true, $composer, 100666800, 6, 560);
    }
}
