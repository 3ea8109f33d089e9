/*
 * Implements one suspending two-argument function whose behaviour is picked by an integer case
 * index, so a single class serves many flow-building and HTTP-pipeline steps. The first argument
 * is usually a collector or pipeline context and the second is the incoming value, while captured
 * holds the object the chosen case reads, such as a view model, query, holder or plugin. Some
 * cases build new instances of this same class: case 1 uses case 0 as its fold step, and case 21
 * hands each notice list to case 22. The secondary constructor fixes case 26 and stores its loader
 * in savedValue. Cases 26 to 28 delegate to private helpers, and every other index is handled
 * inline.
 */
package app.flows

import android.content.Context
import calendar.CalendarViewModel
import config.FeatureConfig
import counts.DefaultCount
import counts.FixedCount
import counts.NoCount
import details.DetailListViewModel
import details.DetailLoader
import details.DetailViewModel
import execution.ExecutionConfig
import execution.StatusSource
import fetches.DetailFetch
import fetches.NoticeFetch
import fetches.RemoteFetch
import flowmaps.CapturingFlow
import flowsteps.IndexedFlow
import flowsteps.IndexedStep
import groups.GroupListHolder
import groups.GroupSelectionHolder
import holders.NoticeSource
import holders.PromotionSource
import itemactions.IgnoredItemAction
import itemactions.ItemAction
import itemactions.NoItemAction
import itemactions.SkippedItemAction
import itemactions.ToggleItemAction
import jp.co.valvilio.travel.andro.promotion.data.PointUpRateRequest
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import keyed.CombineStep
import keyed.KeyedLoadViewModel
import listing.ListingViewModel
import listingevents.ListingEvent
import loadstate.LoadingState
import notices.Notice
import notices.NoticeError
import notices.NoticeFlow
import notices.NoticeList
import notices.NoticeLoading
import notices.NoticeRepository
import notices.NoticeState
import picks.PickStep
import picks.PickViewModel
import reducers.ListingReducer
import refresh.RefreshStep
import refresh.RefreshViewModel
import responses.KeyedResponse
import results.ApiFailure
import results.ApiSuccess
import selection.SelectableItem
import selection.SelectionFailed
import selection.SelectionIdle
import selection.SelectionLoad
import selection.SelectionLoaded
import selection.SelectionViewModel
import session.UserSession
import sets.SetSelectionHolder
import sources.ContentLoader
import sources.DetailQuery
import sources.DetailQueryStart
import sources.FeedQuery
import sources.FeedQueryStart
import sources.NoticeQuery
import sources.NoticeQueryStart
import sources.RemoteQuery
import sources.RemoteQueryStart
import streams.DetailStream
import streams.StatusCollector
import switching.SwitchProducer
import switching.SwitchSource
import toggles.FeatureToggle
import transforms.ListTransform
import java.nio.charset.Charset
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.Charsets

/**
 * Suspending two-argument step chosen by [caseIndex]; [captured] is the object the chosen step works on.
 */
