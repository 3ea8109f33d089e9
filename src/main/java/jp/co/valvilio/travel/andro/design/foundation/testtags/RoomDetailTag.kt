/*
 * Holds string constants for elements of the room detail screen, grouped by blank lines: header
 * and plan card, bonus level, facilities grid, sharing, sorting, filters, snack bar and loading
 * views, the date-room-guest panel, and plan count labels. Each is a const val, so its value is
 * inlined where used.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object RoomDetailTag {
    const val ROOM_DETAIL_NAVIGATOR_HEADER = "roomDetailNavigatorHeader"
    const val ROOM_DETAIL_ROOM_FEATURES = "roomDetailRoomFeatures"
    const val ROOM_DETAIL_ROOM_DETAIL_PLAN_CARD = "roomDetailRoomDetailPlanCard"

    const val ROOM_DETAIL_BONUS_LEVEL_ROW = "roomDetailBonusLevelRow"
    /**
     * The value does not mirror this constant's name as the others do, so code that matches on the
     * raw string must use this exact value.
     */
    const val ROOM_DETAIL_BONUS_PROGRAM_DETAIL_BOTTOM_SHEET = "roomDetailBranoNexDetailBottomSheet"

    const val ROOM_DETAIL_FACILITIES_GRID = "roomDetailFacilitiesGrid"
    const val ROOM_DETAIL_FACILITIES_GRID_TITLE = "roomDetailFacilitiesGridTitle"
    const val ROOM_DETAIL_FACILITIES_GRID_FACILITY_GRID = "roomDetailFacilitiesGridFacilityGrid"
    const val ROOM_DETAIL_FACILITIES_GRID_FACILITY_GRID_ALTERING_VERTICAL_GRID = "roomDetailFacilitiesGridFacilityGridAlteringVerticalGrid"
    const val ROOM_DETAIL_FACILITIES_GRID_FACILITY_GRID_ALTERING_VERTICAL_GRID_TEXT = "roomDetailFacilitiesGridFacilityGridAlteringVerticalGridText"

    const val ROOM_DETAIL_SHARE_BUTTON = "roomDetailShareButton"
    const val ROOM_DETAIL_SORT_BOTTOM_SHEET = "roomDetailSortBottomSheet"
    const val ROOM_DETAIL_CHIP_FILTERS = "roomDetailChipFilters"
    const val ROOM_DETAIL_SNACK_BAR = "roomDetailSnackBar"
    const val ROOM_DETAIL_PLAN_STATE_LOADING_VIEW = "roomDetailPlanStateLoadingView"
    const val ROOM_DETAIL_ROOM_INFO_STATE_LOADING_VIEW = "roomDetailRoomInfoStateLoadingView"

    /**
     * The two panel input values begin with the panel's own value, so a prefix match on the panel
     * also finds its inputs.
     */
    const val ROOM_DETAIL_DATE_ROOM_GUEST_PANEL = "roomDetailDateRoomGuestPanel"
    const val ROOM_DETAIL_DATE_ROOM_GUEST_PANEL_CALENDAR_INPUT = "roomDetailDateRoomGuestPanelCalendarInput"
    const val ROOM_DETAIL_DATE_ROOM_GUEST_PANEL_MINIMIZED_ROOM_GUEST_INPUT = "roomDetailDateRoomGuestPanelMinimizedRoomGuestInput"

    const val ROOM_DETAIL_PLAN_ROOM_PAGE_CONTENT_LABEL_PLAN_FOR_THIS_ROOM = "roomDetailPlanRoomPageContentLabelPlanForThisRoom"
    const val ROOM_DETAIL_PLAN_ROOM_PAGE_CONTENT_LABEL_PLAN_COUNT = "roomDetailPlanRoomPageContentLabelPlanCount"
}
