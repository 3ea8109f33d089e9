/*
 * Packs many unrelated callbacks into one function type: the case index fixed at construction
 * picks the branch that invoke runs, and five untyped slots carry the values that branch casts
 * back. The secondary constructors route named arguments into particular slots, so each branch and
 * the constructor that builds it must agree on slot order. Branches fill lazy lists, register
 * navigation destinations, react to a boolean result and a theme choice, launch coroutines, bind
 * database parameters and build a WebView. Case 6 creates a case 5 instance as the completion
 * handler of its coroutine, which chains the two branches.
 */
package editprofile

import activityresult.ActivityResultLauncherHolder
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.j0_2
import app.destination.AreaListContent
import app.destination.NavigationAction
import app.destination.SearchAreaViewModel
import app.flow4.DismissedItem
import app.flows.ListItemAccessor
import app.navigation.builder.ContentScope
import app.navigation.compose.NavDestinationHost
import app.navigation.compose.NavGraphSpec
import app.navigation.compose.NavResultBase
import player.PlayerController
import app.preview.BenefitListItem
import app.preview.CouponListItem
import app.preview.MemberRankCardItem
import app.preview.MemberRankItem
import app.preview.NullResultLambda
import app.preview.PreviewLambdaHolder
import app.provider.PlanDetailHeaderItem
import app.provider.PlanListItemContent
import app.provider.ScrollToItemLambda
import app.provider.SpacerItem
import app.provider.StartLambda
import app.reservation.ui.CouponReminderItem
import app.review.compose.MultiCallback
import app.review.models.ReviewerEditableProfile
import app.search.ui.IndexedDispatchLambda
import app.setting.review.PostReviewViewModel
import app.setting.review.SecondaryActionLambda
import app.setting.review.SetThemeLambda
import app.sheet.SheetState
import app.ui.NavController
import app.ui.NavGraphBuilder
import app.ui.dispatch.MultiActionLambda
import app.ui.dispatch.StateUpdater
import app.ui2.ShareBridge
import app.ui2.WebViewChromeClient
import chips.state.ChipFilterState
import composable.ComposableLambdaImpl
import coroutines.CancelHandle
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import context.propagation.MockNetworkContinuation
import jp.co.valvilio.travel.andro.network.common.models.buildUserAgent
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkEntityQueries
import lazylist.LazyListScope
import lazylist.LazyListScopeImpl
import lazylist.LazyListState
import logging.Logger3
import navigation.calls.WebviewParams
import navigation.compose.NavGraphBuilders
import navigation.compose.NavGraphImpl
import pager.PagerState
import provider.data.GalleryCategory
import java.io.File

/**
 * Slots are read only by casting inside invoke, so a value placed in the wrong slot fails with
 * ClassCastException when the lambda is called, not when it is constructed.
 */
class SwitchLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes case 1; slot order follows the parameter order, with viewModel in arg5.
     */
    constructor(profile: ReviewerEditableProfile, editProfileState: State<*>, showMediaOptionBottomSheet: MutableState<*>, navigator: PlayerController, viewModel: ProfileImageViewModel) :
        this(1, profile, editProfileState, showMediaOptionBottomSheet, navigator, viewModel)

    /**
     * Reorders the last slots: showBottomSheet goes to arg3, theme to arg4 and viewModel to arg5,
     * which is what case 5 reads; case 6 uses this constructor with index 5.
     */
    constructor(first: Any?, second: Any?, theme: State<*>, viewModel: PostReviewViewModel, showBottomSheet: MutableState<*>, caseIndex: Int) :
        this(caseIndex, first, second, showBottomSheet, theme, viewModel)

    /**
     * The third parameter lands in arg4 and the fourth in arg3, so callers pass values in the
     * order arg1, arg2, arg4, arg3, arg5.
     */
    constructor(arg1: Any?, arg2: Any?, arg4: Any?, arg3: Any?, arg5: Any?, caseIndex: Int) :
        this(caseIndex, arg1, arg2, arg3, arg4, arg5)

    /**
     * Fixes case 8: scope goes to arg1, scrollState to arg2, isScrollFromCategory to arg3,
     * galleryList to arg4 and selectedCategory to arg5.
     */
    constructor(scope: CoroutineScope, isScrollFromCategory: MutableState<*>, selectedCategory: MutableState<*>, scrollState: LazyListState, galleryList: ChipFilterState) :
        this(8, scope, scrollState, isScrollFromCategory, galleryList, selectedCategory)

    /**
     * Fixes index 14, which has no numbered branch and so runs the else branch; webView goes to
     * arg4 and hasRestoredState to arg5.
     */
    constructor(chromeClient: WebViewChromeClient, webViewClientFactory: () -> Any?, webViewStateBundle: MutableState<*>, hasRestoredState: MutableState<*>, webView: MutableState<*>) :
        this(14, chromeClient, webViewClientFactory, webViewStateBundle, webView, hasRestoredState)

    override fun invoke(input: Any?): Any? {
        // Every branch except 10 and else returns Unit; any index without a branch, not only 14,
        // falls into the WebView builder.
        return when (caseIndex) {
            0 -> {
                // Input must be a non-null Boolean; a null input throws here before any slot is
                // used.
                val booleanValue = input as Boolean
                val context = arg1 as android.content.Context
                val cameraLauncher = arg2 as ActivityResultLauncherHolder
                val imageUri = arg3 as MutableState<Uri?>
                val showGoToSettingDialog = arg5 as MutableState<Boolean>
                if (booleanValue) {
                    try {
                        // The timestamp gives each capture a distinct prefix of the form
                        // JPEG_<timestamp>_, and createTempFile then adds generated characters
                        // plus the .jpg suffix.
                        val timeStamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
                        val imageFileName = "JPEG_${timeStamp}_"
                        // storageDir may be null, in which case File.createTempFile falls back to
                        // the default temporary directory.
                        val storageDir: File? = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
                        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
                        // The authority is the package name plus .fileprovider; the URI is written
                        // to imageUri first and then read back for the launch, so the state keeps
                        // it after this branch returns.
                        imageUri.value = androidx.core.content.FileProvider.d(
                            context,
                            imageFile,
                            "${context.packageName}.fileprovider"
                        )
                        cameraLauncher.launch(imageUri.value!!)
                    } catch (exception: Exception) {
                        // Any failure, from file creation through the launch, is only logged; if
                        // the launch itself threw, imageUri already holds the new URI.
                        Logger3.instance.error(exception)
                    }
                } else {
                    // The dialog flag is set only when an Activity is present and the call made
                    // with the CAMERA permission returns false; with a null activity nothing
                    // changes.
                    val activity = arg4 as android.app.Activity?
                    if (activity != null && !androidx.core.app.b_2.f(
                            activity,
                            "android.permission.CAMERA"
                        )) {
                        showGoToSettingDialog.value = true
                    }
                }
                Unit
            }
            1 -> {
                // Adds seven fixed rows in a set order; only the two image rows get the sheet
                // flag, while the name, subtitle, count and link rows get navigator.
                val scope = input as LazyListScope
                val profile = arg1 as ReviewerEditableProfile
                val editProfileState = arg2 as State<*>
                val showMediaOptionBottomSheet = arg3 as MutableState<*>
                val navigator = arg4 as PlayerController
                LazyListScope.item(scope, null, ComposableLambdaImpl(ProfileImageItem(profile, editProfileState, showMediaOptionBottomSheet), true, 2003593318), 3)
                LazyListScope.item(scope, null, ComposableLambdaImpl(CoverImageItem(profile, editProfileState, showMediaOptionBottomSheet), true, -299856675), 3)
                LazyListScope.item(scope, null, ComposableLambdaImpl(ProfileNameItem(profile, navigator), true, -2142605922), 3)
                LazyListScope.item(scope, null, ComposableLambdaImpl(ProfileSubtitleItem(profile, navigator), true, 309612127), 3)
                LazyListScope.item(scope, null, ComposableLambdaImpl(ProfileCountItem(profile, navigator), true, -1533137120), 3)
                // arg5 is read only here, for the toggle row.
                val viewModel = arg5 as ProfileImageViewModel
                LazyListScope.item(scope, null, ComposableLambdaImpl(ProfileToggleItem(profile, viewModel), true, 919080929), 3)
                LazyListScope.item(scope, null, ComposableLambdaImpl(ProfileLinkItem(profile, navigator), true, -923668318), 3)
                Unit
            }
            2 -> {
                val scope = input as NavGraphBuilder
                val navGraph = arg1 as NavGraphSpec
                val graph = navGraph
                // The spec must be a NavGraphImpl, otherwise the cast throws before any
                // destination is added.
                val route = (navGraph as NavGraphImpl).route
                // arg5 fills this scope and must run before the three maps are read from it, or
                // the WebviewParams would miss its entries.
                val contentScope = ContentScope(route)
                (arg5 as (Any?) -> Any?).invoke(contentScope)
                val firstMap = contentScope.firstMap
                val secondMap = contentScope.secondMap
                val thirdMap = contentScope.thirdMap
                val webviewParams = WebviewParams(firstMap, secondMap, thirdMap)
                // Unlike case 3, arg2 here is a NavDestinationHost and the WebviewParams are built
                // on every call instead of being passed in.
                NavGraphBuilders.addNavGraphDestinations(
                    scope,
                    graph,
                    arg2 as NavDestinationHost,
                    arg4 as NavController,
                    arg3 as Function3<*, *, *, *>,
                    webviewParams
                )
                Unit
            }
            3 -> {
                val scope = input as NavGraphBuilder
                // Same registration as case 2, but with ready-made WebviewParams in arg5 and a
                // NavResultBase in arg2.
                NavGraphBuilders.addNavGraphDestinations(
                    scope,
                    arg1 as NavGraphSpec,
                    arg2 as NavResultBase,
                    arg4 as NavController,
                    arg3 as Function3<*, *, *, *>,
                    arg5 as WebviewParams
                )
                Unit
            }
            4 -> {
                val area = input as Area
                val popBack = arg1 as NavigationAction
                val pagerState = arg3 as PagerState
                val currentPage = arg5 as j0_2
                // The selected area is wrapped as an area search; both callbacks are bound to the
                // same view model and layer, and only the first also gets the pager state and page
                // holder.
                val search = SearchType.AreaSearch(area)
                val searchAreaViewModel = arg2 as SearchAreaViewModel
                val layer = arg4 as AreaLayer
                AreaListContent.handleSearchTypeSelection(
                    search,
                    popBack,
                    MultiActionLambda(5, searchAreaViewModel, layer, pagerState, currentPage),
                    MultiCallback(15, searchAreaViewModel, layer)
                )
                Unit
            }
            5 -> {
                // The throwable is cast but never used, so the same steps run however the
                // preceding coroutine ended.
                val throwable = input as Throwable?
                val sheetState = arg1 as SheetState
                val theme = arg4 as State<*>
                val showBottomSheet = arg3 as MutableState<Boolean>
                // The bottom-sheet flag is cleared only once the sheet reports that it is no
                // longer visible.
                if (!sheetState.isVisible()) {
                    showBottomSheet.value = false
                }
                // A theme change happens only for a non-null selection that differs from the
                // current theme value; picking the current theme again does nothing.
                val dismissedItem = arg2 as DismissedItem?
                if (dismissedItem != null && dismissedItem != theme.value) {
                    val postReviewViewModel = arg5 as PostReviewViewModel
                    // The selection goes to the view model through SetThemeLambda in a launched
                    // coroutine, while the mapped value below is passed to o_2.l at once without
                    // waiting for that coroutine.
                    CoroutineLauncher.launch(
                        androidx.lifecycle.W_2.i(postReviewViewModel),
                        null,
                        null,
                        SetThemeLambda(postReviewViewModel, dismissedItem, null),
                        3
                    )
                    // Night mode value for the selected theme option
                    val themeValue = when (dismissedItem.ordinal) {
                        // Ordinal 0 maps to -1, 1 to 1 and 2 to 2; an item with ordinal 3 or more
                        // throws.
                        0 -> -1
                        1 -> 1
                        2 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                    androidx.appcompat.app.o_2.l(themeValue)
                }
                Unit
            }
            6 -> {
                val dismissedItem = input as DismissedItem
                val scope = arg1 as CoroutineScope
                val sheetState = arg2 as SheetState
                val theme = arg4 as State<*>
                val showBottomSheet = arg3 as MutableState<Boolean>
                // The sheet action is launched first, and the case 5 handler is attached to the
                // returned handle so the flag and theme steps follow that coroutine.
                val cancelHandle: CancelHandle = CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    SecondaryActionLambda(sheetState, null),
                    3
                )
                val postReviewViewModel = arg5 as PostReviewViewModel
                // Built through the reordering constructor, so showBottomSheet lands in arg3,
                // theme in arg4 and the view model in arg5, as case 5 expects.
                cancelHandle.onCompletion(
                    SwitchLambda(
                        sheetState,
                        dismissedItem,
                        theme,
                        postReviewViewModel,
                        showBottomSheet,
                        5
                    )
                )
                Unit
            }
            7 -> {
                val scope = input as LazyListScope
                val galleryList = arg1 as ChipFilterState
                val headerColumnHeight = arg2 as j0_2
                val expandGalleryCallback = arg4 as (Any?) -> Any?
                val gridColumnHeight = arg3 as j0_2
                val lazyColumnHeight = arg5 as j0_2
                // index counts categories so the content row key and the last-item test share one
                // value.
                var index = 0
                for (item in galleryList) {
                    val nextIndex = index + 1
                    // index turns negative only after passing Int.MAX_VALUE, so this check stops a
                    // wrapped index from being used as a key.
                    if (index < 0) throw ArithmeticException("Index overflow has happened.")
                    val category = item as GalleryCategory
                    LazyListScope.item(scope, null, ComposableLambdaImpl(PlanDetailHeaderItem(headerColumnHeight, category), true, 1818854509), 3)
                    // Only the content row gets a key, the boxed index; header rows share a null
                    // key.
                    LazyListScope.item(scope, Integer.valueOf(index), ComposableLambdaImpl(PlanListItemContent(category, expandGalleryCallback, gridColumnHeight), true, -22792348), 2)
                    // Computed on every pass but used only after the last category: reads of 800,
                    // 120 and 500 give 180, so a 180 spacer follows the final grid, while 800, 300
                    // and 600 give -100 and no spacer.
                    val remaining = (lazyColumnHeight as c1_2).p() - (headerColumnHeight as c1_2).p() - (gridColumnHeight as c1_2).p()
                    // An empty list adds no rows and no spacer.
                    if (index == galleryList.lastIndex && remaining > 0) {
                        LazyListScope.item(scope, null, ComposableLambdaImpl(SpacerItem(remaining), true, 736412296), 3)
                    }
                    index = nextIndex
                }
                Unit
            }
            8 -> {
                val category = input as GalleryCategory
                val scope = arg1 as CoroutineScope
                val isScrollFromCategory = arg3 as MutableState<Boolean>
                val selectedCategory = arg5 as MutableState<GalleryCategory?>
                val scrollState = arg2 as LazyListState
                val galleryList = arg4 as ChipFilterState
                // Both states are set before the scroll is launched, so anything reading them sees
                // the new category and flag while the scroll runs.
                isScrollFromCategory.value = true
                selectedCategory.value = category
                // The handler attached to the scroll job's completion receives the same
                // isScrollFromCategory state that was just set to true.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    ScrollToItemLambda(scrollState, galleryList, selectedCategory, null),
                    3
                ).onCompletion(
                    StateUpdater(
                        isScrollFromCategory,
                        19
                    )
                )
                Unit
            }
            9 -> {
                val standalone = input as BaseFilter.Filter.Standalone
                val deselectFilter = arg1 as (Any?) -> Any?
                val updateRecentSearchFilters = arg2 as () -> Any?
                val sendSalesForceTrackEvent = arg4 as () -> Any?
                val scope = arg3 as CoroutineScope
                val scrollState = arg5 as LazyListState
                // The filter is removed and recent filters updated before the tracking call; the
                // scroll is then launched and not awaited.
                deselectFilter.invoke(standalone)
                updateRecentSearchFilters.invoke()
                sendSalesForceTrackEvent.invoke()
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    StartLambda(scrollState, null),
                    3
                )
                Unit
            }
            10 -> {
                // Returns whatever bindInsertMockNetwork returns instead of Unit; values are bound
                // in the order arg1, arg2, arg4, arg3, arg5, so the String sits in arg4 and the
                // first Long in arg3.
                val statement = input as MockNetworkContinuation
                val stringArg = arg4 as String?
                val longArg = arg3 as Long?
                MockNetworkEntityQueries.bindInsertMockNetwork(
                    arg1 as String?,
                    arg2 as String?,
                    stringArg,
                    longArg,
                    arg5 as Long?,
                    statement
                )
            }
            11 -> {
                val scope = input as LazyListScope
                // Row order is rank card, optional benefit row, optional list header with its
                // items, then the rank item last.
                val rank = arg4 as MemberRank
                val providerName = arg3 as String
                val userName = arg5 as String
                LazyListScope.item(scope, null, ComposableLambdaImpl(MemberRankCardItem(rank, providerName, userName), true, -1080435306), 3)
                // The Benefit value itself is not passed on; the shared benefitItem row is added
                // only when arg1 is non-null.
                if (arg1 as Benefit? != null) {
                    LazyListScope.item(scope, null, PreviewLambdaHolder.benefitItem, 3)
                }
                val listItems = arg2 as ChipFilterState?
                if (listItems != null && !listItems.isEmpty()) {
                    LazyListScope.item(scope, null, PreviewLambdaHolder.listHeaderItem, 3)
                    val size = listItems.size
                    val keyLambda = NullResultLambda.benefitKeyLambda
                    // Row keys come from IndexedDispatchLambda over the shared key lambda and the
                    // list, and row content from BenefitListItem over the same list.
                    val keyFactory = IndexedDispatchLambda(20, keyLambda, listItems)
                    val benefitListItem = BenefitListItem(listItems)
                    val itemContent = ComposableLambdaImpl(
                        benefitListItem,
                        true,
                        -632812321
                    )
                    (scope as LazyListScopeImpl).items(
                        size,
                        null,
                        keyFactory,
                        itemContent
                    )
                }
                LazyListScope.item(scope, null, ComposableLambdaImpl(MemberRankItem(rank), true, -1104613747), 3)
                Unit
            }
            12 -> {
                val scope = input as LazyListScope
                val list = arg1 as ChipFilterState
                val getDateLabel = arg2 as (Any?) -> Any?
                val onLoginClick = arg3 as (Any?) -> Any?
                val onAcquire = arg4 as (Any?) -> Any?
                val toDefaultWebView = arg5 as (Any?) -> Any?
                val size = list.size
                // No header row here; an empty list registers zero items.
                val keyLambda = NullResultLambda.couponKeyLambda
                val keyFactory = IndexedDispatchLambda(24, keyLambda, list)
                // Callbacks go to CouponListItem in the order date label, acquire, login, web
                // view, which differs from the slot order arg2, arg4, arg3, arg5.
                val couponListItem = CouponListItem(
                    list,
                    getDateLabel,
                    onAcquire,
                    onLoginClick,
                    toDefaultWebView
                )
                val itemContent = ComposableLambdaImpl(
                    couponListItem,
                    true,
                    -632812321
                )
                (scope as LazyListScopeImpl).items(
                    size,
                    null,
                    keyFactory,
                    itemContent
                )
                Unit
            }
            13 -> {
                val scope = input as LazyListScope
                val list = arg1 as List<*>
                val subtitle1Label = arg4 as String
                val subtitle2Label = arg3 as String
                val selectOption = arg5 as j0_2
                val data = arg2 as CouponResponse.ResultData?
                LazyListScope.item(scope, null, ComposableLambdaImpl(CouponReminderItem(data, subtitle1Label, subtitle2Label), true, -5795336), 3)
                val size = list.size
                // Keys come from ListItemAccessor over the raw list, and the item content also
                // gets the selectOption holder.
                val keyFactory = ListItemAccessor(10, list)
                val couponItem = app.reservation.ui.CouponListItem(list, selectOption)
                val itemContent = ComposableLambdaImpl(couponItem, true, -1091073711)
                (scope as LazyListScopeImpl).items(
                    size,
                    null,
                    keyFactory,
                    itemContent
                )
                Unit
            }
            else -> {
                // Builds, configures and returns the WebView and also stores it in webView; all
                // setup runs before restoreState so the saved state loads into a fully configured
                // view.
                val context = input as android.content.Context
                val chromeClient = arg1 as WebViewChromeClient
                val webViewStateBundle = arg3 as State<Bundle?>
                val hasRestoredState = arg5 as MutableState<Boolean>
                val webView = arg4 as MutableState<android.webkit.WebView?>
                android.webkit.WebView.setWebContentsDebuggingEnabled(false)
                val view = android.webkit.WebView(context)
                view.settings.javaScriptEnabled = true
                view.settings.loadWithOverviewMode = true
                view.settings.useWideViewPort = true
                view.settings.domStorageEnabled = true
                view.settings.allowFileAccess = true
                view.settings.allowContentAccess = true
                view.settings.builtInZoomControls = true
                view.settings.displayZoomControls = false
                val settings = view.settings
                // The default agent is read before it is replaced, so buildUserAgent gets the
                // platform string as its base.
                val userAgentString = view.settings.userAgentString
                settings.userAgentString = buildUserAgent(
                    context,
                    userAgentString
                )
                // A textZoom of 100 keeps page text at its own size whatever the system font scale
                // is.
                view.settings.textZoom = 100
                view.settings.setSupportZoom(true)
                val shareBridge = ShareBridge(context)
                // Page scripts reach the bridge under the name AndroidShareHandler, so renaming it
                // here breaks those calls.
                view.addJavascriptInterface(shareBridge, "AndroidShareHandler")
                // -1 is MATCH_PARENT, so the view fills its parent in both directions.
                view.layoutParams = android.view.ViewGroup.LayoutParams(-1, -1)
                view.webChromeClient = chromeClient
                // The factory is called once for each created view, and its result must be a
                // WebViewClient or the cast throws.
                view.webViewClient = (arg2 as () -> Any?).invoke() as android.webkit.WebViewClient
                val value = webViewStateBundle.value
                // State is restored only from a non-null, non-empty bundle, and only then is the
                // restored flag set to true.
                if (value != null && !value.isEmpty) {
                    view.restoreState(value)
                    hasRestoredState.value = true
                }
                android.webkit.CookieManager.getInstance()
                    .setAcceptThirdPartyCookies(view, true)
                // The view is published only after all setup, so readers of webView never see a
                // partly configured instance.
                webView.value = view
                view
            }
        }
    }
}
