/*
 * Builds a full-screen area picker in Compose that drills from a root list of areas down through
 * nested sub-area layers, then hands the chosen search type back and closes. AreaListSearchScreen
 * collects the view model's flows and drives a HorizontalPager whose page count follows
 * selectedArea and whose shown page follows a local selectedPage counter. Each step forward asks
 * the view model for the next layer and then increments that counter, and each back step calls
 * removeLastPage and then decrements it. Page 0 is RenderRootLoadedState, whose current-location
 * entry goes through permission and location-settings checks before LocationPermissionEffect is
 * run. Later pages are RenderNonRootLoadedState, and selections on both go through
 * handleSearchTypeSelection, which either opens the next layer or sends the search type and
 * leaves.
 */
package app.destination

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import app.ui2.DialogScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Refresh
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.asStateFlow

/**
 * selectedPage is a plain remembered int rather than saveable state, and every forward and back
 * action moves it. For example, after two drill-downs it is 2, and a back press calls
 * removeLastPage and sets it to 1, which the effect below then animates the pager to.
 */
@Composable
fun AreaListSearchScreen(
    navigator: DestinationsNavigator,
    viewModel: SearchAreaViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val searchAreaState by viewModel.searchAreaState.collectAsState()
    val currentLocationStatus by viewModel.locationStatus.collectAsState()
    val areaListHistory by viewModel.searchAreaList.collectAsState()
    val areaList by viewModel.areaList.collectAsState()
    val selectedArea by viewModel.selectedArea.collectAsState()
    // pageCount is a lambda, so the pager reads selectedArea.size each time it needs the count
    // rather than fixing it when the state is created.
    val pagerState = rememberPagerState(pageCount = { selectedArea.size })
    val selectedPage = remember { mutableIntStateOf(0) }
    val scrollState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }

    // asStateFlow gives a read-only view of the view model's mutable error flow, and it is
    // collected with lifecycle awareness, unlike the flows above.
    val errorState by viewModel.errorState.asStateFlow().collectAsStateWithLifecycle()

    val onBackRoot: () -> Unit = {
        navigator.navigateUp()
    }
    // Leaves the screen from the first page, otherwise steps back one page
    val onBack: () -> Unit = {
        if (selectedPage.intValue == 0) {
            // On page 0 there is no layer to step back from, so back leaves the destination.
            onBackRoot()
        } else {
            // The view model is told first, then the index drops by one, which retriggers the
            // scroll effect below.
            viewModel.removeLastPage()
            selectedPage.intValue -= 1
        }
    }
    // The system back press uses the same onBack that is handed to DialogScreen and to the top bar
    // button.
    BackHandler(onBack = onBack)

    // Keep the pager on the selected page
    LaunchedEffect(selectedPage.intValue) {
        // The pager has userScrollEnabled set to false, so this effect is the only place in this
        // code that changes the shown page.
        pagerState.animateScrollToPage(selectedPage.intValue)
    }

    // Keyed on the error value, so a different error relaunches the effect and shows a snackbar,
    // while an equal error emitted again does not.
    LaunchedEffect(errorState) {
        // A null error shows nothing. A non-null error is wrapped in a new MutableState for
        // ErrorSnackbarLambda.
        errorState?.let { error ->
            ErrorSnackbarLambda(snackbarHostState, context, mutableStateOf(error)).run()
        }
    }

    // The whole Scaffold is the content of DialogScreen, which also receives onBack.
    DialogScreen(onBack, {
        Scaffold(
            topBar = {
                AreaListTopBar(
                    title = stringResource(R.string.general_choose_area),
                    onButtonClick = onBack,
                    modifier = Modifier.fillMaxWidth(),
                    close = selectedPage.intValue == 0
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) { TravelSnackbarContent(snackbarHostState, viewModel, it) } }
        ) { paddingValues ->
            when (val state = searchAreaState) {
                is LoadingNode -> {
                    RenderLoadingState(Modifier.padding(paddingValues))
                }
                is ErrorNode, is NonRootNode -> {
                    // Only a RootNode state renders the pager. ErrorNode and NonRootNode both go
                    // to RenderErrorState.
                    RenderErrorState()
                }
                is RootNode -> {
                    // Pages are identified by index. Page 0 is always the root list, and any other
                    // page looks up selectedArea by its page index.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.padding(paddingValues),
                        userScrollEnabled = false
                    ) { page ->
                        if (page == 0) {
                            // toArea first asks the view model for the next layer via
                            // toAreaFromSearchArea and then advances selectedPage. setPermission
                            // writes true straight into googlePlayUtil.permissionState.
                            RenderRootLoadedState(
                                highlightedAreas = areaList,
                                areaMap = state.areas.toImmutableMap(),
                                currentLocationStatus = currentLocationStatus,
                                scrollState = scrollState,
                                setPermission = {
                                    viewModel.googlePlayUtil.permissionState.value = true
                                },
                                checkPermission = {
                                    viewModel.googlePlayUtil.hasLocationPermission()
                                },
                                setError = {
                                    viewModel.setErrorState(it)
                                },
                                popBack = onBackRoot,
                                toArea = { area, areaType ->
                                    viewModel.toAreaFromSearchArea(area, areaType)
                                    selectedPage.intValue += 1
                                },
                                sendSearchType = viewModel::sendSearchType,
                                areaListHistory = areaListHistory
                            )
                        } else {
                            // If no layer exists for this page index, the page renders nothing.
                            val layer = selectedArea[page] ?: return@HorizontalPager
                            // An area whose areas list is null is shown as an empty list.
                            RenderNonRootLoadedState(
                                lastLayer = layer,
                                highlightedAreas = areaList,
                                areas = layer.area.areas.orEmpty()
                                    .toImmutableList(),
                                onAreaSelected = { area ->
                                    // A sub-area with its own areas opens the next layer; a leaf is sent and the screen closes.
                                    handleSearchTypeSelection(SearchType.AreaSearch(area), onBackRoot, {
                                        // Drilling down from a non-root page uses toArea without
                                        // an area type, while the root uses toAreaFromSearchArea
                                        // with one. The leaf branch sends the search type using
                                        // this layer's areaType.
                                        viewModel.toArea(it)
                                        selectedPage.intValue += 1
                                    }, { viewModel.sendSearchType(it, layer.areaType) })
                                }
                            )
                        }
                    }
                }
            }
        }
    })
}

