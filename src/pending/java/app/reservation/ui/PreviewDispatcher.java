/*
 * Dispatches one of thirty preview or test composables from a single Function2 type. The
 * constructor fixes previewId, which picks the target in invoke, and changedFlags, which every
 * target receives. The integer passed at call time is only cast and never used. Most targets get
 * changedFlags with bit 0 forced on, passed through b_2.h, and return Unit. Six targets (ids 6,
 * 13, 15, 18, 21 and 22) get changedFlags unchanged, and their own return value is handed back.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {
    /**
     * Final and set once, so a given instance shows the same preview on every call.
     */
    public final int previewId;
    /**
     * Goes to every target; the call-time argument never replaces it.
     */
    public final int changedFlags;
    
    /**
     * The arguments come in the order changedFlags then previewId, the reverse of the field order.
     * Since both are int, a swap compiles but selects a different preview.
     */
    public PreviewDispatcher(int changedFlags, int previewId) {
        this.previewId = previewId;
        this.changedFlags = changedFlags;
    }
    
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case delegates to one private method that casts the composer, touches changedArg,
        // and calls a single composable.
        switch(previewId) {
            case 0: return invokeSwitch0(composerArg, changedArg);
            case 1: return invokeSwitch1(composerArg, changedArg);
            case 2: return invokeSwitch2(composerArg, changedArg);
            case 3: return invokeSwitch3(composerArg, changedArg);
            case 4: return invokeSwitch4(composerArg, changedArg);
            case 5: return invokeSwitch5(composerArg, changedArg);
            case 6: return invokeSwitch6(composerArg, changedArg);
            case 7: return invokeSwitch7(composerArg, changedArg);
            case 8: return invokeSwitch8(composerArg, changedArg);
            case 9: return invokeSwitch9(composerArg, changedArg);
            case 10: return invokeSwitch10(composerArg, changedArg);
            case 11: return invokeSwitch11(composerArg, changedArg);
            case 12: return invokeSwitch12(composerArg, changedArg);
            case 13: return invokeSwitch13(composerArg, changedArg);
            case 14: return invokeSwitch14(composerArg, changedArg);
            case 15: return invokeSwitch15(composerArg, changedArg);
            case 16: return invokeSwitch16(composerArg, changedArg);
            case 17: return invokeSwitch17(composerArg, changedArg);
            case 18: return invokeSwitch18(composerArg, changedArg);
            case 19: return invokeSwitch19(composerArg, changedArg);
            case 20: return invokeSwitch20(composerArg, changedArg);
            case 21: return invokeSwitch21(composerArg, changedArg);
            case 22: return invokeSwitch22(composerArg, changedArg);
            case 23: return invokeSwitch23(composerArg, changedArg);
            case 24: return invokeSwitch24(composerArg, changedArg);
            case 25: return invokeSwitch25(composerArg, changedArg);
            case 26: return invokeSwitch26(composerArg, changedArg);
            case 27: return invokeSwitch27(composerArg, changedArg);
            case 28: return invokeSwitch28(composerArg, changedArg);
            // The default branch catches 29 and every unmatched value, including negatives and
            // anything above 29.
            default: return invokeSwitch29(composerArg, changedArg);
        }
    }
    
    private Object invokeSwitch0(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg must be an Integer, or the cast throws ClassCastException even though its
        // value is discarded. changedFlags | 1 turns 0 into 1 and 4 into 5, while an odd value
        // such as 7 stays 7.
        PointDetailSheetKt.PreviewPointDetailSheet(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch1(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Same shape as case 0: the stored flags are passed with bit 0 set, and the call-time
        // value is dropped.
        PriceDetailSheets.PreviewPriceDetailSheet(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch2(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Ids 2 to 5 are the bus and hotel QR-code sheets from QRCodeBottomSheetKt, first the
        // normal pair and then the error pair, in the same bus-then-hotel order.
        QRCodeBottomSheetKt.PreviewBusQRCodeBottomSheet(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch3(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        QRCodeBottomSheetKt.PreviewHotelQRCodeBottomSheet(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch4(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        QRCodeBottomSheetKt.PreviewBusErrorQRCodeBottomSheet(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch5(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        QRCodeBottomSheetKt.PreviewHotelErrorQRCodeBottomSheet(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch6(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Here the argument is only null-checked through getClass: a null throws
        // NullPointerException, and any Integer passes. changedFlags reaches previewButtons
        // without | 1 or b_2.h, and its result is returned instead of Unit.
        return QuickActionButtonKt.previewButtons(composer, changedFlags);
    }
    
    private Object invokeSwitch7(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Ids 7 to 11 are the ReceiptComposables tests: error, default, download dialog, plain
        // content and title, in id order.
        ReceiptComposables.TestIssueReceiptContentError(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch8(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ReceiptComposables.TestIssueReceiptContentDefault(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch9(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ReceiptComposables.TestDownloadDialogContent(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch10(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ReceiptComposables.TestIssueReceiptContent(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch11(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ReceiptComposables.TestReceiptTitle(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch12(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Id 12 is the only target taken from BookingStatusTags.
        BookingStatusTags.PreviewTravelBookingStatusTag(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch13(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Ids 13, 15, 18, 21 and 22 are AccessInfoCards helpers that take raw changedFlags and
        // return their own result, like id 6.
        return AccessInfoCards.previewListItemLink(composer, changedFlags);
    }
    
    private Object invokeSwitch14(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The other AccessInfoCards ids (14, 16, 17, 19, 20 and 23 to 26) follow the
        // Unit-returning pattern with changedFlags | 1.
        AccessInfoCards.PreviewRentalCarTermsCard(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch15(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        return AccessInfoCards.previewListItemMultiLine(composer, changedFlags);
    }
    
    private Object invokeSwitch16(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewReservationSummary(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch17(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewReservationInfo(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch18(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        return AccessInfoCards.previewListItemOneLine(composer, changedFlags);
    }
    
    private Object invokeSwitch19(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewAccessInfo(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch20(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewDriverInfoCard(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch21(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Whatever previewRentalCarTopBar returns is handed straight back to the caller of invoke.
        return AccessInfoCards.previewRentalCarTopBar(composer, changedFlags);
    }
    
    private Object invokeSwitch22(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        return AccessInfoCards.previewListItem(composer, changedFlags);
    }
    
    private Object invokeSwitch23(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewCarPayment(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch24(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewGotoWebPageCard(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch25(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewReservationInfoCard(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch26(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AccessInfoCards.PreviewEarnedPointInfo(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch27(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Ids 27, 28 and the default branch draw BookingDetailKt2 test composables.
        BookingDetailKt2.TestPointDetail(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch28(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BookingDetailKt2.TestCancelWebDetail(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
    
    private Object invokeSwitch29(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Reached for any id not matched above, not only 29.
        BookingDetailKt2.TestHelpDetailTour(composer, androidx.compose.runtime.b_2.h(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
