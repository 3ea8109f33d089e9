/*
 * Composable slot lambda that adds content under the cancel policy according to bookingStatus. A
 * Booked status shows CancelPolicyUnavailableReason with the reason text when isCancelable is
 * false and the reason is non-empty, and a medium2 vertical spacer otherwise. Canceled and Used
 * always get the spacer, and Unknown adds nothing. Each branch calls c0 with its own constant and
 * ends with s(false), and the Booked branch nests a second such pair around its inner choice.
 */
package app.reservation.ui

import D.I_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.SizeValue
import app.ui2.Spacers

class CancelPolicyContent2(
    @JvmField val bookingStatus: BookingStatus,
    @JvmField val isCancelable: Boolean,
    @JvmField val cancelUnavailableReason: String?
) : Function3<I_2, Composer?, Int, Unit> {

    override fun invoke(
        scope: I_2,
        composer: Composer?,
        changed: Int
    ) {
        // 0x51 keeps bits 0, 4 and 6 of changed. For example, changed=16 or 18 gives 16, so the
        // F()/V() early return is tried, while changed=17 gives 17 and the body always runs.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        // A status outside Booked, Canceled, Used and Unknown reaches the else branch, which
        // throws whatever I3.a_2.n returns.
        when (bookingStatus) {
            is BookingStatus.Booked -> {
                composerImpl.c0(585028253)
                val reason = cancelUnavailableReason
                // The spacer path wins whenever cancellation is allowed. With isCancelable=false
                // and reason="" the spacer is still drawn, because an empty string is treated like
                // null.
                if (isCancelable || reason.isNullOrEmpty()) {
                    composerImpl.c0(956329557)
                    Spacers.VerticalSpacer(
                        SizeValue(
                            TravelTheme.INSTANCE.getSpacing(composerImpl, TravelTheme.`$stable`).getMedium2_D9Ej5fM()
                        ),
                        null,
                        composerImpl,
                        0,
                        2
                    )
                    composerImpl.s(false)
                } else {
                    composerImpl.c0(956061407)
                    // reason gets here only when it is non-null and non-empty. It is shown next to
                    // a modifier carrying the label cancelUnavailableReason.
                    CancelPolicyViewKt.CancelPolicyUnavailableReason(
                        reason,
                        androidx.compose.ui.platform.a_2.a(m0.p_2.d, "cancelUnavailableReason"),
                        composerImpl,
                        48,
                        0
                    )
                    composerImpl.s(false)
                }
                composerImpl.s(false)
            }
            is BookingStatus.Canceled,
            is BookingStatus.Used -> {
                composerImpl.c0(585045933)
                Spacers.VerticalSpacer(
                    SizeValue(
                        TravelTheme.INSTANCE.getSpacing(composerImpl, TravelTheme.`$stable`).getMedium2_D9Ej5fM()
                    ),
                    null,
                    composerImpl,
                    0,
                    2
                )
                composerImpl.s(false)
            }
            // Unknown is matched by equality, not by type. It emits nothing between its c0 and s
            // calls.
            BookingStatus.Unknown -> {
                composerImpl.c0(585049402)
                composerImpl.s(false)
            }
            else -> throw I3.a_2.n(585026085, composerImpl, false)
        }
    }
}
