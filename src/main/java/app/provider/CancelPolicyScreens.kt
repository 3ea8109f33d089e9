/*
 * Renders a cancellation-policy block for a plan page and one for a room page. Each block shows
 * the nearest policy and, when a full policy list exists, offers a way to open a modal sheet that
 * lists it. Each block keeps its own showBottomSheet flag. Only its own tap sets that flag to
 * true, and only the sheet's dismiss callback clears it, after the sheet's hide animation has
 * finished. The sheet wrapper invokes content built by a CancelPolicyBottomSheet overload inside a
 * ModalBottomSheet, and the previews invoke that same content directly with a shared sample of
 * policies.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.provider

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.ui2.HorizontalSpacer
import app.ui2.MarginValue as SpacerSize
import app.ui2.VerticalSpacer
import app.ui2.getStatusColor
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import provider.data.PenaltyType
import kotlinx.coroutines.launch

/**
 * Hosts the policy content in a full-width ModalBottomSheet with no drag handle and forwards
 * expanded as isDetailVisible. The same onDismiss is handed to both the sheet's dismiss request
 * and the content, so both paths run the caller's single dismissal sequence.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun CancelPolicyBottomSheet(
    sheetState: SheetState,
    expanded: Boolean,
    cancelPolicies: CancelPolicies,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth().then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // These arguments (onDismiss, cancelPolicies, isDetailVisible) do not match this
        // function's parameters, so the call resolves to a different CancelPolicyBottomSheet
        // declaration. Its result is invoked inside the sheet's content scope.
        with(CancelPolicyBottomSheet(onDismiss = onDismiss, cancelPolicies = cancelPolicies, isDetailVisible = expanded)) {
            invoke()
        }
    }
}

/**
 * The plan-page variant always shows the title. It shows the policy line only when recentPolicy is
 * non-null and the see-all button only when fullPolicies is non-empty, so with an empty list the
 * sheet can never open from here.
 */
@Composable
fun PlanDetailCancelPolicy(
    cancelPolicies: CancelPolicies,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so the flag returns to closed whenever this composable leaves the
    // composition.
    var showBottomSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet opens straight to full height, and hide() animates it
    // out from there.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composable and runs the suspending hide() from the non-suspending
    // dismiss callback.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
    ) {
        TravelText(
            modifier = Modifier.testTag("CancelPolicyPlanDetailCancelPolicyTitle"),
            text = stringResource(R.string.cancel_policy_plan_detail_cancel_policy_title),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        // When recentPolicy is null, both the spacer and the description are skipped, leaving only
        // the title and possibly the button.
        val cancelPolicy = cancelPolicies.recentPolicy
        if (cancelPolicy != null) {
            VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
            // The text is title plus a space plus description. With the sample this gives "当日
            // (2024年12月20日) 0:00以降 キャンセル料 宿泊代金の100%", where only the part after the space is bold
            // and tinted.
            TravelText(
                modifier = Modifier.testTag("CancelPolicyPlanDetailCancelPolicyDescription"),
                text = buildAnnotatedString {
                    withStyle(
                        style =
                            TravelTheme.typography.bodyMedium
                                .copy(color = TravelTheme.colors.onCanvasPrimary)
                                .toSpanStyle(),
                    ) {
                        append(cancelPolicy.title)
                    }
                    withStyle(
                        style =
                            TravelTheme.typography.bodyMedium
                                .copy(
                                    color = cancelPolicy.type.toBookingStatus(false).getStatusColor(),
                                    fontWeight = FontWeight.Bold,
                                ).toSpanStyle(),
                    ) {
                        // The leading space is the only separator between the two appended spans.
                        append(" ${cancelPolicy.description}")
                    }
                },
                style = TravelTheme.typography.bodyMedium,
            )
        }

        if (cancelPolicies.fullPolicies.isNotEmpty()) {
            VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
            TravelGhostButton(
                modifier = Modifier.testTag("CancelPolicyPlanDetailCancelPolicySeeAll"),
                textString = stringResource(R.string.cancel_policy_plan_detail_cancel_policy_see_all),
                onClick = {
                    showBottomSheet = true
                },
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            )
        }
    }

    // The sheet stays in the composition while the flag is true, and clearing the flag is what
    // removes it.
    if (showBottomSheet) {
        CancelPolicyBottomSheet(
            modifier = Modifier.testTag("CancelPolicyPlanDetailCancelPolicyBottomSheet"),
            sheetState = sheetState,
            expanded = expanded,
            cancelPolicies = cancelPolicies,
            onDismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion runs once hide() ends, whether normally or by
                    // cancellation. The flag is therefore cleared only after the slide-out, and it
                    // is still cleared if that job is cancelled. Clearing it earlier would drop
                    // the sheet mid-animation.
                    showBottomSheet = false
                }
            },
        )
    }
}

