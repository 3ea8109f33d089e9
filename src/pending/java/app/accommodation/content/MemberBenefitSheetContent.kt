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
import app.search.filter.SheetLaunchAction
import booking.steptwo.data.AccommodationContentNavArgs
import app.review.compose.MultiCallback
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class MemberBenefitSheetContent(
    private val modifier: Modifier,
    private val state: AccommodationContentNavArgs
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // This one flag is shared by the list content and the dismiss action, so they always agree
        // on whether the sheet is shown.
        val showBenefitBottomSheet = remember {
            mutableStateOf(false)
        }
        val coroutineScope = rememberCoroutineScope()

        LazyColumn(
            modifier = modifier
                .padding(padding)
                .padding(horizontal = TravelTheme.spacing.medium2)
                .fillMaxSize(),
            content = remember(state) {
                MultiCallback(
                    17,
                    state,
                    showBenefitBottomSheet
                )
            }
        )

        // With skipPartiallyExpanded set, the sheet opens fully and has no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The sheet is composed only while the flag is set and a member benefit exists. The null
        // check here is what allows the direct memberRankBenefit access below.
        if (showBenefitBottomSheet.value && state.memberRankBenefit != null) {
            MemberBenefitDetailBottomSheet(
                sheetState = sheetState,
                benefits = state.memberRankBenefit.benefits?.let { g2_2.c0(it) },
                onDismissRequest = SheetLaunchAction(
                    coroutineScope,
                    sheetState,
                    showBenefitBottomSheet,
                    6
                )
            )
        }
    }
}
