/*
 * Hosts the provider re-search dialog: ProviderReSearchScreen collects the view model's search
 * type, layer pair, guests, layers and area-layer flows as Compose state. It routes date and guest
 * picker results back into the view model and hands everything to ProviderReSearchContent inside a
 * DialogScreen. Location results are kept in local state only while the search is a location
 * search with a request present. Each resume asks the view model to re-read the search type for
 * today, and closeOnce lets the dismiss action run at most once.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.isAirportOrOnsenOrStationKeywordSearch
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.ProviderReSearchResultArgs
import app.rpc.args.SearchNavigation
import app.search.ui.SearchLaunchEffect
import kotlinx.coroutines.launch
import app.ui2.DialogScreen

/**
 * Location updates effect for composable.
 */
@Composable
public fun LocationUpdatesEffect(
    locationRequest: LocationRequest,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onUpdate: (LocationResult) -> Unit
) {
    val context = LocalContext.current
    // The callback goes through rememberUpdatedState so a new onUpdate lambda is picked up without
    // restarting the effect; only a change of locationRequest or lifecycleOwner disposes and
    // re-registers the updates built by locationUpdates.
    val currentOnUpdate = rememberUpdatedState(onUpdate)
    DisposableEffect(
        locationRequest,
        lifecycleOwner,
        locationUpdates(context, lifecycleOwner, currentOnUpdate, locationRequest)
    )
}

@Composable
public fun ProviderReSearchScreen(
    navigator: DestinationsNavigator,
    isDated: Boolean,
    resultNavigator: ResultBackNavigator<ProviderReSearchResultArgs>,
    dateResultArgs: ResultRecipient<*, DateSelectionResultArgs>,
    guestResultArgs: ResultRecipient<*, GuestSelectionResultArgs>,
    externalNavigator: SearchNavigation,
    isFromMapView: Boolean = false,
    deeplinkPathId: String = "",
    areaName: String = "",
    kf: SearchViewModel = hiltViewModel<SearchViewModel, SearchViewModel.Factory>(
        creationCallback = { factory -> factory.create(deeplinkPathId, areaName) }
    )
) {
    val today = LocalDate.now()
    val coroutineScope = rememberCoroutineScope()

    val searchTypeFlow = kf.searchTypeState.collectAsState()
    val selectedLayerPair = kf.layerPairState.collectAsState()
    val guestsFlow = kf.guestsState.collectAsState()
    val layers = kf.layersFlow.collectAsState()
    val locationUpdates = remember { mutableStateOf<LocationResult?>(null) }
    // True unless the current search type is an airport, onsen or station keyword search; kept as
    // State so the content always reads the latest value.
    val isNotKeywordSearch = rememberUpdatedState(!searchTypeFlow.value.isAirportOrOnsenOrStationKeywordSearch())
    val dateFlow = kf.areaLayers.collectAsStateWithLifecycle()
    val visible = remember { mutableStateOf(false) }
    // The once-only flag lives in the remembered visible state, so the guard holds across
    // recompositions even though a new close lambda is built each time.
    val captured = closeOnce(kf, navigator, visible)
    // The trailing Unit gives the lambda type () -> Unit instead of () -> Job, as onEvent needs;
    // each resume starts a fresh receiveSearchType coroutine with the pair selected at that
    // moment.
    val onResume = { coroutineScope.launch { kf.receiveSearchType(today, selectedLayerPair.value) }; Unit }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)

    // Register result handlers
    dateResultArgs.onResult { dateRange ->
        kf.collectSearchDatesState(dateRange)
    }

    guestResultArgs.onResult { guests ->
        kf.collectGuestsState(guests)
    }

    // Location updates with registered request
    if (searchTypeFlow.value is SearchType.LocationSearch && layers.value != null) {
        // The !! is covered by the null check on the line above.
        LocationUpdatesEffect(layers.value!!) { loc ->
            locationUpdates.value = loc
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition; later changes to
    // isFromMapView or isDated do not rerun it.
    LaunchedEffect(Unit) {
        SearchLaunchEffect(kf, reload = isFromMapView, trigger = isDated)
    }

    val buttonColor = TravelTheme.colors.background
    DialogScreen(
        captured,
        content = {
            ProviderReSearchContent(
                captured,
                searchTypeFlow,
                selectedLayerPair,
                guestsFlow,
                kf,
                externalNavigator,
                dateFlow,
                isNotKeywordSearch,
                navigator,
                resultNavigator,
                locationUpdates,
                isFromMapView
            )
        },
        containerColor = buttonColor
    )
}

/**
 * Closing the panel (the compiled form's dismiss action): the flag keeps a second tap from running
 * it twice; the panel shows the last saved search again next time.
 */
private fun closeOnce(viewModel: SearchViewModel, navigator: DestinationsNavigator, closing: androidx.compose.runtime.MutableState<Boolean>): () -> Unit = {
    if (!closing.value) {
        // Set first so a second tap, even within the same frame, finds the flag true and does
        // nothing.
        closing.value = true
        viewModel.launchWithCallback { navigator.navigateUp() }
        viewModel.discardSearch()
    }
}
