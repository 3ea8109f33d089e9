/*
 * Implements a single Function1 that dispatches on an integer kind to one of many small callbacks,
 * each casting its two captured values and the call argument to the types it needs. The branches
 * cover shadow drawing, token configuration, link and reservation navigation, lazy list building,
 * dialing, mapping SQL rows and binding parameters, snackbar and file-picker handling, and
 * disposable effects. The captured values are fixed at construction and nothing else is stored, so
 * one instance can be invoked many times with different arguments. Callers must pair each kind
 * with the matching first, second and argument types, because every branch casts without checking.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import D.DisposableHandle
import E4.MockNetworkContinuation
import E4.SqlPreparedStatement
import F.LazyListScope
import G9.ReservationNavigator
import Jb.ComposeDestinationMarker
import Ld.ListItemAccessor
import Vc.MinimalUserInfo
import X.SnackbarHostState
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import e.ActivityResultLauncherHolder
import app.search.ui.IndexedDispatchLambda
import i0.ComposableLambdaImpl
import app.provider.DispatchRunnable
import jp.co.valvilio.travel.andro.design.foundation.video.applyLifecycleAndUpdate
import jp.co.valvilio.travel.andro.network.core.GetExchangeTokenUseCase
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.repository.AreaColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.FilterRequestColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.GuestsColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.LocalDateColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.LocationColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.SuggestionColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.TimeStampColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.UserInfoColumnAdapter
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import app.campaign2.CampaignViewModel
import app.campaign2.ExternalLinkOpened
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import faq.CampaignLoadingLambda
import faq.NullResultLambda
import faq.FaqListItemLambda
import app.preview.CardListItem
import app.preview.YadoNewsTagItem
import app.review.ui2.DispatchFunction2
import app.search.nav.SuggestionSearchQuery
import app.search2.AreaOrLocationSearchQuery
import app.search2.SearchDatabase
import app.search2.SearchRecordMapper
import qe.ChipFilterState
import r10.one.auth.ArtifactRequest
import r10.one.auth.ExchangeTokenConfigurationBuilder
import app.reservation.ReservationDetailDestination
import t0.PathSink
import app.reservation.ui.FilterModel
import v0.DrawScope
import app.rpc.args.FaqList
import app.rpc.args.SearchNavigation
import navargs.DefaultWebViewData
import we.CoroutineLauncher
import app.reservation2.MyPageLaunchBlock
import app.reservation2.MyPageViewModel
import app.navigation.compose.ComposeDestination

/** Runs one of several lambda bodies, selected by [kind], on the two captured values. */
class CampaignThemeEffect(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    /**
     * Every branch casts first, second and p0 to the types it expects; pairing a kind with the
     * wrong values throws ClassCastException when invoke runs, not when the object is built.
     * Generic casts such as Function1<Any?, Any?> or MutableState are not checked for their type
     * arguments at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // kind picks the branch: 0 to 24 have their own cases and any other value, negatives
        // included, falls to the else branch. Branches that only cause effects return Unit, while
        // the rest return whatever the delegated call, constructor or row mapper returns.
        return when (kind) {
            // Draws with the captured shadow data and path into the draw scope supplied on this
            // call, and passes the result back unchanged.
            0 -> drawShadow((first as ShadowData), (second as PathSink), (p0 as DrawScope))
            // Applies the captured use case and artifact request to the builder passed in as p0
            // through the use case's static helper.
            1 -> GetExchangeTokenUseCase.addTokenArtifacts((first as GetExchangeTokenUseCase), (second as ArtifactRequest), (p0 as ExchangeTokenConfigurationBuilder))
            2 -> {
                val data = (p0 as DefaultWebViewData)
                // The navigator is held as a provider and invoked only when a link opens, so each
                // call uses whatever the provider returns at that moment; the view model is moved
                // to ExternalLinkOpened before navigating to the hotel detail with the given data.
                val externalNavigator = (second as Function0<Any?>)
                (first as CampaignViewModel).updateState(ExternalLinkOpened)
                (externalNavigator.invoke() as SearchNavigation).navigateToHotelDetail(data)
                Unit
            }
            // Returns a new DisposableHandle built from the captured view model and state.
            3 -> DisposableHandle(14, (first as CampaignViewModel), (second as State<*>))
            // Passes the captured boolean holder, the second value and the argument straight to
            // the helper and returns its result.
            4 -> `SequencesKt___SequencesKt$minus$1`.a((first as Ref.BooleanRef), second, p0)
            5 -> {
                val lazyListScope = (p0 as LazyListScope)
                val navArgs = (first as FaqList)
                val externalNavigator = (second as SearchNavigation)
                // Two fixed items are added before the FAQ entries, so FAQ rows always follow
                // them; with an empty faqList only these two appear.
                lazyListScope.item(content = CampaignLoadingLambda.firstItem)
                lazyListScope.item(content = CampaignLoadingLambda.secondItem)
                // faqList is read once: its size sets the item count and the same list is captured
                // by both lambdas, so each row index maps to the same entry in both.
                val faqList = navArgs.faqList
                lazyListScope.items(
                    faqList.size,
                    null,
                    IndexedDispatchLambda(15, NullResultLambda.INSTANCE, faqList),
                    ComposableLambdaImpl(FaqListItemLambda(faqList, externalNavigator), true, -632812321)
                )
                Unit
            }
            6 -> {
                val tag = (p0 as YadoNewsTag)
                val onYadoNewsClicked = (first as Function1<Any?, Any?>)
                val onActionChipClick = (second as Function1<Any?, Any?>)
                // The news callback is invoked with null first and only then does the chip
                // callback receive the tag, so anything it triggers runs before the tag is
                // handled.
                onYadoNewsClicked.invoke(null)
                onActionChipClick.invoke(tag)
                Unit
            }
            7 -> {
                val phoneNumber = (p0 as String)
                val context = (first as Context)
                val onCopyText = (second as Function1<Any?, Any?>)
                try {
                    // ACTION_DIAL with a tel URI opens a dialer with the number filled in and does
                    // not place the call; Uri.fromParts encodes the number as the scheme-specific
                    // part rather than parsing it as a URI string.
                    context.startActivity(Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null)))
                } catch (e: ActivityNotFoundException) {
                    // No dialer available: fall back to copying the number
                    onCopyText.invoke(phoneNumber)
                }
                Unit
            }
            8 -> {
                val lazyListScope = (p0 as LazyListScope)
                val articleList = (first as ChipFilterState)
                val onTravelArticleClick = (second as Function2<Any?, Any?, Any?>)
                // The same list supplies the item count, the per-index accessor and the card
                // lambda, which also receives the two-argument click callback, so all three see
                // the same entries by index.
                lazyListScope.items(
                    articleList.size,
                    null,
                    ListItemAccessor(7, articleList),
                    ComposableLambdaImpl(CardListItem(articleList, onTravelArticleClick), true, -1091073711)
                )
                Unit
            }
            9 -> {
                val lazyListScope = (p0 as LazyListScope)
                val yadoNews = (first as YadoNewsListItem)
                val onChipClick = (second as Function1<Any?, Any?>)
                val tags = yadoNews.tags
                // A null tag list adds nothing; otherwise one item is added per tag in list order,
                // each with its own chip lambda bound to that tag and onChipClick.
                if (tags != null) {
                    for (tag in tags) {
                        lazyListScope.item(content = ComposableLambdaImpl(YadoNewsTagItem(tag, onChipClick), true, 973233023))
                    }
                }
                Unit
            }
            10 -> {
                val cursor = (p0 as MockNetworkContinuation)
                val mapper = (first as SearchRecordMapper)
                val queries = (second as SearchDatabase)
                // Maps one row to a record, reading columns by position: 0 is the id as a long, 1
                // to 5 (area, location, suggestion, check-in, check-out) are decoded only when
                // present, and 0 and 6 to 8 (guests, creator, creation time) must be non-null,
                // since !! throws NullPointerException. For example a row with id 7 and only the
                // area set passes 7, the decoded area and four nulls, then the three decoded
                // trailing values.
                mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getString(1)?.let { (queries.searchQueryAdapter.areaAdapter as AreaColumnAdapter).decode(it) },
                    cursor.getString(2)?.let { (queries.searchQueryAdapter.locationEntityAdapter as LocationColumnAdapter).decode(it) },
                    cursor.getString(3)?.let { (queries.searchQueryAdapter.suggestionAdapter as SuggestionColumnAdapter).decode(it) },
                    cursor.getString(4)?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).decode(it) },
                    cursor.getString(5)?.let { (queries.searchQueryAdapter.checkOutAdapter as LocalDateColumnAdapter).decode(it) },
                    (queries.searchQueryAdapter.guestsAdapter as GuestsColumnAdapter).decode(cursor.getString(6)!!),
                    (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).decode(cursor.getString(7)!!),
                    (queries.searchQueryAdapter.createdAdapter as TimeStampColumnAdapter).decode(cursor.getString(8)!!)
                )
            }
            // Identical row mapping to kind 10; the column positions and adapters here must stay
            // in step with the query that produced the cursor.
            11 -> {
                val cursor = (p0 as MockNetworkContinuation)
                val mapper = (first as SearchRecordMapper)
                val queries = (second as SearchDatabase)
                mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getString(1)?.let { (queries.searchQueryAdapter.areaAdapter as AreaColumnAdapter).decode(it) },
                    cursor.getString(2)?.let { (queries.searchQueryAdapter.locationEntityAdapter as LocationColumnAdapter).decode(it) },
                    cursor.getString(3)?.let { (queries.searchQueryAdapter.suggestionAdapter as SuggestionColumnAdapter).decode(it) },
                    cursor.getString(4)?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).decode(it) },
                    cursor.getString(5)?.let { (queries.searchQueryAdapter.checkOutAdapter as LocalDateColumnAdapter).decode(it) },
                    (queries.searchQueryAdapter.guestsAdapter as GuestsColumnAdapter).decode(cursor.getString(6)!!),
                    (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).decode(cursor.getString(7)!!),
                    (queries.searchQueryAdapter.createdAdapter as TimeStampColumnAdapter).decode(cursor.getString(8)!!)
                )
            }
            // Same mapping as kind 10, with the same non-null rule for columns 0 and 6 to 8.
            12 -> {
                val cursor = (p0 as MockNetworkContinuation)
                val mapper = (first as SearchRecordMapper)
                val queries = (second as SearchDatabase)
                mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getString(1)?.let { (queries.searchQueryAdapter.areaAdapter as AreaColumnAdapter).decode(it) },
                    cursor.getString(2)?.let { (queries.searchQueryAdapter.locationEntityAdapter as LocationColumnAdapter).decode(it) },
                    cursor.getString(3)?.let { (queries.searchQueryAdapter.suggestionAdapter as SuggestionColumnAdapter).decode(it) },
                    cursor.getString(4)?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).decode(it) },
                    cursor.getString(5)?.let { (queries.searchQueryAdapter.checkOutAdapter as LocalDateColumnAdapter).decode(it) },
                    (queries.searchQueryAdapter.guestsAdapter as GuestsColumnAdapter).decode(cursor.getString(6)!!),
                    (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).decode(cursor.getString(7)!!),
                    (queries.searchQueryAdapter.createdAdapter as TimeStampColumnAdapter).decode(cursor.getString(8)!!)
                )
            }
            // Same mapping as kind 10.
            13 -> {
                val cursor = (p0 as MockNetworkContinuation)
                val mapper = (first as SearchRecordMapper)
                val queries = (second as SearchDatabase)
                mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getString(1)?.let { (queries.searchQueryAdapter.areaAdapter as AreaColumnAdapter).decode(it) },
                    cursor.getString(2)?.let { (queries.searchQueryAdapter.locationEntityAdapter as LocationColumnAdapter).decode(it) },
                    cursor.getString(3)?.let { (queries.searchQueryAdapter.suggestionAdapter as SuggestionColumnAdapter).decode(it) },
                    cursor.getString(4)?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).decode(it) },
                    cursor.getString(5)?.let { (queries.searchQueryAdapter.checkOutAdapter as LocalDateColumnAdapter).decode(it) },
                    (queries.searchQueryAdapter.guestsAdapter as GuestsColumnAdapter).decode(cursor.getString(6)!!),
                    (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).decode(cursor.getString(7)!!),
                    (queries.searchQueryAdapter.createdAdapter as TimeStampColumnAdapter).decode(cursor.getString(8)!!)
                )
            }
            // Same mapping as kind 10.
            14 -> {
                val cursor = (p0 as MockNetworkContinuation)
                val mapper = (first as SearchRecordMapper)
                val queries = (second as SearchDatabase)
                mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getString(1)?.let { (queries.searchQueryAdapter.areaAdapter as AreaColumnAdapter).decode(it) },
                    cursor.getString(2)?.let { (queries.searchQueryAdapter.locationEntityAdapter as LocationColumnAdapter).decode(it) },
                    cursor.getString(3)?.let { (queries.searchQueryAdapter.suggestionAdapter as SuggestionColumnAdapter).decode(it) },
                    cursor.getString(4)?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).decode(it) },
                    cursor.getString(5)?.let { (queries.searchQueryAdapter.checkOutAdapter as LocalDateColumnAdapter).decode(it) },
                    (queries.searchQueryAdapter.guestsAdapter as GuestsColumnAdapter).decode(cursor.getString(6)!!),
                    (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).decode(cursor.getString(7)!!),
                    (queries.searchQueryAdapter.createdAdapter as TimeStampColumnAdapter).decode(cursor.getString(8)!!)
                )
            }
            // Same mapping as kind 10.
            15 -> {
                val cursor = (p0 as MockNetworkContinuation)
                val mapper = (first as SearchRecordMapper)
                val queries = (second as SearchDatabase)
                mapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getString(1)?.let { (queries.searchQueryAdapter.areaAdapter as AreaColumnAdapter).decode(it) },
                    cursor.getString(2)?.let { (queries.searchQueryAdapter.locationEntityAdapter as LocationColumnAdapter).decode(it) },
                    cursor.getString(3)?.let { (queries.searchQueryAdapter.suggestionAdapter as SuggestionColumnAdapter).decode(it) },
                    cursor.getString(4)?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).decode(it) },
                    cursor.getString(5)?.let { (queries.searchQueryAdapter.checkOutAdapter as LocalDateColumnAdapter).decode(it) },
                    (queries.searchQueryAdapter.guestsAdapter as GuestsColumnAdapter).decode(cursor.getString(6)!!),
                    (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).decode(cursor.getString(7)!!),
                    (queries.searchQueryAdapter.createdAdapter as TimeStampColumnAdapter).decode(cursor.getString(8)!!)
                )
            }
            16 -> {
                val cursor = (p0 as MockNetworkContinuation)
                // Unlike kinds 10 to 15, the mapper here takes two arguments and the decoder comes
                // from the filter table adapter rather than the search query adapter.
                val mapper = (first as DispatchFunction2)
                val queries = (second as SearchDatabase)
                // Column 0 holds the encoded filter request and must be non-null; it is decoded
                // before column 1 is read as a long, and the mapper's result is returned.
                val filterRequest = (queries.filterTableAdapter.filterRequestAdapter as FilterRequestColumnAdapter).decode(cursor.getString(0)!!)
                mapper.invoke(filterRequest, cursor.getLong(1)!!)
            }
            17 -> {
                val statement = (p0 as SqlPreparedStatement)
                val query = (first as AreaOrLocationSearchQuery)
                val queries = (second as SearchDatabase)
                // Binds parameters by index: 0 is the place encoded as an area, 1 the check-in
                // date, 2 the creator. A null place or check-in binds null, while a place that is
                // not an Area throws ClassCastException.
                statement.bindString(0, (query.place as Area?)?.let { (queries.searchQueryAdapter.areaAdapter as AreaColumnAdapter).encode(it) })
                statement.bindString(1, query.checkIn?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).encode(it) })
                statement.bindString(2, (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).encode(query.createdBy))
                Unit
            }
            18 -> {
                val statement = (p0 as SqlPreparedStatement)
                val query = (first as AreaOrLocationSearchQuery)
                val queries = (second as SearchDatabase)
                // Same three parameters as kind 17, except the place must be a LocationEntity and
                // is encoded with the location adapter.
                statement.bindString(0, (query.place as LocationEntity?)?.let { (queries.searchQueryAdapter.locationEntityAdapter as LocationColumnAdapter).encode(it) })
                statement.bindString(1, query.checkIn?.let { (queries.searchQueryAdapter.checkInAdapter as LocalDateColumnAdapter).encode(it) })
                statement.bindString(2, (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).encode(query.createdBy))
                Unit
            }
            19 -> {
                val statement = (p0 as SqlPreparedStatement)
                val query = (first as SuggestionSearchQuery)
                val queries = (second as SearchDatabase)
                // Binds only two parameters: 0 is the encoded suggestion, or null when absent, and
                // 1 is the creator, cast to MinimalUserInfo before encoding.
                statement.bindString(0, (query.suggestion as SearchSuggestion?)?.let { (queries.searchQueryAdapter.suggestionAdapter as SuggestionColumnAdapter).encode(it) })
                statement.bindString(1, (queries.searchQueryAdapter.createdByAdapter as UserInfoColumnAdapter).encode(query.createdBy as MinimalUserInfo))
                Unit
            }
            20 -> {
                val type = (p0 as FilterModel)
                val hostState = (first as SnackbarHostState)
                // Dismiss the snackbar that is currently shown, if any
                hostState.currentSnackbarData?.dismiss()
                // The snackbar is dismissed before the view model's launch block is started in
                // viewModelScope and before the chosen type is posted to typeEvents, so an earlier
                // message is gone when the new type is handled.
                val myPageViewModel = (second as MyPageViewModel)
                CoroutineLauncher.launch(myPageViewModel.viewModelScope, null, null, MyPageLaunchBlock(myPageViewModel, null), 3)
                myPageViewModel.typeEvents.post(type)
                Unit
            }
            21 -> {
                val isChecked = (p0 as Boolean)
                val navigator = (first as ReservationNavigator)
                val reservationId = (second as String)
                // The route combines the captured reservation id with the checked flag given to
                // this call and is handed to the navigator.
                navigator.navigate(ReservationDetailDestination.createRoute(reservationId, isChecked))
                Unit
            }
            22 -> {
                val callback = (p0 as ValueCallback<*>)
                val filePickerLauncher = (first as ActivityResultLauncherHolder)
                val fileChooserCallback = (second as MutableState<ValueCallback<*>?>)
                fileChooserCallback.value = callback
                filePickerLauncher.launch(arrayOf("*/*"))
                Unit
            }
            // Like kind 3, returns a new DisposableHandle, here built from the captured WebView
            // and state.
            23 -> DisposableHandle(21, (first as WebView), (second as State<*>))
            // Asks the destination's handler to remove the captured runnable, so a pending run of
            // it does not fire after this call; returns Unit.
            24 -> {
                (first as ComposeDestination).handler.removeCallbacks((second as DispatchRunnable))
                Unit
            }
            else -> applyLifecycleAndUpdate((first as LifecycleOwner), (second as Function1<Any?, Any?>), (p0 as ComposeDestinationMarker))
        }
    }
}
