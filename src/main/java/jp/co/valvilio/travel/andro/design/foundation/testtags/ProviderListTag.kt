/*
 * Holds compile-time string constants in a single stateless object, with names that describe parts
 * of a provider list: items, plan cards, bottom sheets, the search header, filter chips and
 * buttons. Each const val is copied into every place that reads it at compile time, so a changed
 * value reaches a caller only after that caller is recompiled. Code that matches elements by these
 * strings finds an element only when both sides use the same constant. A literal typed elsewhere
 * will not follow a changed value. Nothing here holds state or depends on call order.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object ProviderListTag {
    const val PROVIDER_LIST_ROOT_COLUMN_ELEMENT = "providerListRootColumnElement"
    const val PROVIDER_LIST_LOADING = "providerListLoading"
    const val PROVIDER_LIST_TOP_BAR = "providerListTopBar"
    const val PROVIDER_LIST_DATED_TOGGLE_LABEL = "providerListDatedToggleLabel"
    /**
     * The value says BranoNex where the name says BONUS_PROGRAM, and so does every other constant
     * here whose name contains BONUS_PROGRAM. Search by constant name rather than by value text.
     */
    const val PROVIDER_LIST_SIMPLE_ITEM_BONUS_PROGRAM_TAG = "providerListSimpleItemBranoNexTag"
    /**
     * This simple-item banner value and PROVIDER_LIST_ITEM_PLAN_ENROLL_MEMBERSHIP_BANNER are
     * different strings, so a lookup by one never matches an element tagged with the other.
     */
    const val PROVIDER_LIST_SIMPLE_ITEM_ENROLL_MEMBERSHIP_BANNER =
        "providerListSimpleItemEnrollMembershipBanner"
    const val PROVIDER_LIST_SIMPLE_ITEM_FAVORITE_TOGGLE = "providerListSimpleItemFavoriteToggle"
    const val PROVIDER_LIST_SIMPLE_ITEM = "providerListSimpleItem"
    const val PROVIDER_LIST_DATED_TOGGLE = "providerListDatedToggle"
    const val PROVIDER_LIST_BONUS_PROGRAM_DETAIL_BOTTOM_SHEET =
        "providerListBranoNexDetailBottomSheet"
    const val PROVIDER_LIST_DATED_WITH_PLAN_ITEM = "providerListDatedWithPlanItem"
    const val PROVIDER_LIST_ITEM_BONUS_PROGRAM_TAG = "providerListItemBranoNexTag"
    const val PROVIDER_LIST_ITEM_FAVORITE_TOGGLE = "providerListItemFavoriteToggle"
    const val PROVIDER_LIST_ITEM_PROVIDER_NAME_LABEL = "providerListItemProviderNameLabel"
    const val PROVIDER_LIST_ITEM_IMAGE = "providerListItemImage"
    const val PROVIDER_LIST_ITEM_PLAN_CARD = "providerListItemPlanCard"
    /**
     * The two point-information values differ only in their endings, DeductedClick and InfoClick,
     * so an exact match is needed to tell the two targets apart.
     */
    const val PROVIDER_LIST_ITEM_PLAN_POINT_INFORMATION_POINT_DEDUCTED_CLICK =
        "providerListItemPlanPointInformationPointDeductedClick"
    const val PROVIDER_LIST_ITEM_PLAN_POINT_INFORMATION_POINT_INFO_CLICK =
        "providerListItemPlanPointInformationPointInfoClick"
    const val PROVIDER_LIST_ITEM_PLAN_HOMETOWN_TAX_BANNER =
        "providerListItemPlanHometownTaxBanner"
    const val PROVIDER_LIST_ITEM_SEE_DETAIL_BUTTON = "providerListItemSeeDetailButton"
    const val PROVIDER_LIST_ITEM_SEE_ALL_PLAN_BUTTON = "providerListItemSeeAllPlanButton"
    /**
     * This value and the room, review and YadoNews sort-item values begin with providerSort, not
     * providerList. A prefix search on providerList skips them but still matches
     * PROVIDER_LIST_SORT_BOTTOM_SHEET_PLAN_SORT_ITEM.
     */
    const val PROVIDER_SORT_BOTTOM_SHEET_SORT_ITEM = "providerSortBottomSheetSortItem"
    const val PROVIDER_SORT_BOTTOM_SHEET_REVIEW_SORT_ITEM =
        "providerSortBottomSheetReviewSortItem"
    const val PROVIDER_LIST_SORT_BOTTOM_SHEET = "providerListSortBottomSheet"
    /**
     * The value inserts Travel after providerList, which the constant name leaves out.
     */
    const val PROVIDER_LIST_SEARCH_HEADER = "providerListTravelSearchHeader"
    /**
     * The loaded and loading values share the prefix providerListProviderStateLoad, so a prefix
     * match on that text finds both states.
     */
    const val PROVIDER_LIST_PROVIDER_STATE_LOADED = "providerListProviderStateLoaded"
    const val PROVIDER_LIST_PROVIDER_STATE_LOADING = "providerListProviderStateLoading"
    const val PROVIDER_LIST_SIMPLE_ITEM_BONUS_PROGRAM_INFO_BOTTOM_SHEET =
        "providerListSimpleItemBranoNexInfoBottomSheet"
    const val PROVIDER_LIST_ITEM_PLAN_BONUS_PROGRAM_INFO_BOTTOM_SHEET =
        "providerListItemPlanBranoNexInfoBottomSheet"
    const val PROVIDER_LIST_SORT_BOTTOM_SHEET_PLAN_SORT_ITEM =
        "providerListSortBottomSheetPlanSortItem"
    const val PROVIDER_SORT_BOTTOM_SHEET_ROOM_SORT_ITEM =
        "providerSortBottomSheetRoomSortItem"
    const val PROVIDER_SORT_BOTTOM_SHEET_YADO_NEWS_SORT_ITEM =
        "providerSortBottomSheetYadoNewsSortItem"
    const val PROVIDER_LIST_TRAVEL_SNACKBAR = "providerListTravelSnackBar"
    const val PROVIDER_LIST_CHIP_FILTERS = "providerListChipFilters"
    /**
     * These three values lack the providerList prefix that most values in this object carry, so a
     * prefix search on providerList does not find them.
     */
    const val CHIP_FILTERS_BUTTON_SORT = "chipFiltersButtonSort"
    const val CHIP_FILTERS_BUTTON_FILTER = "chipFiltersButtonFilter"
    const val CHIP_FILTERS_FILTER_ITEM = "chipFiltersFilterItem"
    const val PROVIDER_LIST_TOTAL_COUNT_VIEW = "providerListTotalCountView"
    const val PROVIDER_LIST_ITEM_PLAN_RAKUTEN_MOBILE_BANNER = "providerListItemPlanRakutenMobileBanner"
    const val PROVIDER_LIST_ITEM_PLAN_POINT_DEDUCTED_PRICE_BOTTOM_SHEET = "providerListItemPlanPointDeductedPriceBottomSheet"
    const val PROVIDER_LIST_HEADER_SEARCH_DATE_BUTTON = "providerListHeaderSearchDateButton"
    const val PROVIDER_LIST_HEADER_SEARCH_ROOM_GUEST_BUTTON = "providerListHeaderSearchRoomGuestButton"
    const val PROVIDER_LIST_SEARCH_BUTTON = "providerListSearchButton"
    const val PROVIDER_LIST_RESERVE_BUTTON = "providerListReserveButton"
    const val PROVIDER_LIST_ITEM_PLAN_ENROLL_MEMBERSHIP_BANNER =
        "providerListItemPlanEnrollMembershipBanner"
    const val PROVIDER_LIST_ITEM_PLAN_DISCOUNT_BREAKDOWN_INFO_CARD =
        "providerListItemPlanDiscountBreakdownInfoCard"

    /**
     * These two values differ only by the word Ghost, so a substring match on the shorter one also
     * matches the ghost button.
     */
    const val PROVIDER_LIST_BONUS_PROGRAM_EXPLANATION_BUTTON = "providerListBranoNexExplanationButton"
    const val PROVIDER_LIST_BONUS_PROGRAM_EXPLANATION_GHOST_BUTTON = "providerListBranoNexExplanationGhostButton"
    const val PROVIDER_LIST_BONUS_LEVEL_ROW = "providerListBonusLevelRow"

    const val PROVIDER_LIST_ITEM_PROVIDER_REVIEW_LABEL = "providerListItemProvideReviewLabel"
    const val PROVIDER_LIST_ITEM_PROVIDER_REVIEW_TEXT = "providerListItemProviderReviewText"
    const val PROVIDER_LIST_ITEM_PROVIDER_RATING_STAR = "providerListItemProviderRatingStar"

    const val PROVIDER_LIST_HOMETOWN_TAX_PROMO_BANNER = "providerListHometownTaxPromoBanner"
    const val PROVIDER_LIST_HOMETOWN_TAX_PROMO_BANNER_IMAGE = "providerListHometownTaxPromoBannerImage"

    const val PROVIDER_LIST_TRAVEL_MAP_FLOATING_BUTTON = "providerListTravelMapFloatingButton"

    const val PROVIDER_LIST_SIMPLE_VIEW_TOGGLE = "providerListSimpleViewToggle"
}
