/*
 * Holds compile-time string constants, one per element of a room plan card, so UI code and tests
 * can share one identifier instead of repeating the literal. Each value is the camelCase form of
 * its constant name, and all values are distinct, so a lookup by one value cannot match another
 * element. Because they are const val, their values are inlined wherever they are used, so
 * changing one means recompiling every module that refers to it.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * The object has no state or behaviour beyond these constants. A new constant needs a value not
 * already used here, or two elements would share the same tag.
 */
object RoomDetailPlanCardTag {
    /**
     * Unlike the rest, both the name and the value omit the roomDetailPlanCard prefix, so a search
     * by that prefix will not find it.
     */
    const val POINT_BREAKDOWN_BOTTOM_SHEET = "pointBreakdownBottomSheet"
    const val ROOM_DETAIL_PLAN_CARD_ENROLL_MEMBERSHIP_BANNER = "roomDetailPlanCardEnrollMembershipBanner"
    const val ROOM_DETAIL_PLAN_CARD_MEDIA_VIEW = "roomDetailPlanCardMediaView"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_STATUS_TAGS = "roomDetailPlanCardPlanStatusTags"
    const val ROOM_DETAIL_PLAN_CARD_IS_BOOKMARKED = "roomDetailPlanCardIsBookmarked"
    const val ROOM_DETAIL_PLAN_CARD_NO_PLAN_OR_ROOM_MESSAGE = "roomDetailPlanCardNoPlanOrRoomMessage"
    const val ROOM_DETAIL_PLAN_CARD_PRICE_AND_VACANCY = "roomDetailPlanCardPriceAndVacancy"
    /**
     * Each feature tag comes as a pair whose values differ only by a trailing suffix (Label or
     * Meal), so a prefix match on the shorter value also matches the longer one.
     */
    const val ROOM_DETAIL_PLAN_CARD_PLAN_FEATURES_PLAN_PAYMENT_TYPE_TAG_LABEL =
        "roomDetailPlanCardPlanFeaturesPlanPaymentTypeTagLabel"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_FEATURES_PLAN_PAYMENT_TYPE_TAG =
        "roomDetailPlanCardPlanFeaturesPlanPaymentTypeTag"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_FEATURES_PLAN_MEAL_TAG_MEAL =
        "roomDetailPlanCardPlanFeaturesPlanMealTagMeal"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_FEATURES_PLAN_MEAL_TAG =
        "roomDetailPlanCardPlanFeaturesPlanMealTag"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_FEATURES = "roomDetailPlanCardPlanFeatures"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_NAME = "roomDetailPlanCardPlanName"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_TAGS = "roomDetailPlanCardPlanTags"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_TAGS_TEXT = "roomDetailPlanCardPlanTagsText"
    const val ROOM_DETAIL_PLAN_CARD_ROOM_COUNT = "roomDetailPlanCardRoomCount"
    const val ROOM_DETAIL_PLAN_CARD_PRE_SUPER_SALE_ELIGIBLE_TAGS =
        "roomDetailPlanCardPreSuperSaleEligibleTags"
    const val ROOM_DETAIL_PLAN_CARD_MEMBER_RATE = "roomDetailPlanCardMemberRate"
    const val ROOM_DETAIL_PLAN_CARD_MEMBER_BENEFIT_DETAIL_BOTTOM_SHEET =
        "roomDetailPlanCardMemberBenefitDetailBottomSheet"
    const val ROOM_DETAIL_PLAN_CARD_PROVIDER_PLAN_ROOM_MEMBERSHIP_APPLIED_TAG =
        "roomDetailPlanCardProviderPlanRoomMembershipAppliedTag"
    const val ROOM_DETAIL_PLAN_CARD_BENEFIT = "roomDetailPlanCardBenefit"
    const val ROOM_DETAIL_PLAN_CARD_CHECK_VACANCY_CALENDAR =
        "roomDetailPlanCardCheckVacancyCalendar"
    const val ROOM_DETAIL_PLAN_CARD_CHECK_VACANCY_CALENDAR_IS_NOT_DATED =
        "roomDetailPlanCardCheckVacancyCalendarIsNotDated"
    const val ROOM_DETAIL_PLAN_CARD_POINT_DEDUCTED_PRICE_BOTTOM_SHEET =
        "roomDetailPlanCardPointDeductedPriceBottomSheet"
    const val ROOM_DETAIL_PLAN_CARD_DISCOUNT_BREAKDOWN_INFO_CARD =
        "roomDetailPlanCardDiscountBreakdownInfoCard"
    const val ROOM_DETAIL_PLAN_CARD_TO_VACANCY_CALENDAR = "roomDetailPlanCardToVacancyCalendar"
    const val ROOM_DETAIL_PLAN_CARD_TO_BOOKING = "roomDetailPlanCardToBooking"
    /**
     * These five values all begin with the value of
     * ROOM_DETAIL_PLAN_CARD_DISCOUNT_BREAKDOWN_INFO_CARD, so prefix matching on the card's value
     * also hits them.
     */
    const val ROOM_DETAIL_PLAN_CARD_DISCOUNT_BREAKDOWN_INFO_CARD_HEADER_TEXT = "roomDetailPlanCardDiscountBreakdownInfoCardHeaderText"
    const val ROOM_DETAIL_PLAN_CARD_DISCOUNT_BREAKDOWN_INFO_CARD_COUPON_NAME = "roomDetailPlanCardDiscountBreakdownInfoCardCouponName"
    const val ROOM_DETAIL_PLAN_CARD_DISCOUNT_BREAKDOWN_INFO_CARD_COUPON_AMOUNT = "roomDetailPlanCardDiscountBreakdownInfoCardCouponAmount"
    const val ROOM_DETAIL_PLAN_CARD_DISCOUNT_BREAKDOWN_INFO_CARD_MEMBERSHIP_NAME = "roomDetailPlanCardDiscountBreakdownInfoCardMembershipName"
    const val ROOM_DETAIL_PLAN_CARD_DISCOUNT_BREAKDOWN_INFO_CARD_MEMBERSHIP_DISCOUNT = "roomDetailPlanCardDiscountBreakdownInfoCardMembershipDiscount"
    const val ROOM_DETAIL_PLAN_CARD_ROOM_DETAIL_CANCEL_POLICY = "roomDetailPlanCardRoomDetailCancelPolicy"
    const val ROOM_DETAIL_PLAN_CARD_PLAN_DESCRIPTION = "roomDetailPlanCardPlanDescription"
}
