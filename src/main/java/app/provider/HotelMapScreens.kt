/*
 * Compose UI for a hotel map screen. ProviderMapScreen builds a scaffold with a top bar, a
 * snackbar host, a floating list/filter button and HotelMap, which draws the Google map with
 * provider markers, a loading overlay and a top action button chosen by MapTopActionState. All
 * screen state (map state, top action state, providers, login and list state) comes from the
 * caller, and changes flow back out through callbacks such as setMapState, setMapTopActionState
 * and saveSearch. ZoomIndicator shows the current zoom level and toggles a PositionZoomCard with
 * the camera's coordinates and a copy button. HotelCard derives a card's displayed price from a
 * promotion or a membership discount.
 */
package app.provider

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import provider.data.MapListState
import provider.data.ProviderHistory
import provider.data.ProviderToShow
import provider.data.toFinalizedPrice
import app.profile.models.LoginState
import app.map.compose2.ComposeGoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.R
import roomdetail.ShowLoadingView
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Filter
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.List
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.map.MapProviderCard
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapFloatingButton
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapFloatingButtonDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.toActualPrice
import jp.co.valvilio.travel.andro.promotion.data.toOriginalPrice
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlin.math.floor
import kotlinx.coroutines.launch

/**
 * Two map buttons joined into one pill shape: the list button is rounded only on its start side
 * and the filter button only on its end side, with a 1dp divider between them.
 */
@Composable
fun FloatingGoListAndFilterButton(
    onClickShowProviderList: () -> Unit,
    onClickShowFilters: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int = 0,
) {
    // The fixed minimum button height comes before the caller's modifier in the chain, so that
    // modifier is applied inside the height constraint.
    Row(
        modifier = Modifier
            .height(TravelMapFloatingButtonDefaults.minHeight())
            .then(modifier),
    ) {
        // Start half of the pill: the end corners of the xxLarge radius are replaced by the "none"
        // radius so it meets the divider flush.
        TravelMapFloatingButton(
            textString = stringResource(R.string.provider_map_action_list),
            onClick = onClickShowProviderList,
            modifier = Modifier
                .wrapContentWidth()
                .testTag("mapHotelListButton"),
            shape = TravelTheme.radius.let { radius ->
                radius.xxLarge.copy(
                    topEnd = radius.none.topEnd,
                    bottomEnd = radius.none.bottomEnd,
                )
            },
            leadingIcon = IconResource.ImageVector(Icons.Outlined.List),
        )
        // Fills the row's height, which is fixed above, so the divider matches the buttons.
        VerticalDivider(modifier = Modifier
            .width(1.dp)
            .fillMaxHeight())
        // End half of the pill. With count 0 the plain filter label is used; otherwise the plural
        // resource is chosen by count and also formatted with it, e.g. count 2 picks the plural
        // form for 2 with 2 as its argument.
        TravelMapFloatingButton(
            textString = if (count == 0) {
                stringResource(R.string.product_list_filter)
            } else {
                pluralStringResource(R.plurals.filter_number, count, count)
            },
            onClick = onClickShowFilters,
            modifier = Modifier
                .wrapContentWidth()
                .testTag("mapFilterButton"),
            shape = TravelTheme.radius.let { radius ->
                RoundedCornerShape(
                    topStart = radius.none.topStart,
                    topEnd = radius.xxLarge.topEnd,
                    bottomEnd = radius.xxLarge.bottomEnd,
                    bottomStart = radius.none.bottomStart,
                )
            },
            leadingIcon = IconResource.ImageVector(Icons.Filled.Filter),
        )
    }
}

/**
 * count = 2 renders the plural filter label rather than the plain one.
 */
@Preview
@Composable
private fun PreviewFlowingGoListAndFilterButton() {
    TravelTheme {
        FloatingGoListAndFilterButton(
            onClickShowProviderList = {},
            onClickShowFilters = {},
            count = 2,
            modifier = Modifier.height(120.dp),
        )
    }
}