/**
 * Renders the clickable "current location" label followed by a divider.
 */
@Composable
fun InitialLayer(
    modifier: Modifier = Modifier,
    onBackRoot: () -> Unit
) {
    // The caller's modifier is applied after fillMaxWidth.
    Column(modifier = Modifier.fillMaxWidth().then(modifier)) {
        // The tap calls onBackRoot. RenderRootLoadedState passes its permission and settings check
        // here. clickable comes before padding, so the padded area also reacts to taps.
        TravelText(
            modifier = Modifier
                .clickable { onBackRoot() }
                .padding(TravelTheme.spacing.medium2)
                .fillMaxWidth(),
            text = stringResource(R.string.current_location_label),
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = TravelTheme.colors.primary,
            icon = IconResource.ImageVector(Icons.Outlined.Refresh),
            iconPadding = TravelTheme.spacing.small3,
            alignment = Alignment.CenterVertically
        )
        // The divider thickness reuses a spacing token from the theme.
        HorizontalDivider(
            thickness = TravelTheme.spacing.small3,
            color = TravelTheme.colors.outlineVariantHigh
        )
    }
}

/**
 * OK calls onConfirm. Cancel and dismissal from outside the dialog both call onDismiss. No title
 * or text is set.
 */
@Composable
private fun PermissionRationaleDialogHelper(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    TravelTheme {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        )
    }
}

/**
 * Sample data has two area types, each with one area whose areas is null and one that holds a
 * sub-area, plus two history entries. showRationaleInitial is true, so the settings launcher is
 * not registered.
 */
