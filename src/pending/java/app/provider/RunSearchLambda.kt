/*
 * Re-runs a map search. It resets results in the view model's scope, saves the search type, dates
 * and guests, then marks the camera idle at the given position.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.launch

internal class RunSearchLambda(
    val viewModel: SearchMapViewModel,
    val searchType: SearchType,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val guests: Guests,
    val cameraPosition: CameraPosition,
)

private suspend fun RunSearchLambda.invoke() {
    /**
     * launch returns at once, so the reset may finish after the save and state update below.
     */
    viewModel.viewModelScope.launch {
        viewModel.resetSearchResult()
    }
    viewModel.saveReSearchUseCase(searchType, checkIn, checkOut, guests)
    viewModel.setContentState(ContentState.CameraIdle(cameraPosition))
}
