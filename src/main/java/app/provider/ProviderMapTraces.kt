package app.provider

import android.os.Trace
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import app.map.compose2.rememberMarkerStateAt
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapProviderPin
import jp.co.valvilio.travel.andro.location.data.Location
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** The provider detail's traced sections (ProviderMapView ends the map's). */
enum class ProviderDetailTrackTag {
    PROVIDER_MAP,
}

/** Starts or ends a provider detail section's trace (an async section, so an end without a start is harmless). */
enum class TraceTag {
    BEGIN,
    END;

    fun tagSection(tag: ProviderDetailTrackTag) {
        when (this) {
            BEGIN -> Trace.beginAsyncSection(tag.name, tag.ordinal)
            END -> Trace.endAsyncSection(tag.name, tag.ordinal)
        }
    }
}

/** The small3 gap between the map access card's rows. */
@Composable
fun Modifier.smallSpacingFillModifier(): Modifier = this.height(TravelTheme.spacing.small3)

/** The accommodation's pin on its map, at its location (the same pin as the reservation map's). */
@Composable
fun LocationMarkerContent(location: Location) {
    val markerState = rememberMarkerStateAt(LatLng(location.lat, location.lng))
    MarkerComposable(state = markerState, onClick = { true }) {
        TravelMapProviderPin()
    }
}
