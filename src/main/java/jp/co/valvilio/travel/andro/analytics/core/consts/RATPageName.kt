/*
 * Page-name string constants grouped by screen area, each value being the exact text used as the
 * page name. Most screens come in _Dated and _Undated pairs with the date state written into the
 * string, so the variant must match whether dates are set; calendar, booking-step and review pages
 * have a single value. Constant names and values do not always match word for word, so trace pages
 * by their value.
 */
package jp.co.valvilio.travel.andro.analytics.core.consts

object RATPageName {
    /**
     * Empty value, paralleling EMPTY in RATServiceName and RATSiteSection.
     */
    const val EMPTY = ""

    //BOOK
    const val ROOM_LIST_FILTER_DATED = "Room_List_Filter_Dated"
    const val ROOM_LIST_FILTER_UNDATED = "Room_List_Filter_Undated"
    const val PLAN_LIST_FILTER_DATED = "Plan_List_Filter_Dated"
    const val PLAN_LIST_FILTER_UNDATED = "Plan_List_Filter_Undated"
    const val ROOM_LIST_DATED = "Room_List_Dated"
    const val ROOM_LIST_UNDATED = "Room_List_Undated"
    /**
     * Calendar pages carry no date suffix, unlike the list and detail pages around them.
     */
    const val ROOM_LIST_CALENDAR = "Room_List_Calendar"
    const val ROOM_DETAIL_DATED = "Room_Detail_Dated"
    const val ROOM_DETAIL_UNDATED = "Room_Detail_Undated"
    const val ROOM_DETAIL_CALENDAR = "Room_Detail_Calendar"
    const val ROOM_DETAIL_FILTER_DATED = "Room_Detail_Filter_Dated"
    const val ROOM_DETAIL_FILTER_UNDATED = "Room_Detail_Filter_Undated"
    const val PLAN_LIST_DATED = "Plan_List_Dated"
    const val PLAN_LIST_UNDATED = "Plan_List_Undated"
    const val PLAN_LIST_CALENDAR = "Plan_List_Calendar"
    const val PLAN_DETAIL_DATED = "Plan_Detail_Dated"
    const val PLAN_DETAIL_UNDATED = "Plan_Detail_Undated"
    const val PLAN_DETAIL_CALENDAR = "Plan_Detail_Calendar"
    const val PLAN_DETAIL_FILTER_DATED = "Plan_Detail_Filter_Dated"
    const val PLAN_DETAIL_FILTER_UNDATED = "Plan_Detail_Filter_Undated"
    /**
     * Search-form pages under plan detail have their own names, separate from the general
     * SearchForm_ values below.
     */
    const val PLAN_DETAIL_SEARCH_FORM_DATED = "Plan_Detail_SearchForm_Dated"
    const val PLAN_DETAIL_SEARCH_FORM_UNDATED = "Plan_Detail_SearchForm_Undated"
    const val PLAN_DETAIL_SEARCH_FORM_ROOM_GUEST_DATED = "Plan_Detail_SearchForm_RoomGuest_Dated"
    const val PLAN_DETAIL_SEARCH_FORM_ROOM_GUEST_UNDATED = "Plan_Detail_SearchForm_RoomGuest_Undated"

    //BOOK BOOK FORM
    const val BOOKING_STEP_ONE = "1_Input"
    /**
     * Step order is carried by the numeric prefix inside each value; the constant names keep only
     * the step number.
     */
    const val BOOKING_STEP_TWO = "2_Rooming"
    const val BOOKING_STEP_THREE = "3_Done_InputMail"
    const val BOOKING_DETAIL = "BookingDetail"
    /**
     * Only the main and map search forms split by date; the other SearchForm_ values have one
     * each.
     */
    const val SEARCH_FORM_DATED = "SearchForm_Dated"
    const val SEARCH_FORM_UNDATED = "SearchForm_Undated"
    const val SEARCH_FORM_ROOM_GUEST = "SearchForm_RoomGuest"
    const val SEARCH_FORM_MAP_DATED = "SearchForm_Map_Dated"
    const val SEARCH_FORM_MAP_UNDATED = "SearchForm_Map_Undated"
    const val MAP_FILTER_DATED = "Map_Filter_Dated"
    const val MAP_FILTER_UNDATED = "Map_Filter_Undated"
    const val SEARCH_FORM_KEYWORD_SEARCH = "SearchForm_Keyword_Search"
    const val SEARCH_FORM_DATE = "SearchForm_Date"
    const val SEARCH_FORM_PRICE = "SearchForm_Price"
    const val SEARCH_FORM_AREA_INFO = "SearchForm_AreaInfo"
    const val SEARCH_FORM_FILTER = "SearchForm_Filter"