/**
 * Builds the card's price by preferring a promotion's finalized price and falling back to the
 * provider price finalized with the room plan's membership discount. The guest description is
 * built only for visited cards, and a click passes a ProviderHistory made from the provider to
 * onCardClick.
 */
@Composable
private fun HotelCard(
    providerWithPromotion: ProviderToShow,
    guests: Guests,
    duration: Duration,
    isVisited: Boolean,
    isBookmarked: Boolean,
    isPromotion: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    onCardClick: (ProviderHistory) -> Unit,
) {
    val provider = providerWithPromotion.provider
    val price = provider.price
    // Null when the provider has no room plan; it is still passed to toFinalizedPrice.
    val discountMembership = provider.roomPlan?.discountMembership
    // Null when the provider has no price.
    val originalPriceFinalized = price?.toFinalizedPrice(discountMembership)
    // A promotion detail wins when present; with no promotion and no price both displayed prices
    // below become null.
    val finalizedPrice = providerWithPromotion.promotionDetail?.finalizedPrice ?: originalPriceFinalized
    MapProviderCard(
        name = provider.name,
        reviewScore = provider.reviewScore,
        guestDescription = guests.takeIf { isVisited }?.toSearchString(
            duration,
            LocalContext.current,
            true,
            price?.chargeBy,
            1,
            true,
        ),
        originalPrice = finalizedPrice?.toOriginalPrice(),
        actualPrice = finalizedPrice?.toActualPrice(),
        availabilityCount = provider.availabilityCount,
        isDated = isVisited,
        isLoggedIn = isPromotion,
        onBookmarkClick = onBookmarkClicked,
        isBookmarked = isBookmarked,
        modifier = Modifier
            .clickable {
                // A new ProviderHistory is built from the provider on every click.
                onCardClick.invoke(ProviderHistory(provider))
            }
            .testTag("mapProviderCard"),

        ) {
        TravelText(provider.name)
    }
}

/**
 * Declared on BoxScope so the map, the loading overlay and the top action button can size to and
 * align within the caller's Box. Marker display, loading overlay and the "search this area" button
 * are all driven by mapState and mapTopActionState from the caller.
 */
