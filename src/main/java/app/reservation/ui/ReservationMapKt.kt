/*
 * Shows a reservation's office location in a full-screen dialog, with a top bar, a map carrying
 * the office pin under a loading overlay, and caller content below it that receives a shared
 * snackbar host; a variant without a map keeps the same frame. ReservationMapScreen builds the
 * location-settings check and the permission launcher and hands them, with one permission state,
 * down to ReservationMapContent. ReservationMapContent decides from that state whether to ask for
 * permissions, check the settings or draw the map. A permission result written into the state
 * re-keys an effect, so the next step runs on the following recomposition, and OfficeMapView
 * removes its overlay once the map reports it has loaded.
 */
package app.reservation.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.BoxScope
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.GoogleMap
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jp.co.valvilio.travel.andro.design.foundation.component.ExternalLinkHeader
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.testTag
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.SettingsClient
import com.google.maps.android.compose.MarkerComposable
import app.map.compose2.rememberMarkerStateAt
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapBusProviderPin
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapCarProviderPin
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapProviderPin
import location.PERMISSIONS

// === Composable 関数 ===

@Composable
fun BoxScope.OfficeMapView(
    location: Location,
    isBuildingEnabled: Boolean,
    modifier: Modifier = Modifier,
    mapProviderPinType: MapProviderPinType = MapProviderPinType.MAP,
) {
    // Zoom 15 centers the camera on the office, but this initial camera is read only when the
    // saveable state is first created, because rememberSaveable here has no keys, so a later
    // location does not move an already saved camera.
    val markerLatLng = LatLng(location.lat, location.lng)
    val initialCamera = CameraPosition.fromLatLngZoom(markerLatLng, 15f)
    // CameraPositionState.Saver keeps the user's pan and zoom across configuration changes and
    // saved-state restoration.
    val localCameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState(position = initialCamera)
    }
    // 地図の読み込みが終わるまでローディングを重ねて表示する
    val isVisible = remember { mutableStateOf(true) }

    // matchParentSize sizes the map to the Box without taking part in the Box's own measurement,
    // and the caller's modifier is chained after it.
    GoogleMap(
        modifier =
            Modifier
                .matchParentSize()
                .then(modifier),
        cameraPositionState = localCameraPositionState,
        properties =
            MapProperties(
                isBuildingEnabled = isBuildingEnabled,
            ),
        onMapLoaded = { isVisible.value = false },
    ) {
        MapMarkerContent(
            location = location,
            mapProviderPinType = mapProviderPinType,
        )
    }

    // Drawn after GoogleMap in the same Box, so it sits on top of the map; the flag is a plain
    // remember, so a recreated screen shows the overlay again until onMapLoaded fires.
    if (isVisible.value) {
        ReservationStateLoading(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(TravelTheme.colors.background),
        )
    }
}

/**
 * 地図を表示する画面
 */
@Composable
fun ReservationMapScreen(
    title: String,
    location: Location,
    onClose: () -> Unit,
    content: @Composable (SnackbarHostState) -> Unit,
    isBuildingEnabled: Boolean,
    mapProviderPinType: MapProviderPinType,
    modifier: Modifier = Modifier,
) {
    // One host per screen, shared by the Scaffold's snackbar host and the caller's content, which
    // shows its messages through it.
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    // A high-accuracy request with a 10,000 ms interval, used only to ask whether the device
    // settings allow it; no location updates are requested here, and these objects are rebuilt on
    // every recomposition.
    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
    val settingsRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    val settingsClient = LocationServices.getSettingsClient(context)
    // Wrapping the call in a lambda lets ReservationMapContent trigger the check without knowing
    // the client or the request.
    val onCheckLocationSettings = { checkLocationSettings(settingsClient, settingsRequestBuilder, context) }

    // Not saveable, so a recreated screen starts again from Initial and goes through the
    // permission flow once more.
    val permissionState = remember { mutableStateOf<LocationPermissionState>(LocationPermissionState.Initial) }
    // The result map is converted into the shared state, and writing it re-keys the LaunchedEffect
    // in ReservationMapContent.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        permissionState.value = toLocationPermissionState(result)
    }

    TravelTheme {
        ReservationMapContent(
            snackbarHostState,
            permissionState,
            permissionLauncher,
            title,
            location,
            onClose,
            content,
            modifier,
            onCheckLocationSettings,
            mapProviderPinType,
            isBuildingEnabled,
        )
    }
}

