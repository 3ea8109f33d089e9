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
import app.util2.DialogSettings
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

// === Composable 関数 ===

@Composable
fun BoxScope.OfficeMapView(
    location: Location,
    isBuildingEnabled: Boolean,
    modifier: Modifier = Modifier,
    mapProviderPinType: AnalyticsTracker = AnalyticsTracker.MAP,
) {
    val markerLatLng = LatLng(location.lat, location.lng)
    // The camera starts centred on the marker at fixed zoom 15.
    val initialCamera = CameraPosition.fromLatLngZoom(markerLatLng, 15f)
    // The saver keeps the camera across configuration changes. initialCamera is used only on first
    // creation, so a later change to location does not move the camera.
    val localCameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState(position = initialCamera)
    }
    // 地図の読み込みが終わるまでローディングを重ねて表示する
    val isVisible = remember { mutableStateOf(true) }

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

    // This is declared after the map, so in the box it draws on top of the map and hides it until
    // onMapReady clears the flag.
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
    mapProviderPinType: AnalyticsTracker,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    // Asks for high-accuracy updates every 10_000 ms (10 s).
    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
    val settingsRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    val settingsClient = LocationServices.getSettingsClient(context)
    // Settings are checked only when this lambda is invoked, not during composition.
    val onCheckLocationSettings = { checkLocationSettings(settingsClient, settingsRequestBuilder, context) }

    // Plain remember, so the permission result is lost on configuration change and resets to
    // Initial.
    val permissionState = remember { mutableStateOf<LocationPermissionState>(LocationPermissionState.Initial) }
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
    val dialogProperties = DialogSettings(3)

    Dialog(properties = dialogProperties, onDismissRequest = onClose) {
        NoMapDialogContent(modifier, title, onClose, snackbarHostState, content)
    }
}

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
            color = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
        modifier = modifier,
        navigationIcon = HeaderNavigationIcon.Close(),
        onNavigationIconClick = navigateUp,
    ) {
        ExternalLinkHeaderContent(showExternalLinkButton, onExternalLinkTap)
    }
}

@Preview
@Composable
private fun PreviewOfficeMapView() {
    TravelTheme {}
}


/**
 * Walks the baseContext chain until it finds a ComponentActivity, and returns null if the chain
 * ends at a plain Context. The ComponentActivity case must come first, because an activity is also
 * a ContextWrapper and would otherwise be unwrapped past.
 */
fun Context.findComponentActivity(): ComponentActivity? {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findComponentActivity()
        else -> null
    }
}