@Composable
private fun BoxScope.HotelMap(
    providers: ImmutableMap<Long, ProviderToShow>,
    visitedProviders: ImmutableSet<Long>,
    isSearchEnabled: Boolean,
    showMap: Boolean,
    type: SearchType?,
    mapState: MapState,
    cameraPositionState: CameraPositionState,
    mapTopActionState: MapTopActionState,
    onSearchThisAreaClicked: (LatLng, Double) -> Unit, // 搜索当前地图缩放区域的酒店列表
    setMapState: (MapState) -> Unit, // 设置地图的状态
    setMapTopActionState: (MapTopActionState) -> Unit, // 设置搜索当前地图视野范围的酒店列表按钮状态
    onMarkerClicked: (Provider) -> Unit, // 点击地图酒店标记
    onGoogleMapLoaded: () -> Unit, // Google 地图加载完成

    modifier: Modifier = Modifier,
    isBuildingEnabled: Boolean = false,
    isIndoorEnabled: Boolean = false,
    isMyLocationEnabled: Boolean = false,
) {
    // Keeps the latest camera-moving flag so it can key the camera effect below.
    val isMoving by rememberUpdatedState(cameraPositionState.isMoving)
    // Stays false until ProviderMarkers reports through onMarkersShown that markers are drawn;
    // only set to true here.
    var isMapEnabled by remember { mutableStateOf(false) }
    val properties = MapProperties(isMyLocationEnabled = isIndoorEnabled)

    // The map fills the parent Box; map-loaded is forwarded to the caller.
    ComposeGoogleMap(
        cameraState = cameraPositionState,
        modifier = modifier.matchParentSize(),
        mapProperties = properties,
        onMapClick = { setMapState(mapState) },
        onMapLoaded = onGoogleMapLoaded,
    ) {
        // Markers are drawn as map content and get the same provider and visited data as the
        // screen.
        ProviderMarkers(
            providers = providers,
            visitedProviders = visitedProviders,
            isSearchEnabled = isSearchEnabled,
            isMyLocationEnabled = isMyLocationEnabled,
            mapState = mapState,
            cameraPositionState = cameraPositionState,
            onMarkerClicked = onMarkerClicked,
            onMarkersShown = { isMapEnabled = true },
        )
    }

    // Only Loading draws anything here: an opaque background over the whole map with a large
    // spinner; the other listed states draw nothing.
    when (mapState) {
        is MapState.Loading -> {
            ShowLoadingView(
                modifier
                    .matchParentSize()
                    .background(TravelTheme.colors.background),
                TravelTheme.iconSize.large1,
            )
        }

        is MapState.Idle, is MapState.Loaded, is MapState.Busy -> Unit
    }

    // True only when markers have been shown, building is disabled, showMap is false and the map
    // is waiting for a lazy load.
    val shouldHideSearchButton =
        isMapEnabled && !isBuildingEnabled && !showMap && mapState is MapState.LazyLoadWaiting
    val coroutineScope = rememberCoroutineScope()
    // Restarts whenever the flag, the providers map or the search type changes, and acts only
    // while the flag is true.
    LaunchedEffect(shouldHideSearchButton, providers, type) {
        if (shouldHideSearchButton) {
            coroutineScope.launch {
                setMapState(mapState)
            }
        }
    }
    // Reading the camera position here makes each new position restart the effect below.
    val position = cameraPositionState.position
    // Once the camera is not moving and showMap is false, the current top action state is reported
    // back through setMapTopActionState.
    LaunchedEffect(position, isMoving, showMap) {
        if (!showMap && !isMoving) {
            setMapTopActionState(mapTopActionState)
        }
    }
    // Idle shows no button; NoResultMessage shows a button whose click does nothing;
    // SearchThisArea shows a search button only at zoom 14 or more.
    when (mapTopActionState) {
        is MapTopActionState.Idle -> Unit

        is MapTopActionState.NoResultMessage -> {
            TopActionButton(
                textString = stringResource(R.string.map_action_no_result),
                onClick = {},
                enabled = true,
                visible = true,
            )
        }

        is MapTopActionState.SearchThisArea -> {
            // The search button is only offered once the map is zoomed in far enough.
            if (cameraPositionState.position.zoom >= 14f) {
                // The click passes the camera target and its zoom widened to Double, then resets
                // the top action state to Idle so the button goes away until the state is set
                // again.
                TopActionButton(
                    textString = stringResource(R.string.map_search_this_area),
                    onClick = {
                        onSearchThisAreaClicked(
                            cameraPositionState.position.target,
                            cameraPositionState.position.zoom.toDouble(),
                        )
                        setMapTopActionState(MapTopActionState.Idle)
                    },
                    enabled = true,
                    icon = IconResource.ImageVector(Icons.Outlined.Search),
                )
            }
        }
    }
}

/**
 * Label above value, both start-aligned in the on-primary color.
 */
