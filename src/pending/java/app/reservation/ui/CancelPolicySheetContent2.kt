/*
 * Restart callback shared by two composables. Each constructor stores one call's arguments in
 * generic slots and sets kind, and invoke, called with a Composer, casts the slots back and
 * replays that call. A slot's meaning depends on kind: third holds the cancel policy list for kind
 * 0 but the filter model for kind 1, so a constructor and its invoke branch must keep the same
 * order. Changed masks are refreshed before each replay, and the defaults mask is passed through
 * unchanged.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import app.reservation.data.DomesticReservation

// kind 0 restarts CancelPolicyBottomSheet, kind 1 restarts DomesticDpCardSection
class CancelPolicySheetContent2 : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. The constructors set only 0 and 1, and any value other than 0
     * falls to the DomesticDpCardSection branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?
    val callback: Function1<*, *>
    val modifier: m0.s_2?
    val ninth: Any?
    val changed: Int
    val changed1: Int
    val defaults: Int

    constructor(
        sheetState: X.s5_2,
        onDismiss: Function0<*>,
        cancelPolicyList: qe.c_2,
        cancelDeadline: String?,
        hasFee: Boolean,
        feeText: String?,
        cancelPayment: CancelPayment,
        cancelFee: CancelFee?,
        bookingStatus: BookingStatus,
        callPhoneNumber: Function1<*, *>,
        modifier: m0.s_2?,
        onCancel: CancelPolicyAction?,
        changedFlags: Int,
        changedFlags1: Int,
        flags: Int,
    ) {
        // Kind 0 layout: the cancel-policy arguments in call order, with hasFee in flag and
        // callPhoneNumber in callback.
        kind = 0
        first = sheetState
        second = onDismiss
        third = cancelPolicyList
        fourth = cancelDeadline
        flag = hasFee
        fifth = feeText
        sixth = cancelPayment
        seventh = cancelFee
        eighth = bookingStatus
        callback = callPhoneNumber
        this.modifier = modifier
        ninth = onCancel
        changed = changedFlags
        changed1 = changedFlags1
        defaults = flags
    }

    constructor(
        area: qe.d_2?,
        areaMap: qe.d_2?,
        filterModel: FilterModel?,
        reservation: DomesticReservation?,
        onDismiss: Function2<*, *, *>?,
        onSelect: Function1<*, *>,
        onReset: Function1<*, *>?,
        onApply: Function1<*, *>?,
        hasFee: Boolean,
        onCancelAll: Function1<*, *>?,
        onCancelOne: Function1<*, *>?,
        modifier: m0.s_2?,
        changedFlags: Int,
        changedFlags1: Int,
        flags: Int,
    ) {
        // Kind 1 layout differs from kind 0: onDismiss goes to fifth, onSelect to callback, and
        // the remaining optional callbacks fill sixth through ninth.
        kind = 1
        first = area
        second = areaMap
        third = filterModel
        fourth = reservation
        fifth = onDismiss
        callback = onSelect
        sixth = onReset
        seventh = onApply
        flag = hasFee
        eighth = onCancelAll
        ninth = onCancelOne
        this.modifier = modifier
        changed = changedFlags
        changed1 = changedFlags1
        defaults = flags
    }

    /**
     * o must be the Composer. o1 is not read, so whatever mask the caller passes there is replaced
     * by the stored ones.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val composer = o as Composer
        // OR-ing 1 sets the lowest bit, which the Compose runtime treats as a forced
        // recomposition, so the replayed call does not skip; for example, a stored changed of 6
        // becomes 7 before updateChangedFlags. changed1 gets no such bit.
        val changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        when (kind) {
            0 -> {
                val sheetState = first as X.s5_2
                val onDismiss = second as Function0<*>
                val cancelPolicyList = third as qe.c_2
                val cancelPayment = sixth as CancelPayment
                val bookingStatus = eighth as BookingStatus
                val callPhoneNumber = callback
                FilterGroupViewKt.CancelPolicyBottomSheet(
                    sheetState,
                    onDismiss,
                    cancelPolicyList,
                    fourth as String?,
                    flag,
                    fifth as String?,
                    cancelPayment,
                    seventh as CancelFee?,
                    bookingStatus,
                    callPhoneNumber,
                    modifier,
                    ninth as CancelPolicyAction?,
                    composer,
                    changedFlags,
                    changedFlags1,
                    defaults,
                )
                // Kind 0 yields Unit; kind 1 returns whatever DomesticDpCardSection returns.
                return Unit
            }

            else -> {
                val area = first as qe.d_2?
                val areaMap = second as qe.d_2?
                val reservation = fourth as DomesticReservation?
                val flags = defaults
                return DomesticDpCardKt.DomesticDpCardSection(
                    area,
                    areaMap,
                    third as FilterModel?,
                    reservation,
                    fifth as Function2<*, *, *>?,
                    callback,
                    sixth as Function1<*, *>?,
                    seventh as Function1<*, *>?,
                    flag,
                    eighth as Function1<*, *>?,
                    ninth as Function1<*, *>?,
                    modifier,
                    composer,
                    changedFlags,
                    changedFlags1,
                    flags,
                )
            }
        }
    }
}
