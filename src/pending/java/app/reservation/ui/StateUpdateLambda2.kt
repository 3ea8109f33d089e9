/*
 * Applies one of several fixed updates to a shared MutableState, chosen by the kind given at
 * construction, so one class serves as many zero-argument callbacks. Kinds 0 to 25 set true or
 * false, toggle a Boolean, store a ReceiptPageState or ApplicableState value, or act on a WebView
 * held in the state, and return Unit. Any other kind returns a new state object instead.
 */
package app.reservation.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.cancelcharge.CancelConfirmKt
import app.reservation.data.ApplicableState

// Callback that updates the given state holder; kind selects the update.
class StateUpdateLambda2(
    val state: MutableState<Any?>,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> state.value = true
            1 -> state.value = true
            2 -> state.value = true
            3 -> setVisible(state, false)
            4 -> state.value = true
            5 -> state.value = ReceiptPageState.DOWNLOAD
            6 -> state.value = false
            7 -> state.value = ApplicableState.DISABLE
            8 -> state.value = ApplicableState.DISABLE
            9 -> state.value = true
            // Toggle kinds 10, 13, 21, 22 and 23 cast the current value, so the state must already
            // hold a non-null Boolean or the cast throws.
            10 -> state.value = !(state.value as Boolean)
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = !(state.value as Boolean)
            14 -> state.value = ReceiptPageState.DOWNLOAD
            15 -> state.value = false
            16 -> state.value = false
            17 -> state.value = true
            18 -> state.value = true
            19 -> state.value = true
            20 -> {
                val a = CancelConfirmKt.DEFAULT_INDEX
                state.value = false
            }
            21 -> {
                val a = CancelConfirmKt.DEFAULT_INDEX
                state.value = !(state.value as Boolean)
            }
            22 -> state.value = !(state.value as Boolean)
            23 -> state.value = !(state.value as Boolean)
            24 -> (state.value as WebView?)?.goBack()
            // Reloads by loading the WebView's current url again. Nothing happens when the state
            // holds no WebView or the WebView has no url.
            25 -> {
                val webView = state.value as WebView?
                if (webView != null) {
                    val url = webView.url
                    if (url != null) {
                        (state.value as WebView?)?.loadUrl(url)
                    }
                }
            }
            // Initial value for the saved web view state flag
            else -> return mutableStateOf((state.value as Bundle?) != null)
        }
        return Unit
    }

}
