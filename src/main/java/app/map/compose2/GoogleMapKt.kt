/*
 * Wraps the Maps Compose GoogleMap so that it fills its parent Box, uses a dark or light map color
 * scheme to follow the app's night mode, and turns the map-click callback into one that takes no
 * arguments. Camera state, properties, UI settings, padding, the load callback and the marker
 * content pass straight through to GoogleMap.
 */
package app.map.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

/**
 * As a BoxScope extension this can only be called inside a Box, and its default properties turn
 * off 3D buildings and use the normal map type.
 */
@Composable
fun BoxScope.ComposeGoogleMap(
    cameraState: CameraPositionState,
    modifier: Modifier = Modifier,
    mapProperties: MapProperties = MapProperties(isBuildingEnabled = false, mapType = MapType.NORMAL),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: (() -> Unit)? = null,
    onMapLoaded: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit,
) {
    // matchParentSize sizes the map to the Box only after the Box's other children are measured,
    // so the map never enlarges the Box itself.
    val mapModifier = modifier.matchParentSize()
    // The tapped position is not needed by the caller.
    val callbacks: (LatLng) -> Unit = remember(onMapClick) { { _: LatLng -> onMapClick?.invoke() } }
    val colorScheme = if (isNightMode()) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT
    GoogleMap(
        modifier = mapModifier,
        cameraPositionState = cameraState,
        properties = mapProperties,
        uiSettings = uiSettings,
        onMapClick = callbacks,
        onMapLoaded = onMapLoaded,
        contentPadding = contentPadding,
        mapColorScheme = colorScheme,
        content = content,
    )
}