@Composable
fun PreviewRootLoadedState() {
    val areaMap = mapOf(
        AreaType.MAIN_CITIES to listOf(
            Area("", "Barcelona", null),
            Area("", "Madrid", listOf(Area("", "test", null)))
        ),
        AreaType.REGIONS to listOf(
            Area("", "Catalunya", listOf(Area("", "test", null))),
            Area("", "Comunidad de Madrid", null)
        )
    )
    TravelTheme {
        RenderRootLoadedState(
            highlightedAreas = persistentListOf(),
            areaMap = areaMap.toImmutableMap(),
            currentLocationStatus = LocationStatus.Idle,
            scrollState = rememberLazyListState(),
            setPermission = {},
            checkPermission = { false },
            setError = {},
            popBack = {},
            toArea = { _, _ ->
            },
            sendSearchType = { _, _ ->
            },
            areaListHistory = persistentListOf(
                SearchType.AreaSearch(Area("", "Barcelona", null)),
                SearchType.AreaSearch(Area("", "Madrid", null)),
            ),
            modifier = Modifier.fillMaxSize(),
            showRationaleInitial = true
        )
    }
}

/**
 * Same map as above, but with one highlighted area and an empty history.
 */
@Composable
fun PreviewRootLoadedState2() {
    val areaMap = mapOf(
        AreaType.MAIN_CITIES to listOf(
            Area("", "Barcelona", null),
            Area("", "Madrid", listOf(Area("", "test", null)))
        ),
        AreaType.REGIONS to listOf(
            Area("", "Catalunya", listOf(Area("", "test", null))),
            Area("", "Comunidad de Madrid", null)
        )
    )
    TravelTheme {
        RenderRootLoadedState(
            highlightedAreas = persistentListOf(Area("", "Madrid", null)),
            areaMap = areaMap.toImmutableMap(),
            currentLocationStatus = LocationStatus.Idle,
            scrollState = rememberLazyListState(),
            setPermission = {},
            checkPermission = { false },
            setError = {},
            popBack = {},
            toArea = { _, _ ->
            },
            sendSearchType = { _, _ ->
            },
            areaListHistory = persistentListOf(),
            modifier = Modifier.fillMaxSize(),
            showRationaleInitial = true
        )
    }
}

/**
 * A non-root layer whose three sub-areas all have null areas, so each tap here would count as a
 * leaf.
 */
