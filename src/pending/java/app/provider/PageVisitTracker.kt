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
 * Chooses the page-visit analytics event for the provider detail screen from the selected tab and
 * sub-tab. On a reset pass it may log a Firebase "view_item" instead.
 */
class PageVisitTracker(
    private val isNewRoomPlanFlow: Boolean,
    private val providerState: ProviderDetailViewModel,
    private val reviewKey: String,
    private val hasSentEvent: MutableState<Boolean>,
    private val selectedTab: State<ProviderDetailTab>,
    private val overViewTabBar: State<ProviderDetailOverViewSubTabBar>,
    private val roomPlanTab: State<RoomPlanTab>,
    private val pageVisitEvent: MutableState<PageVisitEvent?>,
) {
    suspend operator fun invoke() {
        // Runs only after an event was already sent and when the flow flag differs from
        // collectAnalyticsScreenName. Clearing hasSentEvent first makes this path fire once per
        // reset.
        if (hasSentEvent.value && isNewRoomPlanFlow != providerState.collectAnalyticsScreenName) {
            hasSentEvent.value = false
            when (selectedTab.value) {
                ProviderDetailTab.OverView -> {
                    // Only the BasicInformation sub-tab of OverView logs "view_item" with the
                    // hotel number. Every other tab logs nothing on this path.
                    if (overViewTabBar.value is ProviderDetailOverViewSubTabBar.BasicInformation) {
                        AnalyticsManager.log(
                            FirebaseEvent("view_item", providerState.hotelNo),
                        )
                    }
                }

                // The remaining tabs are listed explicitly so the when stays exhaustive, and a new
                // tab forces a choice here.
                ProviderDetailTab.RoomPlanList,
                ProviderDetailTab.PhotoList,
                ProviderDetailTab.Access,
                ProviderDetailTab.ReviewList,
                -> {
                }
            }
            // Returning here leaves pageVisitEvent holding its previous value.
            return
        }

        // Every tab maps to a non-null event, so this path never sets pageVisitEvent to null. The
        // "_Dated" suffix is used when isNewRoomPlanFlow is true and "_Undated" otherwise. For
        // example, BasicInformation with the flag true gives "Hotel_Top_Dated".
        pageVisitEvent.value =
            when (selectedTab.value) {
                ProviderDetailTab.OverView -> {
                    when (val subTab = overViewTabBar.value) {
                        is ProviderDetailOverViewSubTabBar.AccomodationExperience ->
                            PageVisitEvent(
                                eventCategory = "Product",
                                eventClass = "HtlDom",
                                pageName = "Hotel_Top${if (isNewRoomPlanFlow) "_Journal_Dated" else "_Journal_Undated"}",
                                itemAction = "shop_item",
                            )

                        is ProviderDetailOverViewSubTabBar.BasicInformation ->
                            PageVisitEvent(
                                eventCategory = "Product",
                                eventClass = "HtlDom",
                                pageName = "Hotel_Top${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                itemAction = "shop_item",
                            )

                        is ProviderDetailOverViewSubTabBar.News -> {
                            // With no news item selected the page is the topic list. A selected
                            // item gives the single-topic page name.
                            if (subTab.selectedYadoNews == null) {
                                PageVisitEvent(
                                    eventCategory = "Product",
                                    eventClass = "HtlDom",
                                    pageName = "Hotel_Top_Topic_list${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                    itemAction = "shop_item",
                                )
                            } else {
                                PageVisitEvent(
                                    eventCategory = "Product",
                                    eventClass = "HtlDom",
                                    pageName = "Hotel_Top_Topic${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                    itemAction = "shop_item",
                                )
                            }
                        }

                        is ProviderDetailOverViewSubTabBar.Theme ->
                            PageVisitEvent(
                                eventCategory = "Product",
                                eventClass = "HtlDom",
                                pageName = "Hotel_Top_Theme${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}",
                                itemAction = "shop_item",
                            )
                    }
                }
                ProviderDetailTab.RoomPlanList ->
                    PageVisitEvent(
                        eventCategory = "Product",
                        eventClass = "HtlDom",
                        pageName =
                            when (roomPlanTab.value) {
                                // For example, ROOM with isNewRoomPlanFlow false gives
                                // "Room_List_Undated".
                                RoomPlanTab.ROOM -> "Room_List${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}"
                                RoomPlanTab.PLAN -> "Plan_List${if (isNewRoomPlanFlow) "_Dated" else "_Undated"}"
                            },
                        itemAction = "shop_item",
                    )
                // Photo, access and review pages carry no dated or undated suffix.
                ProviderDetailTab.PhotoList ->
                    PageVisitEvent(
                        eventCategory = "Product",
                        eventClass = "HtlDom",
                        pageName = "Photo_List",
                        itemAction = "shop_item",
                    )
                ProviderDetailTab.Access ->
                    PageVisitEvent(
                        eventCategory = "Product",
                        eventClass = "HtlDom",
                        pageName = "Access",
                        itemAction = "shop_item",
                    )
                // The review list is reported as an A/B test event with variantId taken from
                // reviewKey. Because it is assigned to pageVisitEvent, RatABTestEvent has to be a
                // PageVisitEvent.
                ProviderDetailTab.ReviewList ->
                    RatABTestEvent(
                        testId = "trvab_1",
                        variantId = reviewKey,
                        eventCategory = "Product",
                        eventClass = "HtlDom",
                        pageName = "Review_List",
                        itemAction = "shop_item",
                    )
            }
    }
}
