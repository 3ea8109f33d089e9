/*
 * Picks the analytics page-visit event for the hotel detail screen from the selected tab, its
 * overview sub-tab and the room/plan tab, all read from Compose state at the moment of the call.
 * Each call either takes the reset path, which clears hasSentEvent and may log a view_item event,
 * or writes a new event into pageVisitEvent; it never does both. Most page names end in _Dated or
 * _Undated according to isNewRoomPlanFlow, while the gallery, map and review names do not.
 * hasSentEvent is only cleared here, so something else has to set it before the reset path can run
 * again.
 */
package app.provider

import provider.data.ProviderDetailTab
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.analytics.core.RatABTestEvent
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The inputs that change are held as State objects, so each invoke sees their current values
 * rather than the values at construction.
 */
class PageVisitTracker(
    private val isNewRoomPlanFlow: Boolean,
    private val viewModel: ProviderDetailViewModel,
    private val reviewKey: String,
    private val hasSentEvent: MutableState<Boolean>,
    private val selectedTab: State<ProviderDetailTab>,
    private val overViewTabBar: State<ProviderDetailOverViewSubTabBar>,
    private val roomPlanTab: State<RoomPlanTab>,
    private val pageVisitEvent: MutableState<PageVisitEvent?>,
) {
    suspend operator fun invoke() {
        // Runs only after an event was already sent and when the flow flag differs from the dated
        // state the detail was opened with. Clearing hasSentEvent first makes this path fire once
        // per reset.
        if (hasSentEvent.value && isNewRoomPlanFlow != viewModel.isInitiallyDated) {
            // Clearing this before logging means a second call with the same states falls through
            // to building a page event instead.
            hasSentEvent.value = false
            when (selectedTab.value) {
                ProviderDetailTab.OVERVIEWS -> {
                    // Only the basic information sub-tab of the overview tab logs view_item, keyed
                    // by hotelNo; every other tab and sub-tab leaves this path silent.
                    if (overViewTabBar.value is ProviderDetailOverViewSubTabBar.BasicInformation) {
                        AnalyticsManager.log(
                            FirebaseEvent("view_item", viewModel.hotelNo),
                        )
                    }
                }

                ProviderDetailTab.ROOMS_AND_PLANS,
                ProviderDetailTab.GALLERY,
                ProviderDetailTab.MAP,
                ProviderDetailTab.REVIEW,
                -> {
                }
            }
            // Returning here leaves pageVisitEvent holding whatever value it had before.
            return
        }

        // The when over the tab has no else branch, so a new tab value must get a branch here
        // before this compiles.
        pageVisitEvent.value =
            when (selectedTab.value) {
                ProviderDetailTab.OVERVIEWS -> {
                    // For example, the overview tab with the basic information sub-tab and
                    // isNewRoomPlanFlow false yields the pageName Hotel_Top_Undated.
                    when (val subTab = overViewTabBar.value) {
                        is ProviderDetailOverViewSubTabBar.AccomodationExperience ->
                            PageVisitEvent(
                                siteSection = "Product",
                                serviceName = "HtlDom",
                                pageName = "Hotel_Top${if (isNewRoomPlanFlow) "_Journal_Dated" else "_Journal_Undated"}",
                                pageType = "shop_item",
                            )

                        is ProviderDetailOverViewSubTabBar.BasicInformation ->
                            PageVisitEvent(
                                siteSection = "Product",
                                serviceName = "HtlDom",
                                pageName = "Hotel_Top${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                pageType = "shop_item",
                            )

                        is ProviderDetailOverViewSubTabBar.News -> {
                            // With no news item selected, the list page is reported; with
                            // isNewRoomPlanFlow true it is named Hotel_Top_Topic_list_Dated.
                            if (subTab.selectedYadoNews == null) {
                                PageVisitEvent(
                                    siteSection = "Product",
                                    serviceName = "HtlDom",
                                    pageName = "Hotel_Top_Topic_list${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                    pageType = "shop_item",
                                )
                            } else {
                                // A selected news item reports the single-topic page,
                                // Hotel_Top_Topic followed by the dated or undated suffix.
                                PageVisitEvent(
                                    siteSection = "Product",
                                    serviceName = "HtlDom",
                                    pageName = "Hotel_Top_Topic${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                    pageType = "shop_item",
                                )
                            }
                        }

                        is ProviderDetailOverViewSubTabBar.Theme ->
                            PageVisitEvent(
                                siteSection = "Product",
                                serviceName = "HtlDom",
                                pageName = "Hotel_Top_Theme${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                pageType = "shop_item",
                            )
                    }
                }
                // Only the page name depends on roomPlanTab; for example, PLAN in the undated flow
                // gives Plan_List_Undated.
                ProviderDetailTab.ROOMS_AND_PLANS ->
                    PageVisitEvent(
                        siteSection = "Product",
                        serviceName = "HtlDom",
                        pageName =
                            when (roomPlanTab.value) {
                                RoomPlanTab.ROOM -> "Room_List${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}"
                                RoomPlanTab.PLAN -> "Plan_List${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}"
                            },
                        pageType = "shop_item",
                    )
                // The gallery and map names carry no dated or undated suffix.
                ProviderDetailTab.GALLERY ->
                    PageVisitEvent(
                        siteSection = "Product",
                        serviceName = "HtlDom",
                        pageName = "Photo_List",
                        pageType = "shop_item",
                    )
                ProviderDetailTab.MAP ->
                    PageVisitEvent(
                        siteSection = "Product",
                        serviceName = "HtlDom",
                        pageName = "Access",
                        pageType = "shop_item",
                    )
                // The review list is reported as an A/B test event with its value taken from
                // reviewKey. Because it is assigned to pageVisitEvent, RatABTestEvent has to be a
                // PageVisitEvent.
                ProviderDetailTab.REVIEW ->
                    RatABTestEvent(
                        key = "trvab_1",
                        value = reviewKey,
                        siteSection = "Product",
                        serviceName = "HtlDom",
                        pageName = "Review_List",
                        pageType = "shop_item",
                    )
            }
    }
}
