/*
 * Bundles many small callbacks into one function type: each MultiCallback holds a case number and
 * two captured values, and invoke picks the behaviour by that case number, casting the captured
 * values and the call argument to the types that case expects. The cases cover several kinds of
 * work. Some add items to a LazyListScope, some forward UI events to view models, navigators or
 * state holders, and some register observers and return a disposal object. The only state a case
 * touches is what it receives through firstArg, secondArg and p1, so the caller must pair each
 * case number with values of the matching types.
 */
package app.review.compose

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import area.AreaSearchHandler
import auth.TokenExchangeClient
import authsetup.RaCookieSetup
import callbacks.NavigatorCallback
import callbacks.StateCallback
import campaign.CampaignFooterItem
import campaign.PointUpHeaderItem
import campaign.PotentialCampaignsItem
import cleanup.ObserverRemoval
import com.google.android.gms.location.LocationResult
import destination.ProviderDetailArgs
import destinations.SnsLinkDestination
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import effects.ContentTypeAt
import effects.DisposeListener
import formatting.ArgumentFormatting
import app.provider.DatedSearch
import app.provider.HistoryNavigation
import app.provider.HotelListViewModel
import app.provider.ProviderDetailViewModel
import app.provider.SubmitCodeTask
import app.provider.ValueFormatter
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.debugtools.environment.Environment
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel
import jp.co.valvilio.travel.andro.debugtools.environment.selectEnvironment
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.location.data.LocationPermissionState
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.LocationSearchType
import jp.co.valvilio.travel.andro.search.data.SearchType
import keyword.EmptyQuery
import keyword.KeywordQueryHandler
import keyword.TextQuery
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import links.UrlHandler
import listeners.OutcomeListener
import lists.ItemAtIndex
import loading.LoadingAction
import map.MapController
import memberrank.MemberRankNavArgs
import review.responses.UserReview
import nav.AppNavigator
import observers.LifecycleCallback
import observers.ObservableSource
import outbound.ExternalNavigator
import outcome.Dismissed
import outcome.Outcome
import outcome.OutcomeCollector
import outcome.Selected
import r10.one.auth.ArtifactRequest
import r10.one.auth.ArtifactSpecification
import r10.one.auth.ExchangeTokenConfigurationBuilder
import r10.one.auth.RaCookieConfiguration
import r10.one.auth.raCookie
import r10.one.auth.rzCookie
import ranksections.BenefitSection
import ranksections.ConditionSection
import ranksections.DetailSection
import ranksections.HeaderSection
import ranksections.HistorySection
import ranksections.NoticeSection
import ranksections.SummarySection
import reorder.ReorderState
import screen.ScreenViewModel
import session.ResultHolder
import app.review.media.SnsPlatform
import snsitems.LinkedSnsSection
import snsitems.NoContentType
import snsitems.ReorderableRow
import snsitems.UnlinkedSnsSection
import snslink.SnsLinkArgs
import snslist.SnsListState
import tabs.ItemKey
import tabs.NullContentType
import app.search.filter.TabItemContent
import tabs.TabType

/**
 * A single callable whose behaviour is fixed at construction by caseIndex; firstArg and secondArg
 * are the values captured when it was built, and the argument passed to invoke is only read by the
 * cases that need it.
 */
