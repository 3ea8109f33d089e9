/*
 * Fills the available space with a transparent box and centres a large loading indicator in it.
 * The caller's modifier comes first in the chain, followed by the size, background and test tag.
 * The tag "reservationLoadingDialog" lets UI tests find the overlay.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading

class LoadingDialogContent(val modifier: Modifier) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Box(modifier
                .fillMaxSize(1F)
                .background(Color.Transparent)
                .testTag("reservationLoadingDialog")) {
            // Modifier.align comes from the Box's scope, so it works only in this position inside
            // the Box content.
            TravelLoading(Modifier.align(Alignment.Center), size = TravelTheme.iconSize.extraLarge1)
        }
    }

    // A composable lambda runs as a (Composer, Int) function, so it is invoked with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
