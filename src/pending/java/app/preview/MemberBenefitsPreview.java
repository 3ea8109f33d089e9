/*
 * Preview that draws MemberBenefitSheets.MemberBenefits once, with empty strings for both text
 * arguments, the platinum rank and two null arguments.
 */
package app.preview;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.provider.data.MemberRank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MemberBenefitsPreview implements Function2 {
    public static final MemberBenefitsPreview instance = new MemberBenefitsPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V();
        } else {
            // The sixth argument comes from a_2.n applied to m0.p_2.d with the theme's medium3
            // spacing, read through the composer on each pass, so a change to the theme's spacing
            // shows up in this preview.
            MemberBenefitSheets.MemberBenefits("", "", MemberRank.MEMBER_RANK_PLATINUM, null, null, androidx.compose.foundation.layout.a_2.n(m0.p_2.d, 0.0f, TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getMedium3_D9Ej5fM(), 1), composer, 28086, 0);
        }
    }
}
