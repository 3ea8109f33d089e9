/*
 * Lays out a padded column for a provider: an optional tag that opens an info bottom sheet, the
 * name with rating and review count, optional tags, announcement chips and a description,
 * separated by theme spacers. Each optional block, and the spacer before it, is skipped when its
 * input is null, empty or not loaded. Whether the sheet is open is kept in remembered state that
 * the tag's click sets and that is cleared only after the sheet's hide finishes. A no-argument
 * wrapper renders the column inside the theme with fixed sample values.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.provider.AnnouncementEmpty
import app.provider.AnnouncementState
import app.provider.ErrorState
import app.provider.Loaded
import app.provider.ProviderTags
import app.provider.ProviderTitles
import app.promotion.ui.BranoNexInfoBottomSheet
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderBranoNexTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewAndDescription(
    showBranoNexTag: Boolean,
    providerName: String,
    rating: Double,
    reviewCount: Int,
    tags: ImmutableList<ProviderTagType>?,
    description: String?,
    announcement: AnnouncementState,
    showAnnouncementDetails: Boolean,
    navigateTo: (Direction) -> Unit,
    modifier: Modifier = Modifier
) {
    val theme = TravelTheme
    Column(
        modifier = modifier
            .padding(horizontal = theme.spacing.medium2)
            .background(theme.colors.background)
    ) {
        // The scope, flag and sheet state are remembered across recompositions, so an open sheet
        // survives redraws of the column.
        val coroutineScope = rememberCoroutineScope()
        val showBottomSheet = remember { mutableStateOf(false) }
        val sheetState = rememberModalBottomSheetState()

        VerticalSpacer(size = SizeValue(theme.spacing.medium2))
        if (showBranoNexTag) {
            ProviderBranoNexTag(
                modifier = Modifier
                    .padding(bottom = theme.spacing.small3)
                    .clickable { showBottomSheet.value = true }
                    .testTag("ReviewDescriptionBranoNexTag")
            )
        }
        ProviderTitles(
            name = providerName,
            rating = rating,
            reviewCount = reviewCount,
            textStyle = theme.typography.headlineMedium.copy(fontWeight = FontWeight.Normal)
        )
        // An empty list is treated like null, so no gap is left when there are no tags.
        if (tags != null && !tags.isEmpty()) {
            VerticalSpacer(size = SizeValue(theme.spacing.small2))
            ProviderTags(tags, spacing = theme.spacing.small3)
        }
        when (announcement) {
            is Loaded -> {
                // A Loaded result with a null list draws nothing, but an empty list still draws
                // the spacer and AnnouncementInfo.
                announcement.data.announcements
                    ?.let { chips ->
                        VerticalSpacer(size = SizeValue(theme.spacing.medium3))
                        AnnouncementInfo(
                            data = chips.toImmutableList(),
                            enabled = showAnnouncementDetails,
                            navigateTo = navigateTo
                        )
                    }
            }
            // Neither the empty nor the error state shows anything, so both leave no gap.
            AnnouncementEmpty -> { }
            is ErrorState -> {}
        }
        description?.let { text ->
            VerticalSpacer(size = SizeValue(theme.spacing.medium3))
            TravelText(
                text = text,
                modifier = Modifier.testTag("ReviewDescriptionDescriptionLabel"),
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.bodySmall
            )
        }
        VerticalSpacer(size = SizeValue(theme.spacing.medium3))
        // The sheet stays in composition only while the flag is true, and removing it is what
        // closes it for good.
        if (showBottomSheet.value) {
            BranoNexInfoBottomSheet(sheetState, onDismiss = {
                // Hide the sheet first, then drop it from composition once it is gone
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    // If the hide was interrupted and the sheet is still visible, the flag stays
                    // true so the sheet is not torn down while on screen.
                    if (!sheetState.isVisible) {
                        showBottomSheet.value = false
                    }
                }
            })
        }
    }
}

@Composable
fun PreviewReviewAndDescription() {
    TravelTheme {
        // With no tag, null tags and AnnouncementEmpty, this shows only the title and the
        // description.
        ReviewAndDescription(false, "Sample Hotel", 4.5, 120, null, "Description", AnnouncementEmpty, false, {})
    }
}