@Composable
private fun LatLagText(label: String, text: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        TravelText(
            label,
            color = TravelTheme.colors.onPrimary,
            style = TravelTheme.typography.bodySmall,
            textAlign = TextAlign.Start,
        )
        TravelText(
            text,
            color = TravelTheme.colors.onPrimary,
            style = TravelTheme.typography.bodySmall,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Card on a 90% opaque background with the zoom button at the top end and a row of latitude,
 * longitude and a copy button. The two weighted spacers share the leftover row width equally, so
 * the longitude sits midway between latitude and the copy button.
 */
@Composable
fun PositionZoomCard(
    cameraPosition: CameraPosition,
    zoomContent: @Composable () -> Unit,
    onZoomClick: () -> Unit,
    onCopyButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(TravelTheme.colors.onCanvasPrimary.copy(alpha = .9f)),
    ) {
        TravelIconButton(
            onClick = onZoomClick,
            modifier = Modifier
                .align(Alignment.End)
                .size(48.dp)
                .padding(1.dp),
            type = IconButtonType.Ghost,
            content = zoomContent,
        )

        Spacer(Modifier.height(TravelTheme.spacing.small3))

        Row(modifier = Modifier.padding(start = TravelTheme.spacing.small3)) {
            // Shown with Double.toString, e.g. 50.123456 becomes "50.123456".
            LatLagText(
                label = "Lat:",
                text = cameraPosition.target.latitude.toString(),
                modifier = Modifier.testTag("mapLatText"),
            )
            Spacer(Modifier.weight(1f))
            LatLagText(
                label = "Long:",
                text = cameraPosition.target.longitude.toString(),
                modifier = Modifier.testTag("mapLongText"),
            )
            Spacer(Modifier.weight(1f))
            TravelIconButton(
                onClick = onCopyButtonClick,
                modifier = Modifier
                    .size(48.dp)
                    .padding(1.dp)
                    .align(Alignment.CenterVertically)
                    .testTag("mapCopyButton"),
                type = IconButtonType.Ghost,
                content = {
                    Icon(
                        imageVector = Icons.Outlined.Copy,
                        contentDescription = null,
                        tint = TravelTheme.colors.onPrimary,
                    )
                },
            )
        }
    }
}

/**
 * No promotion detail, so the price falls back to the provider's own finalized price; isVisited
 * false means no guest description is shown.
 */
@Preview
@Composable
private fun PreviewHotelCard() {
    TravelTheme {
        HotelCard(
            providerWithPromotion = ProviderToShow(
                provider = PreviewData.provider,
                promotionDetail = null, isVisited = false, isBookmarked = true,
            ),
            guests = PreviewData.guests,
            isBookmarked = true,
            isVisited = false,
            onBookmarkClicked = {},
            onCardClick = {},
            isPromotion = true,
            duration = Duration.ZERO,
        )
    }
}

/**
 * A toggle button showing the zoom level; while active, a PositionZoomCard shows the camera
 * target. The button flips isActive, and the card's zoom button only closes it.
 */
@Composable
fun ZoomIndicator(cameraPositionState: CameraPositionState) {
    // Read during composition from the camera state, so the copied text follows the latest
    // recomposed position.
    val longitude = cameraPositionState.position.target.longitude
    val latitude = cameraPositionState.position.target.latitude

    var isActive by remember { mutableStateOf(false) }
    val clipboardManager = LocalClipboardManager.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TravelTheme.spacing.medium1,
                top = TravelTheme.spacing.medium3,
                end = TravelTheme.spacing.medium1,
            ),
    ) {
        // The same ZoomButton content is shown here and inside the card.
        TravelIconButton(
            onClick = {
                isActive = !isActive
            },
            modifier = Modifier
                .background(TravelTheme.colors.onCanvasPrimary)
                .align(Alignment.TopEnd)
                .size(48.dp)
                .padding(1.dp)
                .testTag("mapZoomIndicatorButton"),
            type = IconButtonType.Ghost,
            shape = TravelTheme.radius.medium,
            content = {
                ZoomButton(cameraPositionState.position)
            },
        )

        if (isActive) {
            PositionZoomCard(
                cameraPosition = cameraPositionState.position,
                zoomContent = {
                    ZoomButton(cameraPositionState.position)
                },
                onZoomClick = {
                    isActive = false
                },
                onCopyButtonClick = {
                    clipboardManager.setText(AnnotatedString("$latitude,$longitude"))
                },
                modifier = Modifier.testTag("mapPositionZoomCard"),
            )
        }
    }
}

/**
 * Text of the camera zoom, truncated to one decimal place.
 */
