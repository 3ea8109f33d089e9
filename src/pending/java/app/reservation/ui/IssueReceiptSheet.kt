/*
 * Fills the receipt-issue bottom sheet. It reads the receipt number and confirmed flag from their
 * MutableStates, turns receipt into a list with g2_2.c0 and hands everything to
 * DownloadDialogHost.IssueReceiptContent. The two change callbacks it passes write straight back
 * into those same states, so typing or ticking updates the state and the next call of invoke reads
 * the new values. ReceiptVisibilityContent supplies this class as the sheet's content.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.compose.ComposerGroups

class IssueReceiptSheet(
    @JvmField val isReissuable: Boolean,
    @JvmField val receipt: qe.c_2,
    @JvmField val onClose: () -> Unit,
    @JvmField val onReissue: () -> Unit,
    @JvmField val receiptNumberState: MutableState<String>,
    @JvmField val isConfirmedState: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modalBottomSheetScope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the 0x51 bits of changed equal 16 and F() returns true;
        // then V() runs and no content is emitted.
        if ((changed and 0x51) == 16) run {
            if ((composer as ComposerImpl).F()) {
                composer.V()
                return
            }
        }
        val copy = receiptNumberState.value
        val receiptList = com.google.android.gms.internal.measurement.g2_2.c0(receipt)
        val isConfirmed = isConfirmedState.value
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(-1043030456)
        var onReceiptNumberChange = composerImpl.P()
        // A new setter is built and stored with n0 only when the composer returns Composer.Empty;
        // otherwise the stored lambda is reused as is.
        if (onReceiptNumberChange === Composer.Empty) {
            onReceiptNumberChange = { value: String ->
                receiptNumberState.value = value
            }
            composerImpl.n0(onReceiptNumberChange)
        }
        val onReceiptNumberChangeFn = onReceiptNumberChange as (String) -> Unit
        var onConfirmedChange = ComposerGroups.nextGroupRememberedValue(-1043029074, composerImpl, false)
        if (onConfirmedChange === Composer.Empty) {
            onConfirmedChange = { value: Boolean ->
                isConfirmedState.value = value
            }
            composerImpl.n0(onConfirmedChange)
        }
        val onConfirmedChangeFn = onConfirmedChange as (Boolean) -> Unit
        composerImpl.s(false)
        DownloadDialogHost.IssueReceiptContent(
            isReissuable,
            copy,
            receiptList,
            isConfirmed,
            onClose,
            onReceiptNumberChangeFn,
            onConfirmedChangeFn,
            onReissue,
            null,
            composerImpl,
            1769472,
            256
        )
    }
}
