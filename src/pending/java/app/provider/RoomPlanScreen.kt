/*
 * Lays out the room plan screen body inside a TravelSurface inset by the caller's padding. The
 * private composable takes that padding plus a long list of state holders, callbacks, helpers and
 * plain values. It forwards every one except innerPadding, unchanged and in declaration order, to
 * RoomPlanSurfaceContent. It reads, changes and remembers no state itself; it only routes values.
 * Any parameter added, removed or reordered in the signature must be mirrored in the forwarded
 * call, because the arguments are passed by position rather than by name.
 */
package app.provider

import analytics.AnalyticsSender
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import factory.ViewModelFactory
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import parent.ParentViewModel

// Room plan content
@Composable
private fun RoomPlanContent(
    innerPadding: PaddingValues,
    parentViewModel: ParentViewModel,
    viewModelFactory: ViewModelFactory,
    planId: Long,
    headerText: F.S_2,
    showPrices: Boolean,
    selectedTab: androidx.compose.runtime.l0_2,
    snackbarHostState: X.L6_2,
    navigator: ProviderDetailNavigator,
    hotelName: String,
    subtitleText: F.S_2,
    onSelectRoomClick: (Any?) -> Unit,
    expandedRooms: androidx.compose.runtime.x1_2,
    sheetState: X.s5_2,
    lazyListState: X.s5_2,
    isLoading: androidx.compose.runtime.x1_2,
    priceText: F.S_2,
    pagerState: H.W_2,
    couponText: F.S_2,
    planList: androidx.compose.runtime.x1_2,
    scrollToSelectedSection: androidx.compose.runtime.j0_2,
    roomCount: androidx.compose.runtime.x1_2,
    selectedRoomIndex: androidx.compose.runtime.x1_2,
    selectedRoomPriceInfo: androidx.compose.runtime.x1_2,
    selectedRoomFacilityDetail: androidx.compose.runtime.x1_2,
    roomTypeCode: androidx.compose.runtime.x1_2,
    roomSize: androidx.compose.runtime.x1_2,
    smokingPossibility: androidx.compose.runtime.x1_2,
    bedInfoList: androidx.compose.runtime.x1_2,
    bedInfo: androidx.compose.runtime.x1_2,
    availableSbBySmokingPossibility: androidx.compose.runtime.x1_2,
    smokingDividerInfo: androidx.compose.runtime.x1_2,
    personalPreparedList: androidx.compose.runtime.x1_2,
    otherFacilityList: androidx.compose.runtime.x1_2,
    partnerView: androidx.compose.runtime.x1_2,
    freeWifiSsid: androidx.compose.runtime.x1_2,
    voucherURL: androidx.compose.runtime.x1_2,
    lastStay: androidx.compose.runtime.x1_2,
    roomOnly: androidx.compose.runtime.x1_2,
    usePackage: androidx.compose.runtime.x1_2,
    manualCoupons: androidx.compose.runtime.x1_2,
    manualCpId: androidx.compose.runtime.x1_2,
    activity: androidx.appcompat.app.i_2,
    context: Context,
    eventSink: we.E_2,
    selectedRoomId: androidx.compose.runtime.l0_2,
    car: androidx.compose.runtime.x1_2,
    roomsId: androidx.compose.runtime.l0_2,
    roomSelectedTabIndex: M0.B0_2,
    priceState: androidx.compose.runtime.x1_2,
    originalPriceState: androidx.compose.runtime.x1_2,
    totalPriceState: androidx.compose.runtime.x1_2,
    progressBarRequest: androidx.compose.runtime.x1_2,
    planSelected: androidx.compose.runtime.x1_2,
    analyticsWithoutModeAction: AnalyticsSender,
    backDispatcher: e.l_2,
    expandedIndex: androidx.compose.runtime.l0_2,
    remarks: androidx.compose.runtime.x1_2,
    planDetail: androidx.compose.runtime.x1_2,
    cancelPolicySpanned: androidx.compose.runtime.x1_2,
    allowPaySurcharge: androidx.compose.runtime.x1_2,
    selectedPlanSurcharge: androidx.compose.runtime.x1_2,
    totalSurchargeInfo: androidx.compose.runtime.x1_2,
    parkingPrice: androidx.compose.runtime.x1_2,
    parkingCount: androidx.compose.runtime.x1_2,
    parkingRequest: androidx.compose.runtime.x1_2,
    parkingTerm: androidx.compose.runtime.x1_2,
    parkingEnd: androidx.compose.runtime.x1_2,
    extraInfoState: androidx.compose.runtime.x1_2,
    extraPriceState: androidx.compose.runtime.x1_2,
    extraCountState: androidx.compose.runtime.x1_2,
    extraFlagState: androidx.compose.runtime.x1_2,
    titleText: String,
    footerText: F.S_2,
    bottomSheetState: X.s5_2,
    bottomSheetVisible: androidx.compose.runtime.x1_2,
    dialogVisible: androidx.compose.runtime.x1_2,
) {
    // The padding is applied once, on the surface's modifier, so RoomPlanSurfaceContent is not
    // given innerPadding. The lambda passed as content makes the forwarded call. Because the list
    // is positional and many neighbouring parameters share a type, a mistaken swap would still
    // compile but bind values to the wrong slots. For example, headerText, subtitleText, priceText
    // and couponText are all F.S_2, and most state holders are x1_2. Check each argument against
    // its parameter name when editing either signature.
    TravelSurface(
        modifier = Modifier.Companion.padding(innerPadding),
        content = { RoomPlanSurfaceContent(
            parentViewModel, viewModelFactory, planId, headerText, showPrices, selectedTab, snackbarHostState,
            navigator, hotelName, subtitleText, onSelectRoomClick, expandedRooms, sheetState, lazyListState,
            isLoading, priceText, pagerState, couponText, planList, scrollToSelectedSection, roomCount,
            selectedRoomIndex, selectedRoomPriceInfo, selectedRoomFacilityDetail, roomTypeCode, roomSize,
            smokingPossibility, bedInfoList, bedInfo, availableSbBySmokingPossibility, smokingDividerInfo,
            personalPreparedList, otherFacilityList, partnerView, freeWifiSsid, voucherURL, lastStay, roomOnly,
            usePackage, manualCoupons, manualCpId, activity, context, eventSink, selectedRoomId, car, roomsId,
            roomSelectedTabIndex, priceState, originalPriceState, totalPriceState, progressBarRequest, planSelected,
            analyticsWithoutModeAction, backDispatcher, expandedIndex, remarks, planDetail, cancelPolicySpanned,
            allowPaySurcharge, selectedPlanSurcharge, totalSurchargeInfo, parkingPrice, parkingCount,
            parkingRequest, parkingTerm, parkingEnd, extraInfoState, extraPriceState, extraCountState,
            extraFlagState, titleText, footerText, bottomSheetState, bottomSheetVisible, dialogVisible,
        ) },
    )
}
