/*
 * Holds the search screen's in-memory state and saves completed searches to a SQLDelight database.
 * State flows and two conflated channels pass UI choices (type, dates, guests, sort orders,
 * highlighted area layers, bookmark and accommodation-detail searches) between callers, and a
 * linked list serves as a stack of area layers. saveSearch is the write path: in one transaction
 * it finds or inserts the search row, then trims the area, recent and keyword histories to fixed
 * sizes. Read paths turn stored rows into Search values through toNonEntity, either once on the
 * database coroutine context or as flows that re-run when the table changes.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.LinkedList
import jp.co.valvilio.travel.andro.common.utils.SortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.LocationSearchType
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import jp.co.valvilio.travel.andro.search.data.Search
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.di.DatabaseCoroutineContext
import jp.co.valvilio.travel.andro.search.data.isAirportOrOnsenOrStationKeywordSearch
import jp.co.valvilio.travel.andro.search.data.isHotelKeywordSearch
import jp.co.valvilio.travel.andro.search.data.toLocationEntity
import jp.co.valvilio.travel.andro.search.data.toRecentSearchFilters
import jp.co.valvilio.travel.andro.search.data.toRecentSearchType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import search.db.SearchDatabase
import search.cache.SearchEntity
import app.auth.session2.UserRepositoryRef
import app.profile.models.MinimalUserInfo
import app.profile.models.UserInfo

/**
 * The injected clock sets "today" and every stored timestamp, so a fixed clock gives repeatable
 * dates, filters and history order.
 */
