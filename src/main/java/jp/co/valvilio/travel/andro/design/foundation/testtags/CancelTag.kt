/*
 * Compile-time string constants for the cancellation flow, grouped by their value prefix. The
 * cancelPolicy values cover fee, period and charge labels and the contact button. The
 * cancelConfirm values cover reasons, payment method, price, alert, hotel and room details. The
 * cancelSelect values cover the top bar, the room card and the room list. Each value in this
 * object is distinct. Some values shorten Button to Btn, so text matches must use the spelling
 * stored here.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object CancelTag {
    /**
     * This is the only value starting with cancelUnavailable, so a match on the cancelPolicy or
     * cancelConfirm prefix never picks it up.
     */
    const val CANCEL_UNAVAILABLE_REASON = "cancelUnavailableReason"
    const val CANCEL_POLICY_CANCEL_FEE_TEXT_LABEL = "cancelPolicyCancelFeeTextLabel"
    const val CANCEL_POLICY_CANCEL_POLICY_ITEM = "cancelPolicyCancelPolicyItem"
    const val CANCEL_POLICY_CANCEL_POLICY_ITEM_SHORT_INFO_LABEL = "cancelPolicyCancelPolicyItemShortInfoLabel"
    const val CANCEL_POLICY_CANCEL_POLICY_ITEM_CANCEL_PERIOD_LABEL = "cancelPolicyCancelPolicyItemCancelPeriodLabel"
    const val CANCEL_POLICY_CANCEL_POLICY_ITEM_CANCEL_CHARGE_LABEL = "cancelPolicyCancelPolicyItemCancelChargeLabel"
    /**
     * This value starts with cancelConfirm even though its name sits with the CANCEL_POLICY items,
     * so a cancelPolicy prefix match misses it and a cancelConfirm one includes it.
     */
    const val CANCEL_POLICY_CANCEL_POLICY_ITEM_SPECIAL_ITEM = "cancelConfirmCancelPolicyItemSpecialItem"
    const val CANCEL_POLICY_CONTACT_HOTEL_BTN = "cancelPolicyContactHotelBtn"
    /**
     * The reason item, its radio, the button, the label and the bottom sheet with its close button
     * all begin with cancelConfirmCancellationReason, so that prefix selects all six.
     */
    const val CANCEL_CONFIRM_CANCELLATION_REASON_ITEM = "cancelConfirmCancellationReasonItem"
    const val CANCEL_CONFIRM_CANCELLATION_REASON_ITEM_RADIO = "cancelConfirmCancellationReasonItemRadio"
    const val CANCEL_CONFIRM_CANCELLATION_REASON_BTN = "cancelConfirmCancellationReasonBtn"
    const val CANCEL_CONFIRM_CANCELLATION_REASON_LABEL = "cancelConfirmCancellationReasonLabel"
    const val CANCEL_CONFIRM_CANCELLATION_REASON_BOTTOM_SHEET = "cancelConfirmCancellationReasonBottomSheet"
    const val CANCEL_CONFIRM_CANCELLATION_REASON_BOTTOM_SHEET_CLOSE_BTN = "cancelConfirmCancellationReasonBottomSheetCloseBtn"
    /**
     * The payment method area, label, fee link and card image, number, expiry and refund message
     * labels all share the cancelConfirmPaymentMethod prefix, and the card ones also share
     * cancelConfirmPaymentMethodCard.
     */
    const val CANCEL_CONFIRM_PAYMENT_METHOD_AREA = "cancelConfirmPaymentMethodArea"
    const val CANCEL_CONFIRM_PAYMENT_METHOD_LABEL = "cancelConfirmPaymentMethodLabel"
    const val CANCEL_CONFIRM_PAYMENT_METHOD_CANCELLATION_FEE_LINK = "cancelConfirmPaymentMethodCancellationFeeLink"
    const val CANCEL_CONFIRM_PAYMENT_METHOD_CARD_IMAGE = "cancelConfirmPaymentMethodCardImage"
    const val CANCEL_CONFIRM_PAYMENT_METHOD_CARD_NUMBER_LABEL = "cancelConfirmPaymentMethodCardNumberLabel"
    const val CANCEL_CONFIRM_PAYMENT_METHOD_CARD_EXPIRE_DATE_LABEL = "cancelConfirmPaymentMethodCardExpireDateLabel"
    const val CANCEL_CONFIRM_PAYMENT_METHOD_CARD_REFUND_MESSAGE_LABEL = "cancelConfirmPaymentMethodCardRefundMessageLabel"
    const val CANCEL_CONFIRM_NOTIFICATION_MESSAGE_AREA = "cancelConfirmNotificationMessageArea"
    /**
     * The price area and the percent, multiple rate, free and charge labels are separate nodes;
     * the detail button and its bottom sheet both begin with cancelConfirmCancelPriceDetail.
     */
    const val CANCEL_CONFIRM_PRICE_AREA = "cancelConfirmPriceArea"
    const val CANCEL_CONFIRM_CANCEL_PRICE_PERCENT_LABEL = "cancelConfirmCancelPricePercentLabel"
    const val CANCEL_CONFIRM_CANCEL_PRICE_MULTIPLE_RATE_LABEL = "cancelConfirmCancelPriceMultipleRateLabel"
    const val CANCEL_CONFIRM_CANCEL_PRICE_FREE_LABEL = "cancelConfirmCancelPriceFreeLabel"
    const val CANCEL_CONFIRM_CANCEL_PRICE_CHARGE_LABEL = "cancelConfirmCancelPriceChargeLabel"
    const val CANCEL_CONFIRM_CANCEL_PRICE_DETAIL_BTN = "cancelConfirmCancelPriceDetailBtn"
    const val CANCEL_CONFIRM_CANCEL_PRICE_DETAIL_BOTTOM_SHEET = "cancelConfirmCancelPriceDetailBottomSheet"
    /**
     * The alert and its two buttons share cancelConfirmCancelAlert, and the buttons differ only by
     * the Cancel or Close word before Btn.
     */
    const val CANCEL_CONFIRM_CANCEL_ALERT = "cancelConfirmCancelAlert"
    const val CANCEL_CONFIRM_CANCEL_ALERT_CANCEL_BTN = "cancelConfirmCancelAlertCancelBtn"
    const val CANCEL_CONFIRM_CANCEL_ALERT_CLOSE_BTN = "cancelConfirmCancelAlertCloseBtn"
    /**
     * Hotel, error area and room values follow; ROOM_LIST_BTN and ROOM_LIST_ITEM_AREA share the
     * cancelConfirmRoomList prefix.
     */
    const val CANCEL_CONFIRM_HOTEL_NAME_LABEL = "cancelConfirmHotelNameLabel"
    const val CANCEL_CONFIRM_HOTEL_IMAGE = "cancelConfirmHotelImage"
    const val CANCEL_CONFIRM_ERROR_MESSAGE_AREA = "cancelConfirmErrorMessageArea"
    const val CANCEL_CONFIRM_ROOMS_NUM_LABEL = "cancelConfirmRoomsNumLabel"
    const val CANCEL_CONFIRM_ROOM_BOOKING_ID_LABEL = "cancelConfirmRoomBookingIdLabel"
    const val CANCEL_CONFIRM_ROOM_LIST_ITEM_AREA = "cancelConfirmRoomListItemArea"
    const val CANCEL_CONFIRM_ROOM_LODGER_NAME_LABEL = "cancelConfirmRoomLodgerNameLabel"
    const val CANCEL_CONFIRM_ROOM_LIST_BTN = "cancelConfirmRoomListBtn"
    /**
     * The top bar, its icon and its label all start with cancelSelectTopBar.
     */
    const val CANCEL_SELECT_TOP_BAR = "cancelSelectTopBar"
    const val CANCEL_SELECT_TOP_BAR_ICON = "cancelSelectTopBarIcon"
    const val CANCEL_SELECT_TOP_BAR_LABEL = "cancelSelectTopBarLabel"
    /**
     * The booking id and guest name values drop the Room word, so a cancelSelectRoom prefix match
     * leaves them out.
     */
    const val CANCEL_SELECT_ROOM_HOTEL_NAME_LABEL = "cancelSelectRoomHotelNameLabel"
    const val CANCEL_SELECT_ROOM_MEDIA_CARD = "cancelSelectRoomMediaCard"
    const val CANCEL_SELECT_ROOM_NETWORK_IMAGE = "cancelSelectRoomNetworkImage"
    const val CANCEL_SELECT_ROOM_INFO_AREA = "cancelSelectRoomInfoArea"
    const val CANCEL_SELECT_BOOKING_ID_LABEL = "cancelSelectBookingIdLabel"
    const val CANCEL_SELECT_GUEST_NAME_LABEL = "cancelSelectGuestNameLabel"
    const val CANCEL_SELECT_CANCEL_THIS_ROOM_BTN = "cancelSelectCancelThisRoomBtn"
    /**
     * All six room list values start with cancelSelectRoomList and end in Area, Label or Btn.
     */
    const val CANCEL_SELECT_ROOM_LIST_AREA = "cancelSelectRoomListArea"
    const val CANCEL_SELECT_ROOM_LIST_ROOMS_NUM_LABEL = "cancelSelectRoomListRoomsNumLabel"
    const val CANCEL_SELECT_ROOM_LIST_ITEM_AREA = "cancelSelectRoomListItemArea"
    const val CANCEL_SELECT_ROOM_LIST_SEE_ALL_BTN = "cancelSelectRoomListSeeAllBtn"
    const val CANCEL_SELECT_ROOM_LIST_CANCEL_ALL_BTN = "cancelSelectRoomListCancelAllBtn"
    const val CANCEL_SELECT_ROOM_LIST_CLOSE_BTN = "cancelSelectRoomListCloseBtn"
}
