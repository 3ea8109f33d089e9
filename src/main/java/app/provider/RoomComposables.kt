/*
 * Builds the room detail screen content in Compose from a RoomFeatureModel and a room name.
 * RoomFeatures stacks its parts top to bottom: a media pager, an optional bold room name, a
 * two-column grid filled by RoomFeaturesSection, an optional description, and a closing spacer.
 * RoomName puts its medium2 gap below the name, and RoomDescription puts its medium2 gap above the
 * text, so the spacing around the grid lives inside those two pieces. Each element carries a test
 * tag for UI tests, and the previews render each piece inside TravelTheme in light and dark.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.gallery.ui.CounterType
import app.gallery.ui.MediaPager
import app.gallery.ui.PlaceholderType
import app.ui2.AlteringVerticalGrid
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList
import provider.data.toMedia

/**
 * Draws an icon and then its title in one row, both tinted onCanvasPrimary, with a small3 gap
 * between them and centered on each other vertically.
 */
@Composable
fun FeatureItem(title: String, icon: IconResource, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = TravelTheme.spacing.small3,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon(
            icon = icon,
            modifier = Modifier.testTag("roomFeaturesFeatureItemIcon"),
            size = TravelTheme.iconSize.medium1,
            tint = TravelTheme.colors.onCanvasPrimary
        )
        jp.co.valvilio.travel.andro.design.foundation.component.TravelText(
            text = title,
            modifier = Modifier.testTag("roomFeaturesFeatureItemTitle"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
    }
}

/**
 * The medium2 spacer comes before the text, so this block brings its own gap from whatever sits
 * above it, here the feature grid.
 */
@Composable
fun RoomDescription(description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier.height(TravelTheme.spacing.medium2)
        )

        // Text longer than five lines is cut off, so a long description is never shown in full
        // here.
        jp.co.valvilio.travel.andro.design.foundation.component.TravelText(
            text = description,
            modifier = Modifier.testTag("roomFeaturesRoomDescription"),
            maxLines = 5,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall
        )
        
    }
}

/**
 * Only the pager, the grid and the closing spacer always render; the name and description appear
 * only when they have text.
 */
@Composable
fun RoomFeatures(room: RoomFeatureModel, roomName: String, modifier: Modifier = Modifier) {
    // A null roomMedia becomes an empty list before mapping, so the pager always gets a list, and
    // it shows no placeholder when that list is empty.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Media Pager
        MediaPager(
            items = room.roomMedia.orEmpty()
                .map { it.toMedia() }
                .toImmutableList(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = TravelTheme.spacing.medium2)
                .testTag("roomFeaturesMediaPager"),
            counterType = CounterType.SLIDER,
            placeholderType = PlaceholderType.WITHOUT_PLACEHOLDER
        )
        // Room Name
        if (roomName.isNotEmpty()) {
            // Skipped for an empty name, which also drops the medium2 gap that RoomName adds below
            // the name, so the grid then sits right under the pager's bottom padding.
            RoomName(
                roomName = roomName,
                modifier = Modifier.testTag("roomFeaturesRoomNameCard")
            )
        }
        // Room Features
        AlteringVerticalGrid(
            modifier = Modifier.testTag("roomFeaturesAlteringVerticalGrid"),
            horizontalSpacing = TravelTheme.spacing.medium2,
            columns = 2,
            content = {
                RoomFeaturesSection(room)
            }
        )

        // Room Description
        room.roomDescription?.let {
            // Both a null and an empty description skip the whole block, including its leading
            // spacer, so no extra gap is left under the grid.
            if (it.isNotEmpty()) {
                RoomDescription(
                    description = it,
                    modifier = Modifier.fillMaxWidth().testTag("roomFeaturesRoomDescriptionCard")
                )
            }
        }

        // Spacer at the end
        Spacer(
            modifier = Modifier.height(TravelTheme.spacing.medium3)
        )
    }
}

/**
 * Draws the name as a bold headlineSmall, followed by a medium2 spacer that separates it from the
 * content below.
 */
@Composable
fun RoomName(roomName: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        jp.co.valvilio.travel.andro.design.foundation.component.TravelText(
            text = roomName,
            modifier = Modifier.testTag("roomFeaturesRoomName"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineSmall.copy(
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(
            modifier = Modifier.height(TravelTheme.spacing.medium2)
        )
    }
}

/**
 * Renders FeatureItem with a stock check icon, once in light and once in dark theme.
 */
@PreviewLightDark
@Composable
private fun PreviewFeatureItem() {
    TravelTheme {
        FeatureItem(
            title = "Sofas",
            icon = IconResource.ImageVector(
                Icons.Outlined.Check
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewRoomName() {
    TravelTheme {
        RoomName(
            roomName = "Executive Guestroom with Two Double Beds",
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewRoomDescription() {
    TravelTheme {
        RoomDescription(
            description = "This is a description of the room in Japanese provider. It has a specific number of square meters, a concept with woody aesthetics, a custom restaurant description and also a lobby description.",
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Unlike the other previews this one is public; only roomDescription is set, so the other
 * RoomFeatureModel parameters keep their defaults.
 */
@PreviewLightDark
@Composable
fun PreviewRoomDetailFeatures() {
    TravelTheme {
        RoomFeatures(
            room = RoomFeatureModel(
                roomDescription = "This is a description of the room in Japanese provider. It has a specific number of square meters, a concept with woody aesthetics.",
            ),
            roomName = "Executive Guestroom with Two Double Beds",
            modifier = Modifier.fillMaxWidth()
        )
    }
}
