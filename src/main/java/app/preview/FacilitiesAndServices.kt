/*
 * Renders an accommodation's facilities and services as stacked sections in a fixed order:
 * optional parking text, provider facilities, room facilities and a combined services grid. A
 * divider is drawn only between sections that actually render. FacilityAndServiceInfo flattens the
 * services, meal locations, barrier-free items and benefits of OtherFacilitiesAndServices into one
 * string list for the grid. It passes the whole object into the grid's bottomSheetModal lambda,
 * which composes FacilitiesAndServicesBottomSheet with the sheet state and dismiss callback it
 * receives. The remaining functions are previews covering full, parking-only, default-constructed
 * and all-empty inputs.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui2.FacilitiesGrid
import app.ui2.FacilitiesGridWithButtonShownInEmptyCase
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Parking
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.MealLocation
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import kotlinx.collections.immutable.ImmutableList

/**
 * Full-screen modal sheet below the status bar; the caller's modifier is chained after fillMaxSize
 * and statusBarsPadding, so it is applied on top of them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FacilitiesAndServicesBottomSheet(
    other: OtherFacilitiesAndServices,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each nullable list collapses to empty here, so the sheet content always receives non-null
    // lists, including additionalServices, which the inline grid leaves out.
    val services = other.services ?: emptyList()
    val additionalServices = other.additionalServices ?: emptyList()
    val breakfast = other.mealLocation.breakfast ?: emptyList()
    val dinner = other.mealLocation.dinner ?: emptyList()
    val barrierFree = other.barrierFree ?: emptyList()
    val benefits = other.benefits ?: emptyList()

    // The content lambda builds a FacilitiesSheetContent from the prepared lists plus the original
    // object and invokes it with the sheet's column scope; onDismiss serves both as the dismiss
    // request and as a constructor argument, and dragHandle = null removes the default handle.
    ModalBottomSheet(
        content = { FacilitiesSheetContent(onDismiss, services, additionalServices, breakfast, dinner, barrierFree, benefits, other).invoke(this) },
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        modifier = Modifier.fillMaxSize().statusBarsPadding().then(modifier),
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    )
}

/**
 * Section order is fixed; a null or empty facilities list skips its section entirely, while
 * parking renders for any non-null string, even an empty one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FacilityAndServiceInfo(
    parkingInfo: String?,
    providerFacilities: ImmutableList<String>?,
    roomFacilities: ImmutableList<String>?,
    otherFacilitiesAndServices: OtherFacilitiesAndServices,
    modifier: Modifier = Modifier,
) {
    // The context is captured here because getString runs inside buildList, which is not a
    // composable scope, so stringResource cannot be used there.
    val context = LocalContext.current
    // Items are appended as services, breakfast, dinner, barrier-free, then benefits;
    // additionalServices is not added. Each meal location is prefixed with its group label and a
    // space, so breakfast ["location3"] becomes the breakfast label followed by " location3".
    val facilitiesAndServices = buildList {
        otherFacilitiesAndServices.services?.let { addAll(it) }
        otherFacilitiesAndServices.mealLocation.breakfast?.let {
            addAll(it.map { context.getString(R.string.page_accommodation_svc_facilities_group_breakfast_location) + " " + it })
        }
        otherFacilitiesAndServices.mealLocation.dinner?.let {
            addAll(it.map { context.getString(R.string.page_accommodation_svc_facilities_group_dinner_location) + " " + it })
        }
        otherFacilitiesAndServices.barrierFree?.let { addAll(it) }
        otherFacilitiesAndServices.benefits?.let { addAll(it) }
    }
    Column(
        modifier = modifier.background(
            color = TravelTheme.colors.background,
        ),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium3),
    ) {
        // Each section that renders sets this flag, so the next section draws a divider first; the
        // first visible section never gets one above it.
        var shouldShowHorizontalDividerBefore = false
        parkingInfo?.let {
            ProviderParkingInfo(it)
            shouldShowHorizontalDividerBefore = true
        }
        providerFacilities?.let {
            // An empty list behaves like null: no grid is drawn and the divider flag keeps its
            // previous value.
            if (it.isNotEmpty()) {
                if (shouldShowHorizontalDividerBefore) {
                    TravelDivider()
                }

                FacilitiesGrid(
                    title = stringResource(id = R.string.page_accommodation_svc_facilities_group),
                    text = it,
                    showSeeMore = it.size > 6,
                    modifier = Modifier.testTag("providerDetailProviderBasicInfoProviderFacilities"),
                )

                shouldShowHorizontalDividerBefore = true
            }
        }
        roomFacilities?.let {
            if (it.isNotEmpty()) {
                if (shouldShowHorizontalDividerBefore) {
                    TravelDivider()
                }

                FacilitiesGrid(
                    title = stringResource(id = R.string.page_accommodation_svc_facilities_guestroom),
                    text = it,
                    showSeeMore = it.size > 6,
                    modifier = Modifier.testTag("providerDetailProviderBasicInfoRoomFacilities"),
                )

                shouldShowHorizontalDividerBefore = true
            }
        }
        // If no info => no UI generated.
        if (otherFacilitiesAndServices.hasAnyService()) {

            if (shouldShowHorizontalDividerBefore) {
                TravelDivider()
            }
            // See-more is always on here. The sheet lambda receives the unflattened object, so the
            // sheet can also show additionalServices, which this grid's list lacks.
            facilitiesAndServices.toImmutableList().let {
                FacilitiesGridWithButtonShownInEmptyCase(
                    title = stringResource(R.string.page_accommodation_svc_facilities_group_services),
                    text = it,
                    showSeeMore = true,
                    modifier = Modifier.testTag("providerDetailProviderBasicInfoFacilitiesGridWithButtonShownInEmptyCase"),
                    bottomSheetModal = { sheetState, onDismiss ->
                        FacilitiesAndServicesBottomSheet(otherFacilitiesAndServices, sheetState, onDismiss)
                    },
                )
            }
        }
    }
}

/**
 * Every optional section is null, so only the services grid can appear, fed by a fully populated
 * object.
 */
