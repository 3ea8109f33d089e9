// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.reservation.data.Booking
import app.reservation.data.Booking3
import cancel.CancelConfirmContent
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import material.SnackbarStateHolder
import app.reservation2.CancelFormatData
import modifier.Modifier2
import screen.IssueReceiptContent
import screen.ReceiptScreen
import screen.ReceiptScreenState
import screen.reservationBusDetailContentBlock
import state.ChipFilterState

/**
 * Adapter: screen content lambda -> `invoke(composer, changed)`.
 *
 * [kind] selects the banner (0), the receipt screen (1), the issue receipt content (2),
 * the bus reservation detail block (3) or the cancel confirm content (4).
 */
class ScreenContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val firstFlag: Boolean,
    @JvmField val callback: Function<*>?,
    @JvmField val modifier: Modifier2?,
    @JvmField val arg4: Any?,
    @JvmField val secondFlag: Boolean,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * The constructors set kinds 0 to 4, and the else branch serves kind 4. callback is typed
     * Function<*>? because its arity depends on kind: Function0 for kinds 0 to 3 and Function1 for
     * kind 4. A value of the wrong arity fails at the cast.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (kind) {
        // Kind 0 forwards every field in constructor order to
        // recomposeNotificationBannerInformation, together with the stored masks, the composer and
        // the incoming changed value.
        0 -> recomposeNotificationBannerInformation(
            arg0 as String?, arg1 as IconResource?, arg2 as String?, arg3 as String?, firstFlag,
            callback as Function0<*>?, modifier, arg4 as BannerStyle?, secondFlag, changedFlags, defaultFlags,
            composer, changed,
        )

        1 -> {
            // Kind 1 needs receiverHistoryContents (arg0), getReceiptReceiverHistory (callback),
            // issueReceipt (arg3) and receiptDownloadClick (arg1) to be non-null. screenState and
            // onClose may be null. The incoming changed value is unused, and bit 0 is set on the
            // mask before updateChangedFlags.
            ReceiptScreen(
                firstFlag, secondFlag, arg0 as ChipFilterState, arg2 as ReceiptScreenState?, callback as Function0<*>,
                arg3 as Function3<*, *, *, *>, arg1 as Function0<*>, modifier, arg4 as Function0<*>?, composer,
                updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            Unit
        }

        2 -> {
            // Kind 2 requires every slot except modifier to be non-null. onReceiverNameChange
            // (arg3) is passed before onAddressOptionStateChange (arg1), matching the kind 2
            // constructor order.
            IssueReceiptContent(
                firstFlag, arg0 as String, arg2 as ChipFilterState, secondFlag, callback as Function0<*>,
                arg3 as Function1<*, *>, arg1 as Function1<*, *>, arg4 as Function0<*>, modifier, composer,
                updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            Unit
        }

        // Kind 3 is the only direct call here that passes changedFlags without bit 0 and without
        // updateChangedFlags. It also drops the incoming changed value, and all of its casts are
        // nullable.
        3 -> reservationBusDetailContentBlock(
            arg0 as Booking?, arg2 as Booking?, arg3 as SnackbarStateHolder?, firstFlag, secondFlag,
            arg1 as Function1<*, *>?, arg4 as Function1<*, *>?, modifier, callback as Function0<*>?, composer,
            changedFlags, defaultFlags,
        )

        else -> {
            // Kind 4 casts bookingInfo, contentFormatData and all three callbacks as non-null.
            // Only reasonText (arg0) and modifier may be null. callback holds callPhoneNumber as a
            // Function1.
            CancelConfirmContent(
                arg2 as Booking3, firstFlag, arg3 as CancelFormatData, secondFlag, arg0 as String?,
                arg1 as Function1<*, *>, callback as Function1<*, *>, modifier, arg4 as Function1<*, *>, composer,
                updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            Unit
        }
    }

    /**
     * Builds kind 0. style goes to arg4 and the second Boolean goes to secondFlag.
     */
    constructor(
        title: String?, icon: IconResource?, primaryText: String?, secondaryText: String?, firstFlag: Boolean,
        onClick: Function0<*>?, modifier: Modifier2?, style: BannerStyle?, secondFlag: Boolean,
        changedFlags: Int, defaultFlags: Int,
    ) : this(
        kind = 0, arg0 = title, arg1 = icon, arg2 = primaryText, arg3 = secondaryText, firstFlag = firstFlag,
        callback = onClick, modifier = modifier, arg4 = style, secondFlag = secondFlag,
        changedFlags = changedFlags, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 3. onFirstSelect lands in arg1 and onSecondSelect in arg4, and invoke passes
     * them in that order after the two flags.
     */
    constructor(
        firstBooking: Booking?, secondBooking: Booking?, snackbarState: SnackbarStateHolder?, firstFlag: Boolean,
        secondFlag: Boolean, onFirstSelect: Function1<*, *>?, onSecondSelect: Function1<*, *>?, modifier: Modifier2?,
        onClick: Function0<*>?, changedFlags: Int, defaultFlags: Int,
    ) : this(
        kind = 3, arg0 = firstBooking, arg1 = onFirstSelect, arg2 = secondBooking, arg3 = snackbarState,
        firstFlag = firstFlag, callback = onClick, modifier = modifier, arg4 = onSecondSelect, secondFlag = secondFlag,
        changedFlags = changedFlags, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 4. reasonText is stored in arg0 but passed fifth, after bookingInfo, the two
     * flags and contentFormatData.
     */
    constructor(
        bookingInfo: Booking3?, firstFlag: Boolean, contentFormatData: CancelFormatData?, secondFlag: Boolean,
        reasonText: String?, toDefaultWebView: Function1<*, *>?, callPhoneNumber: Function1<*, *>?,
        modifier: Modifier2?, onCancelReasonReturn: Function1<*, *>?, changedFlags: Int, defaultFlags: Int,
    ) : this(
        kind = 4, arg0 = reasonText, arg1 = toDefaultWebView, arg2 = bookingInfo, arg3 = contentFormatData,
        firstFlag = firstFlag, callback = callPhoneNumber, modifier = modifier, arg4 = onCancelReasonReturn,
        secondFlag = secondFlag, changedFlags = changedFlags, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 2. invoke reads receiverName (arg0) and then the history contents (arg2)
     * straight after firstFlag.
     */
    constructor(
        firstFlag: Boolean, receiverName: String?, issueReceiptHistoryContents: ChipFilterState?, secondFlag: Boolean,
        onCloseToReset: Function0<*>?, onReceiverNameChange: Function1<*, *>?,
        onAddressOptionStateChange: Function1<*, *>?, receiptDownloadClick: Function0<*>?, modifier: Modifier2?,
        changedFlags: Int, defaultFlags: Int,
    ) : this(
        kind = 2, arg0 = receiverName, arg1 = onAddressOptionStateChange, arg2 = issueReceiptHistoryContents,
        arg3 = onReceiverNameChange, firstFlag = firstFlag, callback = onCloseToReset, modifier = modifier,
        arg4 = receiptDownloadClick, secondFlag = secondFlag, changedFlags = changedFlags, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 1. The two Booleans lead, and the remaining parameters are spread over arg0 to
     * arg4 and callback in the order invoke unpacks them for ReceiptScreen.
     */
    constructor(
        firstFlag: Boolean, secondFlag: Boolean, receiverHistoryContents: ChipFilterState?,
        screenState: ReceiptScreenState?, getReceiptReceiverHistory: Function0<*>?,
        issueReceipt: Function3<*, *, *, *>?, receiptDownloadClick: Function0<*>?, modifier: Modifier2?,
        onClose: Function0<*>?, changedFlags: Int, defaultFlags: Int,
    ) : this(
        kind = 1, arg0 = receiverHistoryContents, arg1 = receiptDownloadClick, arg2 = screenState,
        arg3 = issueReceipt, firstFlag = firstFlag, callback = getReceiptReceiverHistory, modifier = modifier,
        arg4 = onClose, secondFlag = secondFlag, changedFlags = changedFlags, defaultFlags = defaultFlags,
    )
}