@Composable
private fun ZoomButton(
    position: CameraPosition,
    modifier: Modifier = Modifier,
) {
    // Zoom level rounded down to one decimal place.
    TravelText(
        (floor(position.zoom * 10) / 10).toString(),
        modifier = modifier,
        color = TravelTheme.colors.onPrimary,
        style = TravelTheme.typography.bodyMedium,
    )
}

/**
 * The zoom content is fixed text "14.2" and does not follow the camera's zoom of 12.
 */
@Preview
@Composable
private fun PreviewPositionZoomCard() {
    TravelTheme {
        PositionZoomCard(
            cameraPosition = CameraPosition(LatLng(50.123456, 60.123456), 12F, 0F, 0F),
            zoomContent = {
                TravelText(
                    "14.2",
                    color = TravelTheme.colors.onPrimary,
                    style = TravelTheme.typography.bodyMedium,
                )
            },
            onZoomClick = {},
            onCopyButtonClick = {},
        )
    }
}

@Preview
@Composable
private fun PreviewZoomButton() {
    TravelTheme {
        ZoomButton(position = CameraPosition(LatLng(50.123456, 60.123456), 12F, 0F, 0F))
    }
}

/**
 * Hosts the map screen: the top bar shows the search title and dates, the floating button switches
 * to the list or opens filters, and the body is HotelMap. Back press and the top bar's back both
 * set the list state to LIST before navigating up. Map search is disabled while a header is shown
 * or the room list is loading.
 */
