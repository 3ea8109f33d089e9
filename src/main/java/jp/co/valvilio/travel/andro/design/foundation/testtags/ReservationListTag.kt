/*
 * Holds compile-time string constants whose names describe a reservation list: status tabs, filter
 * and condition chips, per-product reservation cards with header images and labels, coupon modals
 * with their price rows, and dialogs. The object is stateless. Each const val is copied into
 * callers at compile time, so code built against an older value keeps matching the old string
 * until it is recompiled. Most values repeat the constant name in lower camel case, but several do
 * not, so searching by constant name is the reliable way to find users.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object ReservationListTag {
    /**
     * The default filter chip and RESERVATION_FILTER_ACTION_CHIP carry distinct values, so a
     * lookup by either finds only elements tagged with that one.
     */
    const val RESERVATION_DEFAULT_FILTER_ACTION_CHIP = "reservationDefaultFilterActionChip"
    const val RESERVATION_FILTER_CHIPS_ROW = "reservationFilterChipsRow"
    const val RESERVATION_SNACK_BAR = "reservationSnackBar"
    /**
     * The date-range sheet, its radio-button value and its option-button value are three separate
     * strings, so tests can target the sheet separately from the controls.
     */
    const val RESERVATION_CHOOSE_DATE_RANGE_MODAL_BOTTOM_SHEET = "reservationChooseDateRangeModalBottomSheet"
    const val RESERVATION_DATE_RANGE_ITEM_RADIO_BUTTON = "reservationDateRangeItemRadioButton"
    const val RESERVATION_DATE_RANGE_OPTION_BUTTON = "reservationDateRangeOptionButton"
    const val RESERVATION_ERROR_DIALOG_CLOSE_BUTTON = "reservationErrorDialogCloseButton"
    const val RESERVATION_ERROR_DIALOG_ERROR_MESSAGE_LABEL = "reservationErrorDialogErrorMessageLabel"
    /**
     * The tab and tab-row values differ only by the trailing Row, so a substring match on
     * reservationStatusTab finds both.
     */
    const val RESERVATION_STATUS_TAB = "reservationStatusTab"
    const val RESERVATION_STATUS_TAB_ROW = "reservationStatusTabRow"
    /**
     * Each card constant here has its own value. Most are paired with a booking-details label or
     * an ID label constant with the same product prefix.
     */
    const val RESERVATION_OVERSEA_HOTEL_CARD = "reservationOverseaHotelCard"
    const val RESERVATION_BUS_CARD_BOOKING_DETAILS_LABEL = "reservationBusCardBookingDetailsLabel"
    const val RESERVATION_BUS_CARD = "reservationBusCard"
    const val RESERVATION_DP_CARD_BOOKING_DETAILS_LABEL = "reservationDpCardBookingDetailsLabel"
    const val RESERVATION_DP_CARD = "reservationDpCard"
    const val RESERVATION_OVERSEA_DP_CARD = "reservationOverseaDpCard"
    /**
     * The oversea hotel, day use and domestic cards share the ReservationIdAndGuestName suffix.
     * The car card uses ReservationIdAndCarType instead.
     */
    const val RESERVATION_OVERSEA_HOTEL_CARD_RESERVATION_ID_AND_GUEST_NAME_LABEL =
        "reservationOverseaHotelCardReservationIdAndGuestNameLabel"
    const val RESERVATION_JRDP_CARD_BOOKING_DETAILS_LABEL = "reservationJrdpCardBookingDetailsLabel"
    const val RESERVATION_JRDP_CARD = "reservationJrdpCard"
    /**
     * These reservationCard values carry no product word, unlike the JRDP, DP and oversea card
     * values around them.
     */
    const val RESERVATION_CARD_ITINERARIES_TYPE = "reservationCardItinerariesType"
    const val RESERVATION_CARD_CONTENT_COLUMN = "reservationCardContentColumn"
    const val RESERVATION_JRDP_CARD_PROVIDER_NAME_IN_PRIMARY_LANG_LABEL =
        "reservationJrdpCardProviderNameInPrimaryLangLabel"
    const val RESERVATION_DP_CARD_PROVIDER_NAME_IN_PRIMARY_LANG_LABEL =
        "reservationDpCardProviderNameInPrimaryLangLabel"
    const val RESERVATION_CARD_HEADER_IMAGE_MEDIA_CARD = "reservationCardHeaderImageMediaCard"
    const val RESERVATION_CARD_RESERVATION_TYPE_TAG = "reservationCardReservationTypeTag"
    const val RESERVATION_CARD_BOOKING_STATUS_TAG = "reservationCardBookingStatusTag"
    const val RESERVATION_CARD_TITLE_ROUTE_LABEL = "reservationCardTitleRouteLabel"
    const val RESERVATION_CARD_TITLE_PROVIDER_NAME_IN_PRIMARY_LANG_LABEL =
        "reservationCardTitleProviderNameInPrimaryLangLabel"
    const val RESERVATION_CARD_TITLE_PROVIDER_NAME_IN_SECONDARY_LANG_LABEL =
        "reservationCardTitleProviderNameInSecondaryLangLabel"
    /**
     * This is the first of five header image values. Each is a separate string, so a check for one
     * header image never matches another.
     */
    const val RESERVATION_CARD_HEADER_JRDP_AND_JR_IMAGE =
        "reservationCardHeaderJrdpAndJrImage"

    const val RESERVATION_CARD_HEADER_ANA_IMAGE =
        "reservationCardHeaderAnaImage"
    const val RESERVATION_CARD_HEADER_JAL_IMAGE =
        "reservationCardHeaderJalImage"
    const val RESERVATION_CARD_HEADER_NETWORK_IMAGE =
        "reservationCardHeaderNetworkImage"
    const val RESERVATION_CARD_HEADER_CAR_AND_BUS_NETWORK_IMAGE =
        "reservationCardHeaderCarAndBusNetworkImage"
    /**
     * This value is distinct from RESERVATION_CARD_BOOKING_STATUS_TAG, so a status lookup must
     * pick the constant that matches the element's tag.
     */
    const val RESERVATION_STATUS_LABEL = "reservationStatusLabel"
    const val RESERVATION_NOTIFICATION_SEE_DETAILS_BUTTON = "reservationNotificationSeeDetailsButton"
    const val RESERVATION_FILTER_ACTION_CHIP = "reservationFilterActionChip"
    const val RESERVATION_SEE_DETAILS_BUTTON = "reservationSeeDetailsButton"
    const val RESERVATION_CLEAR_CONDITION_BUTTON = "reservationClearConditionButton"
    const val RESERVATION_DAY_USE_CARD = "reservationDayUseCard"
    const val RESERVATION_DAY_USE_CARD_RESERVATION_ID_AND_GUEST_NAME_LABEL = "reservationDayUseCardReservationIdAndGuestNameLabel"
    const val RESERVATION_CONFIRM_RESERVATION_COLUMN = "reservationConfirmReservationColumn"
    const val RESERVATION_OVERSEA_DP_CARD_BOOKING_DETAILS_LABEL = "reservationOverseaDpCardBookingDetailsLabel"
    const val RESERVATION_OVERSEA_DP_CARD_PROVIDER_NAME_IN_PRIMARY_LANG_LABEL =
        "reservationOverseaDpCardProviderNameInPrimaryLangLabel"
    const val RESERVATION_OVERSEA_DP_CARD_PROVIDER_NAME_IN_SECONDARY_LANG_LABEL =
        "reservationOverseaDpCardProviderNameInSecondaryLangLabel"
    const val RESERVATION_DP_CARD_PROVIDER_NAME_IN_SECONDARY_LANG_LABEL =
        "reservationDpCardProviderNameInSecondaryLangLabel"
    const val RESERVATION_LOADING_DIALOG = "reservationLoadingDialog"
    const val RESERVATION_ASK_CHATBOT_BUTTON = "reservationAskChatbotButton"
    /**
     * The coupon reminder constants come in first and second sets of row, icon and label, six
     * distinct values in all.
     */
    const val RESERVATION_COUPON_FIRST_REMINDER_INFORMATION_ROW = "reservationCouponFirstReminderInformationRow"
    const val RESERVATION_COUPON_SECOND_REMINDER_INFORMATION_ROW = "reservationCouponSecondReminderInformationRow"
    const val RESERVATION_COUPON_MODAL_HEADER = "reservationCouponModalHeader"
    const val RESERVATION_CONDITION_ROW = "reservationConditionRow"
    const val RESERVATION_CONDITION_CHIP = "reservationConditionChip"
    /**
     * The value reads reservationConditionChipLabel although the name omits CHIP, so search by the
     * constant name.
     */
    const val RESERVATION_CONDITION_LABEL = "reservationConditionChipLabel"
    const val RESERVATION_CONDITION_ICON = "reservationConditionIcon"
    const val RESERVATION_DOMESTIC_CARD = "reservationDomesticCard"
    const val RESERVATION_MOBILE_COUPON_CONTENT_COLUMN = "reservationMobileCouponContentColumn"
    /**
     * Both hometown tax values use HomeTax rather than HometownTax in their text.
     */
    const val RESERVATION_HOMETOWN_TAX_COUPON_MODAL_BOTTOM_SHEET =
        "reservationHomeTaxCouponModalBottomSheet"
    const val RESERVATION_HOMETOWN_TAX_COUPON_CONTENT_COLUMN =
        "reservationHomeTaxCouponContentColumn"
    const val RESERVATION_MOBILE_COUPON_MODAL_BOTTOM_SHEET = "reservationMobileCouponModalBottomSheet"
    const val RESERVATION_COUPON_FIRST_REMINDER_INFORMATION_ICON = "reservationCouponFirstReminderInformationIcon"
    const val RESERVATION_COUPON_SECOND_REMINDER_INFORMATION_ICON = "reservationCouponSecondReminderInformationIcon"
    const val RESERVATION_COUPON_FIRST_REMINDER_INFORMATION_LABEL = "reservationCouponFirstReminderInformationLabel"
    const val RESERVATION_DOMESTIC_CARD_RESERVATION_ID_AND_GUEST_NAME_LABEL = "reservationDomesticCardReservationIdAndGuestNameLabel"
    const val RESERVATION_COUPON_SECOND_REMINDER_INFORMATION_LABEL =
        "reservationCouponSecondReminderInformationLabel"
    /**
     * These RESERVATION_COUPONS values share the reservationCoupons prefix. A prefix match on
     * reservationCoupon also catches the reminder and modal header values.
     */
    const val RESERVATION_COUPONS_APPLY_BUTTON = "reservationCouponsApplyButton"
    const val RESERVATION_COUPONS_COUPON_END_DATE_LABEL = "reservationCouponsCouponEndDateLabel"
    const val RESERVATION_COUPONS_COUPON_NAME_LABEL = "reservationCouponsCouponNameLabel"
    const val RESERVATION_COUPONS_CURRENT_BOOKING_PRICE_LABEL =
        "reservationCouponsCurrentBookingPriceLabel"
    const val RESERVATION_COUPONS_DISCOUNT_PRICE_LABEL = "reservationCouponsDiscountPriceLabel"
    /**
     * The discount and discounted price labels differ only by the letters ed, so an exact match is
     * needed to tell them apart.
     */
    const val RESERVATION_COUPONS_DISCOUNTED_PRICE_LABEL = "reservationCouponsDiscountedPriceLabel"
    const val RESERVATION_COUPONS_DISCOUNTED_PRICE_ROW = "reservationCouponsDiscountedPriceRow"
    const val RESERVATION_COUPONS_ITEM_COLUMN = "reservationCouponsItemColumn"
    const val RESERVATION_COUPONS_NOTIFICATION_LABEL = "reservationCouponsNotificationLabel"
    const val RESERVATION_COUPONS_RADIO_BUTTON = "reservationCouponsRadioButton"
    const val RESERVATION_COUPONS_TOTAL_PRICE_LABEL = "reservationCouponsTotalPriceLabel"
    const val RESERVATION_QUICK_ACTION_TYPE = "reservationQuickActionType"
    /**
     * The oversea air card is paired with a booking-details label, like the bus, DP and JRDP
     * cards.
     */
    const val RESERVATION_OVERSEA_AIR_CARD = "reservationOverseaAirCard"
    const val RESERVATION_OVERSEA_AIR_CARD_BOOKING_DETAILS_LABEL = "reservationOverseaAirCardBookingDetailsLabel"

    /**
     * The car card is paired with an ID-and-car-type label instead of a booking-details label.
     */
    const val RESERVATION_CAR_CARD = "reservationCarCard"
    const val RESERVATION_CAR_CARD_RESERVATION_ID_AND_CAR_TYPE_LABEL = "reservationCarCardReservationIdAndCarTypeLabel"
}