@Composable
@Preview
fun PreviewFacilityAndServiceInfo() {
    TravelTheme {
        FacilityAndServiceInfo(
            null,
            null,
            null,
            OtherFacilitiesAndServices(
                services =
                    listOf(
                        "service 1",
                        "service 2",
                        "service 3",
                        "service 4",
                    ),
                additionalServices =
                    listOf(
                        "Additional Service 1",
                        "Additional Service 2",
                    ),
                mealLocation =
                    MealLocation(
                        dinner =
                            listOf(
                                "location1",
                                "location2",
                            ),
                        breakfast = listOf("location3"),
                    ),
                barrierFree = listOf("free 1", "free 2"),
                benefits = listOf("benefits 1"),
            ),
        )
    }
}

/**
 * Previews the sheet on its own, with a freshly remembered sheet state and a no-op dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
fun PreviewFacilitiesAndServicesBottomSheet() {
    TravelTheme {
        FacilitiesAndServicesBottomSheet(
            other =
                OtherFacilitiesAndServices(
                    services =
                        listOf(
                            "service 1",
                            "service 2",
                            "service 3",
                            "service 4",
                        ),
                    additionalServices =
                        listOf(
                            "Additional Service 1",
                            "Additional Service 2",
                        ),
                    mealLocation =
                        MealLocation(
                            dinner =
                                listOf(
                                    "location1",
                                    "location2",
                                ),
                            breakfast = listOf("location3"),
                        ),
                    barrierFree = listOf("free 1"),
                    benefits = listOf("benefits 1"),
                ),
            sheetState = rememberModalBottomSheetState(),
            onDismiss = { /* doNothing */ },
        )
    }
}

/**
 * Previews the parking block with a two-line text that ends in a newline.
 */
@Preview
@Composable
private fun PreviewProviderParkingInfo() {
    TravelTheme {
        ProviderParkingInfo("駐車場(予約不要): 有料、屋根付き、10台\n" + "駐車場(予約不要): 有料、屋根付き、10台\n")
    }
}

/**
 * Shows a bold localized heading, a medium2 spacer, then the given text with a large parking icon,
 * both in the canvas primary color.
 */
@Composable
fun ProviderParkingInfo(
    parkingInfo: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        TravelText(
            text = stringResource(R.string.page_accommodation_svc_parking_info),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

        TravelText(
            text = parkingInfo,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
            icon = IconResource.ImageVector(Icons.Outlined.Parking),
            iconSize = TravelTheme.iconSize.large1,
        )
    }
}

/**
 * Parking text plus a populated services object, so a divider precedes the services grid whenever
 * hasAnyService is true.
 */
@Composable
@Preview
private fun PreviewFacilityAndServiceInfo2() {
    TravelTheme {
        FacilityAndServiceInfo(
            parkingInfo = "駐車場(予約不要): 有料、屋根付き、10台\n" + "駐車場(予約不要): 有料、屋根付き、10台\n",
            null,
            null,
            OtherFacilitiesAndServices(
                services =
                    listOf(
                        "service 1",
                        "service 2",
                        "service 3",
                        "service 4",
                    ),
                additionalServices =
                    listOf(
                        "Additional Service 1",
                        "Additional Service 2",
                    ),
                mealLocation =
                    MealLocation(
                        dinner =
                            listOf(
                                "location1",
                                "location2",
                            ),
                        breakfast = listOf("location3"),
                    ),
                barrierFree = listOf("free 1", "free 2"),
                benefits = listOf("benefits 1"),
            ),
        )
    }
}

/**
 * Uses the no-argument constructor, so the services section depends on what its defaults make
 * hasAnyService return.
 */
@Composable
@Preview
private fun PreviewFacilityAndServiceInfo3() {
    TravelTheme {
        FacilityAndServiceInfo(
            parkingInfo = "駐車場(予約不要): 有料、屋根付き、10台\n" + "駐車場(予約不要): 有料、屋根付き、10台\n",
            null,
            null,
            OtherFacilitiesAndServices(),
        )
    }
}

/**
 * Every list is explicitly empty and MealLocation uses its defaults, checking the services section
 * against empty but non-null input.
 */
@Composable
@Preview
private fun PreviewFacilityAndServiceInfo4() {
    TravelTheme {
        FacilityAndServiceInfo(
            parkingInfo = "駐車場(予約不要): 有料、屋根付き、10台\n" + "駐車場(予約不要): 有料、屋根付き、10台\n",
            null,
            null,
            OtherFacilitiesAndServices(
                services = emptyList(),
                additionalServices = emptyList(),
                mealLocation = MealLocation(),
                barrierFree = emptyList(),
                benefits = emptyList(),
            ),
        )
    }
}
