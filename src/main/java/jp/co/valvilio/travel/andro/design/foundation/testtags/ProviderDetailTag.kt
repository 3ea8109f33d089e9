/*
 * Holds fixed string identifiers for individual UI elements of the provider detail screen: its
 * tabs, bottom sheets, cards, buttons, map and news pages. A screen and its tests can then name
 * the same element by one shared value. There is no logic, state or call order; the object only
 * exposes compile-time string constants, grouped loosely under short section headings. Most values
 * are camelCase strings beginning with "providerDetail". A lookup matches the string value, never
 * the Kotlin name, so renaming a constant changes nothing at runtime, while editing its string
 * changes which element is found.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * Only const val members are declared, so this singleton needs no construction and holds no
 * mutable state. Kotlin inlines each const value as a literal into every caller at compile time,
 * so a changed string reaches only code recompiled against this object.
 */
object ProviderDetailTag {
    /**
     * Each value must stay distinct from every other one here. If two constants held the same
     * string, a lookup by that string would return elements of both and could no longer tell them
     * apart.
     */
    const val PROVIDER_DETAIL_TAB = "providerDetailTab"
    const val PROVIDER_DETAIL_TOP_BAR = "providerDetailTopBar"
    /**
     * The favorite toggle and share button values extend the top bar's own string. An exact match
     * on "providerDetailTopBar" reaches only the bar, but a prefix or substring search for it
     * would also hit both controls.
     */
    const val PROVIDER_DETAIL_TOP_BAR_FAVORITE_TOGGLE = "providerDetailTopBarFavoriteToggle"
    const val PROVIDER_DETAIL_TOP_BAR_SHARE_BUTTON = "providerDetailTopBarShareButton"

    // 予約プラン
    const val PROVIDER_DETAIL_ROOM_PLAN_SECTION = "providerDetailRoomPlanTabSection"
    /**
     * A second date, room and guest panel appears below under the overview basic-information group
     * with a different value, so each placement can be found separately.
     */
    const val PROVIDER_DETAIL_ROOM_PLAN_DATE_ROOM_GUEST_PANEL = "providerDetailRoomPlanDateRoomGuestPanel"
    const val PROVIDER_DETAIL_ROOM_PLAN_CHIP_FILTERS = "providerDetailRoomPlanChipFilters"
    /**
     * "providerDetailRoomPlanPlanCard" is the leading part of the booking, vacancy calendar,
     * expand, favorite, point and member-benefit values that follow. Only an exact match selects
     * the card itself; a substring search returns the card together with those child controls.
     */
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD = "providerDetailRoomPlanPlanCard"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_SEE_ALL_PLAN="providerDetailRoomPlanPlanSeeAllPlan"

    // 施設サマリー
    const val PROVIDER_DETAIL_ITEM_BASIC_INFO_ROOM_CARD_PLAN_CARD = "providerDetailItemBasicInfoRoomCardPlanCard"


    /**
     * The room card value shares the "providerDetailRoomPlan" prefix with the plan card values but
     * not "PlanCard", so searches for plan cards do not reach it.
     */
    const val PROVIDER_DETAIL_ROOM_PLAN_PROVIDER_ROOM_CARD = "providerDetailRoomPlanProviderRoomCard"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_BOOKING_BUTTON = "providerDetailRoomPlanPlanCardBookingButton"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_CHECK_VACANCY_CALENDAR_BUTTON = "providerDetailRoomPlanPlanCardCheckVacancyCalendarButton"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_SEE_DETAIL_BUTTON = "providerDetailRoomPlanPlanSeeDetailButton"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_EXPAND_BUTTON = "providerDetailRoomPlanPlanCardExpandButton"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_FAVORITE_TOGGLE = "providerDetailRoomPlanPlanCardFavoriteToggle"
    /**
     * The value carries an overview basic-information path that the constant name leaves out.
     * Anything matching by string must use the value as written.
     */
    const val PROVIDER_DETAIL_INFORMATION_PLAN_LIST_STATE_ITEM = "providerDetailOverviewBasicInformationPlanListStateItem"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_CHECK_VACANCY_CALENDAR = "providerDetailRoomPlanPlanCardCheckVacancyCalendar"
    /**
     * The value belongs to the plan-view list family further down, which starts with
     * "providerDetailRoomPlanPlanViewListItem", even though this constant sits among the plan card
     * tags.
     */
    const val PROVIDER_DETAIL_ROOM_PLAN_LIST_ITEM_PLAN_CARD_ROOMS_CARD = "providerDetailRoomPlanPlanViewListItemPlanCardRoomsRoomCard"

    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_POINT_BREAKDOWN_BOTTOM_SHEET = "providerDetailRoomPlanPlanCardPointBreakdownBottomSheet"

