/*
 * Puts at most one message on noProviderSnackbarHostState per call and suspends on c until it
 * ends. An error comes first and offers a retry. Otherwise, an empty result with a known last
 * search type gets its own message and an optional button. Ordinal 1 calls onRetry or
 * onNoProviderStateReset, and 0 does nothing.
 */
package app.provider

import android.content.Context
import X.L6_2
import X.y6_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.toNoProviderSnackBarData
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.noProviderDialogCoroutine(error: TravelError?, context: Context, noProviderSnackbarHostState: L6_2, onRetry: () -> Unit, isNoSearchResult: Boolean, lastSearchType: SearchType?, onNoProviderStateReset: () -> Unit) {
    if (error != null) {
        val message =
            when (error) {
                is TravelError.Network -> context.getString(R.string.error_common_text_for_unstable_connection)
                is TravelError.Other -> context.getString(R.string.error_common_text_for_server)
            }
        val result =
            noProviderSnackbarHostState.c(
                message,
                context.getString(R.string.error_dialog_retry_button_text),
                true,
                y6_2.Long,
            )
        // 0: dismissed, 1: retry button pressed
        when (result.ordinal) {
            0 -> {}
            1 -> onRetry()
            else -> throw NoWhenBranchMatchedException()
        }
        // Returning here stops an error from also raising the empty-result message.
        return
    }

    if (!isNoSearchResult) return
    // Without a last search type, no message is shown, even when there are no results.
    val lastSearchType = lastSearchType ?: return
    // The search type picks the message id and an optional right button id, and a null button id
    // is passed on as null.
    val (messageRes, rightButtonRes) = lastSearchType.toNoProviderSnackBarData()

    val result =
        noProviderSnackbarHostState.c(
            context.getString(messageRes),
            rightButtonRes?.let { context.getString(it) },
            true,
            y6_2.Long,
        )
    // 0: dismissed, 1: right button pressed
    when (result.ordinal) {
        0 -> {}
        1 -> onNoProviderStateReset()
        else -> throw NoWhenBranchMatchedException()
    }
}
