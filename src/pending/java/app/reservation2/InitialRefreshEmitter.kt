/*
 * Pushes the CouponRequest object into the given collector, one value per call.
 */
package app.reservation2

import app.reservation.ui.CouponRequest
import flow.ValueCollector

class InitialRefreshEmitter {

    suspend operator fun invoke(input: ValueCollector<CouponRequest>) {
        input.emit(CouponRequest)
    }
}
