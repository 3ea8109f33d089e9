/*
 * Implements a single one-argument function whose behaviour is fixed by the integer branch chosen
 * at construction, with target as the captured value each branch reads or acts on. Every call goes
 * through invoke, which casts target and the argument to the types that branch expects. It then
 * either updates views or objects and returns Unit, assembles a view model from dependency
 * components carried by the argument, or forwards to another function and returns that result.
 * Branch numbers other than 0 to 28 all reach the final else branch. If a value does not match the
 * types its branch expects, the cast throws before any work is done in that branch.
 */
package app.dispatch3

import androidx.compose.runtime.x1_2
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthSessionManager
import app.auth.session2.UserStateController
import app.bookmark.BookmarkRepository
import app.bookmark.BookmarkRepository2
import app.bookmark.BookmarkRepository4
import app.bookmark.BookmarkRepositoryHolder
import app.bookmark.BookmarkTab
import app.bookmark.BookmarkViewModel
import app.common.SelectorLambda
import app.condition.SearchConditionViewModel
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.data.EnrollUseCase
import app.di.CacheHolder
import app.di.ConfigHolder
import app.di.EditProfileTextFactory
import app.di.EnrollFactory
import app.di.ProfileImageFactory
import app.di.ReviewListKeys
import app.di.StoreHolder
import app.dispatch.TaggedDelegate
import app.dispatch4.MultiTaskHolder
import editprofile.EditProfileTextViewModel
import editprofile.ProfileImageViewModel
import editprofile.SnsLinkViewModel
import app.ui.NavController
import app.network.ErrorTracker
import app.network.MockNetworkContinuation
import app.overlay.Disposer
import app.pet.BookingStepTwoViewModel
import app.pet.ui.OnRoomingApply
import app.postreview.ReviewPostViewModel
import app.provider.EnrollViewModel
import provider.data.EnrollFormData
import app.provider.destinations.EnrollWebViewScreenDestination
import app.repository.coroutines.ReviewApiRepository
import app.review.AccessTokenFetcher
import app.review.ApiClientHolder
import app.review.edit.ApiClient
import app.review.edit.EditProfileMainNavArgs
import app.review.edit.NavArgs
import app.review.edit.SnsNavArgs
import app.review.ui.UserProfileViewModel
import app.reviewer.ReviewerProfileLoader
import app.reviews2.ReviewsByRequestFetcher
import app.reviews2.ReviewsFetcher
import app.reviews2.ReviewsWithRequestFetcher
import app.reviews2.ReviewsWithTokenFetcher
import app.rpc.args.GuestSelectionResultArgs
import app.search.BookmarkSearchUseCase
import search.cache.ApiProvider
import app.search.filter2.FetchFiltersUseCase
import app.search.filter2.FilterStateDependencies
import app.search.filter2.LocalFilterCommandRepository
import app.search.filter2.SetNewFiltersUseCase
import app.search.flow.ReviewRepository
import app.search.ui.FilterViewModel
import app.setting.review.PostReviewViewModel
import app.setting.review.UpdatePostReviewLambda
import com.google.android.gms.internal.measurement.g2_2
import com.google.firebase.crashlytics.KeyValueBuilder
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import navargs.ReviewPostNavArgs
import navargs.UserProfileNavArgs
import player.ui.VideoPlayerView
import reviews.ReviewsRepository
import reviews.UserInfoLoader
import app.reviews.UserProfileLoader

/**
 * One-argument function whose behaviour is selected by [branch]; [target] is the captured value.
 */