    //BOOKMARK
    const val BOOKMARK_HOTEL_LIST = "Bookmark_Hotel_List"
    /**
     * These constant names say PROVIDER while the values say Hotel, so the values differ from
     * BOOKMARK_HOTEL_LIST only by suffix.
     */
    const val BOOKMARK_PROVIDER_LIST_UNDATED = "Bookmark_Hotel_List_Undated"
    const val BOOKMARK_PROVIDER_LIST_DATED = "Bookmark_Hotel_List_Dated"
    const val BOOKMARK_PLAN_LIST = "Bookmark_Plan_List"
    const val BOOKMARK_PLAN_LIST_DATED = "Bookmark_Plan_List_Dated"
    const val BOOKMARK_PLAN_LIST_UNDATED = "Bookmark_Plan_List_Undated"

    //ACCOUNT
    const val MY_PAGE = "MyPage"
    /**
     * These filter names have no area prefix, unlike the Room_, Plan_ and Map_ filter pages.
     */
    const val FILTER_DATED = "Filter_Dated"
    const val FILTER_UNDATED = "Filter_Undated"
    const val APP_LOGIN_OPEN = "App_Login_Open"


    //CAMPAIGN
    const val CAMPAIGN_LIST = "Campaign_List"
    /**
     * CAMP and EXPERIENCE hold the same strings as the like-named RATServiceName members, so a
     * bare value cannot tell page from service.
     */
    const val CAMP = "Camp"
    const val EXPERIENCE = "Experience"
    const val E_TICKET = "E-ticket"

    //PROVIDER
    const val PROVIDER_TOP_DATED = "Hotel_Top_Dated"
    const val PROVIDER_TOP_TOPIC_DATED = "Hotel_Top_Topic_Dated"
    const val PROVIDER_TOP_THEME_DATED = "Hotel_Top_Theme_Dated"
    /**
     * The list segment is lowercase in both topic-list values, and these strings compare
     * case-sensitively.
     */
    const val PROVIDER_TOP_TOPIC_LIST_DATED = "Hotel_Top_Topic_list_Dated"
    const val PROVIDER_TOP_JOURNAL_DATED = "Hotel_Top_Journal_Dated"
    const val PROVIDER_TOP_UNDATED = "Hotel_Top_Undated"
    const val PROVIDER_TOP_TOPIC_UNDATED = "Hotel_Top_Topic_Undated"
    const val PROVIDER_TOP_THEME_UNDATED = "Hotel_Top_Theme_Undated"
    const val PROVIDER_TOP_TOPIC_LIST_UNDATED = "Hotel_Top_Topic_list_Undated"
    const val PROVIDER_TOP_JOURNAL_UNDATED = "Hotel_Top_Journal_Undated"
    /**
     * These three drop the Hotel_ prefix and date suffix used by the other provider-top values.
     */
    const val PROVIDER_TOP_ACCESS = "Access"
    const val PROVIDER_TOP_REVIEW = "Review_List"
    const val PROVIDER_TOP_PHOTO_LIST = "Photo_List"
    const val PROVIDER_MAP_VIEW = "Hotel_Map"
    const val PROVIDER_LIST_SIMPLE = "Hotel_Simple"
    /**
     * The detailed list uses the bare Hotel value that the other provider names build on.
     */
    const val PROVIDER_LIST_DETAIL = "Hotel"

    //REVIEW
    const val REVIEW_POST_COMPLETE = "Review_Post_Complete"
    const val REVIEW_EDIT_COMPLETE = "Review_Edit_Complete"
    const val REVIEW_POST = "Review_Post"
    const val REVIEW_EDIT = "Review_Edit"
    const val MY_REVIEW = "My_Review"
    const val MY_REVIEW_EDIT_PROFILE = "My_Review_Edit_Profile"

    // DAY PLAN
    const val DAY_PLAN_TOP = "DayPlan_Top"

    // BROWSING HISTORY
    const val BROWSING_HISTORY_LIST = "BrowsedHtl_List"
}