@Composable
fun PreviewNonRootLoadedState() {
    TravelTheme {
        RenderNonRootLoadedState(
            lastLayer = AreaLayer(
                Area("", "Madrid", listOf(
                    Area("", "Destination 1", null),
                    Area("", "Destination 2", null),
                    Area("", "Destination 3", null)
                )),
                "",
                AreaType.MAIN_CITIES,
            ),
            highlightedAreas = persistentListOf(),
            areas = persistentListOf(
                Area("", "Destination 1", null),
                Area("", "Destination 2", null),
                Area("", "Destination 3", null)
            ),
            onAreaSelected = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Shows the current-location entry filling the preview.
 */
@Composable
fun PreviewInitialLayer() {
    TravelTheme {
        InitialLayer(
            onBackRoot = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * close set to true gives the variant used on the first page.
 */
@Composable
fun PreviewAreaListTopBarRoot() {
    TravelTheme {
        AreaListTopBar(
            title = stringResource(R.string.general_choose_area),
            onButtonClick = {},
            close = true,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * close set to false gives the variant used on deeper pages, with no modifier passed.
 */
@Composable
fun PreviewAreaListTopBarNonRoot() {
    TravelTheme {
        AreaListTopBar(
            title = stringResource(R.string.general_choose_area),
            onButtonClick = {},
            close = false
        )
    }
}

@Composable
private fun RenderErrorState() {
}

/**
 * Centers the loading indicator inside the given modifier's bounds.
 */
@Composable
private fun RenderLoadingState(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        TravelLoading(Modifier.align(Alignment.Center))
    }
}

/**
 * Lists the highlighted areas first and then this layer's areas in one LazyColumn, and both kinds
 * of row report taps through onAreaSelected.
 */
@Composable
private fun RenderNonRootLoadedState(
    lastLayer: AreaLayer,
    highlightedAreas: ImmutableList<Area>,
    areas: ImmutableList<Area>,
    onAreaSelected: (Area) -> Unit,
    modifier: Modifier = Modifier
) {
    val highlightedCount = highlightedAreas.size
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Highlighted rows are added by count and read by position, with no item keys.
        items(highlightedCount) { index ->
            val area = highlightedAreas[index]
            TravelText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAreaSelected(area) },
                text = area.name
            )
        }
        // Uses the same row layout as the highlighted rows above.
        items(areas) { area ->
            TravelText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAreaSelected(area) },
                text = area.name
            )
        }
    }
}

/**
 * The root page shows a current-location entry, then the highlighted areas, then each area type's
 * header followed by its areas. When showRationaleInitial is true, the settings launcher is not
 * registered and a resolvable settings failure is ignored.
 */
@Composable
private fun RenderRootLoadedState(
    highlightedAreas: ImmutableList<Area>,
    areaMap: ImmutableMap<AreaType, List<Area>>,
    currentLocationStatus: LocationStatus,
    scrollState: LazyListState,
    setPermission : () -> Unit,
    checkPermission : () -> Boolean,
    setError : (TravelError) -> Unit,
    popBack: () -> Unit,
    toArea: (Area, AreaType) -> Unit,
    sendSearchType: (SearchType, AreaType) -> Unit,
    areaListHistory: ImmutableList<SearchType>,
    modifier: Modifier = Modifier,
    showRationaleInitial: Boolean = false,
) {
    val context = LocalContext.current
    val packageName = context.packageName
    // checkResult is reset to Initial when the settings dialog returns and when the rationale is
    // dismissed. A Denied value opens the rationale dialog.
    val checkResult = remember { mutableStateOf<LocationPermissionState>(LocationPermissionState.Initial) }
    // This flag is set when the current-location entry is tapped and is one of the keys of the
    // effect below. It is saveable and is cleared in onDispose.
    val permissionLauncher = rememberSaveable {
        mutableStateOf(false)
    }
    // Saveable, so an open rationale dialog is restored together with the flag above.
    val showRationale = rememberSaveable { mutableStateOf(false) }
    // A high-accuracy request with a 10000 ms interval. It is only used to ask the settings client
    // whether the current device settings satisfy it, and it is built again on every
    // recomposition.
    val locationRequestAlt = LocationRequest.Builder(
        LocationRequest.PRIORITY_HIGH_ACCURACY,
        10000L
    ).build()
    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequestAlt)
    val settingsClient = LocationServices.getSettingsClient(context)
    // The launcher is only registered outside previews
    val settingsLauncher = if (!showRationaleInitial) {
        // RESULT_OK calls setPermission. Whatever the result, checkResult returns to Initial.
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setPermission()
            }
            checkResult.value = LocationPermissionState.Initial
        }
    } else null
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = scrollState
    ) {
        // The current-location entry is always the first item in the list.
        item {
            InitialLayer(
                onBackRoot = {
                    permissionLauncher.value = true
                    if (!checkPermission()) {
                        // When checkPermission returns false, setPermission is called directly
                        // without a settings check. The settings are checked only when the
                        // permission is held.
                        setPermission()
                    } else {
                        // Settings that allow a lookup start it, as the settings dialog's OK does below.
                        settingsClient.checkLocationSettings(builder.build())
                            .addOnSuccessListener { setPermission() }
                            .addOnFailureListener { exception ->
                                if (!showRationaleInitial && exception is ResolvableApiException) {
                                    // A resolvable failure launches the system resolution dialog.
                                    // Any other failure, or the preview mode, leads to no call.
                                    settingsLauncher?.launch(
                                        IntentSenderRequest.Builder(exception.resolution).build()
                                    )
                                }
                            }
                    }
                }
            )
        }
        // Highlighted rows always route with AreaType.MAIN_CITIES, whichever type the area belongs
        // to.
        items(highlightedAreas) { area ->
            TravelText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // For example, a highlighted Barcelona with null areas is sent and popBack
                        // closes the screen, while a Madrid holding one sub-area opens a new layer
                        // instead.
                        handleSearchTypeSelection(
                            selectType = SearchType.AreaSearch(area),
                            popBack = popBack,
                            toArea = { selected -> toArea(selected, AreaType.MAIN_CITIES) },
                            sendSearchType = { selectType -> sendSearchType(selectType, AreaType.MAIN_CITIES) }
                        )
                    },
                text = area.name
            )
        }
        // Headers and rows follow the map's iteration order. Unlike highlighted rows, these rows
        // call toArea directly, so an area with null areas also opens a layer rather than being
        // sent.
        areaMap.forEach { (areaType, areas) ->
            item { AreaTypeHeaderItem(areaType)(this) }
            items(areas) { area ->
                TravelText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { toArea(area, areaType) },
                    text = area.name
                )
            }
        }
    }
    // The effect is keyed on currentLocationStatus and the label's tap as well, so it re-checks
    // whenever either changes. It only opens the dialog and never closes it.
    LaunchedEffect(checkResult.value, currentLocationStatus, permissionLauncher.value) {
        // Denied only opens the rationale dialog. checkResult is not cleared here.
        if (checkResult.value is LocationPermissionState.Denied) {
            showRationale.value = true
        }
        // After the label's tap (which starts the lookup), a held permission counts as granted: a loaded
        // location is searched around and the list closes, a failed lookup shows its message (the area
        // type is not read for a location search).
        if (permissionLauncher.value) {
            // For example, if checkPermission returns true, the value passed on is Granted.Fine
            // even while checkResult is still Initial. Otherwise the current checkResult is passed
            // on unchanged.
            val permission = if (checkPermission()) LocationPermissionState.Granted.Fine else checkResult.value
            // The tap flag's state itself is handed over, together with a new state holding the
            // chosen permission. The value LocationPermissionEffect returns is invoked immediately
            // inside this effect.
            LocationPermissionEffect(currentLocationStatus, setError, context, popBack, mutableStateOf(permission), permissionLauncher) { type, _ ->
                sendSearchType(type, AreaType.REGIONS)
            }()
        }
    }
    // The dialog stays composed while showRationale is true. Only dismissing it clears the flag
    // and resets checkResult.
    if (showRationale.value) {
        // OK opens the system's app details screen for this package, built from the package name
        // read at the top.
        PermissionRationaleDialogHelper(
            onDismiss = {
                showRationale.value = false
                checkResult.value = LocationPermissionState.Initial
            },
            onConfirm = {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }
        )
    }
    // Keyed on Unit, so it is set up once per entry into composition, and the tap flag goes back
    // to false when this page leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            permissionLauncher.value = false
        }
    }
}

