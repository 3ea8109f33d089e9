/*
 * Tests ProviderDetailViewModel under Robolectric against the server that
 * StandInServer.startForApp starts, with each such test stopping it and calling clearAppSetting in
 * a finally block. Every test builds its view model through the viewModel helper, which fixes most
 * constructor arguments but lets a test pass its own search repository or filter factory so it can
 * read back what the view model stored. A typical test calls initialize, polls with
 * waitOnMainLooper until the state flows settle, and then asserts on their values. Several tests
 * drive the view model through handler objects built around it: GuestsDateSelectionHandler,
 * ProviderEventHandler2 and FilterResetAction. The tab test and the top-bar test start no server
 * and never call initialize.
 */
package app.provider

import testsupport.waitOnMainLooper
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.rpc.args.DateSelectionResultArgs
import java.time.LocalDate
import app.rpc.args.ProviderReSearchResultArgs
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.runBlocking
import androidx.navigation.NavDestination
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import provider.data.Acquired
import provider.data.ProviderDetailTab
import provider.data.Stopped
import standin.AppClients
import standin.StandInServer

/** The detail screen's view model shows an accommodation of the stand-in with its rooms and their plans. */
@RunWith(RobolectricTestRunner::class)
class ProviderDetailViewModelTest {
    /**
     * Builds the view model on a NavBackStackEntry for a bare NavDestination, with OVERVIEWS as
     * the tab and ROOM as the room-plan tab. Both bookmark lambdas throw through error(), so any
     * path that reaches them fails the test loudly. The default search repository and filter
     * factory are fresh on each call; a test passes them in only when it must inspect them
     * afterwards.
     */
    private fun viewModel(hotelNo: Long, tab: ReviewTab?, search: SearchRepository = ProviderReviewTabTest.searchRepository(),
        filters: app.search.filter2.FilterFlowFactory = RoomPlanTabTest.filterFlowFactory()) = ProviderDetailViewModel(
        NavBackStackEntry.create(RuntimeEnvironment.getApplication(), NavDestination("test")), hotelNo, tab,
        ProviderDetailTab.OVERVIEWS, "", false, RoomPlanTab.ROOM, true, "1",
        AppClients.get().providerApiClient(), AppClients.get().reviewApiClient(),
        app.search.flow.KeywordState(), ProviderReviewTabTest.session(signedIn = false), search,
        { error("no bookmark here") }, { error("no bookmark here") }, filters,
        promotionDetailUseCase = { ProviderReviewTabTest.promotions(search) }, checkBookmarkUseCase = ProviderReviewTabTest.checkBookmarks(),
    )

