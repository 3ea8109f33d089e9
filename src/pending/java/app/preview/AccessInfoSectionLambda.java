/*
 * Draws BottomSheetAccessInfoSection with two fixed strings and a click callback from the
 * composer; the untyped invoke unboxes its Number argument and forwards to the typed invoke.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccessInfoSectionLambda implements Function2 {
    public static final AccessInfoSectionLambda INSTANCE = new AccessInfoSectionLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Masking with 0xb keeps bits 0, 1 and 3, so changed = 6 gives 2 and reaches the comp.F()
        // check, while changed = 3 gives 3 and always draws.
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        // PromotionDispatcher(21) is created only when comp.P() returns n_2.a, and is then passed
        // to comp.n0; any other value from P() is cast and reused.
        ComposerImpl comp = (ComposerImpl) composer; comp.c0(-1141003961); Object rem = comp.P(); if (rem == androidx.compose.runtime.n_2.a) { rem = new jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher(21); comp.n0(rem); } Function0 onClick = (Function0) rem; comp.s(false);
        AccessInfoSectionKt.BottomSheetAccessInfoSection(
            /* accessDetails = */ "xxxxJR日豊本線日南駅よりバス10分、車5分 acmaonmcoamsa",
            /* address = */ "〒000-0000 架空県架空市見本町1-1-1",
            onClick,
            null,
            composer,
            438,
            8
        );
    }
}
