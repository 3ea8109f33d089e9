/*
 * Maps an integer kind to a suspend block that is launched in the given scope. Each block is built
 * from the shared sheet state and a null second argument. A completion handler built from the same
 * sheet state plus the visibility state is attached to the resulting job. Block and handler
 * indexes do not always match, so each branch's pairing must be carried over intact when kinds are
 * added or moved.
 */
package app.search.filter

import app.accommodation.content.SheetLaunchLambda
import app.booking2.RetrySuspendLambda
import app.booking2.RunSuspendLambda
import app.checkin.timeselect.TimeSelectSuspendLambda
import app.postreview.ReviewSubmitCoroutine
import app.provider.ActionRunLambda
import app.provider.ActionRunner
import app.provider.CollectSuspendAction
import app.provider.DelegateInvokeLambda
import app.provider.EmitSourceLambda
import app.provider.EventAwaitLambda
import app.provider.FetchSuspendLambda
import app.provider.FetchSuspendLambdaAlt
import app.provider.MemberRankSuspendLambda
import app.provider.ProviderRefreshCoroutine
import app.provider.ProviderSuspendAction
import app.provider.RefreshActionLambda
import app.provider.RefreshLambda2
import app.provider.RefreshSuspendLambda2
import app.provider.ReloadActionLambda
import app.provider.ReloadLambda
import app.provider.ResumeActionLambda
import app.provider.SheetDismissCallback
import app.provider.SheetStateHideLambda
import app.provider.SheetStateSuspendLambda
import app.provider.SingleRefresh
import app.provider.SuspendCollector
import app.provider.SuspendInvoker
import app.setting.review.PrimaryActionLambda
import app.sheet.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the sheet coroutine for the given kind and runs the matching handler once it completes.
class SheetLaunchAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val visibilityState: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    /**
     * Nothing here suspends or waits: launch returns its Job at once, and invokeOnCompletion
     * registers a handler that fires once that job ends, whether it finishes normally, fails or is
     * cancelled.
     */
    override fun invoke() {
        // Kinds 0 through 28 are listed explicitly; any other value, negatives included, falls to
        // the else branch, which launches ReloadLambda with handler index 28.
        when (kind) {
            // Kind 0 takes handler index 1, and kind 1 below takes index 0.
            0 -> scope.launch(
                block = SheetAwaitLambda1(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 1))
            1 -> scope.launch(
                block = SheetAwaitLambda2(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 0))
            // Kinds 2 through 7 use the same number for their position and their handler index.
            2 -> scope.launch(
                block = TimeSelectSuspendLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 2))
            3 -> scope.launch(
                block = ReviewSubmitCoroutine(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 3))
            4 -> scope.launch(
                block = RunSuspendLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 4))
            5 -> scope.launch(
                block = RetrySuspendLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 5))
            6 -> scope.launch(
                block = SheetLaunchLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 6))
            7 -> scope.launch(
                block = PrimaryActionLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 7))
            // Kind 8 takes handler index 9, and kind 9 takes index 8.
            8 -> scope.launch(
                block = EmitSourceLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 9))
            9 -> scope.launch(
                block = DelegateInvokeLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 8))
            // Kind 10 takes handler index 11, and kind 11 takes index 10.
            10 -> scope.launch(
                block = SuspendInvoker(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 11))
            11 -> scope.launch(
                block = SingleRefresh(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 10))
            // Kinds 12 through 15 keep matching handler indexes.
            12 -> scope.launch(
                block = ProviderRefreshCoroutine(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 12))
            13 -> scope.launch(
                block = RefreshActionLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 13))
            14 -> scope.launch(
                block = FetchSuspendLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 14))
            15 -> scope.launch(
                block = MemberRankSuspendLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 15))
            // Kind 16 takes handler index 17, and kind 17 takes index 16.
            16 -> scope.launch(
                block = ReloadActionLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 17))
            17 -> scope.launch(
                block = SheetStateHideLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 16))
            // Kinds 18 to 21 rotate their handlers: 18 gets 21, 19 gets 20, 20 gets 18 and 21 gets
            // 19.
            18 -> scope.launch(
                block = FetchSuspendLambdaAlt(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 21))
            19 -> scope.launch(
                block = EventAwaitLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 20))
            20 -> scope.launch(
                block = ResumeActionLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 18))
            21 -> scope.launch(
                block = RefreshLambda2(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 19))
            // Kind 22 takes handler index 23, and kind 23 takes index 22.
            22 -> scope.launch(
                block = ActionRunner(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 23))
            23 -> scope.launch(
                block = ActionRunLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 22))
            // Kind 24 keeps handler index 24.
            24 -> scope.launch(
                block = RefreshSuspendLambda2(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 24))
            // Kind 25 takes handler index 26 and kind 26 takes 25, while kind 27 keeps 27.
            25 -> scope.launch(
                block = CollectSuspendAction(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 26))
            26 -> scope.launch(
                block = SheetStateSuspendLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 25))
            27 -> scope.launch(
                block = SuspendCollector(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 27))
            // Kind 28 is the only branch that completes through SheetDismissCallback rather than
            // SheetDismissLambda. Its index 0 therefore belongs to a different handler type from
            // the index 0 used by kind 1.
            28 -> scope.launch(
                block = ProviderSuspendAction(sheetState, null),
            ).invokeOnCompletion(SheetDismissCallback(sheetState, visibilityState, 0))
            else -> scope.launch(
                block = ReloadLambda(sheetState, null),
            ).invokeOnCompletion(SheetDismissLambda(sheetState, visibilityState, 28))
        }
    }
}
