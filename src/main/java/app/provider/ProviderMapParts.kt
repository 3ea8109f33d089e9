/*
 * Draws the results map's pieces: a price pin for each accommodation, the top bar, a
 * location-permission check and preview sample data. ProviderMarkers reads the providers map
 * twice. A keyed effect moves the shared CameraPositionState to frame the whole result set and
 * then calls onMarkersShown. Each recomposition then draws one ComposeHotelMarker for each entry,
 * marked by the bookmark flag and by membership in the visited set. TopAppBarContainer only
 * forwards its back and tap callbacks.
 */
package app.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import app.map.compose2.ComposeHotelMarker
import app.map.compose2.HotelMarker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import java.math.BigDecimal
import java.time.LocalDate
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ArrowLeft
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlin.math.ln
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import provider.data.ProviderToShow

/**
 * Pieces of the results map (written from their caller, ProviderMapScreen in HotelMapScreens.kt).
 */

/** A price pin per accommodation; a new set of results moves the camera over them. */
@Composable
fun ProviderMarkers(
    providers: ImmutableMap<Long, ProviderToShow>,
    visitedProviders: ImmutableSet<Long>,
    isSearchEnabled: Boolean,
    isMyLocationEnabled: Boolean,
    mapState: MapState,
    cameraPositionState: CameraPositionState,
    onMarkerClicked: (Provider) -> Unit,
    onMarkersShown: () -> Unit,
) {
    // The effect is keyed on the id set alone, so it reruns only when the set of ids changes; new
    // prices or bookmark flags for the same ids redraw the pins but leave the camera where it is.
    LaunchedEffect(providers.keys) {
        val all = providers.values.map { it.provider }
        // With no results the camera stays put and onMarkersShown is not called.
        if (all.isEmpty()) return@LaunchedEffect
        // Centre of the results, zoomed so that their spread fits (at most street level).
        val south = all.minOf { it.latitude }
        val north = all.maxOf { it.latitude }
        val west = all.minOf { it.longitude }
        val east = all.maxOf { it.longitude }
        // The larger of the two sides decides the zoom; MIN_SPAN keeps a single result or tightly
        // packed results from giving log(infinity) or an extreme zoom.
        val span = maxOf(north - south, east - west, MIN_SPAN)
        // Zoom is log2(360 / span), clamped to 5..15. For example, a 1° span gives log2(360) ≈
        // 8.49, a 0.01° span gives about 15.13 and is cut to 15, and a 45° span gives 3 and is
        // raised to 5.
        val zoom = (ln(360.0 / span) / ln(2.0)).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
        // Centres on the box's midpoint, with no tilt or bearing.
        cameraPositionState.position = CameraPosition(LatLng((south + north) / 2, (west + east) / 2), zoom, 0f, 0f)
        // Runs only after the camera position has been set.
        onMarkersShown()
    }
    // Draws one pin per entry in the map's iteration order.
    providers.values.forEach { shown ->
        ComposeHotelMarker(
            provider = shown.provider,
            selected = false,
            onClick = onMarkerClicked,
            highlighted = shown.isBookmarked,
            flagged = shown.provider.id in visitedProviders,
        ) { provider, _, bookmarked, visited ->
            HotelMarker(
                money = provider.minPrice?.let { Money(BigDecimal.valueOf(it)) },
                highlighted = false,
                favorite = bookmarked,
                visible = !visited,
                isExact = isSearchEnabled,
            )
        }
    }
}

/**
 * In degrees; the floor for the span used in the zoom formula.
 */
private const val MIN_SPAN = 0.01
/**
 * The clamp bounds for the computed zoom; 15 is the closest the automatic framing will go.
 */
private const val MIN_ZOOM = 5f
private const val MAX_ZOOM = 15f

/** The map's top bar: back, the place and the dates; a tap on them searches again. */
@Composable
fun TopAppBarContainer(
    title: String?,
    date: Pair<LocalDate?, LocalDate?>,
    onBack: () -> Unit,
    onClick: () -> Unit,
) {
    // The back button, then a column that takes the rest of the row's width.
    Row(Modifier.fillMaxWidth().padding(TravelTheme.spacing.small3), verticalAlignment = Alignment.CenterVertically) {
        // The test tag lets UI tests find the back button.
        TravelIconButton(IconResource.ImageVector(Icons.Outlined.ArrowLeft), onBack, type = IconButtonType.Ghost, modifier = Modifier.testTag("mapBackButton"))
        // The whole title-and-dates column is one tap target for onClick.
        Column(Modifier.weight(1f).clickable(onClick = onClick).testTag("mapTopBar")) {
            // A null title shows as empty text rather than hiding the line.
            TravelText(title.orEmpty(), style = TravelTheme.typography.headlineSmall)
            // No start date means no date line. A missing end date still shows the start, e.g.
            // "2024-05-01 - ".
            date.first?.let { TravelText("$it - ${date.second ?: ""}", style = TravelTheme.typography.bodySmall) }
        }
    }
}

/** Whether the app may show the user's location. */
fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Sample data for the previews. */
object PreviewData {
    /**
     * Default guest counts for previews.
     */
    val guests = Guests()
    /**
     * A fixed in-stock provider with a price and a review score, so previews draw a priced pin and
     * a full card.
     */
    val provider = Provider(
        id = 1L, listingAdCode = null, availabilityCount = 3, branoNex = false, description = "Preview accommodation",
        areaName = "Preview area", minPrice = 12000.0, media = emptyList(), name = "Preview Hotel", price = null,
        reviewScore = 4.2, totalReviews = 120, latitude = 35.68, longitude = 139.76, tags = null, roomPlan = null,
        access = null, membershipName = null, isShowingMobileBanner = false,
    )
}