/**
 * Shows the plan block with expanded = false. Because the sample has a non-null recentPolicy and a
 * three-item list, both the description and the see-all button appear.
 */
@Composable
fun PreviewCancelPolicy() {
    TravelTheme {
        PlanDetailCancelPolicy(cancelPolicies = cancelPolicies, expanded = false)
    }
}

/**
 * Renders the sheet's content without a ModalBottomSheet, under a header whose dismiss does
 * nothing and with details visible, so no sheet state is needed.
 */
@Composable
fun PreviewCancelPolicyBottomSheet() {
    TravelTheme {
        Column {
            TravelModalHeader(
                headlineText = "サンプルホテル",
                onDismiss = {},
            )
            VerticalSpacer(SpacerSize(TravelTheme.spacing.large2))

            with(CancelPolicyBottomSheet(onDismiss = {}, isDetailVisible = true, cancelPolicies = cancelPolicies)) {
                invoke()
            }
        }
    }
}

/** The previews' policies (the tree's sample in CancelPolicySheetContent). */
private val cancelPolicies = CancelPolicies(
    CancelPolicy("当日 (2024年12月20日) 0:00以降", "キャンセル料 宿泊代金の100%", PenaltyType.FULL_PENALTY),
    listOf(
        CancelPolicy("8日前（2024年11月8日） 23:59まで", "キャンセル料は無料", PenaltyType.NO_PENALTY),
        CancelPolicy("13日前 (2024年12月20日) 0:00以降", "キャンセル料 宿泊代金の15%", PenaltyType.PARTIAL_PENALTY),
        CancelPolicy("当日 (2024年12月20日) 0:00以降", "キャンセル料 宿泊代金の100%", PenaltyType.FULL_PENALTY),
    ),
)

/**
 * The room-page variant uses labelMedium and smaller spacing. It replaces the see-all button with
 * an info icon beside the title and places the policy line under that title row.
 */
@Composable
fun RoomDetailCancelPolicy(
    cancelPolicies: CancelPolicies,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    var showBottomSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelText(
                modifier = Modifier.testTag("CancelPolicyPlanPlanRoomPageCancelPolicyTitle"),
                text = stringResource(R.string.cancel_policy_plan_detail_cancel_policy_title),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            )
            // The icon appears only when fullPolicies is non-empty, and its clickable modifier is
            // the only way to open the sheet in this variant.
            if (cancelPolicies.fullPolicies.isNotEmpty()) {
                HorizontalSpacer(SpacerSize(TravelTheme.spacing.small2))
                TravelIcon(
                    IconResource.ImageVector(Icons.Outlined.Info),
                    Modifier
                        .clickable {
                            showBottomSheet = true
                        }
                        .testTag("CancelPolicyPlanPlanRoomPageIcon"),
                    "",
                    TravelTheme.iconSize.small1,
                    TravelTheme.colors.onCanvasPrimary,
                    false,
                )
            }
        }
        // This follows the same null rule as the plan variant: with no recentPolicy, only the
        // title row is drawn.
        val cancelPolicy = cancelPolicies.recentPolicy
        if (cancelPolicy != null) {
            VerticalSpacer(SpacerSize(TravelTheme.spacing.small3))
            TravelText(
                modifier =
                    Modifier
                        .testTag("CancelPolicyPlanPlanRoomPageDescription"),
                text = buildAnnotatedString {
                    withStyle(
                        style =
                            TravelTheme.typography.labelMedium
                                .copy(color = TravelTheme.colors.onCanvasPrimary)
                                .toSpanStyle(),
                    ) {
                        append(cancelPolicy.title)
                    }
                    // Same span scheme as the plan variant: the title is plain and the description
                    // is bold, tinted by penalty type, and preceded by a space.
                    withStyle(
                        style =
                            TravelTheme.typography.labelMedium
                                .copy(
                                    color = cancelPolicy.type.toBookingStatus(false).getStatusColor(),
                                    fontWeight = FontWeight.Bold,
                                ).toSpanStyle(),
                    ) {
                        append(" ${cancelPolicy.description}")
                    }
                },
                style = TravelTheme.typography.labelMedium,
            )
        }
    }

    // Dismissal uses the same hide-then-clear order as the plan variant, so the flag resets only
    // after the animation ends.
    if (showBottomSheet) {
        CancelPolicyBottomSheet(
            modifier = Modifier.testTag("CancelPolicyPlanPlanRoomPageBottomSheet"),
            sheetState = sheetState,
            expanded = expanded,
            cancelPolicies = cancelPolicies,
            onDismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    showBottomSheet = false
                }
            },
        )
    }
}
