/*
 * Packs four unrelated two-argument callbacks into one Function2 class, chosen by kind. The three
 * constructor slots hold what each callback needs, and invoke casts both them and the call
 * arguments to the types that branch expects. Kind 0 adds a search layer for a picked area and
 * moves the page counter on. Kind 1 runs a hotel search with the stored dates and guests. Kind 2
 * turns a map point and zoom into a location search. Any other kind builds a plan-detail route and
 * navigates to it. A non-null payload of the wrong type fails with ClassCastException at call
 * time.
 */
package app.destination

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.provider.HotelListViewModel
import app.provider.destinations.PlanDetailScreenDestination
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.map.compose.CameraPositionState
import java.time.LocalDate
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.LocationSearchType
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.buildLayer
import provider.data.BasicInfo

internal class MultiLambda(
    private val captured: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                invoke0(p1 as Area, p2 as AreaType?)
            }

            1 -> {
                invoke1(
                    captured as HotelListViewModel,
                    first as State<Pair<LocalDate, LocalDate>>,
                    second as State<Guests>,
                    p1 as SearchType,
                    p2 as CameraPosition
                )
            }

            2 -> {
                invoke2(
                    captured as SnackbarHostState,
                    first as (SearchType, CameraPosition) -> Unit,
                    second as CameraPositionState,
                    p1 as LatLng,
                    p2 as Double
                )
            }

            else -> {
                invoke3(captured as (String) -> Unit, first as BasicInfo, second as ProviderTopRoom, p1 as Int?, p2 as String)
            }
        }
        // Every branch ends here, so callers always get Unit back.
        return Unit
    }

    private fun invoke0(area: Area, type: AreaType?) {
        val pagerState = first as PagerState
        val currentPage = second as MutableIntState
        val viewModel = captured as SearchAreaViewModel

        // A null type skips adding a layer and refreshing, but the page counter still advances.
        if (type != null) {
            val layer = area.buildLayer(
                viewModel.currentLayer(),
                type
            )
            // The layer is stored before requestRefresh, so the refresh runs with it in place.
            viewModel.areaListUtil.repository.addLayer(layer)
            viewModel.requestRefresh()
        }
        // Sets the counter one past the pager's current page; for example, page 2 gives 3. It
        // writes only the counter and doesn't scroll the pager.
        currentPage.intValue = pagerState.currentPage + 1
    }

    private fun invoke1(
        viewModel: HotelListViewModel,
        dateRange: State<Pair<LocalDate, LocalDate>>,
        guests: State<Guests>,
        searchType: SearchType,
        cameraPosition: CameraPosition,
    ) {
        // The date range and guests are read when invoked, so each search uses their latest
        // values, not those at construction.
        viewModel.search(
            searchType,
            dateRange.value.first,
            dateRange.value.second,
            guests.value,
            cameraPosition,
        )
    }

    private fun invoke2(
        viewModel: SnackbarHostState,
        saveSearch: (SearchType, CameraPosition) -> Unit,
        viewModel2: CameraPositionState,
        latLng: LatLng,
        zoom: Double,
    ) {
        // Any snackbar on screen is dismissed before the new search starts.
        viewModel.currentSnackbarData?.dismiss()
        val location = Location(
            latLng.latitude,
            latLng.longitude
        )

        // The radius grows as the map zooms out. Zoom 16.5 gives 1.0, 15.2 gives 2.0, and 14.9 or
        // lower gives 3.0.
        val radius = when {
            zoom >= 16 -> 1.0
            zoom >= 15 -> 2.0
            else -> 3.0
        }
        // The callback receives the new location search and the camera position read from
        // viewModel2 at this moment.
        saveSearch.invoke(
            SearchType.LocationSearch(
                location,
                radius,
                LocationSearchType.MAP_SEARCH_AREA,
                zoom
            ),
            viewModel2.position
        )
    }

    private fun invoke3(
        navigateTo: (String) -> Unit,
        basicInfo: BasicInfo,
        roomInfo: ProviderTopRoom,
        date: Int?,
        planName: String,
    ) {
        // The route is passed straight to navigateTo. A null date goes into createRoute unchanged,
        // and the last flag is always false here.
        navigateTo.invoke(
            PlanDetailScreenDestination
                .createRoute(
                    basicInfo.providerId,
                    date,
                    basicInfo.providerName,
                    roomInfo.roomCode,
                    planName,
                    false
                )
        )
    }
}
