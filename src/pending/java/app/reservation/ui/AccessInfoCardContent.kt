/*
 * Wraps a composable body as a (L6_2, Composer, Int) function, so it can be passed where such a
 * three-argument lambda is expected. The body shows one office of a car booking: the rent office
 * when toggleState is true and the return office when it is false. Because toggleState.value is
 * read during composition, flipping the state recomposes the card with the other office.
 */
package app.reservation.ui

import X.L6_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.location.data.Location
import app.reservation.data.CarBooking

class AccessInfoCardContent(
    val accessInfo: CarBooking,
    val configuration: Configuration,
    val location: Location?,
    val toggleState: MutableState<Boolean>,
) : Function3<L6_2, Composer, Int, Unit> {
    /**
     * Each of the three fields follows the same flag, so name, address and hours always come from
     * one office. The height cap uses integer division, so a screenHeightDp of 801 gives a maximum
     * of 400.dp.
     */
    private val content: @Composable (L6_2) -> Unit = {
        AccessInfoCard(if (toggleState.value) accessInfo.rentOffice else accessInfo.returnOffice, if (toggleState.value) accessInfo.rentOfficeAddress else accessInfo.returnOfficeAddress, if (toggleState.value) accessInfo.rentOfficeHours else accessInfo.returnOfficeHours, d_2
                .v(Modifier)
                .heightIn(max = (configuration.screenHeightDp / 2).dp), location)
    }

    // A composable lambda runs as a (L6_2, Composer, Int) function, so it is invoked with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: L6_2, composer: Composer, changed: Int) {
        (content as Function3<L6_2, Composer, Int, Unit>).invoke(it, composer, changed)
    }
}
