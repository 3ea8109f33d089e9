/*
 * Shows a lodging's sustainability information as a compact section, with a full-screen bottom
 * sheet that lists every category. SustainabilitySection renders a header, then either the bare
 * description or a badge card, one category preview and a "see more" button. The button sets a
 * remembered flag that brings SustainabilityBottomSheet into composition, passing it the full
 * category list. Dismissal first animates the sheet hidden through a coroutine and only then
 * clears the flag, so the sheet leaves composition after it is off screen. The two preview
 * functions render the section and the sheet with the fixed sample data.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.provider.SustainableTravelCard
import app.provider.smallSpacingPaddingModifier
import app.ui2.BulletText
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Sustainability
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge
import jp.co.valvilio.travel.andro.provider.data.SustainabilityCategory
import jp.co.valvilio.travel.andro.provider.data.SustainabilityItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

// Sample data used by the previews.
private val DefaultSustainability = Sustainability(
    badge = SustainabilityBadge.TWO_STARS,
    description = "サステナブルな取り組みは重要です。",
    sustainabilityItems = listOf(
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.WASTE,
            name = "廃棄物",
            items = listOf(
                "ゴミを減らそうキャンペーン実施中",
                "ゴミの分別",
                "100%ペーパーレス化",
            ),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.ENERGY,
            name = "エネルギー",
            items = listOf(
                "室内照明をLED化",
                "太陽光発電中",
                "水力発電もしています",
            ),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.WATER_RESOURCES,
            name = "水資源",
            items = listOf("節水徹底"),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.NATURAL,
            name = "自然環境",
            items = listOf("植林をしています"),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.FOOD,
            name = "食",
            items = listOf("フードロス削減"),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.TRADITION,
            name = "伝統/歴史",
            items = listOf("地域の伝統行事に参加"),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.DIVERSITY,
            name = "多様性",
            items = listOf("多目的トイレあり"),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.LOCAL_CONTRIBUTION,
            name = "地域貢献",
            items = listOf("地域の公園クリーニング活動に参加"),
        ),
        SustainabilityItem(
            id = 111111L,
            category = SustainabilityCategory.OTHER_INITIATIVES,
            name = "その他の取り組み",
            items = listOf("特になし"),
        ),
    ),
)

/**
 * Hosts the full category list in a modal sheet; the caller owns both the visibility flag and the
 * sheet state, and onDismiss is the only path by which the sheet reports that the user wants it
 * closed.
 */
@Composable
@Suppress("FunctionName")
private fun SustainabilityBottomSheet(
    title: String?,
    badge: SustainabilityBadge?,
    conditionsAndNotes: ImmutableList<SustainabilityItem>?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet takes the full height below the status bar and has no drag handle;
    // onDismissRequest fires when the user swipes it down or taps the scrim, and is routed to the
    // caller's onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.fillMaxSize().statusBarsPadding().then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // Paints the same canvasLow colour as the sheet container so the content area matches the
        // sheet behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(TravelTheme.colors.canvasLow)
                .then(Modifier.fillMaxSize()),
        ) {
            // A null category list reaches the content as an empty list. The sheet title is shown
            // as the sustainability description.
            // The content is a column's (its header above its list).
            Column {
                // ConditionsSheetContent returns a function that is invoked here with the column's
                // scope as receiver, so whatever it emits is laid out as children of this column.
                ConditionsSheetContent(
                    onDismiss = onDismiss,
                    badge = badge,
                    title = title,
                    conditionsAndNotes = conditionsAndNotes.orEmpty(),
                )(this)
            }
        }
    }
}

/**
 * Draws one category as a row: its icon on the left, then a column holding the name and one bullet
 * per description string; it shows every string it is given, so callers trim the list themselves.
 */
@Composable
@Suppress("FunctionName")
internal fun SustainabilityCategoryDescriptionItem(
    category: SustainabilityCategory,
    categoryName: String,
    categoryDescriptionList: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon comes from the category's own icon property, so each category value decides its
        // own image.
        TravelIcon(
            icon = IconResource.ImageVector(category.icon),
            size = TravelTheme.iconSize.large1,
            tint = TravelTheme.colors.primary,
        )

        // The gap between icon and text takes its size from the theme's small spacing modifier
        // helper.
        Spacer(modifier = TravelTheme.smallSpacingPaddingModifier())

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TravelText(
                text = categoryName,
                style = TravelTheme.typography.bodyMedium,
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.padding(bottom = TravelTheme.spacing.small3),
            )
            // An empty description list leaves only the category name under the icon.
            categoryDescriptionList.forEach { data ->
                BulletText(
                    label = data,
                    color = TravelTheme.colors.onCanvasSecondary,
                )
            }
        }
    }
}

/**
 * Collapsed sustainability block; which parts appear depends on whether a badge or any category
 * items exist.
 */
