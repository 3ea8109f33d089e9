/*
 * Builds the travel-info part of a review form: a titled block per category with selectable chips
 * and, when a selected chip asks for it, a multiline text box. PostReviewTravelInfoSection walks
 * up to three fixed categories and gives each its own TextFieldState, while
 * TravelInfoCategoryContent and PurposeTravelInfoCategory are public entry points onto the same
 * private TravelInfoCategory. Chip taps go straight to onChipClick, and typed text is streamed to
 * onCustomValueTyped together with whichever chip is selected at that moment.
 */
package app.design.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.postreview.SelectableTravelInfo
import app.review.media.ReviewItemCategory
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.NoWhenBranchMatchedException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import review.postreview.data.ReviewFormItemData

@Suppress("LongParameterList")
@Composable
fun PostReviewTravelInfoSection(
    items: ImmutableMap<ReviewItemCategory, List<SelectableTravelInfo>>,
    onChipClick: (ReviewFormItemData) -> Unit,
    onCustomValueTyped: (ReviewFormItemData, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium3),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty map renders no blocks. Otherwise each category with a non-null titleResId gets
        // one, and a category absent from the map still shows its title with no chips.
        listOf(
            ReviewItemCategory.PURPOSE,
            ReviewItemCategory.COMPANION,
            ReviewItemCategory.ADDITIONAL_DETAIL,
        ).takeIf { items.isEmpty().not() }
            ?.filter { it.titleResId != null }
            ?.forEach {
                // Each category gets its own text state, held by its place in the loop; the fixed
                // category order keeps each state with its category.
                val textFieldState = rememberTextFieldState()
                TravelInfoCategory(
                    stringResource(requireNotNull(it.titleResId)),
                    items[it].orEmpty().toImmutableList(),
                    textFieldState,
                    it.placeholderResId,
                    onChipClick,
                    onCustomValueTyped,
                )
            }
    }
}

@Preview
@Composable
fun PreviewPostReviewTravelInfoSection() {
    TravelTheme {
    }
}

@Preview
@Composable
fun PreviewTravelInfoCategory() {
    TravelTheme {
    }
}

/**
 * Public pass-through to the private TravelInfoCategory, letting callers supply their own title,
 * text state and placeholder.
 */
@Composable
fun TravelInfoCategoryContent(
    title: String,
    travelInfos: ImmutableList<SelectableTravelInfo>,
    textFieldState: TextFieldState,
    placeholder: Int?,
    onChipClick: (ReviewFormItemData) -> Unit,
    onCustomValueTyped: (ReviewFormItemData, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelInfoCategory(
        title, travelInfos, textFieldState, placeholder, onChipClick, onCustomValueTyped, modifier
    )
}

/**
 * Fixes the title to the literal "Purpose" and the purpose placeholder; unlike the other entry
 * points, modifier has no default.
 */
@Composable
fun PurposeTravelInfoCategory(
    travelInfos: ImmutableList<SelectableTravelInfo>,
    textFieldState: TextFieldState,
    onChipClick: (ReviewFormItemData) -> Unit,
    onCustomValueTyped: (ReviewFormItemData, String) -> Unit,
    modifier: Modifier,
) {
    TravelInfoCategory(
        "Purpose", travelInfos, textFieldState, R.string.review_travel_info_purpose_placeholder,
        onChipClick, onCustomValueTyped, modifier
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TravelInfoCategory(
    title: String,
    travelInfos: ImmutableList<SelectableTravelInfo>,
    textFieldState: TextFieldState,
    placeholder: Int?,
    onChipClick: (ReviewFormItemData) -> Unit,
    onCustomValueTyped: (ReviewFormItemData, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedChip = travelInfos.find { it.isSelected }
    // Lets the long-lived effect below read the latest selected chip without restarting when the
    // selection changes.
    val currentSelectedChip = rememberUpdatedState(selectedChip)
    // Forwards the typed text together with the currently selected chip
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once. snapshotFlow emits the current text and then each
        // change, and collectLatest cancels an unfinished handler when newer text arrives.
        snapshotFlow { textFieldState.text.toString() }
            .collectLatest {
                // With no chip selected the text is dropped. For example, "abc" typed before any
                // selection is not re-sent when a chip is later picked; it is sent only once the
                // text changes again.
                onCustomValueTyped(currentSelectedChip.value?.travelInfo ?: return@collectLatest, it)
            }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.Start,
    ) {
        TravelText(
            text = title,
            style = TravelTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium
            ),
            color = TravelTheme.colors.onCanvasPrimary,
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
        ) {
            travelInfos.forEach { item: SelectableTravelInfo ->
                val info = item.travelInfo
                // Some codes use a dedicated chip label, the last one shows no chip
                val chipTextResId = when (info.code.ordinal) {
                    in 0..21 -> info.code.textResId
                    // The labels depend on the enum's declaration order: reordering codes changes
                    // which label each one gets, and any ordinal above 27 throws
                    // NoWhenBranchMatchedException.
                    22 -> 2131887064
                    23 -> 2131887063
                    24 -> 2131887061
                    25 -> 2131887062
                    26 -> 2131887060
                    27 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                // Tapping a chip only hands its item to onChipClick. The isSelected state comes
                // from the caller, so the highlight changes only when new travelInfos arrive.
                chipTextResId?.let { textResId: Int ->
                    TravelChip(
                        textString = stringResource(textResId),
                        leadingIcon = info.code.icon,
                        selected = item.isSelected,
                        onClick = { onChipClick(info) },
                        modifier = Modifier.width(IntrinsicSize.Min),
                    )
                }
            }
        }
        // The box shows only for the first selected item whose showTextBox is set. Its text stays
        // in the caller-owned textFieldState while the box is hidden.
        if (travelInfos.isNotEmpty()) {
            val selected = travelInfos.find { item -> item.isSelected && item.travelInfo.showTextBox }
            selected?.run {
                TravelTextField(
                    state = textFieldState,
                    placeholder = placeholder?.let { stringResource(it) },
                    maxLines = 20,
                    isMultiline = true,
                    showClearButton = true,
                    minHeight = TravelTextFieldDefaults.fieldLargeHeight,
                    minLines = 1,
                )
            }
        }
    }
}
