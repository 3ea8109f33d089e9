/*
 * Builds the accommodation detail screen as a padded LazyColumn of seven section items, all
 * reading the same nav-args state. A remembered boolean links the member-rank tag to a modal
 * bottom sheet of member benefits. Clicking the tag sets the flag. The sheet is composed only
 * while the flag is set and the state carries a memberRankBenefit. Dismissing the sheet hides it
 * and then clears the flag.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.launch
import app.preview.MemberBenefitDetailBottomSheet
import booking.steptwo.data.AccommodationContentNavArgs
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
class MemberBenefitSheetContent(
    private val modifier: Modifier,
    private val state: AccommodationContentNavArgs
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Survives recomposition but not leaving the composition. It starts false, so the sheet is
        // closed on first display.
        val showBenefitBottomSheet = remember {
            mutableStateOf(false)
        }
        // Scoped to this composable, so a hide still running is cancelled if the screen leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()

        // The item lambda is remembered with state as its key, so the list content is rebuilt only
        // when a different state object arrives.
        LazyColumn(
            modifier = modifier
                .padding(padding)
                .padding(horizontal = TravelTheme.spacing.medium2)
                .fillMaxSize(),
            content = remember<LazyListScope.() -> Unit>(state) {
                {
                    // The sections in their fixed order; only the member-rank tag gets the toggle
                    // that shows the benefit sheet.
                    item { ProviderInfoItem(state)(this) }
                    item { RoomInfoItem(state)(this) }
                    item { MemberRankTagItem(state) { showBenefitBottomSheet.value = true }(this) }
                    item { GuestInfoItem(state)(this) }
                    item { PlanInfoItem(state)(this) }
                    item { PlanNoteItem(state)(this) }
                    item { FacilitiesItem(state)(this) }
                }
            }
        )

        // With partial expansion skipped, the sheet is either fully open or hidden.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Both conditions must hold. A set flag with a null memberRankBenefit shows no sheet.
        if (showBenefitBottomSheet.value && state.memberRankBenefit != null) {
            MemberBenefitDetailBottomSheet(
                sheetState = sheetState,
                reviewData = state.memberRankBenefit.benefits?.toImmutableList(),
                onDismiss = {
                    // Hides the sheet, then drops it from composition once it is no longer visible.
                    coroutineScope.launch { sheetState.hide() }
                        .invokeOnCompletion { if (!sheetState.isVisible) showBenefitBottomSheet.value = false }
                }
            )
        }
    }
}
