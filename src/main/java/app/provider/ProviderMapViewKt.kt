/*
 * Renders a provider's location as a full-size Google map with a marker, an access-info card
 * pinned to the bottom, and a loading cover. ProviderMapView, called inside a Box, centres the
 * camera on the provider, draws the map, then AccessInfoCard, then a loading view. Later children
 * of a Box draw on top, so the loading view hides both the map and the card until the map reports
 * that it has loaded. AccessInfoCard wraps a ProviderMapAccessCard in a TravelCard, and the
 * previews also show it on its own.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapProperties
import roomdetail.ShowLoadingView
import com.google.maps.android.compose.rememberCameraPositionState
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import app.map.compose2.ComposeGoogleMap

/**
 * Shows the access text for a location inside a card with medium1 padding on all four sides; a
 * null accessInfo is passed on as it is.
 */
@Composable
fun AccessInfoCard(
    accessInfo: String?,
    location: Location,
    query: String,
    modifier: Modifier = Modifier,
) {
    // The current Android context goes to ProviderMapAccessCard, and that object's Content is then
    // called with the object as receiver.
    val context = LocalContext.current
    TravelCard(
        contentPadding =
            PaddingValues(
                TravelTheme.spacing.medium1,
                TravelTheme.spacing.medium1,
                TravelTheme.spacing.medium1,
                TravelTheme.spacing.medium1,
            ),
        modifier = modifier,
        content = {
            with(ProviderMapAccessCard(accessInfo, context, query, location)) { Content() }
        },
    )
}

/**
 * Declared on BoxScope so that matchParentSize can size the map and the loading cover to the
 * enclosing Box; hasLocationPermission is read on each composition to decide whether the
 * my-location layer is shown.
 */
@Composable
fun BoxScope.ProviderMapView(
    accessInfo: String?,
    providerLocation: Location,
    externalMapQuery: String,
    modifier: Modifier = Modifier,
    hasLocationPermission: () -> Boolean,
) {
    // The camera state is remembered, so the start position built from providerLocation applies
    // only on first composition; a later location change does not move the camera.
    val cameraPositionState =
        rememberCameraPositionState {
            // Zoom 15 with tilt 0 and bearing 0 gives a flat, north-up, street-level view centred
            // on the provider.
            position = CameraPosition(LatLng(providerLocation.lat, providerLocation.lng), 15f, 0f, 0f)
        }
    // Keyed on Unit, so the provider map trace section is ended once, when this view first enters
    // composition, and not on each recomposition.
    LaunchedEffect(Unit) {
        TraceTag.END.tagSection(ProviderDetailTrackTag.PROVIDER_MAP)
    }
    // Starts true and is set to false only by onMapLoaded, so the cover stays up until the map has
    // finished loading.
    val isLoading = remember { mutableStateOf(true) }
    ComposeGoogleMap(
        cameraState = cameraPositionState,
        onMapLoaded = { isLoading.value = false },
        modifier =
            modifier
                .matchParentSize()
                .onGloballyPositioned { }
                .testTag("providerDetailGoogleMap"),
        mapProperties =
            MapProperties(
                isMyLocationEnabled = hasLocationPermission(),
            ),
    ) {
        // The map's content lambda places the provider's marker.
        LocationMarkerContent(providerLocation)
    }

    // Aligned to the bottom of the Box with 16dp side insets and a 24dp bottom inset, drawn over
    // the map.
    AccessInfoCard(
        accessInfo = accessInfo,
        location = providerLocation,
        query = externalMapQuery,
        modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .testTag("providerDetailMapAccessInfoCard"),
    )
    // Drawn last so it sits above the map and the card; it reuses the caller's modifier and fills
    // the Box with the theme background colour.
    if (isLoading.value) {
        ShowLoadingView(
            modifier = modifier.matchParentSize().background(TravelTheme.colors.background),
            iconSize = TravelTheme.iconSize.large1,
        )
    }
}

/**
 * Preview with a short, two-line access text.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAccessInfo() {
    TravelTheme {
        AccessInfoCard(
            accessInfo = "JR Musashishinmachi Station on the Ueno-Tokyo Line\n2-minute walk",
            location = Location(36.7, 139.4),
            query = "test1",
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * Preview with a longer access text that includes a bracketed note.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAccessInfo2() {
    TravelTheme {
        AccessInfoCard(
            accessInfo = "A 50-minute bus ride from Ishiki Station on the Chuo Line\n(Please check the hotel's official site for details)1",
            location = Location(36.7, 139.4),
            query = "test1",
            modifier = Modifier.padding(16.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewProviderMapView() {
    TravelTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The map view needs a BoxScope, so the preview places it in a full-size Box, with
            // location permission reported as granted.
            ProviderMapView(
                accessInfo = "JR Musashishinmachi Station on the Ueno-Tokyo Line\n2-minute walk",
                providerLocation = Location(36.7, 139.4),
                externalMapQuery = "test1",
                modifier = Modifier.fillMaxSize(),
                hasLocationPermission = { true },
            )
        }
    }
}
