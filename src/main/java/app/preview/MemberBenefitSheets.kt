/*
 * Wraps benefit content in three modal bottom sheets and hosts an inline member-benefit view. Each
 * sheet function forwards the caller's SheetState and dismiss callback to ModalBottomSheet with
 * identical full-screen styling, builds a content object from its arguments and invokes it with
 * the sheet's ColumnScope. MemberBenefits instead creates and remembers its own flag, sheet state
 * and coroutine scope and hands them all to MemberBenefitContent.
 */
package app.preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.accommodation.content.BenefitSheetScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListScreenMemberBenefitDetailBottomSheet(
    sheetState: SheetState,
    announcements: ImmutableList<Benefit>?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Order matters: the sheet fills the screen and is inset below the status bar before the
    // caller's modifier is chained on, so callers cannot remove either. A null dragHandle draws no
    // handle.
    ModalBottomSheet(
        onDismiss,
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
        content = { ModalSheetContent(onDismiss = onDismiss, announcements = announcements)(this) }
    )
}

/**
 * Modal bottom sheet showing the member's rank and benefits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberBenefitBottomSheet(
    sheetState: SheetState,
    userName: String,
    providerName: String,
    memberRank: MemberRank,
    benefitList: ImmutableList<Benefit>?,
    benefit: Benefit?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The content arguments are positional, in an order unlike this function's parameters
    // (memberRank before userName, benefit before benefitList); check each position when editing.
    ModalBottomSheet(
        onDismiss,
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
        content = { MemberBenefitsSheet(onDismiss, memberRank, userName, providerName, benefit, benefitList)(this) }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberBenefitDetailBottomSheet(
    sheetState: SheetState,
    reviewData: ImmutableList<Benefit>?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // reviewData goes to BenefitSheetScaffold as is, including null.
    ModalBottomSheet(
        onDismiss,
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
        content = { BenefitSheetScaffold(onDismiss, reviewData)(this) }
    )
}

/**
 * Preview of [MemberBenefitBottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewMemberBenefitBottomSheet() {
    TravelTheme {
        // skipPartiallyExpanded = true makes the sheet open straight to full height; the list is
        // empty while benefit is set.
        MemberBenefitBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            userName = "User",
            providerName = "Example Hotels",
            memberRank = MemberRank.MEMBER_RANK_PLATINUM,
            benefitList = persistentListOf(),
            benefit = Benefit("Ten %", "Discount on stays"),
            onDismiss = {},
        )
    }
}

/**
 * Preview of [MemberBenefitDetailBottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewMemberBenefitDetailBottomSheet() {
    TravelTheme {
        // Empty reviewData shows the sheet with no benefit entries passed in.
        MemberBenefitDetailBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            reviewData = persistentListOf(),
            onDismiss = {}
        )
    }
}

/**
 * Preview of [MemberBenefits].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewMemberBenefits() {
    TravelTheme {
        MemberBenefits(
            memberRank = MemberRank.MEMBER_RANK_PLATINUM,
            userName = "User",
            providerName = "Example Hotels",
            benefitList = persistentListOf(),
            benefit = Benefit("Ten %", "Discount on stays")
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberBenefits(
    userName: String,
    providerName: String,
    memberRank: MemberRank,
    benefitList: ImmutableList<Benefit>?,
    benefit: Benefit?,
    modifier: Modifier = Modifier
) {

    // Starts false; remember keeps it across recompositions, and any write to it recomposes
    // readers.
    val isDetailVisible = remember { mutableStateOf(false) }
    // Created here rather than by a caller, so this view owns its sheet's state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Bound to this composition and cancelled when it leaves; SheetState's show and hide are
    // suspend functions, so calling them from a click needs such a scope.
    val scope = rememberCoroutineScope()

    // Descendants get the theme's primary ripple configuration instead of the default.
    CompositionLocalProvider(LocalRippleConfiguration provides TravelTheme.ripple.primary) {
        MemberBenefitContent(modifier, sheetState, userName, providerName, memberRank, benefitList, benefit, isDetailVisible, scope)()
    }
}
