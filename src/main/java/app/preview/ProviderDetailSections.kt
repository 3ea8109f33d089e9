/*
 * Draws the "other info" block of a provider's detail screen. It shows the reservation details
 * text, the first two conditions and notes inline with a see-more button, the check-in and
 * check-out text, and any other precautions as bullets. The button sets a remembered flag that
 * brings a modal sheet into composition, and that sheet lists every condition. Dismissing the
 * sheet first hides it through a remembered coroutine scope. Only after that job completes is the
 * flag cleared, so the sheet and its flag stay in step. The previews at the end render the block
 * with empty lists.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui2.BulletText
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing all conditions and notes of a reservation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConditionsAndNotesBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    conditionsAndNotes: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // The full-width and status-bar padding come before the caller's modifier, so a passed
    // modifier adds to them rather than replacing them. With dragHandle null no handle is drawn,
    // and the header below is the visible way to close.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = TravelTheme.colors.canvasLow,
        modifier = Modifier.fillMaxWidth().statusBarsPadding().then(modifier),
        sheetState = sheetState,
        dragHandle = null,
    ) {
        // The header gets the same callback as the sheet's dismiss request, so closing from the
        // header or from outside the sheet goes down one path.
        TravelModalHeader(
            onDismiss = onDismiss,
            headlineText = stringResource(R.string.reservation_conditions),
        )
        // Being lazy, the list scrolls inside the sheet when it is long. Every entry, the last
        // included, is followed by a spacer.
        LazyColumn() {
            items(conditionsAndNotes) {
                BulletText(it)
                Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
            }
        }
    }
}

/**
 * OtherInfoSection
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtherInfoSection(
    showMore: Boolean,
    conditionsAndNotes: ImmutableList<String>,
    otherInfo: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // This is true only while the conditions sheet should be in composition. The see-more button
    // sets it, and the dismiss path below clears it once the sheet is hidden.
    var showBottomSheet by remember { mutableStateOf(false) }
    // Skipping the partial state makes the sheet open straight to full height, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // This scope is tied to this composable's lifetime. The dismiss callback is not a suspend
    // function, so it needs the scope to launch the suspending hide call.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier) {
        TravelText(
            text = stringResource(R.string.provider_detail_other_info_reservation_details),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        // When showMore is true the long_long_text resource is shown, and when false the long_text
        // one.
        TravelText(
            text = stringResource(if (showMore) R.string.provider_detail_other_info_reservation_details_long_long_text else R.string.provider_detail_other_info_reservation_details_long_text),
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )

        // With an empty list the divider, the heading, the button and the sheet are all left out.
        if (conditionsAndNotes.isNotEmpty()) {
            TravelDivider()
            TravelText(
                text = stringResource(R.string.reservation_conditions_and_notes),
                modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            // Only the first two entries are shown inline; the full list is in the bottom sheet
            conditionsAndNotes.forEachIndexed { index, condition ->
                if (index < 2) {
                    BulletText(condition)
                }
            }
            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
            // The button appears only when the sheet would hold more than is already shown. For
            // example, with 3 entries, 2 are drawn inline and the button appears; with 2 entries
            // there is no button.
            if (conditionsAndNotes.size > 2) {
                TravelGhostButton(
                    textString = stringResource(R.string.see_more),
                    onClick = {
                        showBottomSheet = true
                    },
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    modifier = Modifier
                        .padding(bottom = TravelTheme.spacing.medium2)
                        .testTag("providerDetailOverviewSeeMoreButton"),
                )
            }
            // The sheet is composed only while the flag is set, so it leaves composition when the
            // dismiss path clears the flag.
            if (showBottomSheet) {
                ConditionsAndNotesBottomSheet(
                    sheetState = sheetState,
                    onDismiss = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // This runs when the hide job ends, whether it finished or was
                            // cancelled. Clearing the flag only when the sheet is no longer
                            // visible keeps it composed if hiding did not complete.
                            if (!sheetState.isVisible) {
                                showBottomSheet = false
                            }
                        }
                    },
                    conditionsAndNotes = conditionsAndNotes,
                )
            }
        }


        // The check-in and check-out part is always drawn, whatever the lists hold. This divider
        // separates it from the reservation text or the conditions above.
        TravelDivider()
        TravelText(
            text = stringResource(R.string.maasv1_accommodation_detail_checkincheckout),
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        TravelText(
            text = stringResource(R.string.provider_detail_other_info_check_in_out_long_text),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )

        // The precautions heading and its divider appear only when there is at least one entry.
        // When there are entries, all of them are listed, with no cap like the one on conditions.
        if (otherInfo.isNotEmpty()) {
            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
            TravelDivider()
            TravelText(
                text = stringResource(R.string.provider_detail_other_info_other_precautions),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
            )

            // These bullets go straight into the Column, not a lazy list, so every entry is
            // composed at once.
            otherInfo.forEach { BulletText(it) }
        }
    }
}

/**
 * With both lists empty and showMore false, this preview shows only the reservation text and the
 * check-in block. The conditions and precautions parts stay hidden.
 */
@Preview
@Composable
fun PreviewOtherInfoSection() {
    TravelTheme {
        OtherInfoSection(
            showMore = false,
            otherInfo = persistentListOf(),
            conditionsAndNotes = persistentListOf(),
        )
    }
}

/**
 * Same arguments as the first preview, so it renders the same layout.
 */
@Preview
@Composable
private fun PreviewOtherInfoSection2() {
    TravelTheme {
        OtherInfoSection(
            showMore = false,
            otherInfo = persistentListOf(),
            conditionsAndNotes = persistentListOf(),
        )
    }
}

/**
 * Same arguments as the first preview, so it renders the same layout.
 */
@Preview
@Composable
private fun PreviewOtherInfoSection3() {
    TravelTheme {
        OtherInfoSection(
            showMore = false,
            otherInfo = persistentListOf(),
            conditionsAndNotes = persistentListOf(),
        )
    }
}

/**
 * Same arguments as the first preview, so it renders the same layout.
 */
@Preview
@Composable
private fun PreviewOtherInfoSection4() {
    TravelTheme {
        OtherInfoSection(
            showMore = false,
            otherInfo = persistentListOf(),
            conditionsAndNotes = persistentListOf(),
        )
    }
}

/**
 * Same arguments as the first preview, so it renders the same layout.
 */
@Preview
@Composable
private fun PreviewOtherInfoSection5() {
    TravelTheme {
        OtherInfoSection(
            showMore = false,
            otherInfo = persistentListOf(),
            conditionsAndNotes = persistentListOf(),
        )
    }
}
