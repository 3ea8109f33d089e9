package app.map.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberMarkerState
import jp.co.valvilio.travel.andro.provider.data.Provider

/** A marker state at [position] that moves when [position] changes (rememberMarkerState takes it only once). */
@Composable
fun rememberMarkerStateAt(position: LatLng): MarkerState {
    val markerState = rememberMarkerState(position = position)
    LaunchedEffect(position) { markerState.position = position }
    return markerState
}

@Composable
fun ComposeHotelMarker(
    provider: Provider,
    selected: Boolean,
    onClick: (Provider) -> Unit,
    highlighted: Boolean,
    flagged: Boolean,
    markerContent: @Composable (Provider, Boolean, Boolean, Boolean) -> Unit,
) {
    // The marker moves when the provider's coordinates change.
    val markerState: MarkerState = rememberMarkerStateAt(LatLng(provider.latitude, provider.longitude))

    // The marker image is redrawn whenever one of these changes.
    val keys = arrayOf(provider, markerState, selected, highlighted, flagged)
    // The selected marker draws above all others, and the rest share one level.
    val zIndex = if (selected) Float.MAX_VALUE else 1.0f

    MarkerComposable(
        *keys,
        state = markerState,
        zIndex = zIndex,
        onClick = {
            onClick(provider)
            true
        },
        content = {
            markerContent(provider, selected, highlighted, flagged)
        },
    )
}
