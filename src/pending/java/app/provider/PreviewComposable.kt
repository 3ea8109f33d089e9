/*
 * One restartable composable lambda over six text-based composables, with kind choosing the
 * target. Kinds 0, 1, 4 and any unlisted value require non-null text, pass changed or 1 through
 * b_2.h, and return Unit. Kinds 2 and 3 pass the raw changed value and p2 to MockNetworkDetailKt
 * helpers and return their result.
 */
package app.provider

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkDetailKt
import app.cancelcharge.CancelConfirmKt

import androidx.compose.runtime.Composer

class PreviewComposable(
    val text: String?,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(p1: Composer, p2: Int): Any? {
        when (kind) {
            0 -> {
                // text!! throws if the captured text is null.
                RoomComposables.ShowErrorBanner(
                    text!!,
                    p1,
                    androidx.compose.runtime.b_2.h(changed or 1),
                )
            }
            1 -> {
                ProviderListKt.EmptyProviderList(
                    text!!,
                    p1,
                    androidx.compose.runtime.b_2.h(changed or 1),
                )
            }
            2 -> {
                // No null check here, so a null text reaches the helper.
                return MockNetworkDetailKt.renderJsonContent(text, changed, p1, p2)
            }
            3 -> {
                return MockNetworkDetailKt.renderJsonErrorMessage(text, changed, p1, p2)
            }
            4 -> {
                CancelConfirmKt.TestCancellationReason(
                    text!!,
                    p1,
                    androidx.compose.runtime.b_2.h(changed or 1),
                )
            }
            else -> {
                // Any kind outside 0 to 4 lands here.
                CancelConfirmKt.TestCancellationReasonSheet(
                    text!!,
                    p1,
                    androidx.compose.runtime.b_2.h(changed or 1),
                )
            }
        }
        // Reached only by kinds 0, 1, 4 and the default branch.
        return Unit
    }
}
