/*
 * Content shown inside an animated visibility block for receipts: it opens a ModalBottomSheet
 * whose body is an IssueReceiptSheet. onDismiss serves twice, as the sheet's dismiss request and
 * as the content's close action, so both routes end in the same callback. isPrimary is passed on
 * as isReissuable.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ReceiptVisibilityContent(
    @JvmField val tab: ReceiptTab,
    @JvmField val onHistoryShown: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val isPrimary: Boolean,
    @JvmField val receipt: qe.c_2,
    @JvmField val onReissue: () -> Unit,
    @JvmField val receiptNumberState: MutableState<String>,
    @JvmField val isConfirmedState: MutableState<Boolean>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // invoke has no early skip, so onHistoryShown runs on every call while tab is HISTORY, not
        // just once.
        if (tab == ReceiptTab.HISTORY) {
            onHistoryShown()
        }
        // The first argument, true, skips the half-expanded stop, so the sheet opens fully
        // expanded.
        val rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, 6, 2)
        val theme = TravelTheme
        val stable = TravelTheme.`$stable`
        // The background-variant colour and zero-overlay alpha from TravelTheme go through
        // t0.t_2.b, and the result is passed to the sheet as its sixth argument.
        val colors = t0.t_2.b(
            theme.getColors(composer, stable).getBackgroundVariant_0d7_KjU(),
            theme.getAlpha(composer, stable).getZeroOverlay()
        )
        val modifier = Modifier.testTag("receiptContentModalBottomSheet")
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(-1204893112)
        val dismissChanged = composerImpl.i(onDismiss)
        var onDismissRequest = composerImpl.P()
        // The dismiss lambda is rebuilt when i(onDismiss) returns true or the stored value is
        // Composer.Empty. Unlike the setters in IssueReceiptSheet, this check also depends on the
        // callback.
        if (dismissChanged || onDismissRequest === Composer.Empty) {
            onDismissRequest = { onDismiss() }
            composerImpl.n0(onDismissRequest)
        }
        val onDismissRequestFn = onDismissRequest as () -> Unit
        composerImpl.s(false)
        ModalBottomSheetKt.ModalBottomSheet_dYc4hso(
            onDismissRequestFn,
            modifier,
            rememberModalBottomSheetState,
            0.0f,
            null,
            colors,
            0L,
            0.0f,
            0L,
            null,
            null,
            null,
            ComposableLambdaKt.rememberComposableLambda(
                676914080,
                true,
                IssueReceiptSheet(isPrimary, receipt, onDismiss, onReissue, receiptNumberState, isConfirmedState),
                composerImpl,
                54
            ),
            composerImpl,
            805306416,
            384,
            3544
        )
    }
}
