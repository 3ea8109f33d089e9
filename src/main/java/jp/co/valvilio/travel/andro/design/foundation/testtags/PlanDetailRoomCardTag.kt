/*
 * Holds string constants that name parts of the plan detail room card, such as price, booking,
 * vacancy calendar and room basic info. Each one is a const val on a singleton object, so the
 * compiler copies the literal into every use site, and a changed value only takes effect where
 * callers are rebuilt. Several longer values begin with a shorter one, so any lookup must compare
 * whole strings to tell them apart.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object PlanDetailRoomCardTag {
    /**
     * PlanDetailTag declares this same string, so two constants resolve to one value, and a lookup
     * by that value cannot tell which object it came from.
     */
    const val PLAN_DETAIL_ENROLL_MEMBERSHIP_BANNER = "planDetailEnrollMembershipBanner"
    const val PLAN_DETAIL_PRICE_INFORMATION_PRICE_TEXT = "planDetailPriceInformationPriceText"
    const val PLAN_DETAIL_PRICE_INFORMATION_MEMBERSHIP_NAME =
        "planDetailPriceInformationMembershipName"
    const val PLAN_DETAIL_BOOKING_BUTTON = "planDetailBookingButton"
    /**
     * This value is a prefix of the two PLAN_DETAIL_CHECK_VACANCY_CALENDAR_* strings below, so a
     * starts-with match on "planDetailCheckVacancyCalendar" would hit all three.
     */
    const val PLAN_DETAIL_CHECK_VACANCY_CALENDAR = "planDetailCheckVacancyCalendar"

    const val PLAN_DETAIL_TRAVEL_GHOST_BUTTON = "planDetailTravelGhostButton"
    const val PLAN_DETAIL_PRICE_INFORMATION_TOTAL_PRICE =
        "planDetailPriceInformationTotalPrice"
    const val PLAN_DETAIL_PRICE_INFORMATION_GUESTS =
        "planDetailPriceInformationGuests"

    // 宿泊部屋
    const val PLAN_DETAIL_NO_PLAN_OR_ROOM_MESSAGE = "planDetailNoPlanOrRoomMessage"
    const val PLAN_DETAIL_NO_PLAN_OR_ROOM_MESSAGE_NO_VACANCY_SHORT_LABEL =
        "planDetailNoPlanOrRoomMessageNoVacancyShortLabel"
    const val PLAN_DETAIL_NO_PLAN_OR_ROOM_MESSAGE_NO_VACANCY_SHORT_DETAIL =
        "planDetailNoPlanOrRoomMessageNoVacancyShortDetail"
    const val PLAN_DETAIL_TRAVEL_PROVIDER_PLAN_ROOM_MEMBERSHIP_APPLIED_TAG =
        "planDetailTravelProviderPlanRoomMembershipAppliedTag"
    const val PLAN_DETAIL_DISCOUNT_BREAKDOWN_INFO_CARD =
        "planDetailDiscountBreakdownInfoCard"
    const val PLAN_DETAIL_POINT_DEDUCTED_PRICE_BOTTOM_SHEET =
        "planDetailPointDeductedPriceBottomSheet"
    const val PLAN_DETAIL_ROOM_CARD_ROOM_NAME =
        "planDetailRoomCardRoomName"
    const val PLAN_DETAIL_ROOM_CARD_ROOM_BASIC_INFO_ROOM_BATH_ROOM_TYPE_TAG =
        "planDetailRoomCardRoomBasicInfoRoomBathRoomTypeTag"
    const val PLAN_DETAIL_ROOM_CARD_ROOM_BASIC_INFO_ROOM_CAPACITY_MIN_MAX_TAG_ROOM_CAPACITY =
        "planDetailRoomCardRoomBasicInfoRoomCapacityMinMaxTagRoomCapacity"
    const val PLAN_DETAIL_ROOM_CARD_ROOM_BASIC_INFO_ROOM_SMOKING_TAG =
        "planDetailRoomCardRoomBasicInfoRoomSmokingTag"
    const val PLAN_DETAIL_ROOM_CARD_ROOM_BASIC_INFO_ROOM_SIZE_TAG =
        "planDetailRoomCardRoomBasicInfoRoomSizeTag"
    const val PLAN_DETAIL_ROOM_DESCRIPTION =
        "planDetailRoomDescription"
    const val PLAN_DETAIL_ROOM_TAGS =
        "planDetailRoomTags"
    const val PLAN_DETAIL_ROOM_TAGS_ITEM =
        "planDetailRoomTagsItem"
    const val PLAN_DETAIL_CHECK_VACANCY_CALENDAR_ROOM_CODE =
        "planDetailCheckVacancyCalendarRoomCode"
    const val PLAN_DETAIL_CHECK_VACANCY_CALENDAR_BUTTON_PRICE_AND_VACANCY =
        "planDetailCheckVacancyCalendarButtonPriceAndVacancy"
    /**
     * The value has "Button" twice, as in "planDetailTravelGhostButtonButtonPriceAndVacancy",
     * where the constant name has it once. Refer to the constant or copy the literal exactly.
     */
    const val PLAN_DETAIL_TRAVEL_GHOST_BUTTON_PRICE_AND_VACANCY =
        "planDetailTravelGhostButtonButtonPriceAndVacancy"
    const val PLAN_DETAIL_PROVIDER_LIST_ROOM_COUNT =
        "planDetailProviderListRoomCount"
    const val PLAN_DETAIL_BOOKING_BUTTON_RESERVE =
        "planDetailBookingButtonReserve"
    const val PLAN_DETAIL_PLAN_ROOM_PAGE_BENEFIT =
        "planDetailPlanRoomPageBenefit"
    const val PLAN_DETAIL_ROOM_CARD_MEDIA_VIEW =
        "planDetailRoomCardMediaView"
    /**
     * Six values start with "planDetailRoomCardRoomBasicInfo", this one included. Of those,
     * "...RoomCapacityMinMaxTag" is itself a prefix of "...RoomCapacityMinMaxTagRoomCapacity".
     */
    const val PLAN_DETAIL_ROOM_CARD_ROOM_BASIC_INFO =
        "planDetailRoomCardRoomBasicInfo"
    const val PLAN_DETAIL_ROOM_CARD_ROOM_BASIC_INFO_ROOM_CAPACITY_MIN_MAX_TAG =
        "planDetailRoomCardRoomBasicInfoRoomCapacityMinMaxTag"
}