class SearchRepository(
    private val database: SearchDatabase,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val clock: Clock,
    @DatabaseCoroutineContext private val coroutineContext: CoroutineContext
) {

    // 検索タイプのカスタム設定
    private val _customSearchType = MutableStateFlow<SearchType?>(value = null)
    /**
     * Starts null, meaning no type chosen yet. A StateFlow drops an update equal to its current
     * value, so sending the same type again notifies no one.
     */
    val customSearchType = _customSearchType.asStateFlow()

    // チェックイン/チェックアウト日のカスタム設定
    private val _customDates = MutableStateFlow<Pair<LocalDate?, LocalDate?>>(
        value = null to null
    )
    /**
     * The first value is check-in and the second is check-out; either can be null on its own.
     */
    val customDates = _customDates.asStateFlow()

    // 条件の設定に使用するゲスト情報
    private val _customGuests = MutableStateFlow<Guests?>(value = null)
    val customGuests = _customGuests.asStateFlow()

    /**
     * Starts true, so the last search stays in use until stopUsingLastSearch is called.
     */
    private val _keepUsingLastSearch = MutableStateFlow(value = true)
    val keepUsingLastSearch = _keepUsingLastSearch.asStateFlow()

    /**
     * Starts true. clearSearchType and showSearchType toggle it without touching customSearchType.
     */
    private val _searchTypeDisplay = MutableStateFlow(value = true)
    val searchTypeDisplay = _searchTypeDisplay.asStateFlow()

    /**
     * Holds the snapshot built by setHighlightedArea, not the live stack, so changes to
     * areaLinkedList show up only after the next setHighlightedArea call.
     */
    private val _highlightedAreas = MutableStateFlow(value = emptyList<AreaLayer>())
    val highlightedAreas: Flow<List<AreaLayer>> = _highlightedAreas
    /**
     * Used as a stack: addLayer pushes onto the tail, and peekLayer and popLayer read the tail,
     * returning null when it is empty.
     */
    private val areaLinkedList = LinkedList<AreaLayer>()

    fun addLayer(layer: AreaLayer) {
        areaLinkedList.add(layer)
    }

    fun peekLayer(): AreaLayer? = areaLinkedList.peekLast()

    fun popLayer(): AreaLayer? = areaLinkedList.pollLast()

    fun clearLayers() {
        areaLinkedList.clear()
    }

    suspend fun clearSearchType() {
        _searchTypeDisplay.emit(value = false)
    }

    suspend fun showSearchType() {
        _searchTypeDisplay.emit(value = true)
    }

    suspend fun updateType(newType: SearchType?) {
        _customSearchType.emit(value = newType)
    }

    suspend fun updateDates(newCheckInDate: LocalDate?, newCheckOutDate: LocalDate?) {
        _customDates.emit(value = newCheckInDate to newCheckOutDate)
    }

    suspend fun updateGuests(newGuests: Guests?) {
        _customGuests.emit(value = newGuests)
    }

    suspend fun startUsingLastSearch() {
        _keepUsingLastSearch.emit(value = true)
    }

    suspend fun stopUsingLastSearch() {
        _keepUsingLastSearch.emit(value = false)
    }

    /**
     * Conflated, so only the latest type is kept: send never suspends, and an unread type is
     * replaced by a newer one. receiveSearchType suspends until a type arrives and consumes it.
     */
    private val selectedSearchType = Channel<SearchType>(Channel.CONFLATED)

    suspend fun sendSearchType(type: SearchType) {
        selectedSearchType.send(element = type)
    }

    suspend fun receiveSearchType(): SearchType = selectedSearchType.receive()

    /**
     * Also conflated. tryReceiveSchedule polls it without suspending and returns a failed
     * ChannelResult when no area is waiting.
     */
    private val scheduleAddingLayers = Channel<Area>(Channel.CONFLATED)

    suspend fun scheduleAddingLayers(area: Area) {
        scheduleAddingLayers.send(element = area)
    }

    fun tryReceiveSchedule(): ChannelResult<Area> = scheduleAddingLayers.tryReceive()

    /**
     * Publishes every stacked layer followed by the given one: for a stack [A, B] and layer C the
     * flow gets [A, B, C]. A null layer publishes an empty list, which clears the highlight but
     * leaves the stack as it is.
     */
    fun setHighlightedArea(layer: AreaLayer?) {
        _highlightedAreas.update {
            layer?.let { areaLinkedList + layer }.orEmpty()
        }
    }

    private val _currentSortOrder = MutableStateFlow<SortOrderBasis>(SortOrder.STANDARD)
    /**
     * Exposed as a plain Flow, so callers cannot read a value directly; a new collector still gets
     * the current order first.
     */
    val currentSortOrder: Flow<SortOrderBasis> = _currentSortOrder

    suspend fun setNewSortOrder(newSortOrder: SortOrderBasis) {
        _currentSortOrder.emit(newSortOrder)
    }

    /**
     * The first value is a set of provider ids and the second is the filter request in effect for
     * them. Both start empty and are always replaced together.
     */
    private val _visitedProviders =
        MutableStateFlow(value = setOf<Long>() to mapOf<String, List<String>>())
    val visitedProviders: Flow<Pair<Set<Long>, Map<String, List<String>>>> = _visitedProviders

    suspend fun setVisitedProviders(providerIds: Set<Long>, filterRequest: Map<String, List<String>>) {
        _visitedProviders.emit(value = providerIds to filterRequest)
    }

    /**
     * Starts with no dates and default guests. lastSearchFlow overwrites it with the last search's
     * dates and guests each time that flow emits.
     */
    private val _providerDetailSearch = MutableStateFlow<ProviderDetailSearch>(
        ProviderDetailSearch(checkInDate = null, checkOutDate = null, guests = Guests())
    )
    val providerDetailSearch: Flow<ProviderDetailSearch> = _providerDetailSearch

    suspend fun setProviderDetailSearch(newSearch: ProviderDetailSearch) {
        _providerDetailSearch.emit(value = newSearch)
    }

    /**
     * A StateFlow always has a value, so first returns the current one at once without suspending.
     */
    suspend fun getCurrentProviderDetailSearch(): ProviderDetailSearch = _providerDetailSearch.first()

    /**
     * The accommodation detail's search, as its use cases read it (the providerDetailSearch getter's
     * JVM name is taken by the property).
     */
    @JvmName("providerDetailSearchFlow")
    fun getProviderDetailSearch(): Flow<ProviderDetailSearch> = providerDetailSearch

    /**
     * One selectAll query is shared by both flows below and by both suspend readers.
     */
    private val lastSearchQuery = database.searchQueries.selectAll()
    /**
     * Cold flow: each collector runs the query and emits again whenever the table changes. The
     * rows map to the one with the latest searchedAt. With no rows it emits an area search with an
     * empty area, entityId -1, check-in today and check-out tomorrow. The onEach step copies each
     * emitted search's dates and guests into providerDetailSearch, so that copy only happens while
     * something collects this flow.
     */
    private val lastSearchFlow: Flow<Search> = lastSearchQuery
        .asFlow()
        .mapToList(coroutineContext)
        .map {
            // Built on every emission, so "today" follows the clock at that moment: a clock on day
            // D gives check-in D and check-out D+1.
            val now = LocalDate.now(clock)
            val default = Search(
                entityId = -1,
                type = SearchType.AreaSearch(
                    area = Area(pathId = "", name = "", areas = null)
                ),
                checkInDate = now,
                checkOutDate = now.plusDays(1),
                guests = Guests(),
                searchedAt = LocalDateTime.now(clock),
            )
            it.maxByOrNull { dto -> dto.searchedAt }?.toNonEntity() ?: default
        }
        .onEach(action = {
            _providerDetailSearch.emit(
                ProviderDetailSearch(
                    checkInDate = it.checkInDate,
                    checkOutDate = it.checkOutDate,
                    guests = it.guests
                )
            )
        })

    /**
     * Starts as a bookmark search with an empty provider id string, no dates and default guests
     * until setSearchFromBookmark replaces it.
     */
    private val _searchFromBookmark = MutableStateFlow(
        Search(
            entityId = -1L,
            type = SearchType.BookmarkSearch(providerIds = ""),
            checkInDate = null,
            checkOutDate = null,
            guests = Guests(),
            searchedAt = LocalDateTime.now(),
        )
    )
    val searchFromBookmark: Flow<Search> = _searchFromBookmark

    suspend fun setSearchFromBookmark(newSearchFromBookmark: Search) {
        _searchFromBookmark.emit(newSearchFromBookmark)
    }

    /**
     * Kept apart from currentSortOrder, so sorting bookmark results leaves the main search's order
     * unchanged.
     */
    private val _currentSortOrderFromBookmark = MutableStateFlow<SortOrderBasis>(SortOrder.STANDARD)
    val currentSortOrderFromBookmark: Flow<SortOrderBasis> = _currentSortOrderFromBookmark

    suspend fun setNewSortOrderFromBookmark(newSortOrder: SortOrderBasis) {
        _currentSortOrderFromBookmark.emit(newSortOrder)
    }

    /**
     * Converts every row, drops hotel keyword searches and emits the newest of the rest. The
     * filter step skips an emission when nothing is left, so the !! below never sees an empty
     * list. A table holding only hotel keyword searches makes this flow emit nothing rather than a
     * placeholder.
     */
    private val lastSearchExceptHotelKeywordSearchFlow: Flow<Search> =
        lastSearchQuery
            .asFlow()
            .mapToList(coroutineContext)
            .map { it.map { i -> i.toNonEntity() } }
            .map { it.filterNot { i -> i.type.isHotelKeywordSearch() } }
            .filter(predicate = { it.isNotEmpty() })
            .map { it.maxByOrNull { i -> i.searchedAt }!! }

    /**
     * Takes the first value that the user repository's userInfo flow yields; saveSearch treats a
     * null result as a guest.
     */
    private suspend fun getCurrentUserInfo(): UserInfo? = getUserInfoUseCase.userRepository.userInfo.first()

    /**
     * Runs the query once on the database context and returns null when the table is empty, rather
     * than the placeholder lastSearchFlow uses.
     */
    suspend fun getLastSearch(): Search? = withContext(this.coroutineContext) {
        val recentSearch = lastSearchQuery
            .executeAsList()
            .maxByOrNull { it.searchedAt }
            ?: return@withContext null
        recentSearch.toNonEntity()
    }

    /**
     * One-shot version of the filtered flow. It returns null when the table is empty or holds only
     * hotel keyword searches.
     */
    suspend fun getLastSearchExceptHotelKeywordSearch(): Search? = withContext(this.coroutineContext) {
        lastSearchQuery.executeAsList().map { it.toNonEntity() }
            .filterNot { it.type.isHotelKeywordSearch() }
            .maxByOrNull { it.searchedAt }
    }

    fun getLastSearchExceptHotelKeywordSearchFlow(): Flow<Search> = lastSearchExceptHotelKeywordSearchFlow

    fun getLastSearchFlow(): Flow<Search> = lastSearchFlow

    /**
     * Returns area history rows in the order selectAreaListHistory gives them, which is the same
     * order upsertAreaListHistory trims by.
     */
    fun getAreaListHistory(): List<Area> {
        return database.transactionWithResult {
            database.searchQueries.selectAreaListHistory()
                .executeAsList()
                .map { it }
        }
    }

    /**
     * Records the filter request for a stored search, but only for a guest's area search that has
     * a check-in date; in any other case the table is left unchanged. Its transaction joins the
     * enclosing one when called from saveSearch.
     */
    fun upsertRecentSearch(
        isGuest: Boolean,
        filterRequest: Map<String, List<String>>,
        searchEntityId: Long
    ) {
        database.transaction {
            val search = database.searchQueries
                .selectById(searchEntityId)
                .executeAsOneOrNull()
                ?.toNonEntity()

            // A missing row makes search null, so the type check fails and nothing is written.
            if (search?.type is SearchType.AreaSearch && isGuest && search?.checkInDate != null) {
                // Only the "pointMin" entry changes: every "10" is removed from its list, so
                // ["10", "20"] becomes ["20"]. Other keys pass through unchanged.
                val filters = filterRequest.mapValues { (key, value) ->
                    if (key == "pointMin") value - "10" else value
                }
                database.searchQueries.upsertRecentSearches(
                    filters = filters,
                    searchId = searchEntityId
                )

                // Sorted newest first by the searchedAt of each linked search row. executeAsOne
                // throws if a recent search points at a missing row, which aborts the transaction.
                val recentSearches = database.searchQueries
                    .selectRecentSearches()
                    .executeAsList()
                    .sortedByDescending {
                        database.searchQueries.selectById(it.searchId).executeAsOne().searchedAt
                    }

                // With 6 entries the loop runs for i = 2 and then 1, deleting indexes 4 and 5, the
                // two oldest. With 4 or fewer entries the range is empty and nothing is deleted.
                val recentSearchesSize = recentSearches.size
                // 新しい4件を残し、それより古い履歴を削除
                for (i in recentSearchesSize - 4 downTo 1) {
                    database.searchQueries.deleteRecentSearch(
                        searchId = recentSearches[recentSearchesSize - i].searchId
                    )
                }
            }
        }
    }

    /**
     * Joins each recent search with its search row and drops those with no check-in date or a
     * check-in before today by the clock; a check-in equal to today is kept. The rest are returned
     * newest first, each with its stored filters converted.
     */
    fun getLocalRecentSearches(): List<RecentSearchType.Local> =
        database.transactionWithResult {
            database.searchQueries.selectRecentSearches()
                .executeAsList()
                .map { recent ->
                    recent.filters to database.searchQueries.selectById(recent.searchId).executeAsOne()
                }
                .filter { (_, entity) ->
                    entity.checkInDate != null && !entity.checkInDate!!.isBefore(LocalDate.now(clock))
                }
                .sortedByDescending { (_, entity) -> entity.searchedAt }
                .map { (filters, entity) ->
                    entity.toNonEntity().toRecentSearchType(filters.toRecentSearchFilters())
                }
        }

    /**
     * Every row from selectKeywordHistory must convert to a keyword search. The cast throws if a
     * row has an area or a location, because toNonEntity checks those columns first.
     */
    fun getKeywordSearchHistories(): List<Pair<SearchType.KeywordSearch, Long>> =
        database.transactionWithResult {
            database.searchQueries
                .selectKeywordHistory()
                .executeAsList()
                .map { entity ->
                    val search = entity.toNonEntity()
                    Pair(search.type as SearchType.KeywordSearch, search.entityId)
                }
        }

    /**
     * The type comes from the first non-null column, in the order area, location, suggestion; a
     * row with none of them throws IllegalStateException. For a location row, the stored top bar
     * value must match some LocationSearchType dbValue, or getValue throws NoSuchElementException.
     * searchedAt is converted in the clock's zone.
     */
    private fun SearchEntity.toNonEntity(): Search {
        val area = this.area
        val location = this.location
        val suggestion = this.suggestion
        val type =
            when {
                area != null ->
                    SearchType.AreaSearch(area = area)

                location != null ->
                    SearchType.LocationSearch(
                        location =
                            Location(
                                latitude = location.lat,
                                longitude = location.lng,
                            ),
                        searchRadius = location.searchRadius,
                        topBarText = LocationSearchType.entries.associateBy { it.dbValue }
                            .getValue(location.topBarText),
                        zoomLevel = location.zoomLevel,
                    )

                suggestion != null ->
                    SearchType.KeywordSearch(suggestion = suggestion)

                else ->
                    error(message = "Unknown search type")
            }

        return Search(
            entityId = this.id,
            type = type,
            checkInDate = this.checkInDate,
            checkOutDate = this.checkOutDate,
            guests = this.guestInfo,
            searchedAt = this.searchedAt.getLocalDateTime(clock.zone)
        )
    }

    /**
     * Looks up an existing row for this search. Keyword searches are matched on suggestion and
     * user only, ignoring check-in, while area and location searches also pass the check-in date.
     * A bookmark search is never looked up and gives null.
     */
    private fun getSearchEntity(
        type: SearchType,
        checkInDate: LocalDate?,
        userInfo: MinimalUserInfo,
    ): SearchEntity? =
        when (type) {
            is SearchType.AreaSearch ->
                database.searchQueries
                    .areaSearch(
                        area = type.area,
                        checkInDate = checkInDate,
                        userInfo = userInfo,
                    )
                    .executeAsOneOrNull()

            is SearchType.KeywordSearch ->
                database.searchQueries
                    .keywordSearch(
                        suggestion = type.suggestion,
                        userInfo = userInfo,
                    )
                    .executeAsOneOrNull()

            is SearchType.LocationSearch ->
                database.searchQueries
                    .locationSearch(
                        location = type.toLocationEntity(),
                        checkInDate = checkInDate,
                        userInfo = userInfo,
                    )
                    .executeAsOneOrNull()

            is SearchType.BookmarkSearch -> {
                null
            }
        }

    /**
     * Upserts the area, then keeps only the first three rows in the order selectAreaListHistory
     * returns them. With 5 rows, i runs 2 and then 1, deleting indexes 3 and 4. It is called only
     * inside saveSearch's transaction.
     */
    private fun upsertAreaListHistory(area: Area) {
        database.searchQueries.upsertAreaHistory(area = area)
        val areaHistoryList = database.searchQueries.selectAreaListHistory().executeAsList()
        val areaHistoryListCount = areaHistoryList.size
        // 新しい3件を残し、それより古い履歴を削除
        for (i in areaHistoryListCount - 3 downTo 1) {
            val areaHistoryItem = areaHistoryList[areaHistoryListCount - i]
            database.searchQueries.deleteAreaHistory(area = areaHistoryItem)
        }
    }

    /**
     * Deletes every area history row in a single transaction and discards the delete's result.
     */
    fun clearAreaListHistory() {
        database.transactionWithResult {
            database.searchQueries.deleteAllAreaHistory()
        }
    }

    fun deleteKeywordSearchHistory(searchIdEntity: Long) {
        database.transaction {
            // キーワード検索履歴削除
            database.searchQueries.deleteKeywordHistory(
                searchId = searchIdEntity
            )
        }
    }

    fun deleteLocalRecentSearch(searchIdEntity: Long) {
        database.transaction {
            database.searchQueries.deleteRecentSearch(
                searchId = searchIdEntity
            )
        }
    }

    /**
     * Splits the clock's current instant into whole epoch seconds and the nanosecond part; for
     * example, an instant 1.5 s after the epoch gives (1, 500000000).
     */
    private fun getTimeStamp(): TimeStamp {
        val instant = Instant.now(clock)
        return TimeStamp(instant.epochSecond, instant.nano.toLong())
    }

    /**
     * Upserts the history entry, then keeps the first ten rows that selectKeywordHistory returns.
     * With 12 rows, i runs 2 and then 1, so the rows at indexes 10 and 11 are deleted by their id.
     */
    private fun upsertKeywordSearchHistory(searchIdEntity: Long) {
        database.searchQueries.upsertKeywordHistory(searchId = searchIdEntity)

        val keywordHistoryList = database.searchQueries.selectKeywordHistory().executeAsList()
        val keywordHistoryCount = keywordHistoryList.size
        // 新しい10件を残し、それより古い履歴を削除
        for (i in keywordHistoryCount - 10 downTo 1) {
            val searchEntity = keywordHistoryList[keywordHistoryCount - i]
            database.searchQueries.deleteKeywordHistory(searchId = searchEntity.id)
        }
    }

    /**
     * Returns the id of the row that now holds the search. When previousSearchId is set, the
     * type's update query runs with the new dates, guests, user and a fresh timestamp, and that id
     * is returned unchanged. Otherwise the type's insert runs and the id is read back from
     * lastInsertRowId. It is called only inside saveSearch's transaction, so the insert and the id
     * read happen together.
     */
    private fun upsertSearchEntity(
        type: SearchType,
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        guests: Guests,
        userInfo: MinimalUserInfo,
        previousSearchId: Long? = null,
    ): Long {
        // 既にSearchEntityが存在している場合は、そのレコードの検索条件を変更する
        if (previousSearchId != null) {
            when (type) {
                is SearchType.AreaSearch ->
                    database.searchQueries.updateSearchEntityByAreaSearch(
                        checkInDate = checkInDate,
                        checkOutDate = checkOutDate,
                        guestInfo = guests,
                        userInfo = userInfo,
                        area = type.area,
                        searchedAt = getTimeStamp(),
                    )

                is SearchType.KeywordSearch ->
                    database.searchQueries.updateSearchEntityByKeywordSearch(
                        checkInDate = checkInDate,
                        checkOutDate = checkOutDate,
                        guestInfo = guests,
                        userInfo = userInfo,
                        suggestion = type.suggestion,
                        searchedAt = getTimeStamp(),
                    )

                is SearchType.LocationSearch ->
                    database.searchQueries.updateSearchEntityByLocationSearch(
                        checkInDate = checkInDate,
                        checkOutDate = checkOutDate,
                        guestInfo = guests,
                        userInfo = userInfo,
                        location = type.toLocationEntity(),
                        searchedAt = getTimeStamp(),
                    )

                is SearchType.BookmarkSearch -> Unit
            }
            return previousSearchId
        }
        // 新規検索時は新しくSearchEntityのデータを挿入する
        when (type) {
            is SearchType.AreaSearch ->
                database.searchQueries.insertAreaSearch(
                    area = type.area,
                    checkInDate = checkInDate,
                    checkOutDate = checkOutDate,
                    guestInfo = guests,
                    userInfo = userInfo,
                    searchedAt = getTimeStamp(),
                )

            is SearchType.KeywordSearch ->
                database.searchQueries.insertKeywordSearch(
                    suggestion = type.suggestion,
                    checkInDate = checkInDate,
                    checkOutDate = checkOutDate,
                    guestInfo = guests,
                    userInfo = userInfo,
                    searchedAt = getTimeStamp(),
                )

            is SearchType.LocationSearch ->
                database.searchQueries.insertLocationSearch(
                    location = type.toLocationEntity(),
                    checkInDate = checkInDate,
                    checkOutDate = checkOutDate,
                    guestInfo = guests,
                    userInfo = userInfo,
                    searchedAt = getTimeStamp(),
                )

            is SearchType.BookmarkSearch -> Unit
        }
        // requireNotNull throws IllegalArgumentException when the query yields no row or a null
        // value, which rolls back saveSearch's transaction.
        return requireNotNull(database.searchQueries.lastInsertRowId().executeAsOneOrNull()?.MAX)
    }

    /**
     * Saves a completed search and its histories, returning true once the transaction commits. Any
     * exception from the queries rolls everything back and is thrown to the caller rather than
     * turned into false.
     */
    suspend fun saveSearch(
        type: SearchType,
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        guests: Guests,
        filterRequest: Map<String, List<String>>
    ): Boolean {
        // Read before the transaction because it suspends; null means the caller is a guest.
        val userInfo = getCurrentUserInfo()

        // キーワード検索ではユーザー情報を保存しない
        val searchUserInfo = if (type is SearchType.KeywordSearch) null else userInfo
        // Every field is null for a keyword search or for a guest, so such rows all store the same
        // empty user value.
        val minimalUserInfo = MinimalUserInfo(
            email = searchUserInfo?.email,
            name = searchUserInfo?.name,
            fId = searchUserInfo?.fId
        )

        // An airport, onsen or station keyword search without a check-in gets today and tomorrow
        // from the clock. Otherwise both dates pass through as given, including a null check-out
        // alongside a set check-in.
        val inputCheckInDate: LocalDate?
        val inputCheckOutDate: LocalDate?
        if (type.isAirportOrOnsenOrStationKeywordSearch() && checkInDate == null) {
            inputCheckInDate = LocalDate.now(clock)
            inputCheckOutDate = inputCheckInDate.plusDays(1)
        } else {
            inputCheckInDate = checkInDate
            inputCheckOutDate = checkOutDate
        }

        // With noEnclosing = true, SQLDelight throws if this runs inside another transaction. The
        // steps run in order: lookup, upsert, area history, recent search, keyword history. Both
        // later history steps need the id returned by the upsert.
        return database.transactionWithResult(noEnclosing = true) {
            // Guests are reset to defaults whenever there is no check-in date, so a dateless
            // search never stores a guest count.
            val search = getSearchEntity(
                type = type,
                checkInDate = inputCheckInDate,
                userInfo = minimalUserInfo
            )
            // 挿入 or 更新後のSearchID
            val searchIdEntity = upsertSearchEntity(
                type = type,
                checkInDate = inputCheckInDate,
                checkOutDate = inputCheckOutDate,
                guests = if (inputCheckInDate == null) Guests() else guests,
                userInfo = minimalUserInfo,
                previousSearchId = search?.id
            )
            if (type is SearchType.AreaSearch) {
                upsertAreaListHistory(
                    area = type.area,
                )
            }
            // isGuest uses the real user info rather than the keyword-cleared copy, so a signed-in
            // user's keyword search does not count as a guest. upsertRecentSearch skips it anyway,
            // because it is not an area search.
            upsertRecentSearch(
                isGuest = userInfo == null,
                filterRequest = filterRequest,
                searchEntityId = searchIdEntity
            )
            if (type is SearchType.KeywordSearch) {
                upsertKeywordSearchHistory(searchIdEntity = searchIdEntity)
            }

            return@transactionWithResult true
        }
    }

}
