/*
 * Acts on the current permission state and location status. On denial it sets the location-search
 * flag. Once permission is granted, it either reports a location error or, when a location has
 * loaded, passes a location search to the result callback. It is a suspend invoke, so it must run
 * from a coroutine, and it reads permissionState.value once per run.
 */
package app.destination

import android.content.Context
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.error.TravelErrorMessageException
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.SearchType
import timber.log.Timber

class LocationPermissionEffect(
    private val locationStatus: LocationStatus,
    private val onError: (TravelError) -> Unit,
    private val context: Context,
    private val locationRequester: () -> Unit,
    private val permissionState: MutableState<LocationPermissionState>,
    private val isLocationSearchClicked: MutableState<Boolean>,
    private val onResult: (SearchType, AreaType?) -> Unit,
) {
    suspend operator fun invoke() {
        when (permissionState.value) {
            LocationPermissionState.Initial -> Unit
            LocationPermissionState.Denied -> {
                isLocationSearchClicked.value = true
            }

            // Coarse and fine grants are handled alike, so the accuracy level never changes the
            // branch taken.
            LocationPermissionState.Granted.Coarse,
            LocationPermissionState.Granted.Fine,
            -> {
                when (locationStatus) {
                    is LocationStatus.Error -> {
                        // The exception is only logged; onError gets a generic error built from a
                        // fixed string resource.
                        Timber.e(locationStatus.exception)
                        onError(
                            TravelError.Other(
                                TravelErrorMessageException(context.getString(2131886754)),
                            ),
                        )
                    }

                    is LocationStatus.Idle, LocationStatus.Loading -> Unit

                    is LocationStatus.Loaded -> {
                        // Only a loaded location produces a result. The search type is
                        // LocationSearch with that location, the area type passed on is null,
                        // toArea does nothing, and locationRequester serves as popBack.
                        handleSearchTypeSelection(
                            selectType = SearchType.LocationSearch(locationStatus.location),
                            popBack = locationRequester,
                            toArea = {},
                            sendSearchType = { searchByMapParam ->
                                onResult(searchByMapParam, null)
                            },
                        )
                    }
                }
            }
        }
    }
}