    const val PROVIDER_DETAIL_BOTTOM_SHEET_ACCESS_INFO_SECTION = "providerDetailBottomSheetAccessInfoSection"
    /**
     * The row value extends the section value above it. For example, a search for
     * "providerDetailBottomSheetAccessInfoSection" by prefix yields the section and every row.
     */
    const val PROVIDER_DETAIL_BOTTOM_SHEET_ACCESS_INFO_SECTION_ROW = "providerDetailBottomSheetAccessInfoSectionRow"

    /**
     * "providerDetailProviderBasicInfo" begins many later values, such as the coupon card, the
     * facilities, and the room and plan card controls. Locate this container by exact value.
     */
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO = "providerDetailProviderBasicInfo"
    const val PROVIDER_DETAIL_YADO_NEWS_SCREEN = "providerDetailYadoNewsScreen"


    const val PROVIDER_DETAIL_PROVIDER_DETAIL_SCREEN_TAB = "providerDetailProviderDetailScreenTab"

    const val PROVIDER_DETAIL_PROVIDER_REVIEW_SECTION_ITEM_VIEW = "providerDetailProviderReviewSectionItemView"

    // 概要
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_ACCESS_INFO_SECTION = "providerDetailOverviewBasicInformationAccessInfoSection"
    const val PROVIDER_DETAIL_OVERVIEW_OTHER_INFO_SECTION = "providerDetailOverviewOtherInfoSection"

    const val PROVIDER_DETAIL_GOOGLE_MAP = "providerDetailGoogleMap"

    const val PROVIDER_DETAIL_OVERVIEW_REVIEW_SECTION_SEE_DETAIL_BUTTON="providerDetailOverviewReviewSectionSeeDetailButton"

    const val PROVIDER_DETAIL_OVERVIEW_YADO_NEWS_SEE_ALL_BUTTON="providerDetailOverviewYadoNewsSeeAllButton"

    // クーポン

    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_YADO_COUPON_SECTION_CARD="providerDetailProviderBasicInfoYadoCouponSectionCard"

    const val PROVIDER_DETAIL_OVERVIEW_YADO_COUPON_ITEM="providerDetailOverviewYadoCouponItem"

    /**
     * The terms value extends the coupon item value, so the same exact-versus-prefix rule applies
     * as for the plan card above.
     */
    const val PROVIDER_DETAIL_OVERVIEW_YADO_COUPON_ITEM_TERMS_AND_CONDITION="providerDetailOverviewYadoCouponItemTermsAndCondition"

    // お知らせ

    const val PROVIDER_DETAIL_OVERVIEW_YADO_NEWS_ITEM="providerDetailOverviewYadoNewsItem"

    const val PROVIDER_DETAIL_OVERVIEW_YADO_NEWS_ITEM_IMAGE="providerDetailOverviewYadoNewsItemImage"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_YADO_NEWS_SECTION="providerDetailOverviewBasicInformationYadoNewsSection"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_YADO_COUPON_SECTION = "providerDetailOverviewBasicInformationYadoCouponSection"

    const val PROVIDER_DETAIL_OVERVIEW_SEE_ALL_REVIEWS_BUTTON="providerDetailOverviewSeeAllReviewsButton"

    /**
     * The string is "providerDetailReview", with no tab suffix. Callers must use it exactly as
     * written.
     */
    const val PROVIDER_DETAIL_REVIEW_TAB="providerDetailReview"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_DATE_ROOM_GUEST_PANEL="providerDetailOverviewBasicInformationDateRoomGuestPanel"


    const val REVIEW_DESCRIPTION_ANNOUNCEMENT_INFO_ITEM_TITLE="ReviewDescriptionAnnouncementInfoItemTitle"

    const val REVIEW_DESCRIPTION_ANNOUNCEMENT_INFO_ITEM="ReviewDescriptionAnnouncementInfoItem"

    const val REVIEW_DESCRIPTION_TOTAL_REVIEWS_LABEL="ReviewDescriptionTotalReviewsLabel"

    const val REVIEW_DESCRIPTION_DESCRIPTION_LABEL="ReviewDescriptionDescriptionLabel"

    /**
     * The value's wording differs from the constant name. Any search by string needs the value
     * itself.
     */
    const val REVIEW_DESCRIPTION_BONUS_PROGRAM_TAG="ReviewDescriptionBranoNexTag"

