/*
 * Shows a place's address and access directions as a tappable section that opens a modal bottom
 * sheet. The sheet repeats the same address block and adds leisure spots and nearby attractions.
 * AccessInfoSection owns the visibility flag and the sheet state. Tapping the section puts
 * AccessInfoBottomSheet into composition, and dismissing it animates the sheet out before the flag
 * is cleared. Copying works differently in each place: the inline section hands the address to the
 * caller's callback, while the sheet writes it to the clipboard and echoes it in a snackbar. The
 * remaining functions are previews fed with sample or empty data.
 */
package app.preview

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui2.AlteringVerticalGrid
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel2
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Location
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.NearbyTouristSpot
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * The sheet does not track its own visibility: the caller decides when to compose it and what
 * onDismiss does. The lint suppression covers the Scaffold content lambda below, which ignores its
 * padding parameter.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccessInfoBottomSheet(
    sheetState: SheetState,
    accessInfo: String,
    address: String,
    leisureSpots: ImmutableList<String>,
    nearbyAttractions: ImmutableList<NearbyTouristSpot>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click callback is not a coroutine, so this composition-bound scope is needed to call the
    // suspending showSnackbar.
    val scope = rememberCoroutineScope()
    // Remembered so the same host survives recomposition; a fresh host would lose a snackbar that
    // is already on screen.
    val snackbarHostState = remember { SnackbarHostState() }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth().statusBarsPadding().then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
    ) {
        val clipboardManager = LocalClipboardManager.current
        // The scaffold only hosts the snackbar shown after copying the address
        Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) {
            Column {
                BottomSheetAccessInfoSection(
                    accessInfo = accessInfo,
                    address = address,
                    onCopyPressed = {
                        clipboardManager.setText(AnnotatedString(address))
                        scope.launch { snackbarHostState.showSnackbar(address) }
                    },
                )
                // The same medium2 gap separates each of the three sections.
                Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
                BottomSheetLeisureSpotsSection(leisureSpots = leisureSpots)
                Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
                BottomSheetNearbyAttrSection(nearbyAttractions = nearbyAttractions)
            }
        }
    }
}

/**
 * The inline version shows only the address and access block; the leisure spots and nearby
 * attractions are passed through and appear only in the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccessInfoSection(
    accessInfo: String,
    address: String,
    leisureSpots: ImmutableList<String>,
    onCopyPressed: (String) -> Unit,
    nearbyAttractions: ImmutableList<NearbyTouristSpot>,
    modifier: Modifier = Modifier,
) {
    // Starts as false, so the sheet is absent from composition until the column is tapped.
    var showBottomSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded set to true, the sheet opens straight to its fully expanded
    // state, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The ripple configuration applies to both clickables below, the column and the address row
    // inside it.
    CompositionLocalProvider(LocalRippleConfiguration provides TravelTheme.ripple.primary) {
        // The address row has its own clickable, so taps on that row run the copy callback
        // instead; taps elsewhere in the column, such as on the access text, open the sheet.
        Column(modifier = modifier.clickable { showBottomSheet = true }) {
            BottomSheetAccessInfoSection(
                accessInfo = accessInfo,
                address = address,
                onCopyPressed = { onCopyPressed(address) },
            )
        }
        if (showBottomSheet) {
            AccessInfoBottomSheet(
                sheetState = sheetState,
                accessInfo = accessInfo,
                address = address,
                leisureSpots = leisureSpots,
                nearbyAttractions = nearbyAttractions,
                onDismiss = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            showBottomSheet = false
                        }
                    }
                },
            )
        }
    }
}

/**
 * Only the address row is clickable; the access text under it has no click handling.
 */
@Composable
fun BottomSheetAccessInfoSection(
    accessInfo: String,
    address: String,
    onCopyPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCopyPressed() }
                .testTag("providerDetailBottomSheetAccessInfoSectionRow"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the address all the width left after the spacer and copy icon, so a
            // long address wraps, up to five lines, instead of pushing the icon out.
            TravelText(
                text = address,
                modifier = Modifier.weight(1f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium,
                icon = IconResource.ImageVector(Icons.Outlined.Hotel2),
                iconPadding = 8.dp,
                iconSize = TravelTheme.iconSize.large1,
                maxLines = 5,
            )
            Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Copy),
                size = TravelTheme.iconSize.medium1,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        }
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium1))
        // Uses the same text style and icon sizing as the address, but with a location icon and no
        // copy action.
        TravelText(
            text = accessInfo,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium,
            icon = IconResource.ImageVector(Icons.Outlined.Location),
            iconPadding = 8.dp,
            iconSize = TravelTheme.iconSize.large1,
            maxLines = 5,
        )
    }
}

