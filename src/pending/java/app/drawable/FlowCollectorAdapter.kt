/*
 * Collector that applies each emitted value to a target chosen by type, casting both to the
 * classes that type expects, so a mismatched pair throws ClassCastException. Type 0 stores a
 * LoadState into a MutableState; other types update view models, a WebView, a callback or other
 * targets.
 */
package app.drawable

import F.C_2
import M0.X0_2
import O.E0_2
import O.O_2
import O.r_2
import O.y_2
import W1.P_2
import W1.a0_2
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.events.MemberDetailEvent
import app.provider.ProviderDetailViewModel
import app.reservation2.DpMemberDetailViewModel
import app.review.ui.UserProfileViewModel
import app.ui2.StatusEnumMappings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FlowCollectorAdapter(
    private val target: Any,
    private val type: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> (target as MutableState<LoadState>).value = value as LoadState
            1 -> (target as X0_2).d.floatValue = (value as Number).toFloat()
            2 -> (target as UserProfileViewModel).apply {
                // Visible review items are keyed "Review-<id>"
                reviewIds.addAll((value as List<*>).mapNotNull {
                    val key = (it as C_2).l.toString()
                    if (key.startsWith("Review-")) key.removePrefix("Review-") else null
                })
                // Loading starts once: later emissions only add ids while reviewsJob is non-null.
                if (reviewsJob == null) {
                    reviewsJob = viewModelScope.launch { loadReviews() }
                }
            }
            3 -> (target as O_2).apply {
                // Stylus handwriting is only requested on API 34 and above; on older versions the
                // value is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    o().startStylusHandwriting(e as View)
                }
            }
            4 -> (target as r_2).b()
            5 -> (target as y_2).apply {
                c.run {
                    a().updateCursorAnchorInfo(a, value as CursorAnchorInfo)
                }
            }
            6 -> (target as E0_2).apply { Q_3.value = false }
            7 -> (target as P_2).apply {
                if (h.p() !is a0_2) P_2.e(this, true)
            }
            8 -> (target as ProviderDetailViewModel).apply {
                reviewIdFlow.addAll((value as List<*>).mapNotNull {
                    val key = (it as C_2).l.toString()
                    if (key.startsWith("Review-")) key.removePrefix("Review-") else null
                })
                // Unlike type 2, loading also requires reviewsEnabled, so ids collected while it
                // is false are only loaded after a later emission.
                if (reviewsJob == null && reviewsEnabled) {
                    reviewsJob = viewModelScope.launch { loadReviews() }
                }
            }
            9 -> if (value as Boolean) (target as Function0<*>)()
            10 -> (target as WebView).run {
                // Each navigation command maps to the matching WebView call.
                when (value as StatusEnumMappings) {
                    StatusEnumMappings.BACK -> goBack()
                    StatusEnumMappings.FORWARD -> goForward()
                    StatusEnumMappings.RELOAD -> reload()
                    StatusEnumMappings.STOP -> stopLoading()
                }
            }
            // Member detail events go straight to the view model's event handler.
            11 -> (target as DpMemberDetailViewModel).eventHandler.handle(value as MemberDetailEvent)
            else -> (target as ye.o_2).g.q(value ?: Ae.c_2.b)
        }
    }
}
