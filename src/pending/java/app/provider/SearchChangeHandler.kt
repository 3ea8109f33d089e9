/*
 * Two-argument callback that turns a search-related change into a coroutine on the hotel list view
 * model's scope. invoke only casts its arguments and launches, so it returns before the launched
 * work finishes.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.launch
import kotlin.Pair

class SearchChangeHandler(
    val searchViewModel: HotelListViewModel,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // kind 0 handles date/guest changes, any other value handles map camera moves
        when (kind) {
            0 -> {
                // For kind 0 the caller must pass a Pair and a Guests; any other types make these
                // casts throw ClassCastException.
                val dates = p1 as Pair<*, *>
                val guests = p2 as Guests
                // Launching in viewModelScope ties the search to the view model, so it is
                // cancelled when the view model is cleared.
                searchViewModel.viewModelScope.launch(
                    block = ProviderSearchLauncher(
                        searchViewModel,
                        dates,
                        guests
                    )
                )
            }

            else -> {
                val camera = p1 as com.google.android.gms.maps.model.CameraPosition
                // p2 must be a boxed Long here; an Int argument would fail this cast.
                val radiusMeters = p2 as Long
                searchViewModel.viewModelScope.launch(
                    block = VisitedProviderUpdater(
                        searchViewModel,
                        camera,
                        radiusMeters
                    )
                )
            }
        }
    }
}