    const val REVIEW_DESCRIPTION_PROVIDER_NAME_LABEL="ReviewDescriptionProviderNameLabel"

    /**
     * The value ends in "Row" although the constant name does not. Each screen's bonus level row
     * (gallery, map, room plan) has its own value further down.
     */
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_BONUS_LEVEL = "providerDetailOverviewBasicInformationBonusLevelRow"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_SUSTAINABILITY_SEE_MORE_BUTTON="providerDetailOverviewBasicInformationSustainabilitySeeMoreButton"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_SEE_ALL_ROOM = "providerDetailOverviewBasicInformationSeeAllRoom"
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_ROOM_CARD = "providerDetailOverviewBasicInformationRoomCard"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_ROOM_ITEM_EXPAND = "providerDetailOverviewBasicInformationRoomItemExpand"
    /**
     * The expand and see-detail values differ only after "RoomItem", so the two controls of one
     * room item can be told apart.
     */
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_ROOM_ITEM_SEE_DETAIL = "providerDetailOverviewBasicInformationRoomItemSeeDetail"

    // 宿情報
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_FACILITIES_WITH_BUTTON_EMPTY_CASE="providerDetailProviderBasicInfoFacilitiesGridWithButtonShownInEmptyCase"

    // FAQ
    const val PROVIDER_DETAIL_OVERVIEW_FAQ_INFO_SECTION="providerDetailOverviewFaqInfoSection"

    /**
     * This overview FAQ item uses the "providerDetail" prefix. The FAQ list screen's item parts
     * below use a separate "faqItemComponent" prefix, so a search by one prefix never reaches the
     * other group.
     */
    const val PROVIDER_DETAIL_OVERVIEW_FAQ_ITEM_COMPONENT="providerDetailOverviewFaqItemComponent"

    const val PROVIDER_DETAIL_OVERVIEW_FAQ_INFO_SECTION_SEE_MORE_BUTTON="providerDetailOverviewFaqInfoSectionSeeMoreButton"

    const val PROVIDER_DETAIL_OVERVIEW_SEE_MORE_BUTTON="providerDetailOverviewSeeMoreButton"


    // FAQ LIST
    const val FAQ_LIST_SCREEN_LIST_ITEM="faqListScreenListItem"

    const val FAQ_ITEM_COMPONENT_TITLE="faqItemComponentTitle"

    const val FAQ_ITEM_COMPONENT_CONTENT="faqItemComponentContent"

    /**
     * Title, content and update time share "faqItemComponent" and differ only in the last word.
     */
    const val FAQ_ITEM_COMPONENT_UPDATE_TIME="faqItemComponentUpdateTime"


    const val PROVIDER_DETAIL_ROOM_PLAN_VIEW_TAB_ROOM="providerDetailRoomPlanViewTabRoom"
    /**
     * The room and plan view tabs differ only in their final word.
     */
    const val PROVIDER_DETAIL_ROOM_PLAN_VIEW_TAB_PLAN="providerDetailRoomPlanViewTabPlan"

    const val PROVIDER_DETAIL_ASK_CHAT_BOT="providerDetailAskChatbot"

    /**
     * This value begins with "providerTravelPlan" rather than "providerDetail", so searches by the
     * "providerDetail" prefix skip it.
     */
    const val PROVIDER_TRAVEL_PLAN_STATUS_CARD_ENROLL_MEMBER_SHIP_BANNER ="providerTravelPlanStatusCardEnrollMembershipBanner"

    const val PROVIDER_SORT_BOTTOM_SHEET_HEADER="providerDetailSortBottomSheetHeader"

    const val PROVIDER_DETAIL_ROOM_PLAN_SECTION_ROOM_PLAN_VIEW_TAB="providerDetailRoomPlanSectionRoomPlanViewTab"
    /**
     * The value ends in uppercase "GALLERY"; a case-sensitive lookup must keep that casing.
     */
    const val PROVIDER_DETAIL_TAB_GALLERY="providerDetailTabGALLERY"


    const val PROVIDER_DETAIL_BONUS_PROGRAM_DETAIL_BOTTOM_SHEET = "providerDetailBranoNexDetailBottomSheet"

    // ACCESS_INFO_BOTTOM_SHEET
    const val PROVIDER_DETAIL_ACCESS_INFO_BOTTOM_SHEET_MODAL_HEADER = "providerDetailAccessInfoBottomSheetModalHeader"
    const val PROVIDER_DETAIL_ACCESS_INFO_BOTTOM_SHEET = "providerDetailAccessInfoBottomSheet"

