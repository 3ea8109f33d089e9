/*
 * Renders a failure image whose painter loads the drawable that carrierImageRes picks for the
 * given carrier.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.reservation.data.Carrier
import app.ui2.FailureImage

@Composable
private fun D.z_2.NetworkImageFailureContent(carrier: Carrier) {
    FailureImage(
        painter = painterResource(id = carrierImageRes(carrier))
    )
}
