/*
 * Composable slot content that shows ImageComposables.FailureImage with the given carrier's logo.
 * It looks up the drawable with SeatMemberScreens.getCarrierLogoResId and loads it through
 * painterResource.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import app.ui2.ImageComposables
import app.reservation.data.Carrier

class FetchQrCodeContinuation(val kind: Carrier) : (D.z_2, Composer, Int) -> Unit {
    override operator fun invoke(scope: D.z_2, composer: Composer, changed: Int) {
        ImageComposables.FailureImage(
            null,
            R0.d_2.painterResource(SeatMemberScreens.getCarrierLogoResId(kind), composer, 0),
            null,
            composer,
            64,
            5,
        )
    }
}
