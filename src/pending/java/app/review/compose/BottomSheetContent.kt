/*
 * Holds the arguments of one bottom sheet call so that it can be run again later with a composer.
 * On invoke it casts them back and calls either FullScreenReviewBottomSheet or
 * DPMemberDetailsBottomSheet. Each constructor sets mode and fills the same shared untyped fields,
 * so a field's real type depends on which constructor ran, and invoke reads them under that mode.
 * The stored changed masks go through updateChangedFlags before they are passed on, and the
 * default mask is passed as is.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.collection.ItemList
import app.reservation.data.CarrierInfo
import app.reservation.data.DpBookingInfo
import app.reservation.data.MemberAction
import app.reservation.data.QrCodeInfo
import app.reservation.data.SeatInfo
import app.reservation.ui.DPMemberDetailsBottomSheet
import app.reservation.viewmodel.MemberDetailsViewModel
import review.responses.ReviewItemData
import app.sheet.SheetState
import app.ui.modifier.Modifier2
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2

// Restart content for two bottom sheets; mode 0 is the full screen review, mode 1 the member details.
class BottomSheetContent : Function2<Composer?, Int, Unit> {

    /**
     * Review mode: the fields keep the meaning their names give. sheetState and onDismiss must be
     * non-null because invoke applies !! to them.
     */
    constructor(
        sheetState: SheetState,
        reviewType: ReviewType,
        reviewItem: ReviewItemData,
        likeInfo: Pair<Boolean, Int>,
        onDismiss: () -> Unit,
        onDotClick: () -> Unit,
        toMyReviewPage: () -> Unit,
        toProviderPage: () -> Unit,
        onLikeClick: () -> Unit,
        onPlanInfoClick: (Any?, Any?) -> Unit,
        onRoomInfoClick: (Any?, Any?) -> Unit,
        modifier: Modifier2?,
        changed: Int,
        changed1: Int,
        default: Int
    ) {
        this.sheetState = sheetState
        this.firstArg = reviewType
        this.secondArg = reviewItem
        this.thirdArg = likeInfo
        this.onDismiss = onDismiss
        this.onDotClick = onDotClick
        this.toMyReviewPage = toMyReviewPage
        this.toProviderPage = toProviderPage
        this.onLikeClick = onLikeClick
        this.onPlanInfoClick = onPlanInfoClick
        this.onRoomInfoClick = onRoomInfoClick
        this.extraArg = modifier
        this.changedFlags = changed
        this.changedFlagsAlt = changed1
        this.defaultFlags = default
        // Mode 0 is also the field's initial value.
        this.mode = 0
    }

    /**
     * Member details mode reuses the review-named fields. onDotClick holds the booking number, and
     * toMyReviewPage and toProviderPage hold the two booking number strings. onLikeClick holds the
     * carrier, onPlanInfoClick the QR code info, onRoomInfoClick the member action and extraArg
     * the view model.
     */
    constructor(
        dpBookingInfo: DpBookingInfo,
        seat: SeatInfo,
        chipFilterState: ItemList,
        bookingNumber: Long?,
        bookingNo: String?,
        bookingNoSub: String?,
        carrier: CarrierInfo,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        qrCodeInfo: QrCodeInfo,
        memberAction: MemberAction,
        viewModel: MemberDetailsViewModel,
        changed: Int,
        changed1: Int,
        default: Int
    ) {
        this.firstArg = dpBookingInfo
        this.secondArg = seat
        this.thirdArg = chipFilterState
        this.onDotClick = bookingNumber
        this.toMyReviewPage = bookingNo
        this.toProviderPage = bookingNoSub
        this.onLikeClick = carrier
        this.sheetState = sheetState
        this.onDismiss = onDismiss
        this.onPlanInfoClick = qrCodeInfo
        this.onRoomInfoClick = memberAction
        this.extraArg = viewModel
        this.changedFlags = changed
        this.changedFlagsAlt = changed1
        this.defaultFlags = default
        this.mode = 1
    }

    /**
     * The fields are mutable and untyped so that both modes share one layout. Their initial nulls
     * last only until a constructor body overwrites them.
     */
    var mode = 0
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var sheetState: SheetState? = null
    var onDismiss: (() -> Unit)? = null
    var onDotClick: Any? = null
    var toMyReviewPage: Any? = null
    var toProviderPage: Any? = null
    var onLikeClick: Any? = null
    var onPlanInfoClick: Any? = null
    var onRoomInfoClick: Any? = null
    var extraArg: Any? = null
    /**
     * Changed and default masks from the captured call, kept so that invoke can repeat it.
     */
    var changedFlags = 0
    var changedFlagsAlt = 0
    var defaultFlags = 0

    /**
     * The changed argument of invoke itself is ignored, and the stored masks are used instead.
     * OR-ing 0x1 sets the lowest bit of the first mask, which Compose reads as a forced call, so
     * the sheet runs again rather than skipping. The second mask goes through updateChangedFlags
     * without that bit.
     */
    override fun invoke(composer: Composer?, changed: Int): Unit {
        val changedFlags1 = updateChangedFlags(this.changedFlags or 0x1)
        val changedFlags2 = updateChangedFlags(this.changedFlagsAlt)
        when (mode) {
            0 -> {
                // secondArg and thirdArg must hold the review and the like pair. The Pair cast
                // checks only that the value is a Pair, not its element types.
                FullScreenReviewBottomSheet(
                    sheetState!!,
                    firstArg as ReviewType,
                    secondArg as ReviewItemData,
                    thirdArg as Pair<Boolean, Int>,
                    onDismiss!!,
                    onDotClick as () -> Unit,
                    toMyReviewPage as () -> Unit,
                    toProviderPage as () -> Unit,
                    onLikeClick as () -> Unit,
                    onPlanInfoClick as (Any?, Any?) -> Unit,
                    onRoomInfoClick as (Any?, Any?) -> Unit,
                    extraArg as Modifier2?,
                    composer,
                    changedFlags1,
                    changedFlags2,
                    this.defaultFlags
                )
            }
            else -> {
                // Most casts here are to nullable types, so missing booking fields pass through as
                // null. Only firstArg, sheetState and onDismiss must be present.
                DPMemberDetailsBottomSheet(
                    firstArg as DpBookingInfo,
                    secondArg as SeatInfo?,
                    thirdArg as ItemList?,
                    onDotClick as Long?,
                    toMyReviewPage as String?,
                    toProviderPage as String?,
                    onLikeClick as CarrierInfo?,
                    sheetState!!,
                    onDismiss!!,
                    onPlanInfoClick as QrCodeInfo?,
                    onRoomInfoClick as MemberAction?,
                    extraArg as MemberDetailsViewModel?,
                    composer,
                    changedFlags1,
                    changedFlags2,
                    this.defaultFlags
                )
            }
        }
        return Unit
    }
}