@Composable
fun BottomSheetLeisureSpotsSection(
    leisureSpots: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // Each spot becomes one text item in the grid, with medium2 spacing both horizontally and
    // vertically. An empty list emits no items.
    AlteringVerticalGrid(
        modifier = modifier,
        horizontalSpacing = TravelTheme.spacing.medium2,
        verticalSpacing = TravelTheme.spacing.medium2,
    ) {
        leisureSpots.forEach { spot ->
            TravelText(
                text = spot,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Each attraction shows its name next to the icon taken from its category.
 */
@Composable
fun BottomSheetNearbyAttrSection(
    nearbyAttractions: ImmutableList<NearbyTouristSpot>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        nearbyAttractions.forEach { spot ->
            TravelText(
                text = spot.name,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium,
                icon = IconResource.ImageVector(spot.category.icon),
                iconPadding = 8.dp,
                iconSize = TravelTheme.iconSize.large1,
            )
            // A spacer follows every item, including the last one, so n attractions leave a
            // trailing medium2 gap; an empty list renders an empty column.
            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
        }
    }
}

/**
 * Previews the inline section with sample text and two leisure spots; attractions are empty.
 */
@Composable
fun PreviewAccessInfoSection() {
    TravelTheme {
        AccessInfoSection(
            accessInfo = "5 minutes on foot from the station",
            address = "1-2-3 Sample Street, Example City",
            leisureSpots = persistentListOf("Sample Park", "Sample Museum"),
            onCopyPressed = {},
            nearbyAttractions = persistentListOf(),
        )
    }
}

/**
 * Empty strings and lists check how the section lays out with no content.
 */
@Composable
fun PreviewAccessInfoSection2() {
    TravelTheme {
        AccessInfoSection(
            accessInfo = "",
            address = "",
            leisureSpots = persistentListOf(),
            onCopyPressed = {},
            nearbyAttractions = persistentListOf(),
        )
    }
}

/**
 * Composes the sheet directly with a no-op onDismiss, so closing it has no effect in the preview.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewAccessInfoBottomSheet() {
    TravelTheme {
        AccessInfoBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            accessInfo = "5 minutes on foot from the station",
            address = "1-2-3 Sample Street, Example City",
            leisureSpots = persistentListOf("Sample Park", "Sample Museum"),
            nearbyAttractions = persistentListOf(),
            onDismiss = {},
        )
    }
}

/**
 * Previews the address and access block on its own with sample text.
 */
@Composable
fun PreviewBottomSheetAccessInfoSection() {
    TravelTheme {
        BottomSheetAccessInfoSection(
            accessInfo = "5 minutes on foot from the station",
            address = "1-2-3 Sample Street, Example City",
            onCopyPressed = {},
        )
    }
}

/**
 * The same block with empty strings, showing just the icons and the copy control.
 */
@Composable
fun PreviewBottomSheetAccessInfoSection2() {
    TravelTheme {
        BottomSheetAccessInfoSection(
            accessInfo = "",
            address = "",
            onCopyPressed = {},
        )
    }
}

/**
 * Three sample spots to show how the grid places items.
 */
@Composable
fun PreviewBottomSheetLeisureSpotsSection() {
    TravelTheme {
        BottomSheetLeisureSpotsSection(
            leisureSpots = persistentListOf("Sample Park", "Sample Museum", "Sample Garden"),
        )
    }
}

/**
 * Previews the attraction list with an empty list, which renders no rows.
 */
@Composable
fun PreviewBottomSheetNearbyAttrSection() {
    TravelTheme {
        BottomSheetNearbyAttrSection(
            nearbyAttractions = persistentListOf(),
        )
    }
}
