package app.provider

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

/**
 * Lambda that places NewsFilterContent inside a TravelSurface padded by the incoming
 * PaddingValues. The composer and the Int argument are not read here.
 */
class TravelSurfaceContent(
    val selectedRoomState: androidx.compose.runtime.x1_2<*>,
    val guestsState: androidx.compose.runtime.x1_2<*>,
    val viewModel: YadoNewsFilterViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        i: Int,
    ) {
        TravelSurface(modifier = Modifier.padding(it), content = {
            NewsFilterContent(selectedRoomState, guestsState, viewModel)
        })
    }
}