/**
 * 地図なし画面
 */
@Composable
fun ReservationNoMapScreen(
    title: String,
    onClose: () -> Unit,
    content: @Composable (SnackbarHostState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val dialogProperties = DialogProperties(usePlatformDefaultWidth = false)

    // usePlatformDefaultWidth = false lets the dialog span the full window width, and a system
    // dismiss such as the back button calls onClose.
    Dialog(properties = dialogProperties, onDismissRequest = onClose) {
        NoMapDialogContent(modifier, title, onClose, snackbarHostState, content)
    }
}

/**
 * Both callers in this file pass showExternalLinkButton = false, so the external-link action and
 * its default no-op tap handler are not reached from here.
 */
@Composable
fun TopBar(
    title: String,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    onExternalLinkTap: () -> Unit = {},
    showExternalLinkButton: Boolean = true,
) {
    TravelHeader(
        title = HeaderTitle.Text(
            text = title,
            textColor = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
        modifier = modifier,
        navigationIcon = HeaderNavigationIcon.Close(),
        onNavigationIconClick = navigateUp,
    ) {
        if (showExternalLinkButton) ExternalLinkHeader(onExternalLinkTap)
    }
}

@Preview
@Composable
private fun PreviewOfficeMapView() {
    TravelTheme {}
}


/**
 * Walks the ContextWrapper chain through baseContext until it finds a ComponentActivity, and
 * returns null when the chain ends at a Context that is neither, such as the application context.
 */
fun Context.findComponentActivity(): ComponentActivity? {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findComponentActivity()
        else -> null
    }
}

/** Which provider pin marks the office on the map (ProviderPinLambda picks the pin by this order). */
enum class MapProviderPinType {
    MAP,
    MAP_CAR,
    MAP_BUS,
}

/** The office marker: the provider pin of [mapProviderPinType] at [location]; a tap is consumed. */
@Composable
private fun MapMarkerContent(location: Location, mapProviderPinType: MapProviderPinType) {
    val markerState = rememberMarkerStateAt(LatLng(location.lat, location.lng))
    // Returning true from onClick marks the tap as consumed, so the map's default marker behaviour
    // (centering the camera, opening an info window) does not run.
    MarkerComposable(state = markerState, onClick = { true }) {
        when (mapProviderPinType) {
            MapProviderPinType.MAP -> TravelMapProviderPin()
            MapProviderPinType.MAP_CAR -> TravelMapCarProviderPin()
            MapProviderPinType.MAP_BUS -> TravelMapBusProviderPin()
        }
    }
}

/** The permission launcher's result: any grant counts, fine when the fine permission is among them. */
private fun toLocationPermissionState(result: Map<String, Boolean>): LocationPermissionState =
    if (result.values.any { it }) {
        // For example, {FINE=false, COARSE=true} gives Granted.Coarse and {FINE=true, COARSE=true}
        // gives Granted.Fine; an empty map or all-false values give Denied, because any finds no
        // true value.
        if (result["android.permission.ACCESS_FINE_LOCATION"] == true) LocationPermissionState.Granted.Fine else LocationPermissionState.Granted.Coarse
    } else {
        LocationPermissionState.Denied
    }

/**
 * Asks Play services whether the location settings allow the request of [builder]; when they don't and the
 * user can change them, the system dialog is shown over the screen's activity.
 */
fun checkLocationSettings(settingsClient: SettingsClient, builder: LocationSettingsRequest.Builder, context: Context) {
    // Only failures are handled: a success needs no action, and a failure that is not resolvable,
    // or has no activity to host the dialog, is dropped without any message.
    settingsClient.checkLocationSettings(builder.build()).addOnFailureListener { e ->
        val activity: Activity? = context.findComponentActivity()
        if (e is ResolvableApiException && activity != null) {
            // The dialog's outcome comes back to the activity's result callback under this request
            // code, and nothing in this file reads it.
            e.startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST_CODE)
        }
    }
}

