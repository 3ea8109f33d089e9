/*
 * Supplies a five-argument callback whose body is empty. It takes a seat, an optional long, an
 * optional string, QR code info and a member action, so invoking it has no effect.
 */
package app.reservation.ui

import app.reservation.data.DpMemberAction
import app.reservation.data.QrCodeInfo
import app.reservation.data.Seat

// Ignores its arguments in every mode.
class NoOpFunction5(private val mode: Int) : Function5<Seat, Long?, String?, QrCodeInfo?, DpMemberAction?, Unit> {
    override fun invoke(p1: Seat, p2: Long?, p3: String?, p4: QrCodeInfo?, p5: DpMemberAction?) {
    }
}
