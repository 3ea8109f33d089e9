/*
 * Renders ReviewerDetails with fixed sample data: a sample name, AgeGroup.TWENTY, Gender.MALE, a
 * count of 20 and a default LeisureStyle. It also passes a remembered click callback and a
 * modifier built by a_2.l from the companion modifier and the theme's medium2 spacing. The
 * callback is fetched or created between the c0 and s(false) calls before ReviewerDetails runs.
 */
package app.review.compose;

import app.review.models.AgeGroup;
import models.Gender;
import app.review.media.LeisureStyle;

import androidx.compose.foundation.layout.a_2;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ModifierCompanion;

public final class ReviewerDetailsPreview implements Function2 {
    public static final ReviewerDetailsPreview INSTANCE = new ReviewerDetailsPreview();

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
        AgeGroup ageGroup = AgeGroup.TWENTY;
        Gender gender = Gender.MALE;
        // The literal 20L is boxed to Long and passed as the fifth argument.
        Long count = 20L;
        LeisureStyle leisureStyle = new LeisureStyle();
        ComposerImpl $composer = (ComposerImpl) composer;
        // Remember the click callback across recompositions
        $composer.c0(1893949408);
        Object remembered = $composer.P();
        // The result of P() is used unless it equals n_2.a; only then is PreviewLambdas(11) built
        // and passed to n0.
        if (remembered == n_2.a) {
            remembered = new PreviewLambdas(11);
            $composer.n0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        $composer.s(false);
        // true and null fill the fourth and sixth arguments; the spacing is read from the same
        // ComposerImpl, and 12807606 and 0 are passed as given.
        ReviewerComponents.ReviewerDetails("John Doe", ageGroup, gender, true, count, null, leisureStyle, onClick, a_2.l(ModifierCompanion.INSTANCE, TravelTheme.INSTANCE.getSpacing($composer, TravelTheme.$stable).getMedium2_D9Ej5fM()), $composer, 12807606, 0);
    }
}