private const val LOCATION_SETTINGS_REQUEST_CODE = 8

@Composable
private fun ReservationSnackbarHost(snackbarHostState: SnackbarHostState) {
    // Each snackbar shows only the message text with a check-circle icon, so any action in the
    // snackbar data is not displayed; SelfDismiss is given 4000L.
    SnackbarHost(snackbarHostState) { data ->
        TravelSnackBar(
            snackbarHostState,
            data.visuals.message,
            icon = IconResource.ImageVector(Icons.Outlined.CircleCheck),
            snackBarDismissStatus = SnackBarDismissStatus.SelfDismiss(4000L),
        )
    }
}

/**
 * The map screen's body (compiled forms ScaffoldContent2, LocationPermissionContent, OfficeMapArea), full-screen
 * over the detail like the no-map screen: a top bar with [title], the office map in the remaining height, then
 * [content]. A granted permission (or, with [isBuildingEnabled], the initial state) checks the location
 * settings; the initial state otherwise asks for the location permissions first; a denial shows the map only.
 */
@Composable
private fun ReservationMapContent(
    snackbarHostState: SnackbarHostState,
    permissionState: MutableState<LocationPermissionState>,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    title: String,
    location: Location,
    onClose: () -> Unit,
    content: @Composable (SnackbarHostState) -> Unit,
    modifier: Modifier,
    onCheckLocationSettings: () -> Unit,
    mapProviderPinType: MapProviderPinType,
    isBuildingEnabled: Boolean,
) {
    Dialog(properties = DialogProperties(usePlatformDefaultWidth = false), onDismissRequest = onClose) {
        Scaffold(
            modifier = modifier,
            topBar = { TopBar(title, onClose, showExternalLinkButton = false) },
            snackbarHost = { ReservationSnackbarHost(snackbarHostState) },
        ) { innerPadding ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(TravelTheme.colors.canvasLow),
            ) {
                // weight(1f) gives the map area whatever height remains after content is measured,
                // and fillMaxSize is then bounded by that share.
                Box(
                    Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(TravelTheme.colors.canvasLow),
                ) {
                    // Reading permissionState.value here subscribes this scope, so a permission
                    // result recomposes it with the new state.
                    val state = permissionState.value
                    val checksSettings = state is LocationPermissionState.Granted ||
                        (state == LocationPermissionState.Initial && isBuildingEnabled)
                    // Keyed on the state, the effect runs once per distinct state. With
                    // isBuildingEnabled false, Initial launches the permission request and draws
                    // no map; a Granted result then reruns the effect, checks the settings and
                    // shows the map; Denied shows the map without any check.
                    LaunchedEffect(state) {
                        if (checksSettings) {
                            onCheckLocationSettings()
                        } else if (state == LocationPermissionState.Initial) {
                            permissionLauncher.launch(PERMISSIONS)
                        }
                    }
                    // The map is withheld in the Initial state when isBuildingEnabled is false,
                    // while the permission answer is pending.
                    if (checksSettings || state == LocationPermissionState.Denied) {
                        OfficeMapView(
                            location,
                            isBuildingEnabled,
                            Modifier.fillMaxHeight(0.5f).testTag("rsvDetailMapArea"),
                            mapProviderPinType,
                        )
                    }
                }
                // content sits below the map area and gets the same snackbar host that the
                // Scaffold displays.
                content(snackbarHostState)
            }
        }
    }
}

/** The dialog body without a map (compiled form ScaffoldContent4): top bar, snackbar host, [content]. */
@Composable
private fun NoMapDialogContent(
    modifier: Modifier,
    title: String,
    onClose: () -> Unit,
    snackbarHostState: SnackbarHostState,
    content: @Composable (SnackbarHostState) -> Unit,
) {
    // Uses the same Scaffold frame as the map screen, but content fills the whole body.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title, onClose, showExternalLinkButton = false) },
        snackbarHost = { ReservationSnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(TravelTheme.colors.canvasLow),
        ) {
            content(snackbarHostState)
        }
    }
}