    @Test
    fun showsAccommodationWithRoomsAndPlans() {
        // The server starts before the view model is built, so the clients that AppClients hands
        // to the constructor can reach it. The finally block stops it even when an assertion
        // fails.
        val server = StandInServer.startForApp()
        try {
            val vm = viewModel(1004, null)
            vm.initialize()
            // Both conditions are awaited, so the assertions below run only after loading has
            // ended and a theme is set.
            waitOnMainLooper { !vm.isLoading.value && vm.theme.value != null }

            assertEquals("Ginza Grand", (vm.providerInfo.value as BasicInfoState.Loaded).basicInfo.providerName)
            assertEquals(listOf("Western room 1", "Western room 2"), vm.roomPlans.value.map { it.roomName })
            // Two rooms with two plans each make the four plans priced on the next line.
            assertEquals(listOf(2, 2), vm.roomPlans.value.map { it.plans.orEmpty().size })
            // Undated: each plan's weekday price per adult; the plan list is cheapest first.
            assertEquals(listOf(18000, 20000, 24000, 26000), vm.planList.value.map { it.price!!.total.amount.toInt() })
            // The cheapest plan is first, so this name belongs to the 18000 price.
            assertEquals("Room only (Western room 1)", vm.planList.value.first().planName)
            // The tree's order: basic information, the news (the accommodation has some), then theme 1 of the link, chosen.
            waitOnMainLooper { vm.overviewSubTabs.value.size == 3 }
            // The assertion compares class names only, so it does not depend on the data each
            // sub-tab carries.
            assertEquals(listOf("BasicInformation", "News", "Theme"), vm.overviewSubTabs.value.map { it::class.simpleName })
            assertEquals("Theme", vm.selectedOverViewSubTab.value::class.simpleName)
            assertEquals(ProviderDetailTab.OVERVIEWS, vm.selectedTab.value)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    @Test
    fun datesFromTheDateScreenPriceEachNight() {
        val server = StandInServer.startForApp()
        try {
            val search = ProviderReviewTabTest.searchRepository()
            val vm = viewModel(1004, null, search)
            vm.initialize()
            // June 7, 2027 is a Monday. A fixed date keeps the result independent of today, and
            // stays of one or two nights from it cover only weekday nights.
            val monday = LocalDate.of(2027, 6, 7)
            val totals = { vm.planList.value.map { it.price!!.total.amount.toInt() } }
            // The screen hands the date (branch 0) and guest (branch 1) results to the code's GuestsDateSelectionHandler.
            fun handle(result: Any, branch: Int) = GuestsDateSelectionHandler(vm, vm.viewModelScope,
                androidx.compose.runtime.mutableStateOf(if (branch == 0) vm.guestCondition.value else vm.dateCondition.value),
                androidx.compose.foundation.lazy.LazyListState(), branch)(result)
            // For a date result (branch 0), the handler's state holds the guest condition, which
            // the date result leaves unchanged.
            handle(DateSelectionResultArgs(monday, monday.plusDays(1)), 0)
            waitOnMainLooper { vm.dateCondition.value == monday to monday.plusDays(1) && totals().isNotEmpty() }
            // These totals are for one night, Monday to Tuesday. Extending the stay to Wednesday
            // should double each one, so 18000 would become 36000.
            val oneNight = totals()
            handle(DateSelectionResultArgs(monday, monday.plusDays(2)), 0)
            waitOnMainLooper { vm.dateCondition.value == monday to monday.plusDays(2) && totals().isNotEmpty() }
            // Two weekday nights cost twice one.
            assertEquals(oneNight.map { it * 2 }, totals())
            // A guest result keeps the dates; both are the accommodation's search, which the room detail and coupons read.
            handle(app.rpc.args.GuestSelectionResultArgs(Guests().copy(nAdults = 3)), 1)
            // Once the adults are updated, the dates must still be the two-night stay.
            waitOnMainLooper { vm.guestCondition.value.nAdults == 3 }
            assertEquals(monday to monday.plusDays(2), vm.dateCondition.value)
            // The saved provider search is read back from the repository passed into the view
            // model. This proves the handler stored the dates and guests, not just updated the
            // flows.
            val saved = runBlocking { search.getCurrentProviderDetailSearch() }
            assertEquals(listOf(monday, monday.plusDays(2), 3), listOf(saved.checkInDate, saved.checkOutDate, saved.guests.nAdults))
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    // The re-search screen saves the new search and goes back: its dates and guests price the rooms here.
    @Test
    fun reSearchResultPricesTheRoomsForTheSavedSearch() {
        val server = StandInServer.startForApp()
        try {
            val search = ProviderReviewTabTest.searchRepository()
            val vm = viewModel(1004, null, search)
            vm.initialize()
            waitOnMainLooper { vm.roomPlans.value.isNotEmpty() }
            val monday = LocalDate.of(2027, 6, 7)
            // The search is saved before reSearch is called because reSearch takes its dates and
            // guests from the saved search, not from its arguments. The second Guests argument is
            // the adult count that the test later asserts as 2.
            runBlocking { search.saveSearch(SearchType.AreaSearch(Area("13_1", "Ginza", null)), monday, monday.plusDays(2), Guests(1, 2, 0, 0, 0, 0, 0, 0), emptyMap()) }
            vm.reSearch(ProviderReSearchResultArgs(1, false))
            // The test also waits for a non-empty plan list, so the totals it reads come from
            // after the repricing.
            waitOnMainLooper { vm.dateCondition.value.first == monday && vm.planList.value.isNotEmpty() }
            assertEquals(monday to monday.plusDays(2), vm.dateCondition.value)
            assertEquals(2, vm.guestCondition.value.nAdults)
            // Two weekday nights for two adults: four times the undated price per adult.
            assertEquals(listOf(72000, 80000, 96000, 104000), vm.planList.value.map { it.price!!.total.amount.toInt() })
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    @Test
    fun linkTabOpensRoomsAndPlansOrReviews() {
        // No server and no initialize: the selected tabs come only from the ReviewTab given to the
        // constructor. PLANS maps to ROOMS_AND_PLANS with the PLAN room tab.
        val plans = viewModel(1004, ReviewTab.PLANS)
        assertEquals(ProviderDetailTab.ROOMS_AND_PLANS, plans.selectedTab.value)
        assertEquals(RoomPlanTab.PLAN, plans.roomPlanTab.value)
        // REVIEW selects the review tab, while ROOMS_AND_PLANS keeps the default ROOM room tab.
        assertEquals(ProviderDetailTab.REVIEW, viewModel(1004, ReviewTab.REVIEW).selectedTab.value)
        assertEquals(RoomPlanTab.ROOM, viewModel(1004, ReviewTab.ROOMS_AND_PLANS).roomPlanTab.value)
    }

    @Test
    fun unknownAccommodationIsAnError() {
        val server = StandInServer.startForApp()
        try {
            // Accommodation 9999 is not in the server's data. The load must set both providerInfo
            // to Error and basicError to a non-null value.
            val vm = viewModel(9999, null)
            vm.initialize()
            waitOnMainLooper { vm.providerInfo.value is BasicInfoState.Error }
            assertEquals(true, vm.providerInfo.value is BasicInfoState.Error)
            assertEquals(true, vm.basicError.value != null)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    // ProviderEventHandler2 mode 1: choosing the experience sub-tab asks its status; LOADING loads its title, another
    // status shows the tab's no-experience message.
    @Test
    fun experienceSubTabLoadsThroughItsStatus() {
        val server = StandInServer.startForApp()
        try {
            val vm = viewModel(1004, null)
            // In mode 1, the handler takes a sub-tab object and selects it. For an experience tab,
            // it also fetches that tab's status.
            val selectSubTab = ProviderEventHandler2(vm, 1)
            selectSubTab(ProviderDetailOverViewSubTabBar.AccomodationExperience("exp-1004", "Stories", false))
            // The state starts as NotAvailableState, so any change means the status reply arrived.
            // For "exp-1004", the loaded title names the accommodation.
            waitOnMainLooper { vm.accommodationExperienceState.value != NotAvailableState }
            assertEquals(LoadedState("Guests' experience at Ginza Grand", "Stories"), vm.accommodationExperienceState.value)
            assertEquals("AccomodationExperience", vm.selectedOverViewSubTab.value::class.simpleName)
            selectSubTab(ProviderDetailOverViewSubTabBar.AccomodationExperience("exp-1", "Other", false))
            // For "exp-1", the status is not LOADING, so the state becomes the no-experience
            // object carrying the tab's own title.
            waitOnMainLooper { vm.accommodationExperienceState.value is NotAvailableStateObject }
            assertEquals(NotAvailableStateObject("Other"), vm.accommodationExperienceState.value)
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    // ProviderEventHandler2 mode 10: a coupon code is acquired once; again it is refused, which shows as an error.
    @Test
    fun couponCodeIsAcquiredOnce() {
        val server = StandInServer.startForApp()
        try {
            val vm = viewModel(1004, null)
            // In mode 10, the handler takes a coupon code string. The results are tracked per code
            // in codeHandler.states.
            val submit = ProviderEventHandler2(vm, 10)
            submit("WINTER3000")
            waitOnMainLooper { vm.codeHandler.states.value["WINTER3000"] == Acquired }
            submit("WINTER3000")
            // The repeated code gets an ErrorState in the map and also sets the view model's
            // error. The expired code instead ends as Stopped.
            waitOnMainLooper { vm.codeHandler.states.value["WINTER3000"] is provider.data.ErrorState }
            assertEquals(true, vm.error.value != null)
            submit("EXPIRED500")
            waitOnMainLooper { vm.codeHandler.states.value["EXPIRED500"] == Stopped }
        } finally {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }

    // The top bar's back (FilterResetAction as ProviderTopBarContent2 builds it): the rooms' filters inherit the list's
    // again, the news tags are emptied, and the result goes back.
    @Test
    fun topBarBackResetsTheRoomFiltersToTheListsAndReturns() {
        val filters = RoomPlanTabTest.filterFlowFactory()
        val vm = viewModel(1004, null, filters = filters)
        val onsen = jp.co.valvilio.travel.andro.search.data.BaseFilter.Filter.Standalone.Generic("Onsen", "p", "onsen")
        // Setup: the hotel list has the onsen filter, the room list has none, and the news tags
        // hold one tag. After the reset, the room list should match the hotel list.
        val repository = filters.selectedFiltersRepository
        repository.setNewFilters(listOf(onsen), jp.co.valvilio.travel.andro.search.data.FilterPageType.HOTEL_LIST_UNDATED)
        repository.setNewFilters(emptyList(), jp.co.valvilio.travel.andro.search.data.FilterPageType.ROOM_PLAN_LIST_UNDATED)
        vm.yadoNewsFilterRepository.tags.value = setOf(jp.co.valvilio.travel.andro.provider.data.YadoNewsTag(2, "Facilities"))
        val results = mutableListOf<app.rpc.args.ProviderDetailResultArgs>()
        // Only the result-carrying navigateBack records anything, so the list shows exactly which
        // result was sent back.
        val navigator = object : com.ramcosta.composedestinations.result.ResultBackNavigator<app.rpc.args.ProviderDetailResultArgs> {
            override fun navigateBack(result: app.rpc.args.ProviderDetailResultArgs, onlyIfResumed: Boolean) { results += result }
            override fun setResult(result: app.rpc.args.ProviderDetailResultArgs) = Unit
            override fun navigateBack(onlyIfResumed: Boolean) = Unit
        }
        // The action is invoked directly. It needs no server because it only touches the filter
        // repository, the news tags and the navigator.
        FilterResetAction(vm, navigator, false, true)()
        assertEquals(listOf(onsen), repository.getSelectedFilters(jp.co.valvilio.travel.andro.search.data.FilterPageType.ROOM_PLAN_LIST_UNDATED))
        assertEquals(emptySet<Any>(), vm.yadoNewsFilterRepository.tags.value)
        assertEquals(listOf(app.rpc.args.ProviderDetailResultArgs.INSTANCE), results)
    }
}