    // 宿ニュース
    const val PROVIDER_DETAIL_YADO_NEWS_COMMON_SECTION="providerDetailYadoNewsCommonSection"

    /**
     * Each news part has a plain value and a "SinglePage" value, so the same part can be located
     * separately in each of its two contexts.
     */
    const val PROVIDER_DETAIL_YADO_NEWS_COMMON_SECTION_SINGLE_PAGE="providerDetailYadoNewsCommonSectionSinglePage"

    const val PROVIDER_DETAIL_YADO_NEWS_CONTENT_SECTION="providerDetailYadoNewsContentSection"

    const val PROVIDER_DETAIL_YADO_NEWS_CONTENT_SECTION_SINGLE_PAGE="providerDetailYadoNewsContentSectionSinglePage"
    const val PROVIDER_DETAIL_YADO_NEWS_SINGLE_PAGE="providerDetailYadoNewsSinglePage"

    const val PROVIDER_DETAIL_YADO_NEWS_ROOM_OR_PLAN_CARD_WITH_ROOM="providerDetailYadoNewsRoomOrPlanCardWithRoom"
    const val PROVIDER_DETAIL_YADO_NEWS_ROOM_OR_PLAN_CARD_WITH_PLAN="providerDetailYadoNewsRoomOrPlanCardWithPlan"

    const val PROVIDER_DETAIL_THEME_YADO_NEWS_ROOM_OR_PLAN_CARD_WITH_ROOM="providerDetailThemeYadoNewsRoomOrPlanCardWithRoom"
    /**
     * The theme variants add "Theme" after "providerDetail", so they are not found by the
     * non-theme prefix.
     */
    const val PROVIDER_DETAIL_THEME_YADO_NEWS_ROOM_OR_PLAN_CARD_WITH_PLAN="providerDetailThemeYadoNewsRoomOrPlanCardWithPlan"

    /**
     * The value says "ExpandedContent" where the constant says section, and the single-page value
     * follows the same pattern.
     */
    const val PROVIDER_DETAIL_YADO_NEWS_EXPANDED_SECTION="providerDetailYadoNewsExpandedContent"
    const val PROVIDER_DETAIL_YADO_NEWS_EXPANDED_SECTION_SINGLE_PAGE="providerDetailYadoNewsExpandedContentSinglePage"

    const val PROVIDER_DETAIL_YADO_NEWS_CHIP_FILTERS="providerDetailYadoNewsChipFilters"
    const val PROVIDER_DETAIL_YADO_NEWS_CHIP_FILTERS_ITEM="providerDetailYadoNewsChipFiltersItem"
    const val PROVIDER_DETAIL_YADO_NEWS_CHIP_FILTERS_BUTTON="providerDetailYadoNewsChipFiltersButton"

    const val PROVIDER_DETAIL_YADO_NEWS_ORDER_BUTTON="providerDetailYadoNewsOrderButton"
    const val PROVIDER_DETAIL_YADO_NEWS_SUB_HEADER="providerDetailYadoNewsSubHeader"


    const val PROVIDER_DETAIL_YADO_NEWS_TAGS_ITEM="providerDetailYadoNewsTagsItem"

    const val PROVIDER_DETAIL_YADO_NEWS_COLLAPSED_TAGS_ITEM="providerDetailYadoNewsCollapsedTagsItem"

    const val PROVIDER_DETAIL_YADO_NEWS_CONTENT_SECTION_SHARE_BUTTON="providerDetailYadoNewsContentSectionShareButton"
    /**
     * The single-page share button does not extend the content-section share button value, so
     * neither is found by searching for the other.
     */
    const val PROVIDER_DETAIL_YADO_NEWS_SHARE_BUTTON_SINGLE_PAGE="providerDetailYadoNewsShareButtonSinglePage"

    const val PROVIDER_DETAIL_YADO_NEWS_CONTENT_SECTION_SEE_DETAIL_BUTTON="providerDetailYadoNewsContentSectionSeeDetailButton"

    const val PROVIDER_DETAIL_THEME_YADO_NEWS_LIST_ITEM_IMAGE="providerDetailThemeYadoNewsListItemImage"
    const val PROVIDER_DETAIL_THEME_YADO_NEWS_PAGE="providerDetailThemeYadoNewsPage"
    const val PROVIDER_DETAIL_THEME_YADO_NEWS_PAGE_EXPANDED_GALLERY_VIEW="providerDetailThemeYadoNewsPageExpandedGalleryView"