class MultiCallback(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> (Any?) {
    /**
     * Every cast is unchecked against caseIndex, so wrong argument types for a case fail with
     * ClassCastException at call time. Most cases return Unit; case 3 returns a DisposeListener,
     * case 10 returns true, case 11 returns an ObserverRemoval, and case 25 and the fallback
     * return whatever their last call yields.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val rating = p1 as Int
            @Suppress("UNCHECKED_CAST")
            val onRatingClicked = firstArg as (String, String, Int) -> Unit
            val userReview = secondArg as UserReview
            // The provider name, reservation name and rating are passed in that order; a review
            // whose reservation name is null throws IllegalArgumentException instead of calling
            // the callback.
            onRatingClicked(
                userReview.provider.name,
                userReview.reservation.name ?: throw IllegalArgumentException(
                    "Required value was null."
                ),
                rating,
            )
            Unit
        }

        1 -> {
            (firstArg as ResultHolder).setResult(null)
            Unit
        }

        2 -> {
            // Dismissed calls the no-argument callback and Selected passes its value to the second
            // callback; any other Outcome throws NoWhenBranchMatchedException.
            when (val uiState = p1 as Outcome) {
                Dismissed -> {
                    @Suppress("UNCHECKED_CAST")
                    (firstArg as () -> Unit).invoke()
                }

                is Selected -> {
                    @Suppress("UNCHECKED_CAST")
                    (secondArg as (Any?) -> Unit).invoke(uiState.value)
                }

                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        3 -> {
            val source = firstArg as ObservableSource
            // The listener is added to the source's list before the DisposeListener is built, so
            // the returned object refers to a listener that is already registered.
            val listener = OutcomeListener(1, secondArg as OutcomeCollector, source)
            source.listeners.add(listener)
            DisposeListener(3, source, listener)
        }

        4 -> {
            val scope = p1 as LazyListScope
            val selectedType = firstArg as TabType
            @Suppress("UNCHECKED_CAST")
            val onTabClicked = secondArg as (TabType) -> Unit
            val entries = TabType.entries
            // One row per TabType entry; the null key makes the lazy list key rows by position,
            // and each row gets the selected type so it can mark itself.
            scope.items(
                entries.size,
                null,
                ContentTypeAt(11, NullContentType.INSTANCE, entries),
                composableLambdaInstance(-632812321, true, TabItemContent(entries, selectedType, onTabClicked)),
            )
            Unit
        }

        5 -> {
            val locationResult = p1 as LocationResult
            val searchType = firstArg as SearchType.LocationSearch
            @Suppress("UNCHECKED_CAST")
            val setSearchType = secondArg as (SearchType) -> Unit
            val locRES = locationResult.lastLocation
            val location = locRES?.let { Location(it.latitude, it.longitude) }
            // The search is replaced only when a last location exists and differs from the current
            // one, so repeated updates at the same coordinates do not reset the search type.
            if (location != null && searchType.location != location) {
                // The new search always uses LocationSearchType.NORMAL, whatever type the current
                // search had.
                setSearchType(
                    SearchType.LocationSearch(
                        location,
                        2.0,
                        LocationSearchType.NORMAL,
                    )
                )
            }
            Unit
        }

        6 -> {
            val url = p1 as String?
            val navigator = firstArg as ExternalNavigator
            @Suppress("UNCHECKED_CAST")
            val setNavState = secondArg as (NavigationState) -> Unit
            // A null URL does nothing at all, so the navigation state is reset only after a URL
            // has actually been handed to UrlHandler.
            if (url != null) {
                UrlHandler.open(null, url, NavigatorCallback(navigator, 15))
                setNavState(NavigationState.Initial)
            }
            Unit
        }

        7 -> {
            val scope = p1 as LazyListScope
            @Suppress("UNCHECKED_CAST")
            val snsListState = firstArg as State<SnsListState>
            val navigator = secondArg as AppNavigator
            val links = snsListState.value.links
            // Platforms without a link yet; UNKNOWN is never offered
            val unlinkedPlatforms = SnsPlatform.entries.filter { platform ->
                platform != SnsPlatform.UNKNOWN && links.none { it.platform == platform }
            }
            // The linked section is added only when at least one link exists, and the unlinked
            // section only when some platform remains; if every platform except UNKNOWN is linked,
            // the list ends after the linked section.
            if (links.isNotEmpty()) {
                scope.item(
                    content = composableLambdaInstance(-1637662153, true, LinkedSnsSection(links, navigator))
                )
            }
            if (unlinkedPlatforms.isNotEmpty()) {
                scope.item(
                    content = composableLambdaInstance(
                        646543264,
                        true,
                        UnlinkedSnsSection(unlinkedPlatforms, navigator, links)
                    )
                )
            }
            Unit
        }

        8 -> {
            val channelName = p1 as SnsPlatform
            val navigator = firstArg as AppNavigator
            val snsLinks = secondArg as List<*>
            // Opens the link screen for the chosen platform with the whole link list; a platform
            // with no icon resource gets 0 instead.
            navigator.navigate(
                SnsLinkDestination.route(
                    SnsLinkArgs(
                        channelName,
                        snsLinks,
                        "",
                        R.string.description_line_link_all_sns,
                        channelName.iconRes ?: 0,
                    )
                )
            )
            Unit
        }

        9 -> {
            val scope = p1 as LazyListScope
            @Suppress("UNCHECKED_CAST")
            val items = firstArg as MutableState<List<Any?>>
            val reorderableLazyListState = secondArg as ReorderState
            val item = items.value
            // Keys and content types are both read from the same list snapshot taken from
            // items.value, so the keys, types and rows stay aligned for one composition even if
            // the state is replaced later.
            scope.items(
                item.size,
                ItemAtIndex(2, ItemKey(12), item),
                ItemAtIndex(3, NoContentType.INSTANCE, item),
                composableLambdaInstance(-632812321, true, ReorderableRow(item, reorderableLazyListState)),
            )
            Unit
        }

        10 -> {
            @Suppress("UNCHECKED_CAST")
            val onClick = firstArg as (Provider) -> Unit
            val provider = secondArg as Provider
            // Returns true after forwarding the provider, unlike the other event cases, which
            // return Unit.
            onClick(provider)
            true
        }

        11 -> {
            val owner = firstArg as LifecycleOwner
            val viewModel = secondArg as ScreenViewModel
            val observer = LifecycleCallback(viewModel, 2)
            // The observer is attached before the ObserverRemoval is built, and the returned
            // object holds the same owner, observer and view model.
            owner.lifecycle.addObserver(observer)
            ObserverRemoval(viewModel, owner, observer, 1)
        }

        12 -> {
            val scope = p1 as ExchangeTokenConfigurationBuilder
            val scopeContext = firstArg as TokenExchangeClient
            val artifactRequest = secondArg as ArtifactRequest
            // Both audience and scopes come from the client's configuration, which must be an
            // IdSDKExchangeTokenConfiguration or the cast throws.
            scope.audience = (scopeContext.configuration as IdSDKExchangeTokenConfiguration).audience
            scope.scope = (scopeContext.configuration as IdSDKExchangeTokenConfiguration).scopes
            val raCookieSpec: ArtifactSpecification<RaCookieConfiguration> = raCookie(RaCookieSetup(scopeContext, 1))
            // Each artifact uses its own serializer when it has one and otherwise the default
            // serializer for its configuration type; the raCookie entry is added before the
            // rzCookie one.
            artifactRequest.add(raCookieSpec.serializer ?: serializer<RaCookieConfiguration>(), raCookieSpec)
            val rzCookieSpec: ArtifactSpecification<Boolean> = rzCookie()
            artifactRequest.add(rzCookieSpec.serializer ?: serializer<Boolean>(), rzCookieSpec)
            Unit
        }

        13 -> {
            val scope = p1 as LazyListScope
            val campaignPointUp = firstArg as CampaignPointUp
            @Suppress("UNCHECKED_CAST")
            val function = secondArg as ((Any?) -> Unit)
            // The header and the footer are always added; the potential campaigns item appears
            // between them only when potentialCampaigns is non-null, and all three get the same
            // callback.
            scope.item(
                content = composableLambdaInstance(-805680998, true, PointUpHeaderItem(campaignPointUp, function))
            )

            campaignPointUp.potentialCampaigns?.let {
                scope.item(
                    content = composableLambdaInstance(1093743560, true, PotentialCampaignsItem(it, function))
                )
            }

            scope.item(content = composableLambdaInstance(1932246019, true, CampaignFooterItem(function)))
            Unit
        }

        14 -> {
            @Suppress("UNCHECKED_CAST")
            val permissions = p1 as Map<String, Boolean>
            @Suppress("UNCHECKED_CAST")
            val setPermission = firstArg as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val locationPermissionState = secondArg as MutableState<LocationPermissionState?>

            // A permission missing from the result map counts as not granted, because getOrDefault
            // falls back to false.
            val fineLocationGranted = permissions.getOrDefault(
                MapController.PERMISSIONS[0], false
            )
            val coarseLocationGranted = permissions.getOrDefault(
                MapController.PERMISSIONS[1], false
            )
            // The callback runs before the state is written. Fine access wins over coarse, so a
            // map granting both gives Granted.Fine, one granting only coarse gives Granted.Coarse,
            // and one granting neither gives Denied.
            setPermission()
            locationPermissionState.value = when {
                (fineLocationGranted) -> LocationPermissionState.Granted.Fine
                (coarseLocationGranted) -> LocationPermissionState.Granted.Coarse
                else -> LocationPermissionState.Denied
            }
            Unit
        }

        15 -> {
            val searchType = p1 as SearchType
            val areaLayer = secondArg as AreaLayer
            (firstArg as AreaSearchHandler).search(searchType, areaLayer.areaType)
            Unit
        }

        16 -> {
            @Suppress("UNCHECKED_CAST")
            val launcher = firstArg as Ref.ObjectRef<ActivityResultLauncher<Array<String>>>
            @Suppress("UNCHECKED_CAST")
            val isLocationSearchClicked = secondArg as MutableState<Boolean>
            // The flag is set before the permission request starts; the launcher reference must
            // already be assigned, or the non-null assertion throws NullPointerException.
            isLocationSearchClicked.value = true
            val launcherTwoDCheck = launcher.element!!

            launcherTwoDCheck.launch(MapController.PERMISSIONS)
            Unit
        }

        17 -> {
            val scope = p1 as LazyListScope
            val navArgs = firstArg as MemberRankNavArgs
            @Suppress("UNCHECKED_CAST")
            val showMemberRankBenefit = secondArg as MutableState<Boolean>

            // Adds seven sections in a fixed order from header to notices, all built from the same
            // navigation arguments.
            scope.item(content = composableLambdaInstance(552181446, true, HeaderSection(navArgs)))
            scope.item(content = composableLambdaInstance(-389740655, true, SummarySection(navArgs)))
            // Only the benefit section gets the toggle, which wraps the showMemberRankBenefit
            // state.
            val benefitToggle = StateCallback(showMemberRankBenefit, 22)
            scope.item(
                content = composableLambdaInstance(-1763297048, true, BenefitSection(navArgs, benefitToggle))
            )
            scope.item(content = composableLambdaInstance(-1094301682, true, DetailSection(navArgs)))
            scope.item(content = composableLambdaInstance(1370201500, true, ConditionSection(navArgs)))
            scope.item(content = composableLambdaInstance(-1342706876, true, HistorySection(navArgs)))
            scope.item(content = composableLambdaInstance(-1924235317, true, NoticeSection(navArgs)))
            Unit
        }

        18 -> {
            val focusRequester = firstArg as SoftwareKeyboardController?
            val focusManager = secondArg as FocusManager
            // The keyboard controller may be null, in which case only the focus is cleared.
            focusRequester?.hide()
            focusManager.clearFocus()
            Unit
        }

        19 -> {
            @Suppress("UNCHECKED_CAST")
            val sliderValue = p1 as ClosedFloatingPointRange<Float>
            @Suppress("UNCHECKED_CAST")
            val onSliderValueChange = firstArg as (ClosedFloatingPointRange<Float>) -> Unit
            val focusManager = secondArg as FocusManager
            // The new range is forwarded before focus is cleared.
            onSliderValueChange(sliderValue)
            focusManager.clearFocus()
            Unit
        }

        20 -> {
            val query = p1 as String
            @Suppress("UNCHECKED_CAST")
            val lastKeyword = secondArg as MutableState<String>
            // The raw text is stored even when it is empty. An empty string is sent to the handler
            // as EmptyQuery and any other text as TextQuery, so typing "spa" sends
            // TextQuery("spa").
            lastKeyword.value = query

            val search = if (query.isEmpty()) {
                EmptyQuery
            } else {
                TextQuery(query)
            }
            (firstArg as KeywordQueryHandler).update(search)
            Unit
        }

        21 -> {
            val isLoading = p1 as Boolean
            @Suppress("UNCHECKED_CAST")
            val showBottomBar = firstArg as (Boolean) -> Unit
            // The bottom bar is shown only while not loading: true for isLoading hides it and
            // false shows it.
            showBottomBar(!isLoading)
            val action = secondArg as LoadingAction
            // The loading flag is set on the action before dispatch, so the dispatch carries the
            // new value.
            action.setLoading(isLoading)
            action.dispatch()
            Unit
        }

        22 -> {
            @Suppress("UNCHECKED_CAST")
            val subTabList = secondArg as State<List<ProviderDetailOverViewSubTabBar>>
            val order = YadoNewsSortOrder.DISPLAY_DESC
            val providerDetailViewModel = firstArg as ProviderDetailViewModel
            // The sort order is set to DISPLAY_DESC before the News sub-tab is selected.
            providerDetailViewModel.setNewsSortOrder(order)
            // first throws NoSuchElementException if the sub-tab list has no News entry.
            val selectedTabType = subTabList.value.first { it is ProviderDetailOverViewSubTabBar.News }
            providerDetailViewModel.selectSubTab(selectedTabType)
            Unit
        }

        23 -> {
            val navDestination = p1 as ProviderDetailArgs
            val navigator = firstArg as ExternalNavigator
            val afterNavigate = secondArg as ProviderDetailViewModel
            // The navigation source is read from the view model at the moment of the call.
            navigator.openProviderDetail(navDestination, afterNavigate.navigationSource)
            Unit
        }

        24 -> {
            val earpurl = p1 as String
            val contextuhh = secondArg as AppCompatActivity
            val vmuhh = firstArg as ProviderDetailViewModel
            // The task runs in the view model's coroutine scope, so it is cancelled when that view
            // model is cleared.
            vmuhh.viewModelScope.launch(block = SubmitCodeTask(vmuhh, contextuhh, earpurl, null))
            Unit
        }

        25 -> {
            val date = p1 as LocalDateTime
            val context = secondArg as Context
            val providerDetailViewModel = firstArg as ProviderDetailViewModel
            // Counts whole days from now, read from the view model's clock, to the date,
            // truncating partial days. With now at 10:00 and the date at 09:00 the next day, the
            // result is 0; at 11:00 the next day it is 1.
            val between = ChronoUnit.DAYS.between(LocalDateTime.now(providerDetailViewModel.clock), date)
            // The time and the day count are supplied as named values for the chosen string
            // resource.
            val resource = ArgumentFormatting.formatValues(
                mapOf(
                    "HH_MM" to date.format(nonZeroPaddedLocalTimeWithoutSeconds),
                    "Days" to "$between"
                ),
                ValueFormatter(18)
            ).entries.map { Pair(it.key, it.value) }
            // Zero days gives the cancellation-fee label and one or two days give the deadline
            // label. Past dates, which give negative counts, and dates three or more days ahead
            // give null, so the case returns null without formatting a string.
            when (between) {
                0L -> MessageConstructable.Resource.StringResource(
                    R.string.label_button_cancellation_fee,
                    resource
                )

                in 1L..2L ->
                    MessageConstructable.Resource.StringResource(
                        R.string.label_button_cancellation_deadline,
                        resource
                    )

                else -> null
            }?.toStringConstant(context)
        }

        26 -> {
            val reviewApiId = p1 as String
            @Suppress("UNCHECKED_CAST")
            val updateReviewID = firstArg as (String) -> Unit
            // The caller's callback gets the id first. The view model then stores the id,
            // refreshes the reviews, reapplies its current sort order and finally selects the
            // review tab.
            updateReviewID(reviewApiId)
            val providerDetailViewModel = secondArg as ProviderDetailViewModel
            providerDetailViewModel.setReviewId(reviewApiId)
            providerDetailViewModel.refreshReviews()
            providerDetailViewModel.setReviewSortOrder(providerDetailViewModel.reviewSortOrder as SortOrderBasis)
            providerDetailViewModel.selectTab(ProviderDetailTab.REVIEW)
            Unit
        }

        27 -> {
            val filter = p1 as BaseFilter.Filter.Standalone
            @Suppress("UNCHECKED_CAST")
            val isDated = secondArg as State<Boolean>
            // The dated flag decides which filter page types are allowed for both filter kinds.
            val searchTypeIsDated = DatedSearch.isDated(isDated)
            val viewModel = firstArg as HotelListViewModel
            when (filter) {
                is BaseFilter.Filter.Standalone.Generic -> {
                    // Generic filters choose among four page types: dated or undated, each with a
                    // bookmark-search variant.
                    val filterPageType = when {
                        searchTypeIsDated -> {
                            when {
                                viewModel.isBookmarkSearch -> FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED
                                else -> FilterPageType.HOTEL_LIST_DATED
                            }
                        }

                        else -> {
                            when {
                                viewModel.isBookmarkSearch -> FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_UNDATED
                                else -> FilterPageType.HOTEL_LIST_UNDATED
                            }
                        }
                    }
                    val behavior = viewModel.genericFilterOpener
                    behavior.open(filter, filterPageType)
                }
                is BaseFilter.Filter.Standalone.PriceRange -> {
                    // A price range filter in an undated search throws IllegalArgumentException,
                    // so only the dated page types can be reached here.
                    require(searchTypeIsDated) { "Price range is not available when undated search" }
                    val filterPageType = when {
                        viewModel.isBookmarkSearch -> FilterPageType.BOOKMARK_SEARCH_HOTEL_LIST_DATED
                        else -> FilterPageType.HOTEL_LIST_DATED
                    }
                    val behavior = viewModel.priceRangeFilterOpener
                    // The price range opener is called with null for its first two arguments; only
                    // the page type is supplied.
                    behavior.open(null, null, filterPageType)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        28 -> {
            val standalone = p1 as ProviderHistory
            val navigator = secondArg as AppNavigator
            val ac = firstArg as HotelListViewModel
            // The history entry is passed twice, once directly and once inside the navigation
            // callback built with the navigator.
            ac.openProviderHistory(standalone, HistoryNavigation(2, navigator, standalone))
            Unit
        }

        else -> {
            // Any caseIndex outside 0 to 28, including negative values, reaches this branch and
            // returns the result of selectEnvironment.
            @Suppress("UNCHECKED_CAST")
            selectEnvironment(
                firstArg as EnvironmentViewmodel,
                secondArg as MutableState<Environment?>,
                p1 as Environment
            )
        }
    }
}