@Composable
fun ProviderMapScreen(
    cameraPositionState: CameraPositionState,
    type: SearchType?,
    date: Pair<LocalDate?, LocalDate?>,
    duration: Duration,
    guests: Guests,

    isCompact: Boolean,
    constructable: MessageConstructable?,
    count: Int,
    extra: Int,
    showHeader: Boolean,

    mapState: MapState,
    bookmarkAction: BookmarkAction,
    providerListState: RoomMarker,
    mapTopActionState: MapTopActionState,
    providers: ImmutableMap<Long, ProviderToShow>,
    visitedProviders: ImmutableSet<Long>,
    loginState: LoginState,

    setMapState: (MapState) -> Unit, // 设置地图的状态
    setMapTopActionState: (MapTopActionState) -> Unit, // 设置地图顶部按钮
    visitProvider: (CameraPosition, Long) -> Unit,
    loadPromotions: (Provider) -> Unit,
    saveSearch: (SearchType, CameraPosition) -> Unit,
    reset: () -> Unit,
    addBookmark: (Long) -> Unit,
    removeBookmark: (Long) -> Unit,
    trackBookmark: (Boolean, Long) -> Unit,
    saveProviderHistory: (ProviderHistory) -> Unit,
    checkLocationPermission: () -> Boolean,
    loadMore: () -> Unit,
    context: Context,
    navigateUp: () -> Unit,
    toReSearch: () -> Unit,
    toFilter: () -> Unit,
    toBookmark: () -> Unit,
    onChangeMapListState: (MapListState) -> Unit,
    isLoading: Boolean,
) {
    // Remembered so snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so it runs once when the screen enters composition.
    LaunchedEffect(Unit) { StartMapTraceLambda()(this) }

    val mapView: View = LocalView.current
    DisposableEffect(mapView) {
        onDispose { }
    }
    val latLagTitle = stringResource(R.string.provider_map_detail_tab_map_lat)
    val zoomTitle = stringResource(R.string.provider_map_detail_tab_map_zoom)
    val latTitle = stringResource(R.string.provider_map_detail_tab_map_lng)
    val longTitle = stringResource(R.string.provider_map_detail_tab_map_long)
    // True while the room list is in its loading state.
    val isEmptyState = providerListState is LoadingRoomList
    // Passed to HotelMap as showMap, which blocks the camera-settled and lazy-load state updates
    // there.
    val disableMapSearch = showHeader || isEmptyState

    // Keyed on Unit, so the check happens once; later changes to the list state or extra do not
    // trigger loadMore.
    LaunchedEffect(Unit) {
        if (providerListState is LoadingRoomList && extra > 0) {
            loadMore()
        }
    }

    // Each new bookmarkAction restarts the effect, cancelling a snackbar still waiting from the
    // previous value.
    LaunchedEffect(bookmarkAction) {
        // Returns early unless the action is marked visible.
        bookmarkAction.isVisible.takeIf { it } ?: return@LaunchedEffect
        // Suspends until the snackbar is dismissed or its action is tapped; only a tapped action
        // opens bookmarks.
        val result = snackbarHostState.showSnackbar(message = latLagTitle, actionLabel = zoomTitle)
        if (result == SnackbarResult.ActionPerformed) {
            toBookmark()
        }
    }

    // Shared by the system back handler and the top bar, so both paths switch to the list state
    // first.
    val onBack: () -> Unit = {
        onChangeMapListState(MapListState.LIST)
        navigateUp.invoke()
    }
    BackHandler(onBack = onBack)

    TravelScaffold(
        topBar = {
            TopAppBarContainer(
                title = constructable?.let {
                    // With no constructable the title is null.
                    it.toStringConstant(context)
                },
                date = date,
                onBack = onBack,
                onClick = toReSearch,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        floatingActionButton = {
            FloatingGoListAndFilterButton(
                onClickShowProviderList = { onChangeMapListState(MapListState.LIST) },
                onClickShowFilters = toFilter,
                count = count,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // isCompact enables search and disableMapSearch is passed as showMap. The
                // search-this-area callback ignores its arguments, saves the search with the
                // current camera position, and saves nothing when type is null. isBuildingEnabled
                // follows isLoading, and checkLocationPermission is called on every recomposition.
                HotelMap(
                    providers = providers,
                    visitedProviders = visitedProviders,
                    isSearchEnabled = isCompact,
                    showMap = disableMapSearch,
                    type = type,
                    mapState = mapState,
                    cameraPositionState = cameraPositionState,
                    mapTopActionState = mapTopActionState,
                    onSearchThisAreaClicked = { _, _ ->
                        type?.let { saveSearch(it, cameraPositionState.position) }
                    },
                    setMapState = setMapState,
                    setMapTopActionState = setMapTopActionState,
                    onMarkerClicked = loadPromotions,
                    onGoogleMapLoaded = reset,
                    modifier = Modifier.fillMaxSize(),
                    isBuildingEnabled = isLoading,
                    isIndoorEnabled = checkLocationPermission(),
                    isMyLocationEnabled = false,
                )
            }
        },
    )
}

/**
 * Floating button centered at the top of the enclosing Box. enabled defaults to false, so callers
 * must pass true for clicks to work; every use shares the same test tag.
 */
@Composable
fun BoxScope.TopActionButton(
    textString: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    visible: Boolean = true,
    icon: IconResource? = null,
) {
    TravelMapFloatingButton(
        textString = textString,
        onClick = onClick,
        modifier = modifier
            .wrapContentWidth()
            .alpha(if (visible) 1f else 0f)
            .align(Alignment.TopCenter)
            .padding(top = TravelTheme.spacing.medium3)
            .testTag("mapSearchThisAreaButton"),
        // A hidden button (alpha 0) keeps its place and takes no clicks.
        enabled = enabled && visible,
        leadingIcon = icon,
    )
}

/**
 * enabled is left at its default of false, so the button renders disabled.
 */
@Preview
@Composable
private fun PreviewSearchThisArea() {
    TravelTheme {
        Box {
            TopActionButton(
                textString = stringResource(id = R.string.map_search_this_area),
                onClick = {},
                icon = IconResource.ImageVector(Icons.Filled.Filter),
            )
        }
    }
}

/**
 * Same disabled default, without a leading icon.
 */
@Preview
@Composable
private fun PreviewLoadingTip() {
    TravelTheme {
        Box {
            TopActionButton(
                textString = stringResource(id = R.string.provider_map_loading_tip),
                onClick = {},
            )
        }
    }
}
