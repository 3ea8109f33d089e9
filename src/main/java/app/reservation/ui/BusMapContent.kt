/*
 * Builds the bus map info card for the passenger held in the shared state. It picks a sizing
 * modifier from the location and the screen height, and gives the card a snackbar launcher that
 * holds a coroutine scope tied to this composition.
 */
package app.reservation.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxWidth
import app.reservation.data.Passenger
import jp.co.valvilio.travel.andro.location.data.Location

@Composable
fun BusMapContent(
    hostState: SnackbarHostState,
    location: Location,
    configuration: Configuration,
    onAction: (Any?) -> Unit,
    uiState: MutableState<Passenger?>,
) {
    // The remembered scope is cancelled when this composable leaves the composition, so snackbar
    // coroutines started through the launcher stop with it.
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The passenger whose departure place is shown (null shows blank rows).
    val value = uiState.value
    // 位置情報がある場合は画面の半分の高さまでに制限
    val modifier = if (location.lat != 0.0 && location.lng != 0.0) {
        Modifier.fillMaxWidth()
            .heightIn(max = (configuration.screenHeightDp / 2).dp)
            .verticalScroll(scrollState)
    } else {
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    }
    BusMapInfoCard(value, SnackbarLauncher(scope, hostState), onAction, modifier)
}