    const val PROVIDER_DETAIL_BOTTOM_SHEET_ACCESS_INFO_SECTION_SEE_MORE_ROOM_DETAILS="providerDetailBottomSheetAccessInfoSectionSeeMoreRoomDetails"


    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_POINT_DEDUCTED_PRICE_BOTTOM_SHEET="providerDetailRoomPlanPlanCardPointDeductedPriceBottomSheet"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_POINT_DEDUCTED_PRICE_BOTTOM_SHEET="providerDetailRoomPlanPlanViewListPointDeductedPriceBottomSheet"

    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_ITEM="providerDetailRoomPlanPlanViewListItem"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_ITEM_PLAN_CARD="providerDetailRoomPlanPlanViewListItemPlanCard"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_ITEM_PLAN_CARD_ROOMS_SEE_DETAIL_BUTTON="providerDetailRoomPlanPlanViewListItemPlanCardRoomsSeeDetailButton"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_ITEM_PLAN_CARD_ROOMS_SEE_MORE_ROOMS="providerDetailRoomPlanPlanViewListItemPlanCardRoomsSeeMoreRooms"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_ITEM_PLAN_CARD_ROOMS_FAVORITE_TOGGLE="providerDetailRoomPlanPlanViewListItemPlanCardRoomsFavoriteToggle"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_EXPANDED_BUTTON="providerDetailRoomPlanPlanViewListExpandedButton"

    // 宿ニュース
    const val PROVIDER_DETAIL_ROOM_OR_PLAN_CARD_IMAGE="providerDetailYadoNewsRoomOrPlanCardImage"
    const val PROVIDER_DETAIL_ROOM_OR_PLAN_CARD="providerDetailYadoNewsRoomOrPlanCard"

    // ふるさと納税
    const val PROVIDER_DETAIL_HOMETOWN_TAX_LANDING_BOTTOM_SHEET_HEADER="providerDetailHometownTaxLandingBottomSheetHeader"
    const val PROVIDER_DETAIL_HOMETOWN_TAX_LANDING_BOTTOM_SHEET_ICHIBA_LINK_BUTTONS="providerDetailHometownTaxLandingBottomSheetIchibaLinkButtons"
    const val PROVIDER_DETAIL_HOMETOWN_TAX_LANDING_BOTTOM_SHEET_STEPS_LINK_LABEL="providerDetailHometownTaxLandingBottomSheetStepsLinkLabel"
    const val PROVIDER_DETAIL_HOMETOWN_TAX_LANDING_BOTTOM_SHEET_DETAIL_LINK_BUTTON="providerDetailHometownTaxLandingBottomSheetDetailLinkButton"
    /**
     * The header, link buttons, steps label and detail button values above all begin with this
     * sheet's value.
     */
    const val PROVIDER_DETAIL_HOMETOWN_TAX_LANDING_BOTTOM_SHEET="providerDetailHometownTaxLandingBottomSheet"
    const val PROVIDER_DETAIL_OVERVIEW_BOTTOM_SHEET_ACCESS_INFO_SECTION="providerDetailOverviewBottomSheetAccessInfoSection"
    const val PROVIDER_DETAIL_ITEM_BASIC_INFO_ROOM_CARD_SEE_ALL_PLAN_BUTTON="providerDetailItemBasicInfoRoomCardSeeAllPlanButton"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_ROOM_CARD_ENROLL_MEMBERSHIP_BANNER="providerDetailProviderBasicInfoRoomCardEnrollMembershipBanner"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_PROVIDER_FACILITIES="providerDetailProviderBasicInfoProviderFacilities"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_ROOM_FACILITIES="providerDetailProviderBasicInfoRoomFacilities"

    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_PLAN_CARD_SEE_DETAIL_BUTTON = "providerDetailProviderBasicInfoPlanCardSeeDetailButton"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_PLAN_CARD_FAVORITE_TOGGLE = "providerDetailProviderBasicInfoPlanCardFavoriteToggle"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_PLAN_CARD_ROOM_ITEM_SEE_DETAIL_BUTTON = "providerDetailProviderBasicInfoPlanCardRoomItemSeeDetailButton"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_PLAN_CARD_ROOM_ITEM = "providerDetailProviderBasicInfoPlanCardRoomItem"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_PLAN_CARD_ROOM_ITEM_ROOM_CARD = "providerDetailProviderBasicInfoPlanCardRoomItemRoomCard"