@Suppress("UNCHECKED_CAST")
class ResumableDispatchLambda(
    private val captured: Any?,
    private val caseIndex: Int,
) : suspend (Any?, Any?) -> Any? {

    // The content loader used by case 26; [captured] then holds its context.
    private var savedValue: Any? = null

    /**
     * This is the only way savedValue gets set, and it always selects case 26. fetchAndEmit
     * depends on it: if case 26 is built through the primary constructor, savedValue stays null
     * and the cast in fetchAndEmit fails.
     */
    constructor(loader: ContentLoader, context: Context) : this(context, 26) {
        savedValue = loader
    }

    // Emits the loading marker, then the loaded content.
    private suspend fun fetchAndEmit(collector: ze.m_2<Any?>) {
        // This is emitted before the load starts, so collectors see the loading marker even if
        // loading suspends for a long time or throws.
        collector.emit(LoadingState)
        val loader = savedValue as ContentLoader
        val key = loader.key
        // The loader is passed in as an argument and also supplies its own key and options.
        // captured must be a Context here.
        val content = ContentLoader.load(loader, captured as Context, key, loader.options)
        collector.emit(content)
    }

    /**
     * Case 27 builds a remote fetch from the query's source, name and key, and passes the worker
     * context from the source's ExecutionConfig along with it. The result is wrapped in
     * CapturingFlow with the query and then combined with a RemoteQueryStart value before it
     * reaches the collector.
     */
    private suspend fun prepareAndEmit(collector: ze.m_2<Any?>) {
        val query = captured as RemoteQuery
        val source = query.source
        val name = query.name
        // This throws ClassCastException if the source config is not an ExecutionConfig; the same
        // holds in case 28 and in the else branch.
        val worker = (source.config as ExecutionConfig).contexts.worker
        val flow: ze.l_2<Any?> = ze.x_2.y(RemoteFetch(source, name, query.key, null), worker)
        val mapped = CapturingFlow(flow, query, 14)
        val start = RemoteQueryStart(2, null)
        ze.x_2.n(collector, ze.C_2(start, mapped))
    }

    /**
     * Case 28 has the same shape as case 27, but it works on notices selected by a primary and a
     * secondary key, and its fetch is wrapped in IndexedFlow without capturing the query.
     */
    private suspend fun refreshAndEmit(collector: ze.m_2<Any?>) {
        val query = captured as NoticeQuery
        val source = query.source
        val worker = (source.config as ExecutionConfig).contexts.worker
        val flow: ze.l_2<Any?> = ze.x_2.y(NoticeFetch(source, query.primaryKey, query.secondaryKey, null), worker)
        val mapped = IndexedFlow(flow, 12)
        val start = NoticeQueryStart(2, null)
        ze.x_2.n(collector, ze.C_2(start, mapped))
    }

    /**
     * This dispatches on caseIndex. Any index outside 0 to 28 falls through to the else branch,
     * which treats captured as a DetailQuery. Every branch casts its arguments unchecked, so
     * pairing a case with the wrong arguments fails with ClassCastException at the first cast.
     */
    override suspend fun invoke(collectorArg: Any?, valueArg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val map = collectorArg as Map<Any?, Pair<Boolean, Int>>
                val action = valueArg as ItemAction
                // The incoming map is copied so the caller's map is never changed. The copy is
                // what this fold step returns.
                val updated = LinkedHashMap<Any?, Pair<Boolean, Int>>()
                updated.putAll(map)
                // Only ToggleItemAction changes anything; the other three actions return the copy
                // unchanged.
                when (action) {
                    is NoItemAction, is IgnoredItemAction, is SkippedItemAction -> Unit
                    is ToggleItemAction -> {
                        val row = updated[action.key]
                        if (row != null) {
                            // The flag is flipped and the count moves with it. For example, (true,
                            // 5) becomes (false, 4) and (false, 5) becomes (true, 6).
                            val nextAmount = if (row.first) row.second - 1 else row.second + 1
                            updated[action.key] = row.first.not() to nextAmount
                        }
                        // captured is cast to ItemListViewModel only when a toggle arrives. The
                        // emit runs even when the key is absent, so the toggle is always followed
                        // by NoItemAction.
                        val viewModel = captured as ItemListViewModel
                        viewModel.actions.emit(NoItemAction)
                    }
                }
                updated
            }
            1 -> {
                // valueArg is the starting map. Each action from viewModel.actions is handled by a
                // case 0 instance built on the same view model.
                val viewModel = captured as ItemListViewModel
                // Folds every action into the map, starting from the given one.
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    K9.b_2(valueArg as Map<*, *>, viewModel.actions, ResumableDispatchLambda(viewModel, 0))
                )
                Unit
            }
            2 -> {
                val viewModel = captured as SwitchSource
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    Ae.u_2(SwitchProducer(valueArg as Boolean, viewModel, null), EmptyCoroutineContext, -2, ye.c_2.SUSPEND)
                )
                Unit
            }
            3 -> {
                val collector = collectorArg as ze.m_2<Any?>
                val viewModel = captured as KeyedLoadViewModel
                // The cast fails if the key state holds something other than a String.
                val key = viewModel.key.getValue() as String
                val session = ze.x_2.s(viewModel.sessions) as UserSession?
                val token = session?.accessToken
                val userId = session?.userId
                // Without a stored key a new one is created, otherwise the stored one is loaded.
                val outcome = if (key.length <= 0) {
                    viewModel.repository.create(userId, token)
                } else {
                    viewModel.repository.load(key, userId, token)
                }
                // A failure is not inspected here; it is emitted unchanged below, just like a
                // success.
                when (outcome) {
                    is ApiFailure -> Unit
                    is ApiSuccess -> {
                        // Only a newly created entry stores its key, since a loaded entry already
                        // has one.
                        if (key.isEmpty()) {
                            val state = viewModel.key
                            // The loop fetches a fresh current value on each pass and repeats
                            // until the call on state returns true for the response key.
                            while (true) {
                                val currentValue = state.getValue()
                                if (state.i(currentValue, (outcome.data as KeyedResponse).key)) {
                                    break
                                }
                            }
                        }
                    }
                }
                // The outcome is emitted only after the key is stored, so collectors reacting to
                // it already see the new key.
                collector.emit(outcome)
                Unit
            }
            4 -> {
                val viewModel = captured as ListingViewModel
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    K9.b_2(valueArg as ListingEvent, viewModel.state, ListingReducer(viewModel, null, 2))
                )
                Unit
            }
            5 -> {
                val collector = collectorArg as ze.m_2<Any?>
                val loadState = valueArg as SelectionLoad
                // Idle and failed states emit nothing, and the empty list built here is discarded.
                when (loadState) {
                    SelectionIdle, is SelectionFailed -> emptyList<Any?>()
                    is SelectionLoaded -> {
                        val viewModel = captured as SelectionViewModel
                        // Only a FixedCount supplies a count; NoCount and DefaultCount give 0. For
                        // example, FixedCount(3) gives every item a count of 3.
                        val count = when (val source = viewModel.countSource) {
                            is FixedCount -> source.count
                            is NoCount, is DefaultCount -> 0
                        }
                        val items = viewModel.items
                        // The mapped list is rebuilt on every pass, and the loop ends once the
                        // call on items returns true.
                        while (true) {
                            val currentValue = items.getValue()
                            val updatedList = loadState.page.entries.map { entry ->
                                SelectableItem(entry.item, count, entry.enabled, true, entry.label)
                            }
                            if (items.i(currentValue, updatedList)) {
                                break
                            }
                        }
                        // This emits the page's raw entries, not the SelectableItem list stored
                        // above.
                        collector.emit(loadState.page.entries)
                    }
                }
                Unit
            }
            6 -> {
                val collector = collectorArg as ze.m_2<Any?>
                val id = valueArg as String
                val viewModel = captured as DetailViewModel
                // The loader captures both the view model and the requested id.
                val flow = ze.G0_2(DetailLoader(viewModel, id, null))
                ze.x_2.p(collector)
                flow.collect(K9.d_2(collector, 25))
                Unit
            }
            7 -> {
                val viewModel = captured as PickViewModel
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    K9.b_2(valueArg as List<*>, viewModel.store.picks, PickStep(3, null))
                )
                Unit
            }
            8 -> {
                val collector = collectorArg as ze.m_2<Any?>
                val session = valueArg as UserSession?
                val levelId = session?.status?.levelId
                // Without both a session and a level id, no request is made.
                val outcome = if (session != null && levelId != null) {
                    val client = (captured as PromotionSource).apiClient as PromotionApiClient
                    client.getCampaignPointUpRate(PointUpRateRequest(levelId), session.accessToken)
                } else {
                    null
                }
                // Both the no-request path and a null response become ApiSuccess(null), so
                // collectors always receive a success value.
                collector.emit(outcome ?: ApiSuccess(null))
                Unit
            }
            9 -> {
                val scope = collectorArg as Ma.f_2<Any, Any>
                val originalCall = valueArg
                // Any value other than the expected call type stops the step with an
                // IllegalStateException that names the value and its class.
                if (originalCall !is da.c_2) {
                    error("Error: HttpClientCall expected, but found $originalCall(${originalCall!!::class}).")
                }
                val response = (captured as ca.d_2).l.a(Unit, originalCall.d()) as pa.b_2
                // The new response is stored on the same call object before that call is passed
                // on.
                originalCall.f = response
                scope.d(originalCall)
                Unit
            }
            10 -> {
                val date = valueArg as LocalDate?
                val flow: ze.l_2<Any?> = if (date == null) {
                    Ae.C_2(null, 22)
                } else {
                    CapturingFlow((captured as CalendarViewModel).days, date, 7)
                }
                ze.x_2.n(collectorArg as ze.m_2<Any?>, flow)
                Unit
            }
            11 -> {
                val viewModel = captured as RefreshViewModel
                // Each change from the data store is mapped through a RefreshStep built for this
                // view model.
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    ze.x_2.E(viewModel.dataSource.store.changes, RefreshStep(viewModel, null))
                )
                Unit
            }
            12 -> {
                val validator = captured as ia.u_2
                val baseScope = collectorArg as Ma.f_2<Any, Any>
                // If either call throws, the validator is told the cause, and the derived cause is
                // rethrown so the failure still reaches the caller.
                try {
                    (baseScope.d as na.d_2).f.a(ia.w_2.b, V8.n_2(validator, 20))
                    baseScope.d(valueArg)
                } catch (error: Throwable) {
                    val cause = qa.b_2.b(error)
                    ia.u_2.a(validator, cause, ia.v_2(baseScope.d as na.d_2))
                    throw cause
                }
                Unit
            }
            13 -> {
                val baseScope = collectorArg as Ma.f_2<Any, Any>
                val receive = valueArg as pa.c_2
                // This follows the same pattern as case 12: a failure is reported to the validator
                // together with a value taken from the call, then rethrown.
                try {
                    baseScope.d(receive)
                } catch (error: Throwable) {
                    val cause = qa.b_2.b(error)
                    ia.u_2.a(captured as ia.u_2, cause, (baseScope.d as da.c_2).c())
                    throw cause
                }
                Unit
            }
            14 -> {
                val sender = collectorArg as ia.k0_2
                // The sent call's result is handed to the validator before it is returned as this
                // step's result.
                val callResult = sender.a(valueArg as na.d_2) as da.c_2
                ia.u_2.b(captured as ia.u_2, callResult.d())
                callResult
            }
            15 -> {
                // A null list yields the fallback flow. Any non-null list, even an empty one,
                // starts the detail stream.
                val flow: ze.l_2<Any?> = if ((valueArg as List<*>?) != null) {
                    ze.x_2.E(ze.G0_2(DetailStream(captured as DetailListViewModel, null)), ListTransform(3, null, 1))
                } else {
                    Ae.C_2(null, 22)
                }
                ze.x_2.n(collectorArg as ze.m_2<Any?>, flow)
                Unit
            }
            16 -> {
                // When the flag is false, ze.k.d is used in place of the configured source.
                val flow: ze.l_2<Any?> = if (valueArg as Boolean) {
                    val source = ((captured as FeatureToggle).config as FeatureConfig).source as IndexedFlow
                    Ae.C_2(source, 3)
                } else {
                    ze.k.d
                }
                ze.x_2.n(collectorArg as ze.m_2<Any?>, flow)
                Unit
            }
            17 -> {
                val collector = collectorArg as ze.m_2<Any?>
                // The flag is passed into StatusCollector, which receives every status from the
                // store.
                val enabled = valueArg as Boolean
                val statuses = (captured as StatusSource).store.statuses
                ze.x_2.p(collector)
                statuses.collect(StatusCollector(collector, enabled, 1))
                Unit
            }
            18 -> {
                val holder = captured as SetSelectionHolder
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    K9.b_2(valueArg as Set<*>, holder.selections, CombineStep(3, null, 8))
                )
                Unit
            }
            19 -> {
                val receive = collectorArg as Ma.f_2<Any, Any>
                val body = valueArg as pa.c_2
                val expectedType = body.a
                val contentType = bf.l_2.g((receive.d as da.c_2).d())
                // Without a Content-Type header, the body is left untouched and the step ends
                // after the logged message.
                if (contentType == null) {
                    ja.h_2.a.c("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
                    return Unit
                }
                val call = receive.d as da.c_2
                val headers = call.c().a()
                // UTF-8 is used when the Accept-Charset header is absent, when it names only
                // unsupported charsets, or when "*" is reached first.
                val defaultCharset = Charsets.UTF_8
                // First accepted charset by preference that is "*" or supported here.
                var acceptedCharset: Charset? = null
                // Entries are tried in sorted order. For example, if the first entry is an
                // unsupported name, the loop moves on to the next one, and the first supported
                // name or "*" ends the search.
                for (entry in bf.d_2.y(headers.get("Accept-Charset")).sortedWith(sa.r_2())) {
                    val charSetName = entry.a
                    if (charSetName == "*") {
                        acceptedCharset = defaultCharset
                        break
                    }
                    if (Charset.isSupported(charSetName)) {
                        acceptedCharset = Charset.forName(charSetName)
                        break
                    }
                }
                val charset = acceptedCharset ?: defaultCharset
                val decoded = (captured as ja.g_2).b(call.c().getUrl(), expectedType, body.b, contentType, charset)
                    ?: return Unit
                // The decoded value is passed on under the same expected type.
                receive.d(pa.c_2(expectedType, decoded))
                Unit
            }
            20 -> {
                val logging = captured as ka.o_2
                val requestBody = collectorArg as Ma.f_2<Any, Any>
                // The step returns early when the level is NONE or when the call already carries
                // that attribute.
                if (logging.b == ka.e_2.NONE || (requestBody.d as da.c_2).getAttributes().b(ka.p_2.b)) {
                    return Unit
                }
                try {
                    // Only failures are handled here; a normal return adds nothing.
                    requestBody.c()
                } catch (throwable: Throwable) {
                    val message = StringBuilder()
                    val bodyLogger = (requestBody.d as da.c_2).getAttributes().c(ka.p_2.a) as ka.d_2
                    ka.o_2.b(logging, message, (requestBody.d as da.c_2).c(), throwable)
                    val logMessage = message.toString()
                    // The text goes to bodyLogger before the same throwable is rethrown, so
                    // logging never swallows the failure.
                    bodyLogger.e(logMessage)
                    bodyLogger.b()
                    throw throwable
                }
                Unit
            }
            21 -> {
                val resultFromDB = valueArg as NoticeState
                // Loading and error states pass through as a single value; only a notice list is
                // joined with the read titles.
                val flow: ze.l_2<Any?> = when (resultFromDB) {
                    NoticeLoading, is NoticeError -> Ae.C_2(resultFromDB, 22)
                    is NoticeList -> {
                        val repository = (captured as NoticeSource).repository as NoticeRepository
                        val readTitles = repository.readStore.data
                        // Each read-titles value goes to a case 22 instance holding this list, so
                        // the list is marked again whenever the read store changes.
                        ze.x_2.E(NoticeFlow(readTitles, repository, 0), ResumableDispatchLambda(resultFromDB, 22))
                    }
                }
                ze.x_2.n(collectorArg as ze.m_2<Any?>, flow)
                Unit
            }
            22 -> {
                val collector = collectorArg as ze.m_2<Any?>
                val readTitles = valueArg as List<*>
                // Marks every notice whose title was read.
                val history = (captured as NoticeList).notices.map { notice ->
                    if (readTitles.contains(notice.title)) {
                        // The notice is rebuilt with its last flag set to true. Titles are
                        // compared by equality, and duplicate titles in readTitles make no
                        // difference.
                        Notice(notice.date, notice.openIn, notice.title, notice.url, notice.target, true)
                    } else {
                        notice
                    }
                }
                ze.x_2.p(collector)
                // A new list is emitted, and the captured NoticeList keeps its original notices.
                collector.emit(NoticeList(history))
                Unit
            }
            23 -> {
                val holder = captured as GroupSelectionHolder
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    K9.b_2(valueArg as Set<*>, holder.selections, CombineStep(3, null, 10))
                )
                Unit
            }
            24 -> {
                val entries = (captured as GroupListHolder).entries
                ze.x_2.n(
                    collectorArg as ze.m_2<Any?>,
                    K9.b_2(valueArg as List<*>, entries, CombineStep(3, null, 11))
                )
                Unit
            }
            25 -> {
                val collector = collectorArg as ze.m_2<Any?>
                val query = captured as FeedQuery
                val api = query.api
                // The feed is always requested for the first page, which is passed as the string
                // "1".
                val feed = api.fetch(query.key, 1.toString())
                val mapped = ze.x_2.E(feed, IndexedStep(3, null, 2))
                val start = FeedQueryStart(2, null)
                // This is built the same way as cases 27 and 28: a start value and the mapped flow
                // are both handed to ze.C_2.
                ze.x_2.n(collector, ze.C_2(start, mapped))
                Unit
            }
            // Cases 26 to 28 return whatever their helpers return, which is Unit, just as the
            // inline branches do.
            26 -> fetchAndEmit(collectorArg as ze.m_2<Any?>)
            27 -> prepareAndEmit(collectorArg as ze.m_2<Any?>)
            28 -> refreshAndEmit(collectorArg as ze.m_2<Any?>)
            else -> {
                val collector = collectorArg as ze.m_2<Any?>
                val query = captured as DetailQuery
                val source = query.source
                val worker = (source.config as ExecutionConfig).contexts.worker
                val option = query.option
                val name = query.name
                // In the fallback case, a detail fetch is built from the query's option and name
                // with the worker context, then wrapped in IndexedFlow as in case 28.
                val flow: ze.l_2<Any?> = ze.x_2.y(DetailFetch(source, option, name, null), worker)
                val mapped = IndexedFlow(flow, 13)
                val start = DetailQueryStart(2, null)
                ze.x_2.n(collector, ze.C_2(start, mapped))
                Unit
            }
        }
    }
}
