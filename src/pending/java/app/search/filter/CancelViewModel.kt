/*
 * Wires app data flows into a caller-supplied collector, and carries out steps of an HTTP client
 * call whose response bodies may be a Ktor ByteReadChannel. The flow functions share one shape:
 * they read ids or flags from their arguments, pick a FilterPageType or source flow, pair it with
 * a transform object holding the view model, repository or sort order, and hand the result to the
 * collector. The HTTP functions work on a request builder: sendHttpRequest builds and checks the
 * request before the engine runs it, sendWithMethodCheck and sendWithTimeout wrap sending, and
 * logResponse writes the response header log. The class keeps no fields, so all state comes in
 * through parameters.
 */
package app.search.filter

import android.content.Context
import app.bookmark.BookmarkQuery
import app.bookmark.Target
import app.collect.ForwardingCollector
import app.combine.UndatedStateCombiner
import app.data.PlanRepository
import app.flow.MappedFlow
import app.provider.HotelArgs
import app.provider.HotelListUpdateTransform
import app.provider.HotelListViewModel
import app.provider.KeywordSearchTransform
import app.provider.PlanResultStart
import app.provider.PlanResultTransform
import app.provider.ProviderDetailViewModel
import app.provider.RoomDetailPlanViewModel
import app.provider.RoomResultStart
import app.provider.RoomResultTransform
import app.provider.SearchViewModel
import app.provider.search.PlanListLoader
import app.provider.search.ProviderPlanSearchUseCase
import app.search.flow2.ProviderRoomSearchAltFlow
import app.provider.search.RoomDetailSearchTransform
import app.provider.search.RoomListLoader
import app.provider.search.RoomPlanSearchTransform
import app.repository.BookmarkRepository
import app.repository.HotelListRepository
import app.reservation2.MyPageStateBuilder
import app.reservation2.MyPageViewModel
import app.reservation2.ReservationDetailViewModel4
import app.search.GetRecentSearchesUseCase
import app.search.GuestState
import app.search.Member
import app.search.RecentSearchStateTransform
import app.search.SearchSettingsUseCase
import app.search.UserInfoNewAndOld
import app.search.filter2.FetchFiltersUseCase
import app.search.filter2.FilterFlowFactory
import com.google.android.gms.internal.measurement.D2_2
import io.ktor.utils.io.ByteReadChannel
import jp.co.valvilio.travel.andro.common.extension.toIor
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CancelViewModel {

    /**
     * Fetches the dated hotel-list filters once, pairs them with a DatedHotelListFilterTransform
     * tied to source, and collects the result into collector through a ForwardingCollector;
     * ze.x_2.p(collector) runs before collection starts.
     */
    suspend fun fetchHotelListFilters(
        collector: ze.m_2,
        filterUseCase: FetchFiltersUseCase,
        source: DatedHotelListSource
    ) {
        val filters = Ae.C_2(filterUseCase.fetchFilters(FilterPageType.HOTEL_LIST_DATED), 2)
        val transformed = ze.x_2.E(filters, DatedHotelListFilterTransform(null, source, 0))
        ze.x_2.p(collector)
        transformed.collect(ForwardingCollector(collector, 4))
    }

    /**
     * The guest-to-member check runs before the state flow is wired, so any re-emitted searches
     * are already pushed when the RecentSearchStateTransform, holding the new user info, starts on
     * searchState.
     */
    suspend fun loadRecentSearches(
        collector: ze.m_2,
        userInfo: UserInfoNewAndOld,
        repository: GetRecentSearchesUseCase
    ) {
        val newInfo = userInfo.newInfo
        // A guest who has just become a member gets the locally stored recent searches re-emitted
        if (newInfo is Member && userInfo.oldInfo is GuestState) {
            val recentSearches = repository
                .searchRepository
                .getLocalRecentSearches()
                .map { it.recentSearch }
            // Each stored recent search is emitted one by one, in list order; when the user change
            // is any other combination, nothing is emitted.
            recentSearches.forEach { repository.recentSearchFlow.emit(it) }
        }
        ze.x_2.n(
            collector,
            ze.x_2.E(MappedFlow(repository.searchState, 2), RecentSearchStateTransform(newInfo, repository, null))
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun sendHttpRequest(context: Ma.f_2, content: Any?, client: ca.d_2, engine: fa.d_2) {
        val requestBuilder = na.d_2()
        val builder = context.d as na.d_2
        requestBuilder.e = builder.e
        requestBuilder.f(builder)

        // Three body cases: null stores va.b_2.a with type info for Any, a va.f_2 instance is
        // stored as is and d(null) is called instead of recording type info, and any other value
        // is stored with type info for Any.
        if (content == null) {
            requestBuilder.d = va.b_2.a
            val type = typeOf<Any>()
            D2_2.u(Any::class.java, type.javaType, type, requestBuilder)
        } else if (content is va.f_2) {
            requestBuilder.d = content
            requestBuilder.d(null)
        } else {
            requestBuilder.d = content
            val type = typeOf<Any>()
            D2_2.u(Any::class.java, type.javaType, type, requestBuilder)
        }

        client.n.a(qa.b_2.b)
        val requestData = requestBuilder.b()
        requestData.f.f(fa.i_2.b, client.o)

        // Headers that only the engine may set
        val unsafeHeaders = requestData.c.names().filter { sa.t_2.a.contains(it) }
        // Any match fails the whole request before the engine runs; a request carrying two such
        // headers gets both names in the message.
        if (unsafeHeaders.isNotEmpty()) {
            throw Qe.e_2("Header(s) $unsafeHeaders are controlled by the engine and cannot be set explicitly", 0)
        }

        // Each capability the request carries must be contained in engine.D(); the first one
        // missing throws IllegalArgumentException, so the engine is never called for that request.
        for (capability in requestData.g) {
            if (!engine.D().contains(capability)) {
                throw IllegalArgumentException("Engine doesn't support $capability")
            }
        }

        val responseData = fa.a_2.a(engine, requestData) as na.g_2
        val call = da.c_2(client)
        call.e = na.a_2(call, requestData)
        call.f = da.g_2(call, responseData)
        val body = responseData.e
        // Only a body that is not a ByteReadChannel is also stored in the call attributes under
        // da.c_2.h; a channel body stays only on the response data.
        if (body !is ByteReadChannel) {
            call.attributes.f(da.c_2.h, body)
        }
        val response = call.d()
        client.n.a(qa.b_2.c)
        we.I_2.k(response.coroutineContext).F(ca.a_2(client, response))
        context.d(call)
    }

    /**
     * Sends the request once; when the method read from call.c() is not in ia.F_2.a the call is
     * returned as is, otherwise the request, call and client go to ia.D_2.c, whose result is
     * returned.
     */
    suspend fun sendWithMethodCheck(sender: ia.k0_2, request: na.d_2, client: ca.d_2): Any? {
        val call = sender.a(request) as da.c_2
        if (!ia.F_2.a.contains(call.c().method)) {
            return call
        }
        return ia.D_2.c(sender, request, call, client)
    }

    suspend fun sendWithTimeout(sender: ia.k0_2, request: na.d_2, plugin: ia.f0_2, client: ca.d_2): Any? {
        val protocol = request.a.a
        // Web socket requests are sent without a timeout
        if (protocol.a == "ws" || protocol.a == "wss") {
            return sender.a(request)
        }
        val key = ia.f0_2.d
        // Per-request settings live in a map in the request attributes under key; when none exist
        // but the plugin has any of its three values, a new ia.b0_2 is created and stored in that
        // map so the plugin values apply.
        val attributes = request.f
        val capabilities = attributes.e(fa.g_2.a) as Map<*, *>?
        var capability = capabilities?.get(key) as ia.b0_2?
        if (capability == null && (plugin.a != null || plugin.b != null || plugin.c != null)) {
            capability = ia.b0_2()
            @Suppress("UNCHECKED_CAST")
            (attributes.a(fa.g_2.a, na.c_2.f) as MutableMap<Any?, Any?>)[key] = capability
        }
        if (capability != null) {
            // Each per-request field keeps its own value and falls back to the plugin value, and
            // each result passes through ia.b0_2.a; for example, no request value with plugin.a at
            // 5000 gives capability.a of 5000.
            capability.b = (capability.b ?: plugin.b).also { ia.b0_2.a(it) }
            capability.c = (capability.c ?: plugin.c).also { ia.b0_2.a(it) }
            var timeout = (capability.a ?: plugin.a).also { ia.b0_2.a(it) }
            capability.a = timeout
            if (timeout == null) {
                timeout = plugin.a
            }
            // Long.MAX_VALUE counts as no timeout, so no job starts; any other value starts a job
            // via we.I_2.p with an ia.d0_2 holding the timeout and request, and an ia.c0_2
            // wrapping that job is handed to request.e.F.
            if (timeout != null && timeout != Long.MAX_VALUE) {
                val timeoutJob = we.I_2.p(client, null, null, ia.d0_2(timeout, request, request.e, null), 3)
                request.e.F(ia.c0_2(timeoutJob, 0))
            }
        }
        return sender.a(request)
    }

    /**
     * Pairs the view model's plan details flow with a ProviderSortTransform carrying the use case,
     * view model and sortOrder.
     */
    suspend fun observeSortedPlans(
        collector: ze.m_2,
        sortOrder: SortOrderBasis,
        viewModel: ProviderDetailViewModel,
        planSearch: ProviderPlanSearchUseCase
    ) {
        ze.x_2.n(
            collector,
            ze.x_2.E(viewModel.planDetailsFlow, ProviderSortTransform(null, planSearch, viewModel, sortOrder, 3))
        )
    }

    suspend fun loadPlanSearch(
        collector: ze.m_2,
        args: HotelArgs,
        repository: PlanRepository
    ) {
        val hotelId = args.hotelId
        // Plans from a PlanListLoader keyed by hotelId are mapped by PlanResultTransform and
        // passed with a PlanResultStart to ze.C_2 before reaching collector.
        val plans = ze.x_2.E(ze.G0_2(PlanListLoader(repository, hotelId, null)), PlanResultTransform(3, null))
        ze.x_2.n(collector, ze.C_2(PlanResultStart(2, null), plans))
    }

    suspend fun loadRoomList(
        collector: ze.m_2,
        args: HotelArgs,
        repository: BookmarkRepository
    ) {
        val hotelId = args.hotelId
        // Mirrors loadPlanSearch, but the RoomListLoader reads from a BookmarkRepository and the
        // results go through RoomResultTransform and RoomResultStart.
        val rooms = ze.x_2.E(ze.G0_2(RoomListLoader(repository, hotelId, null)), RoomResultTransform(3, null))
        ze.x_2.n(collector, ze.C_2(RoomResultStart(2, null), rooms))
    }

    suspend fun observeRoomPlans(
        collector: ze.m_2,
        sortType: SortOrderBasis,
        args: HotelArgs,
        planSearch: ProviderPlanSearchUseCase
    ) {
        val hotelId = args.hotelId
        val filters = planSearch.filters.observeFilters(
            FilterPageType.ROOM_PLAN_LIST_DATED,
            FilterPageType.ROOM_PLAN_LIST_UNDATED
        )
        // Same dated and undated page types as observeRoomSearch; the two differ in the search
        // object given to RoomPlanSearchTransform and its last argument, 1 here and 0 there.
        ze.x_2.n(collector, ze.x_2.E(filters, RoomPlanSearchTransform(planSearch, hotelId, sortType, null, 1)))
    }

    suspend fun observeRoomSearch(
        collector: ze.m_2,
        sortType: SortOrderBasis,
        args: HotelArgs,
        roomSearch: ProviderRoomSearchAltFlow
    ) {
        val hotelId = args.hotelId
        val filters = roomSearch.filters.observeFilters(
            FilterPageType.ROOM_PLAN_LIST_DATED,
            FilterPageType.ROOM_PLAN_LIST_UNDATED
        )
        ze.x_2.n(collector, ze.x_2.E(filters, RoomPlanSearchTransform(roomSearch, hotelId, sortType, null, 0)))
    }

    suspend fun observeHotelList(
        collector: ze.m_2,
        isDated: Boolean,
        viewModel: HotelListViewModel,
        repository: HotelListRepository
    ) {
        // Pairs the hotel list state with a HotelListUpdateTransform holding the view model,
        // repository and isDated flag.
        ze.x_2.n(
            collector,
            ze.x_2.E(viewModel.hotelListState, HotelListUpdateTransform(null, viewModel, repository, isDated))
        )
    }

    suspend fun updateHotelList(
        collector: ze.m_2,
        isDated: Boolean,
        factory: FilterFlowFactory,
        viewModel: HotelListViewModel
    ) {
        // Two flags pick one of four page types; for example isDated false with a bookmark search
        // gives BOOKMARK_SEARCH_HOTEL_LIST_UNDATED.
        val filters = factory.create(
            if (isDated) {
                if (viewModel.isBookmarkSearch) {
                    FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED
                } else {
                    FilterPageType.HOTEL_LIST_DATED
                }
            } else {
                if (viewModel.isBookmarkSearch) {
                    FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_UNDATED
                } else {
                    FilterPageType.HOTEL_LIST_UNDATED
                }
            }
        )
        ze.x_2.n(collector, filters)
    }

    suspend fun observeSearch(
        collector: ze.m_2,
        isDatedSearch: Boolean,
        viewModel: SearchViewModel,
        useCase: SearchSettingsUseCase
    ) {
        // Dated searches pass a last-search source through KeywordSearchTransform; undated
        // searches join the view model's three undated flows with UndatedStateCombiner.
        val searchFlow = if (isDatedSearch) {
            // Without a keyword the last search other than a hotel keyword search is used
            val lastSearch = if (viewModel.keyword.isEmpty()) {
                useCase.searchRepository.getLastSearchExceptHotelKeywordSearchFlow()
            } else {
                // The current searchState value is read once here rather than observed.
                Ae.C_2(viewModel.searchState.value, 22)
            }
            ze.C_2(lastSearch, KeywordSearchTransform(viewModel, null), 4)
        } else {
            val flows = viewModel.undatedFlows
            ze.x_2.k(flows.first, flows.second, flows.third, UndatedStateCombiner(4, null))
        }
        ze.x_2.n(collector, searchFlow)
    }

    suspend fun observeRoomDetail(
        collector: ze.m_2,
        sortType: SortOrderBasis,
        roomSearch: ProviderRoomSearchAltFlow,
        plan: RoomDetailPlanViewModel
    ) {
        val hotelId = plan.hotelId
        val roomCode = plan.roomCode
        // Narrows to one room by passing hotelId and roomCode to RoomDetailSearchTransform over
        // the room-detail filters, then converts the result with toIor before collecting.
        val roomDetail = ze.x_2.E(
            roomSearch.filters.observeFilters(
                FilterPageType.ROOM_DETAIL_DATED,
                FilterPageType.ROOM_DETAIL_UNDATED
            ),
            RoomDetailSearchTransform(roomSearch, hotelId, roomCode, sortType, null)
        ).toIor()
        ze.x_2.n(collector, roomDetail)
    }

    suspend fun logResponse(context: Ma.f_2, response: pa.b_2, logging: ka.o_2) {
        // Returns at once when the level is NONE or the response attributes hold ka.p_2.b, so
        // nothing is written to the logger in those cases.
        if (logging.b == ka.e_2.NONE || response.b().attributes.b(ka.p_2.b)) return
        val logger = response.b().attributes.c(ka.p_2.a) as ka.d_2
        val header = StringBuilder()
        var failed = false
        try {
            com.bumptech.glide.d_2.v(header, response.b().d(), logging.b, logging.d)
            context.d(context.b())
        } catch (cause: Throwable) {
            // The error is added to the header text and rethrown, so the caller still sees it
            // while finally still writes the header.
            ka.o_2.b(logging, header, response.b().c(), cause)
            failed = true
            throw cause
        } finally {
            logger.f(header.toString())
            // logger.b() runs after a failure or when logging.b.f is false; a successful call with
            // that flag true skips it.
            if (failed || !logging.b.f) {
                logger.b()
            }
        }
    }

    suspend fun observeProviderBookmark(
        collector: ze.m_2,
        viewModel: ReservationDetailViewModel4,
        providerId: String
    ) {
        val repository = viewModel.bookmarkRepository
        // A single target built from providerId with a null second field, queried as PROVIDER
        // bookmarks and mapped by BookmarkResultTransform.
        val targets = setOf(Target(providerId, null))
        ze.x_2.n(
            collector,
            ze.x_2.E(repository.getBookmarks(BookmarkQuery.PROVIDER, targets), BookmarkResultTransform(3, null, 3))
        )
    }

    suspend fun loadMyPage(
        collector: ze.m_2,
        viewModel: MyPageViewModel,
        context: Context
    ) {
        val memberState = viewModel.memberState
        // The builder holds the view model and Android context and is passed to ze.w0_2 for the
        // combine below.
        val stateBuilder = MyPageStateBuilder(viewModel, context, null)
        val flows = arrayOf<ze.l_2>(
            memberState,
            viewModel.reservationFlow,
            viewModel.couponFlow,
            viewModel.pointFlow,
            viewModel.noticeFlow
        )
        // As in fetchHotelListFilters, ze.x_2.p(collector) runs before any page flow is collected.
        ze.x_2.p(collector)
        // Combines the five page flows into one state emitted to the collector
        Ae.c_2.a(ze.B0_2.d, ze.w0_2(null, stateBuilder, 2), collector, flows)
    }
}