/**
 * Finds the [ComponentActivity] behind the given Context, unwrapping [ContextWrapper]s.
 */
fun Context.findActivity(): ComponentActivity? {
    // Recurses through baseContext until it reaches a ComponentActivity, or returns null at the
    // first context that is neither an activity nor a wrapper.
    if (this is ComponentActivity) {
        return this
    }
    if (this is ContextWrapper) {
        return baseContext.findActivity()
    }
    return null
}

/**
 * Routes a selected search type: areas with sub-areas are opened, everything else is sent and the screen is left.
 */
fun handleSearchTypeSelection(
    selectType: SearchType,
    popBack: () -> Unit,
    toArea: (Area) -> Unit,
    sendSearchType: (SearchType) -> Unit
) {
    // BookmarkSearch leads to no call at all, so the screen stays open.
    when (selectType) {
        is SearchType.AreaSearch -> {
            // Only a null areas list counts as a leaf. An empty list still opens a layer.
            if (selectType.area.areas == null) {
                // The search type is sent first, and popBack then leaves the screen.
                sendSearchType(selectType)
                popBack()
            } else {
                toArea(selectType.area)
            }
        }
        is SearchType.LocationSearch, is SearchType.KeywordSearch -> {
            // Location and keyword searches have no layers to open, so they are always sent and
            // the screen is left.
            sendSearchType(selectType)
            popBack()
        }
        is SearchType.BookmarkSearch -> {
            // Nothing to do
        }
    }
}
