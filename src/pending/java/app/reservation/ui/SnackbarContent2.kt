/*
 * Composable snackbar slot that draws TravelSnackBar for the value it receives. It shows that
 * value's message with an outlined circle-check icon and a modifier labelled
 * rsvDpAccommodationSnackBar. snackbarState and the computed flags are passed along, and every
 * optional argument is left empty.
 */
package app.reservation.ui

import X.I6
import X.L6_2
import X.w6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import jp.co.valvilio.travel.andro.design.foundation.component.SnackbarKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheckKt

class SnackbarContent2(
    @JvmField val snackbarState: L6_2
) : Function3<w6_2, Composer?, Int, Unit> {

    override fun invoke(
        it: w6_2,
        composer: Composer?,
        changed: Int
    ) {
        // If bits 1 to 3 of changed are all clear, i(it) decides whether 4 or 2 is or-ed in. For
        // example, changed=0 becomes 4 or 2, and changed=2 is kept as it is.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).i(it)) 4 else 2)
        } else {
            changed
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6. For example, dirty=18 gives 18 and tries the F()/V()
        // skip, while dirty=20 gives 16 and always draws.
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }

        val iconResource = IconResource.ImageVector(
            CircleCheckKt.getCircleCheck(Icons.Outlined.INSTANCE)
        )

        // The message is read through a cast to I6, so any other w6_2 implementation throws
        // ClassCastException here.
        val message = (it as I6).a.a

        val modifier = androidx.compose.ui.platform.a_2.a(m0.p_2.d, "rsvDpAccommodationSnackBar")
        // The flags are the icon's stability value shifted left by 9 and or-ed with 0x186. For
        // example, a stability of 0 gives 0x186, which is 390.
        val flags = IconResource.ImageVector.`$stable` shl 9 or 0x186

        SnackbarKt.TravelSnackBar(
            snackbarState,
            message,
            modifier,
            iconResource,
            null,
            null,
            null,
            null,
            0L,
            null,
            composer,
            flags,
            1008
        )
    }
}