@Composable
@Suppress("FunctionName")
fun SustainabilitySection(
    sustainabilityInfo: Sustainability,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set, the sheet opens fully expanded and hide() goes straight to
    // hidden, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope runs the suspending hide() from the non-suspending dismiss callback.
    val openModalSheet = rememberCoroutineScope()
    // The flag decides whether the sheet is composed at all; remember keeps it across
    // recompositions of this function.
    val showSustainabilitySheet = remember { mutableStateOf(false) }
    // A null item list is treated as empty, so the checks below need no null handling.
    val eachSustainabilityItemsList = sustainabilityInfo.sustainabilityItems.orEmpty()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The section title is always shown, whatever data is present.
        TravelText(
            text = stringResource(R.string.provider_detail_basic_information_sustainability),
            style = TravelTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold,
            ),
            color = TravelTheme.colors.onCanvasPrimary,
        )

        // With no badge and no categories there is nothing to expand, so only the description
        // (when non-null) is shown and no "see more" button appears; if the description is also
        // null, the header stands alone.
        if (sustainabilityInfo.badge == null && eachSustainabilityItemsList.isEmpty()) {
            sustainabilityInfo.description?.let {
                TravelText(
                    text = it,
                    style = TravelTheme.typography.labelMedium,
                    color = TravelTheme.colors.onCanvasSecondary,
                    modifier = Modifier
                        .padding(top = TravelTheme.spacing.medium2),
                )
            }
        } else {
            // The badge card is drawn only when a badge exists; its count is the enum ordinal plus
            // one, so a constant at ordinal 1 yields 2.
            sustainabilityInfo.badge?.let { badge ->
                SustainableTravelCard(
                    n_badges = badge.ordinal + 1,
                    sustainabilityBadge = badge,
                    modifier = Modifier
                        .padding(
                            top = TravelTheme.spacing.medium2,
                        ),
                )
            }
            // Only the first category is previewed, limited to its first two entries; for the
            // sample data that is the waste category with two of its three entries.
            eachSustainabilityItemsList.firstOrNull()?.let { eachSustainabilityItem ->
                SustainabilityCategoryDescriptionItem(
                    category = eachSustainabilityItem.category,
                    categoryName = eachSustainabilityItem.name,
                    categoryDescriptionList = eachSustainabilityItem.items
                        .take(n = 2)
                        .toImmutableList(),
                    modifier = Modifier
                        .padding(top = TravelTheme.spacing.medium2),
                )
            }
            // Tapping sets the flag, which recomposes this function and brings the sheet into
            // composition below.
            TravelGhostButton(
                textString = stringResource(R.string.provider_detail_basic_information_see_more),
                leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = { showSustainabilitySheet.value = true },
                modifier = Modifier
                    .padding(
                        top = TravelTheme.spacing.medium2,
                    )
                    .testTag(tag = "providerDetailOverviewBasicInformationSustainabilitySeeMoreButton"),
            )
        }
    }

    // The sheet exists in composition only while the flag is true.
    if (showSustainabilitySheet.value) {
        // The immutable copy is rebuilt on each recomposition while the sheet is shown, from the
        // same null-safe list used above.
        val sustainabilityFilterItemsStateList = eachSustainabilityItemsList.toImmutableList()

        SustainabilityBottomSheet(
            title = sustainabilityInfo.description,
            badge = sustainabilityInfo.badge,
            conditionsAndNotes = sustainabilityFilterItemsStateList,
            sheetState = sheetState,
            onDismiss = {
                // Hide the sheet first, then drop it from composition once it is no longer visible.
                openModalSheet.launch {
                    // hide() suspends until the closing animation finishes.
                    sheetState.hide()
                }.invokeOnCompletion {
                    // If hiding was interrupted and the sheet is still visible, the flag stays
                    // true and the sheet remains composed.
                    if (!sheetState.isVisible) {
                        showSustainabilitySheet.value = false
                    }
                }
            },
        )
    }
}

/**
 * Renders the sheet directly with the sample data and a freshly remembered state; onDismiss does
 * nothing, so the preview sheet never closes.
 */
@Composable
fun PreviewSustainabilityBottomSheet() {
    TravelTheme {
        SustainabilityBottomSheet(
            title = DefaultSustainability.description,
            badge = DefaultSustainability.badge,
            conditionsAndNotes = DefaultSustainability.sustainabilityItems?.toImmutableList(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismiss = {},
        )
    }
}

/**
 * Renders the collapsed section with the sample data; because it has a badge and categories, the
 * card, first-category preview and button branch is shown.
 */
@Composable
fun PreviewSustainabilitySection() {
    TravelTheme {
        SustainabilitySection(
            sustainabilityInfo = DefaultSustainability,
        )
    }
}
