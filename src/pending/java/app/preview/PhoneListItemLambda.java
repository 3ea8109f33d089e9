/*
 * Draws PhoneListItem for a fixed phone number with outlined phone and copy icons and two
 * Function0 callbacks. The icons are wrapped in IconResource.ImageVector on every call. The
 * callbacks come from composer lookups and are built from PromotionDispatcher only when a lookup
 * returns n_2.a.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CopyKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PhoneKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhoneListItemLambda implements Function2 {
    public static final PhoneListItemLambda INSTANCE = new PhoneListItemLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        Icons.Outlined outlined = Icons.Outlined.INSTANCE;
        IconResource.ImageVector phoneIcon = new IconResource.ImageVector(PhoneKt.getPhone(outlined));
        IconResource.ImageVector copy = new IconResource.ImageVector(CopyKt.getCopy(outlined));
        // The two lookups use key 2072714274 (comp.c0, then comp.P()) and key 2072715362
        // (I3.a_2.f), and comp.s(false) runs once after both. onClick uses PromotionDispatcher(22)
        // and onCopyClick uses PromotionDispatcher(23).
        ComposerImpl comp = (ComposerImpl) composer; comp.c0(2072714274); Object rem = comp.P(); if (rem == androidx.compose.runtime.n_2.a) { rem = new jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher(22); comp.n0(rem); } Function0 onClick = (Function0) rem; Object rem2 = I3.a_2.f(2072715362, comp, false); if (rem2 == androidx.compose.runtime.n_2.a) { rem2 = new jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher(23); comp.n0(rem2); } Function0 onCopyClick = (Function0) rem2; comp.s(false);
        String phone = "03-0000-1111";
        int stable = IconResource.ImageVector.$stable;
        // The third int combines IconResource.ImageVector.$stable, shifted left by 3 and by 6,
        // with the constant 0x180c06, so the value passed changes with $stable; the last int is
        // 48.
        CheckInAndOutKt.PhoneListItem(phone, phoneIcon, copy, onClick, null, null, onCopyClick, composer, stable << 3 | 0x180c06 | stable << 6, 48);
    }
}
