/*
 * Chooses one preview composable by an integer case index, so one entry point renders previews
 * from this package, the cancel-charge package and shared UI. Most cases call a preview with no
 * arguments; three pass the active Composer with changedFlags, and three build their test data
 * from a parameter provider class.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.cancelcharge.CancellationContentPreParamClass
import app.cancelcharge.PaymentMethodPreParamClass
import app.cancelcharge.PreviewBookingInfoArea
import app.cancelcharge.PreviewBookingSummary
import app.cancelcharge.PreviewCancelStep1Content
import app.cancelcharge.PreviewRoomInfoArea
import app.cancelcharge.PreviewRoomListArea
import app.cancelcharge.PriceContentPreParamClass
import app.cancelcharge.TestCancellationContent
import app.cancelcharge.TestPaymentMethod
import app.cancelcharge.TestPriceContent
import app.cancelcharge.TestReservationCancelDialogContent
import app.cancelcharge.recomposePreviewCancelStep1AppBar
import app.ui2.FacilitiesGridWithButtonShownInEmptyCasePreview
import app.ui2.PreviewAlteringVerticalGridEntry
import app.ui2.PreviewCancelPolicyCard
import app.ui2.PreviewDialogOverlay
import app.ui2.PreviewFacilitiesGrid
import app.ui2.PreviewFullScreenOverlay
import app.ui2.PreviewHighlightTextCollapsed
import app.ui2.PreviewHighlightTextExpanded
import app.ui2.PreviewMoreRoomFacilitiesBottomSheet

@Composable
fun PreviewDispatcher(changedFlags: Int, caseIndex: Int) {
    // Indices 0 through 28 each map to one preview; any other value, negatives included, renders
    // PreviewHighlightTextCollapsed, so a new case must go before else.
    when (caseIndex) {
        0 -> EmptyHintPreview()
        1 -> OverseaDpCardPreview()
        2 -> BusCardPreview()
        3 -> JRDPCardPreview()
        4 -> FilterChipsPreview()
        5 -> DomesticCardPreview()
        6 -> OverseaHotelCardPreview()
        7 -> DomesticDpCardPreview()
        8 -> TopBarPreview()
        9 -> PreviewRoomTypeDetailBottomSheet()
        // currentComposer is the composer running this call, and these functions take it together
        // with changedFlags as explicit arguments.
        10 -> renderPreviewWebViewFooter(currentComposer, changedFlags)
        11 -> TestReservationCancelDialogContent()
        // These previews take their test data from the first value of their preview parameter
        // providers.
        12 -> TestPaymentMethod(PaymentMethodPreParamClass().values.first())
        13 -> TestPriceContent(PriceContentPreParamClass().values.first())
        14 -> TestCancellationContent(CancellationContentPreParamClass().values.first())
        15 -> PreviewBookingSummary()
        16 -> PreviewBookingInfoArea()
        17 -> PreviewRoomInfoArea()
        18 -> PreviewRoomListArea()
        19 -> PreviewCancelStep1Content()
        20 -> recomposePreviewCancelStep1AppBar(currentComposer, changedFlags)
        21 -> PreviewAlteringVerticalGridEntry(currentComposer, changedFlags)
        22 -> PreviewCancelPolicyCard()
        23 -> PreviewDialogOverlay()
        24 -> PreviewMoreRoomFacilitiesBottomSheet()
        25 -> FacilitiesGridWithButtonShownInEmptyCasePreview()
        26 -> PreviewFacilitiesGrid()
        27 -> PreviewFullScreenOverlay()
        28 -> PreviewHighlightTextExpanded()
        else -> PreviewHighlightTextCollapsed()
    }
}
