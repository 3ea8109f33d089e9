/*
 * Wraps a ProviderToShow and turns its provider's latitude and longitude into a map LatLng.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import provider.data.ProviderToShow

data class HotelClusterItem(val providerToShow: ProviderToShow) {
    fun toLatLng() = LatLng(
        providerToShow.provider.latitude,
        providerToShow.provider.longitude
    )
}