    const val PROVIDER_DETAIL_GALLERY_BONUS_LEVEL_ROW="providerDetailGalleryBonusLevelRow"
    const val PROVIDER_DETAIL_MAP_OPEN_MAP_BUTTON="providerDetailMapOpenMapButton"
    const val PROVIDER_DETAIL_MAP_MARKER="providerDetailMapMarker"
    const val PROVIDER_DETAIL_MAP_PROVIDER_MAP_VIEW_FINE="providerDetailMapProviderMapViewFine"
    const val PROVIDER_DETAIL_MAP_PROVIDER_MAP_VIEW_INITIAL="providerDetailMapProviderMapViewInitial"
    /**
     * Fine, initial and denied are three separate values with one common prefix, so each map view
     * variant can be asserted on its own.
     */
    const val PROVIDER_DETAIL_MAP_PROVIDER_MAP_VIEW_DENIED="providerDetailMapProviderMapViewDenied"

    const val PROVIDER_DETAIL_MAP_BONUS_LEVEL_ROW="providerDetailMapBonusLevelRow"
    const val PROVIDER_DETAIL_MAP_ACCESS_INFO_LABEL="providerDetailMapAccessInfoLabel"
    /**
     * The label and card values differ only in their last word.
     */
    const val PROVIDER_DETAIL_MAP_ACCESS_INFO_CARD="providerDetailMapAccessInfoCard"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_PHONE_NUM = "providerDetailOverviewBasicInformationPhoneNumber"
    /**
     * The phone number and fax values share everything before their final word.
     */
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_PHONE_FAX="providerDetailOverviewBasicInformationPhoneFax"
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_PROVIDER_REVIEW_SECTION="providerDetailOverviewBasicInformationProviderReviewSection"
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_HOMETOWN_TAX_PROMO_BANNER = "providerDetailOverviewBasicInformationHometownTaxPromoBanner"
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_MEMBER_BENEFITS = "providerDetailOverviewBasicInformationMemberBenefits"
    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_SUSTAINABILITY_SECTION="providerDetailOverviewBasicInformationSustainabilitySection"
    /**
     * A sub-header with divider gets one overview-level value, separate from the per-section tags
     * above.
     */
    const val PROVIDER_DETAIL_OVERVIEW_SUB_HEADER_WITH_DIVIDER="providerDetailOverviewSubHeaderWithDivider"

    // ソートボトムシート
    const val PROVIDER_DETAIL_SORT_BOTTOM_SHEET = "providerDetailSortBottomSheet"

    const val PROVIDER_DETAIL_OVERVIEW_BASIC_INFORMATION_ROOM_PLAN_VIEW_TAB="providerDetailOverviewBasicInformationRoomPlanViewTab"

    const val PROVIDER_DETAIL_TRAVEL_WEB_VIEW_FOR_HTML_PAGES="providerDetailTravelWebViewForHtmlPages"
    const val PROVIDER_DETAIL_ROOM_PLAN_BONUS_LEVEL_ROW="providerDetailRoomPlanBonusLevelRow"

    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_CHECK_IN_AND_OUT_INFO="providerDetailProviderBasicInfoCheckInAndOutInfo"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_EXPANDED_BUTTON="providerDetailProviderBasicInfoExpandedButton"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_POINT_DEDUCTED_PRICE_BOTTOM_SHEET="providerDetailProviderBasicInfoPointDeductedPriceBottomSheet"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_ROOM_CARD_BOOKING_BUTTON="providerDetailProviderBasicInfoRoomCardBookingButton"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_ROOM_CARD_CHECK_VACANCY_CALENDAR="providerDetailProviderBasicInfoRoomCardCheckVacancyCalendar"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_ROOM_CARD_POINT_INFORMATION="providerDetailProviderBasicInfoRoomCardPointInformation"
    const val PROVIDER_DETAIL_PROVIDER_BASIC_INFO_PLAN_TAB_SEE_ALL_PLAN_BUTTON="providerDetailProviderBasicInfoPlanTabSeeAllPlanButton"
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_CARD_MEMBER_BENEFIT_DETAIL_BOTTOM_SHEET="providerDetailRoomPlanPlanCardMemberBenefitDetailBottomSheet"
    /**
     * This list variant parallels the card variant above it and differs only by "PlanViewList".
     */
    const val PROVIDER_DETAIL_ROOM_PLAN_PLAN_LIST_MEMBER_BENEFIT_DETAIL_BOTTOM_SHEET="providerDetailRoomPlanPlanViewListMemberBenefitDetailBottomSheet"
}