class BranchingLambda(
    val target: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * Branches are matched by exact value, so a negative or out-of-range branch does not fail here
     * but runs the else branch with its Long and continuation casts.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        // The argument is an Int; a value of 0 or below takes the first path and anything positive
        // the second. For example, 0 shows the mute button (visibility 0), hides the fullscreen
        // button (visibility 4) and calls T with 0.0F, while 3 reverses both visibilities and
        // calls T with 1.0F.
        0 -> {
            val volume = p1 as Int
            val activity = target as FullscreenPlayerActivity
            // The less-than-or-equal test means negative input is handled the same as zero.
            if (volume <= 0) {
                val player = activity.getPlayer()
                val binding = activity.getControllerBinding()
                // Both bindings are reached with safe calls, so a missing controller binding skips
                // the visibility changes without failing, and the player call below still runs.
                binding?.muteButton?.visibility = 0
                binding?.fullscreenButton?.visibility = 4
                // Unlike branch 3, a null player is tolerated here: T is simply not called, so the
                // views can change while the player is left as it was.
                if (player != null) {
                    (player as z2.y_2).T(0.0F)
                }
            } else {
                val player = activity.getPlayer()
                val binding = activity.getControllerBinding()
                binding?.muteButton?.visibility = 4
                binding?.fullscreenButton?.visibility = 0
                if (player != null) {
                    (player as z2.y_2).T(1.0F)
                }
            }
            // Side-effect branches end in Unit so invoke always returns a value of the Function1
            // result type.
            Unit
        }
        // Returns the first element of j that is an E8.U0_2 whose b equals the argument, comparing
        // with equals rather than identity, or null if no element matches or j is empty.
        1 -> {
            val marker = p1 as u7.g_2
            (target as E8.K_2).j.firstOrNull { it is E8.U0_2 && it.b == marker } as E8.U0_2?
        }
        // Ignores the argument and wraps target in a new Disposer with 0, unlike branch 18, which
        // uses 10 with the same target.
        2 -> Disposer(target, 0)
        // Follows the same threshold as branch 0, with 0 or below on one path and positive values
        // on the other. It updates two pairs of views: the primary and secondary controls views
        // and the expanded view's mute and fullscreen buttons. It also records the muted flag
        // before calling T.
        3 -> {
            val volume = p1 as Int
            val view = target as VideoPlayerView
            if (volume <= 0) {
                VideoPlayerView.controlsBindingOf(view)?.primaryView?.visibility = 0
                VideoPlayerView.controlsBindingOf(view)?.secondaryView?.visibility = 4
                VideoPlayerView.expandedPlayerViewOf(view).getControllerBinding()?.muteButton?.visibility = 0
                VideoPlayerView.expandedPlayerViewOf(view).getControllerBinding()?.fullscreenButton?.visibility = 4
                // The muted flag is set before the player is read, so it is already changed even
                // if the player lookup fails.
                val state = VideoPlayerView.vpPlayerOf(view)
                state.muted = true
                // The player is asserted non-null. If it is null, a NullPointerException is thrown
                // after all four visibilities and the muted flag have already been updated.
                val b1 = state.player!!
                b1.T(0.0F)
            } else {
                VideoPlayerView.controlsBindingOf(view)?.primaryView?.visibility = 4
                VideoPlayerView.controlsBindingOf(view)?.secondaryView?.visibility = 0
                VideoPlayerView.expandedPlayerViewOf(view).getControllerBinding()?.muteButton?.visibility = 4
                VideoPlayerView.expandedPlayerViewOf(view).getControllerBinding()?.fullscreenButton?.visibility = 0
                val state = VideoPlayerView.vpPlayerOf(view)
                state.muted = false
                val b1 = state.player!!
                b1.T(1.0F)
            }
            Unit
        }
        // Fills a builder with two entries, "type" and "value". The value name is derived from the
        // serializer's class name; for a simpleName of Shape it becomes
        // "kotlinx.serialization.Polymorphic<Shape>".
        4 -> {
            val builder = p1 as Le.a_2
            // The result of this call is discarded; only its effect, if any, matters before the
            // entries are added.
            Ke.a_2.e(String.Companion)
            Le.a_2.b(builder, "type", Ne.s0_2.b)
            val serializer = target as Je.d_2
            Le.a_2.b(
                builder, "value",
                g2_2.i(
                    "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", Le.j.g,
                    arrayOf<SerialDescriptor>()
                )
            )
            // Copies serializer.b onto the builder after both entries are added, so the builder
            // carries it alongside them.
            builder.b = serializer.b
            Unit
        }
        // Ignores the argument and only sets the flag n on target to true; repeated calls leave it
        // true.
        5 -> {
            (target as L4.f_2).n = true
            Unit
        }
        // Assembles a UserProfileViewModel from the component graph held by the argument, with
        // target supplying the navigation arguments. Constructor arguments are positional, so
        // reordering the locals changes which dependency fills which parameter.
        6 -> {
            val factory = p1 as StoreHolder
            val navArgs = target as UserProfileNavArgs
            val viewModelComponent = factory.store
            val appComponent = viewModelComponent.appComponent
            val dispatcher = appComponent.dispatcherProvider.get() as we.E_2
            val apiClient = appComponent.apiClientProvider.get() as ApiClient
            val activityComponent = viewModelComponent.activityComponent
            val component = activityComponent.component
            // Each ApiClient-based helper below calls get() on the provider separately rather than
            // sharing one local, so whether they end up with the same instance depends on the
            // provider.
            val tokenApiClient = component.apiClientProvider.get() as ApiClient
            val accessTokenFetcher = AccessTokenFetcher(component.createSearchRequests(), tokenApiClient)
            val taskApiClient = component.apiClientProvider.get() as ApiClient
            val multiTaskHolder = MultiTaskHolder(component.createSearchRequests(), taskApiClient)
            val userAccountUseCase = activityComponent.provideUserAccountUseCase()
            val userSessionUseCase = activityComponent.provideUserSessionUseCase()
            val sessionUseCase = activityComponent.provideSessionUseCase()
            val userInfoLoader = UserInfoLoader(
                component.reviewApiRepositoryProvider.get() as ReviewApiRepository,
                component.createSearchRequests(),
            )
            val localSettingsUseCase = activityComponent.provideLocalSettingsUseCase()
            val apiClientHolder = ApiClientHolder(component.apiClientProvider.get() as ApiClient, 3)
            // Unlike the loaders above, this value comes from the app-level component, not the
            // activity-level one.
            val userInfoUseCase = appComponent.createSearchRequests()
            val settingsUseCase = activityComponent.provideSettingsUseCase()
            UserProfileViewModel(
                navArgs, dispatcher, apiClient, accessTokenFetcher, multiTaskHolder, userAccountUseCase,
                userSessionUseCase, sessionUseCase, userInfoLoader, localSettingsUseCase, apiClientHolder,
                userInfoUseCase, settingsUseCase,
            )
        }
        // Replaces the builder's b with target's d list. The cast is unchecked, so element types
        // are not verified at this point.
        7 -> {
            val builder = p1 as Le.a_2
            @Suppress("UNCHECKED_CAST")
            builder.b = (target as Ne.A_2).d as List<Annotation>
            Unit
        }
        // Produces a text line for one index by joining f(index) with the result of h(index).a(),
        // separated by a colon and a space; if these gave "a" and "b" for index 2, the result
        // would be "a: b".
        8 -> {
            val index = p1 as Int
            val descriptor = target as SerialDescriptor
            "${descriptor.f(index)}: ${descriptor.h(index).a()}"
        }
        // Adds three entries named first, second and third, in that order, each taking the
        // descriptor of the serializer's a, b and c respectively.
        9 -> {
            val builder = p1 as Le.a_2
            val serializer = target as Ne.t0_2
            Le.a_2.b(builder, "first", serializer.a.descriptor)
            Le.a_2.b(builder, "second", serializer.b.descriptor)
            Le.a_2.b(builder, "third", serializer.c.descriptor)
            Unit
        }
        // Builds a ProfileImageViewModel for the profile carried in the navigation arguments,
        // using the activity-level component for the loader and service task and the app-level
        // component for the context and dispatcher.
        10 -> {
            val factory = p1 as ProfileImageFactory
            val navArgs = target as EditProfileMainNavArgs
            val profile = navArgs.profile
            val viewModelComponent = factory.component
            val activityComponent = viewModelComponent.activityComponent
            val component = activityComponent.component
            val apiClient = component.apiClientProvider.get() as ApiClient
            val profileLoader = UserProfileLoader(component.createSearchRequests(), apiClient)
            val serviceTask = activityComponent.provideServiceTask()
            val appComponent = viewModelComponent.appComponent
            val context = appComponent.applicationContextModule.d
            // The application context is passed to o1.a_2.L before it is handed to the view model;
            // the call's result is ignored.
            o1.a_2.L(context)
            val dispatcher = appComponent.dispatcherProvider.get() as we.E_2
            ProfileImageViewModel(profile, profileLoader, serviceTask, context, dispatcher)
        }
        // Pairs the field type with the field value from the navigation arguments and builds an
        // EditProfileTextViewModel from that pair and two freshly built loaders that share the
        // same component.
        11 -> {
            val factory = p1 as EditProfileTextFactory
            val navArgs = target as NavArgs
            val pair = navArgs.getFieldType() to navArgs.getFieldValue()
            val component = factory.component.activityComponent.component
            val apiClient = component.apiClientProvider.get() as ApiClient
            val profileLoader = UserProfileLoader(component.createSearchRequests(), apiClient)
            val reviewsRepository = ReviewsRepository(
                component.createSearchRequests(),
                component.apiClientProvider.get() as ApiClient,
            )
            EditProfileTextViewModel(pair, profileLoader, reviewsRepository)
        }
        // Needs only the links from the navigation arguments; the argument p1 is not read.
        12 -> {
            val navArgs = target as SnsNavArgs
            SnsLinkViewModel(navArgs.linkData.links)
        }
        // Passes the argument node to M together with the last element of the encoder's a, cast to
        // String. An empty a makes last() throw, and a non-String last element fails the cast.
        13 -> {
            val node = p1 as JsonElement
            val encoder = target as Pe.A_2
            encoder.M(encoder.a.last() as String, node)
            Unit
        }
        // Stores the argument as the tracker's error, replacing any earlier value. A null argument
        // fails the non-null Throwable cast before anything is stored.
        14 -> {
            (target as ErrorTracker).error = p1 as Throwable
            Unit
        }
        // Builds a ReviewPostViewModel from the components in the argument, with target supplying
        // the post navigation arguments. Every fetcher is given its own ReviewApiRepository from a
        // separate provider get() call.
        15 -> {
            val factory = p1 as CacheHolder
            val navArgs = target as ReviewPostNavArgs
            val viewModelComponent = factory.cache
            val activityComponent = viewModelComponent.activityComponent
            val serviceTask = activityComponent.provideServiceTask()
            // The selector is created with a fixed 14 rather than taken from the component graph.
            val selector = SelectorLambda(14)
            val appComponent = viewModelComponent.appComponent
            val remoteConfig = appComponent.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository
            val component = activityComponent.component
            val reviewsFetcher = ReviewsFetcher(
                component.reviewApiRepositoryProvider.get() as ReviewApiRepository,
                component.createSearchRequests(),
            )
            val byRequestFetcher = ReviewsByRequestFetcher(
                component.reviewApiRepositoryProvider.get() as ReviewApiRepository,
                component.createSearchRequests(),
            )
            val withRequestFetcher = ReviewsWithRequestFetcher(
                component.reviewApiRepositoryProvider.get() as ReviewApiRepository,
                component.createSearchRequests(),
            )
            val profileLoader = ReviewerProfileLoader(
                component.createSearchRequests(),
                component.apiClientProvider.get() as ApiClient,
            )
            val userStateController = UserStateController(
                component.authSessionManagerProvider.get() as AuthSessionManager, 4
            )
            val reviewApiRepository = component.reviewApiRepositoryProvider.get() as ReviewApiRepository
            // The provider is created empty and its dependency is assigned right after, so it is
            // complete before the view model receives it.
            val reviewsApiProvider = ApiProvider()
            reviewsApiProvider.dependency = reviewApiRepository
            val taggedDelegate = TaggedDelegate(component.reviewRepositoryProvider.get() as ReviewRepository)
            val apiClientHolder = ApiClientHolder(component.apiClientProvider.get() as ApiClient, 2)
            val context = appComponent.applicationContextModule.d
            o1.a_2.L(context)
            val dispatcher = appComponent.dispatcherProvider.get() as we.E_2
            val withTokenFetcher = ReviewsWithTokenFetcher(
                component.reviewApiRepositoryProvider.get() as ReviewApiRepository,
                component.createSearchRequests(),
            )
            ReviewPostViewModel(
                navArgs, serviceTask, selector, remoteConfig, reviewsFetcher, byRequestFetcher,
                withRequestFetcher, profileLoader, userStateController, reviewsApiProvider, taggedDelegate,
                apiClientHolder, context, dispatcher, withTokenFetcher,
            )
        }
        // The list cast is unchecked because generic types are erased at runtime, so only the fact
        // that the argument is a List is verified. Its elements are not checked before being
        // wrapped in OnRoomingApply and sent to the view model.
        16 -> {
            @Suppress("UNCHECKED_CAST")
            val guestDetails = p1 as List<Nothing>
            (target as BookingStepTwoViewModel).onAction(OnRoomingApply(guestDetails))
            Unit
        }
        // Returns the captured value unchanged and ignores the argument.
        17 -> target
        18 -> Disposer(target, 10)
        // Forwards only the guests field of the selection result to the search condition view
        // model.
        19 -> {
            val result = p1 as GuestSelectionResultArgs
            (target as SearchConditionViewModel).updateGuests(result.guests)
            Unit
        }
        // Adapts a two-argument function to one argument by passing the argument first and null
        // second; the inner result is dropped and Unit returned.
        20 -> {
            @Suppress("UNCHECKED_CAST")
            (target as Function2<Any?, Any?, Any?>).invoke(p1, null)
            Unit
        }
        // Builds a FilterViewModel for the given page type. The filter state dependencies and the
        // filter provider each read the local filter command repository through their own get()
        // call.
        21 -> {
            val factory = p1 as ConfigHolder
            val filterPageType = target as FilterPageType
            val viewModelComponent = factory.config
            val activityComponent = viewModelComponent.activityComponent
            val component = activityComponent.component
            val fetchFiltersUseCase = FetchFiltersUseCase(
                component.filterRepositoryProvider.get() as FilterRepository,
                component.createSearchRequests(),
            )
            val filterStateDependencies = FilterStateDependencies(
                activityComponent.provideSelectedFiltersUseCase(),
                activityComponent.localFilterCommandRepositoryProvider.get() as LocalFilterCommandRepository,
            )
            val localFilterCommandRepository =
                activityComponent.localFilterCommandRepositoryProvider.get() as LocalFilterCommandRepository
            // As in branch 15, the provider is created without arguments and must have its
            // dependency set before the view model is constructed.
            val filterApiProvider = ApiProvider()
            filterApiProvider.dependency = localFilterCommandRepository
            val searchQueryUseCase = activityComponent.provideSearchQueryUseCase()
            val setNewFiltersUseCase = SetNewFiltersUseCase(
                activityComponent.component.selectedFiltersRepositoryProvider.get() as SelectedFiltersRepository
            )
            val dispatcher = viewModelComponent.appComponent.dispatcherProvider.get() as we.E_2
            FilterViewModel(
                filterPageType, fetchFiltersUseCase, filterStateDependencies, filterApiProvider,
                searchQueryUseCase, setNewFiltersUseCase, dispatcher,
            )
        }
        // Builds a BookmarkViewModel for the given tab. BookmarkRepository2 and BookmarkRepository
        // are built from the same three component calls.
        22 -> {
            val factory = p1 as ReviewListKeys
            val tab = target as BookmarkTab
            val viewModelComponent = factory.store
            val activityComponent = viewModelComponent.activityComponent
            val sessionUseCase = activityComponent.provideSessionUseCase()
            val historyRepository = activityComponent.provideHistoryRepository()
            val bookmarkStateUseCase = activityComponent.provideBookmarkStateUseCase()
            val component = activityComponent.component
            val bookmarkRepository2 = BookmarkRepository2(
                component.bookmarkApiRepository(),
                component.createSearchRequests(),
                component.userStateController(),
            )
            val bookmarkRepository = BookmarkRepository(
                component.bookmarkApiRepository(),
                component.createSearchRequests(),
                component.userStateController(),
            )
            val localSettingsUseCase = activityComponent.provideLocalSettingsUseCase()
            val searchUseCase = BookmarkSearchUseCase(component.searchRepositoryProvider.get() as SearchRepository)
            val appComponent = viewModelComponent.appComponent
            // This instance comes from the app-level provider, while the holder below wraps one
            // obtained from the activity component's provider, so the two may differ.
            val bookmarkRepository4 = appComponent.bookmarkRepositoryProvider.get() as BookmarkRepository4
            val userInfoUseCase = appComponent.createSearchRequests()
            val repositoryHolder = BookmarkRepositoryHolder(
                component.bookmarkRepositoryProvider.get() as BookmarkRepository4, 1
            )
            val settingsUseCase = activityComponent.provideSettingsUseCase()
            val remoteConfig = appComponent.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository
            BookmarkViewModel(
                tab, sessionUseCase, historyRepository, bookmarkStateUseCase, bookmarkRepository2,
                bookmarkRepository, localSettingsUseCase, searchUseCase, bookmarkRepository4, userInfoUseCase,
                repositoryHolder, settingsUseCase, remoteConfig,
            )
        }
        // Hands the view model's viewModelScope and an UpdatePostReviewLambda carrying the
        // reservation id to we.I_2.p, then returns Unit without waiting on or keeping that call's
        // result.
        23 -> {
            val reservationId = p1 as String
            val viewModel = target as PostReviewViewModel
            we.I_2.p(viewModel.viewModelScope, null, null, UpdatePostReviewLambda(viewModel, reservationId, null), 3)
            Unit
        }
        // Builds an EnrollViewModel from the form data in target. Its EnrollUseCase is created
        // empty and then given its user-info use case and provider API client before it is passed
        // on.
        24 -> {
            val factory = p1 as EnrollFactory
            val formData = target as EnrollFormData
            val viewModelComponent = factory.component
            val component = viewModelComponent.activityComponent.component
            val userInfoUseCase = component.createSearchRequests()
            val providerApiClient = component.providerApiClient()
            val enrollUseCase = EnrollUseCase()
            enrollUseCase.getUserInfoUseCase = userInfoUseCase
            enrollUseCase.providerApiClient = providerApiClient
            EnrollViewModel(formData, enrollUseCase, viewModelComponent.appComponent.createSearchRequests())
        }
        // Builds a packed 64-bit value from a horizontal component. r0 is applied to d of the
        // current offset value, and that result is shifted into the high 32 bits. For x = 5 the
        // packed value is 5 shl 32 = 21474836480, with the low half zero.
        25 -> {
            val density = p1 as j1.c_2
            val indicatorOffset = target as x1_2<*>
            val x = density.r0((indicatorOffset.value as j1.f_2).d)
            // x in the high 32 bits, y = 0 in the low 32 bits
            j1.j(x.toLong() shl 32 or (0L and 0xffffffffL))
        }
        // Navigates using a route built from the form data given as the argument; the navigation
        // controller is the captured target.
        26 -> {
            val formData = p1 as EnrollFormData
            (target as NavController).navigate(EnrollWebViewScreenDestination.createRoute(formData))
            Unit
        }
        // Forwards both values to putSessionId and returns its result, which is not replaced by
        // Unit.
        27 -> FirebaseCustomKeys.putSessionId(target as FirebaseCustomKeys, p1 as KeyValueBuilder)
        // Forwards the type projection and the captured reference to TypeReference.a and returns
        // its result.
        28 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
        else -> {
            (p1 as MockNetworkContinuation).bindLong(target as Long, 0)
            Unit
        }
    }
}
