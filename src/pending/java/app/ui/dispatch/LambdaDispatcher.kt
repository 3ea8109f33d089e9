/*
 * Runs one of many small UI, analytics, coroutine and serialization actions, chosen by an integer
 * kind and fed by two captured values, first and second. Each call to invoke casts first and
 * second to the types its branch expects, so the kind and the values must be chosen together, or
 * invoke fails with a ClassCastException. Branches act on views, view models, navigators, Compose
 * state and Android intents, mostly by handing work on to those objects. Kinds 7, 8, 11, 19 and 20
 * return a value; every other path returns Unit.
 */
package app.ui.dispatch

import actions.ActionRunner
import activity.ComponentActivityType
import analytics.support.BannerClickEvent
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.i_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.NavUtils
import androidx.lifecycle.viewModelScope
import app.dispatch3.BranchingLambda
import app.flows.ReviewGalleryViewModel
import app.map.compose.CancelPolicyState
import app.map.compose.InfoWindowContainer
import app.overlay.ResetFlagLambda
import app.remoteconfig.ConfirmationDialogData
import app.remoteconfig.DeveloperOptionsViewModel
import app.remoteconfig.ShowConfirmationDialog
import app.review.edit.EditProfileReorderSnsNavArgs
import app.review.edit.NavArgs
import app.review.edit.SnsLink
import app.review.edit.SnsNavArgs2
import app.review.media.SnsPlatform
import app.review.models.ReviewerEditableProfile
import app.review.nav.SNSListReorderScreenDestination
import app.review.preview.ReviewPreviewData
import app.review.ui.ReportReviewJob
import app.review.ui.UserProfileViewModel
import app.review2.ConfirmReviewAction
import app.rpc.args.SearchNavigation
import app.runner.IndexedRunnable
import app.search.filter.HomeUiState
import app.search.filter.LoginOpenLogger
import app.search.filter.SearchViewModel
import clustering.ClusterRenderer
import com.google.android.gms.internal.measurement.g2_2
import concurrent.CoroutineJob
import concurrent.CoroutineLauncher
import concurrent.PlatformMainDispatcher
import coroutines.AbsentMainDispatcher
import coroutines.FallbackDispatcherFactory
import editprofile.EditProfileTextViewModel
import editprofile.LinksViewModel
import editprofile.MediaOptionSheetState
import editprofile.ProfileImageViewModel
import editprofile.UpdateLinksRoutine
import enumserial.EnumValuesDescriptor
import enumserial.EnumValuesSerializer
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.analytics.core.RatABTestEvent
import jp.co.valvilio.travel.andro.common.extension.isDeeplink
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import kotlinx.serialization.descriptors.SerialDescriptor
import logging.Logger3
import markers.IconMapMarker
import markers.MapMarker
import player.PlayerController
import profile.edit.ChangeAgeAndGenderVisibility
import profile.edit.DeleteMediaAction
import profile.edit.DeleteSnsLinksAction
import promo.BannerContent
import provider.data.ProviderDetailTab
import review.responses.ReviewItemData
import review.responses.ReviewProfileSns
import review.responses.UserReview
import scopes.LaunchScope
import serialbuild.CompositeElementsBuilder
import serialbuild.CompositeSerializer
import serialkind.CompositeKind
import serialkind.EnumKind
import text.TextInputState
import tracking.AnalyticsTracker
import views.InfoWindowView

/**
 * A single Function0 that stands in for many lambdas: kind picks the body, and first and second
 * are its captured values.
 */
class LambdaDispatcher : Function0<Any?> {
    /**
     * Values 0 through 28 have their own branches; any other value, negative ones included, falls
     * through to the map marker selection branch.
     */
    val kind: Int
    /**
     * Read only through invoke's local scrollIntent; depending on kind it holds a Context, a state
     * holder, a callback, a serializer or a marker.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, context: Context, second: Any?) {
        // For branches that cast first to a Context, such as 0, 1, 2, 12, 18 and 21.
        this.kind = kind
        this.first = context
        this.second = second
    }

    /**
     * The parameter order is second then first, the reverse of the field order, so callers must
     * pass values in that order.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(factory: FallbackDispatcherFactory, factories: ArrayList<*>, testFactory: TestMainDispatcherFactory) {
        // Always kind 7: the factory goes into second and the factory list into first, which is
        // what branch 7 casts them back to.
        this.kind = 7
        this.second = factory
        this.first = factories
    }

    /**
     * Copies both fields into locals once, so every branch reads the same pair.
     */
    override fun invoke(): Any? {
        val scrollIntent = this.first
        val v = this.second
        when (this.kind) {
            0 -> {
                val context = scrollIntent as Context
                val viewModel = v as DeveloperOptionsViewModel
                // The dialog data pairs an ActionRunner over the context with a LambdaSwitch over
                // the same view model.
                viewModel.onAction(ShowConfirmationDialog(ConfirmationDialogData(ActionRunner(context, 1), LambdaSwitch(viewModel, 0))))
            }

            1 -> {
                val destinationText = v as Ref.ObjectRef<TextInputState>
                val context = scrollIntent as Context
                // The text is read from the ref when invoke runs, so the latest entry is used and
                // not the text present when this object was built.
                val event = Uri.parse(destinationText.element.currentValue().text.toString())
                if (isDeeplink(event, context)) {
                    Logger3.instance.info("open deeplink: $event")
                    // Builds the parent activity stack of the deep link target before launching it.
                    val stack = ArrayList<Intent>()
                    // If no activity resolves for the URI, the parent walk is skipped and the
                    // stack holds only this intent.
                    val baseIntent = Intent("android.intent.action.VIEW", event)
                    var component = baseIntent.component
                    if (component == null) {
                        component = baseIntent.resolveActivity(context.packageManager)
                    }
                    if (component != null) {
                        // insertAt is fixed at the starting size, which is 0, so each parent found
                        // goes to the front. For a target C with parent B and grandparent A, the
                        // list becomes [B], then [A, B], and after the target is appended it is
                        // [A, B, C], root first.
                        val insertAt = stack.size
                        try {
                            var parent = NavUtils.getParentActivityIntent(context, component)
                            while (parent != null) {
                                stack.add(insertAt, parent)
                                parent = NavUtils.getParentActivityIntent(context, parent.component)
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            // A parent activity named in the manifest that cannot be found is
                            // rethrown as IllegalArgumentException and is not swallowed.
                            throw IllegalArgumentException(e)
                        }
                    }
                    stack.add(baseIntent)
                    if (stack.isEmpty()) {
                        error("No intents added to TaskStackBuilder; cannot getPendingIntent")
                    }
                    val intents = stack.toTypedArray()
                    val rootIntent = intents[0]
                    // Only the root intent gets the extra flags; it is copied first, so the intent
                    // object built above is left as it was.
                    intents[0] = Intent(rootIntent).addFlags(268484608)
                    // All intents are sent as one activity stack with request code 0; send is
                    // skipped if no PendingIntent comes back.
                    val pendingIntent = PendingIntent.getActivities(context, 0, intents, 201326592, null)
                    pendingIntent?.send()
                }
            }

            2 -> {
                val componentActivity = v as ComponentActivityType
                val context = scrollIntent as Context
                componentActivity.startActivity(MockNetworkActivity.getLaunchIntent(context))
            }

            3 -> {
                (v as CoroutineJob).cancel(null)
                val overlay = scrollIntent as CancelPolicyState
                (overlay.container as InfoWindowContainer).removeView(overlay.view as InfoWindowView)
            }

            4 -> {
                val launched = v as Ref.BooleanRef
                // The boolean ref makes this launch happen only once while the flag stays true;
                // ResetFlagLambda gets the same ref and scope.
                if (!launched.element) {
                    val scope = scrollIntent as LaunchScope
                    CoroutineLauncher.launch(scope, null, null, ResetFlagLambda(scope, launched, null), 3)
                    launched.element = true
                }
            }

            5 -> {
                val isLiked = v as MutableState<Boolean>
                val likeCount = scrollIntent as MutableIntState
                val previewItem = ReviewPreviewData.sampleItem
                // The flag is flipped first, and the count then moves by its new value. Liked
                // false with count 10 becomes liked true with count 11, and a second call gives
                // false and 10.
                isLiked.value = !isLiked.value
                val intValue = likeCount.intValue
                likeCount.intValue = intValue + if (isLiked.value) 1 else -1
            }

            6 -> {
                val review = v as UserReview
                val onReviewDisabled = scrollIntent as Function1<String, Unit>
                val id = review.reservation.id
                // A review whose reservation has no id never reaches the callback.
                if (id != null) {
                    onReviewDisabled.invoke(id)
                }
            }

            7 -> {
                val factory = v as FallbackDispatcherFactory
                val factories = scrollIntent as ArrayList<*>
                val dispatcher: PlatformMainDispatcher = try {
                    // Any failure while building the dispatcher from the factory list is wrapped
                    // in IllegalStateException.
                    factory.create(factories)
                } catch (e: Throwable) {
                    throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", e)
                }
                // Only a dispatcher whose immediate form is a real one is returned.
                if (dispatcher.immediateDispatcher() !is AbsentMainDispatcher) {
                    return dispatcher
                }
                // A missing platform dispatcher is always reported, with the dispatch failure as cause.
                val failure = runCatching {
                    dispatcher.dispatch(
                        dispatcher,
                        IndexedRunnable(0)
                    )
                }.exceptionOrNull()
                throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", failure)
            }

            8 -> {
                val serializer = scrollIntent as CompositeSerializer
                val builder = CompositeElementsBuilder(serializer, 0)
                // Passes the serial name from second, CompositeKind, an empty type parameter array
                // and a builder bound to the serializer in first, and returns the result.
                return g2_2.h(v as String, CompositeKind, emptyArray<SerialDescriptor>(), builder)
            }

            9 -> {
                val onButtonClick = v as Function1<String, Unit>
                // The text is read when the button is clicked, so the callback gets the current
                // entry.
                val enteredText = (scrollIntent as TextInputState).currentValue().text.toString()
                onButtonClick.invoke(enteredText)
            }

            10 -> {
                val state = scrollIntent as State<Boolean>
                // The callback runs only while the state reads false.
                if (!state.value) {
                    (v as Function0<Unit>).invoke()
                }
            }

            11 -> {
                val selectedType = scrollIntent as State<*>
                // Returns an analytics event for the current home screen. The when is exhaustive
                // over HomeUiState with no else, so a new state must be given its own branch here.
                return when (selectedType.value as HomeUiState) {
                    HomeUiState.Top -> {
                        val abTest = (v as SearchViewModel).aiChatBotAbTest
                        var group: String? = null
                        if (abTest != null) {
                            // The groups are checked in order A, B, C and the first match wins. A
                            // test in group B gives "841_TOP_B"; a null test, or one in no group,
                            // gives an empty group string.
                            when {
                                abTest.isGroupA -> {
                                    group = "841_TOP_A"
                                }
                                abTest.isGroupB -> {
                                    group = "841_TOP_B"
                                }
                                abTest.isGroupC -> {
                                    group = "841_TOP_C"
                                }
                            }
                        }
                        val abTestGroup = group ?: ""
                        RatABTestEvent(
                            abTestName = "trvab_3",
                            abTestGroup = abTestGroup,
                            page = "Top",
                            modScene = "",
                            modId = "",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopDayPlansFlowInitalScreen -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "DpDom",
                            modId = "",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopRentalCar -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "CarDom",
                            modId = "",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopTrains -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "BusDom",
                            modId = "",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopDayPlans -> {
                        // Unlike the other sub-top screens, this one reports page "Contents" with
                        // a module id and an empty device.
                        PageVisitEvent(
                            pageName = "Contents",
                            modScene = "HtlDom",
                            modId = "DayPlan_Top",
                            device = ""
                        )
                    }
                    HomeUiState.SubTopDayPlansFlowOutboundScreen -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "DpOut",
                            modId = "",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopFlightsFlowOutboundScreen -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "AirOut",
                            modId = "",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopStaysFlowOutboundScreen -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "HtlOut",
                            modId = "",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopExperiences -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "Experience",
                            modId = "Experience",
                            device = "top"
                        )
                    }
                    HomeUiState.SubTopCamps -> {
                        PageVisitEvent(
                            pageName = "SubTop",
                            modScene = "Camp",
                            modId = "Camp",
                            device = "top"
                        )
                    }
                }
            }

            12 -> {
                val context = scrollIntent as Context
                // The banner click is logged before the browser opens, so it is recorded even if
                // opening the URL fails.
                AnalyticsManager.log(
                    BannerClickEvent(
                        modId = "click"
                    )
                )
                openUrlInDefaultBrowser(context, (v as BannerContent).url)
            }

            13 -> {
                val navigator = v as SearchNavigation
                val setNavState = scrollIntent as Function1<NavigationState, Unit>
                // The navigator is reset before the navigation state is set back to Initial.
                navigator.reset()
                setNavState.invoke(NavigationState.Initial)
            }

            14 -> {
                val currentActivity = scrollIntent as i_2
                val viewModel = v as SearchViewModel
                // The logger runs in the view model's scope, so it is cancelled with the view
                // model and not with the activity passed to it.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoginOpenLogger(viewModel, currentActivity, null), 3)
            }

            15 -> {
                // Only the review id is taken from the UI state and passed on in the confirm
                // action.
                val reviewId = (scrollIntent as ReportReviewUiState).reviewId
                (v as ReviewGalleryViewModel).onAction(ConfirmReviewAction(reviewId))
            }

            16 -> {
                val item = scrollIntent as ReviewItemData
                // The provider id is widened to Long, and the detail screen opens on the overview
                // tab with the room plan tab chosen.
                AnalyticsTracker.openProviderDetail(v as SearchNavigation, item.provider.id.toLong(), ProviderDetailTab.OVERVIEWS, RoomPlanTab.ROOM)
            }

            17 -> {
                val showReviewBottomSheet = scrollIntent as MutableState<ReportReviewUiState>
                // The id is read before the sheet state is reset below; the reset replaces the
                // value, and reading afterwards would give the id of an empty state.
                val reviewId = showReviewBottomSheet.value.reviewId
                val viewModel = v as UserProfileViewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ReportReviewJob(viewModel, reviewId, null), 3)
                showReviewBottomSheet.value = ReportReviewUiState()
            }

            18 -> {
                val link = v as ReviewProfileSns
                val context = scrollIntent as Context
                val analytics = AnalyticsManager
                // For a platform whose analytics name is "x", the click id is
                // "click_sns_x_my_review_page_app".
                val clickId = "click_sns_${link.platform.analyticsName}_my_review_page_app"
                analytics.log(ClickEvent(clickId = clickId))
                val uri = Uri.parse(link.url)
                context.startActivity(Intent("android.intent.action.VIEW", uri))
            }

            19 -> {
                val serializer = v as EnumValuesSerializer
                // An override descriptor wins; otherwise a new one is built on every call.
                var descriptor = serializer.descriptorOverride as EnumValuesDescriptor?
                if (descriptor == null) {
                    // Named with the string in first and sized by the number of enum values; each
                    // value is added by its name with false, in declaration order.
                    val created = EnumValuesDescriptor(
                        scrollIntent as String,
                        (serializer.values as Array<Enum<*>>).size
                    )
                    val values = serializer.values as Array<Enum<*>>
                    var index = 0
                    val count = values.size
                    while (index < count) {
                        val value = values[index]
                        ++index
                        created.addElement(value.name, false)
                    }
                    descriptor = created
                }
                return descriptor
            }

            20 -> {
                val serializer = scrollIntent as EnumValuesSerializer
                // Like kind 8, but with EnumKind and a BranchingLambda over the serializer in
                // first.
                return g2_2.h(
                    v as String,
                    EnumKind, emptyArray<SerialDescriptor>(),
                    BranchingLambda(
                        serializer,
                        7
                    )
                )
            }

            21 -> {
                val showGoToSettingDialog = v as MutableState<Boolean>
                val context = scrollIntent as Context
                // The dialog is hidden before the app details settings screen for this package is
                // opened.
                showGoToSettingDialog.value = false
                val packageUri = Uri.fromParts("package", context.packageName, null as String?)
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    packageUri
                )
                intent.addFlags(268435456)
                context.startActivity(intent)
            }

            22 -> {
                val sheetState = scrollIntent as MutableState<*>
                (v as ProfileImageViewModel).onAction(DeleteMediaAction((sheetState.value as MediaOptionSheetState).type))
            }

            23 -> {
                val profile = scrollIntent as ReviewerEditableProfile
                (v as ProfileImageViewModel).onAction(ChangeAgeAndGenderVisibility(!profile.isAgeAndGenderVisible))
            }

            24 -> {
                val navArgs = scrollIntent as NavArgs
                // Works only when the nav args are an SnsLink; any other NavArgs fails the cast.
                val snsLink = navArgs as SnsLink
                (v as EditProfileTextViewModel).onAction(
                    DeleteSnsLinksAction(
                        snsList = snsLink.snsList,
                        platform = snsLink.platform
                    )
                )
            }

            25 -> {
                val onSnsClick = v as Function2<SnsPlatform, String, Unit>
                val link = scrollIntent as ReviewProfileSns
                // Passes the link's platform and id, not its URL.
                onSnsClick.invoke(link.platform, link.id)
            }

            26 -> {
                val onSnsClick = v as Function1<in SnsPlatform, Unit?>
                val platform = scrollIntent as SnsPlatform
                onSnsClick.invoke(platform)
            }

            27 -> {
                val navigator = v as PlayerController
                val snsLinks = scrollIntent as List<ReviewProfileSns>
                val destination = SNSListReorderScreenDestination
                val reorderArgs = SnsNavArgs2(snsLinks)
                // The reorder route is built from the link list as given and handed to the player
                // controller's release.
                navigator.release(destination.buildRoute(EditProfileReorderSnsNavArgs(reorderArgs)))
            }

            28 -> {
                val items = scrollIntent as MutableState<List<ReviewProfileSns>>
                // Takes a snapshot of the list when invoke runs; the launched routine gets that
                // list and not the state holder.
                val snsLinks = items.value
                val viewModel = v as LinksViewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, UpdateLinksRoutine(snsLinks, viewModel, null), 3)
            }

            else -> {
                // Default for every other kind. Both the renderer and the marker may be null, and
                // nothing happens when the marker is already the selected one.
                val renderer = v as ClusterRenderer?
                val selected = renderer?.selectedMarker
                val marker = scrollIntent as MapMarker?
                if (selected != marker) {
                    if (marker is IconMapMarker) {
                        // Runs before the renderer check, so an icon marker gets the new display
                        // state even without a renderer.
                        marker.displayState = 2
                    }

                    if (renderer != null) {
                        if (marker == null) {
                            // A renderer with a null marker ends here, without a select call.
                            return Unit
                        }
                        renderer.select(marker)
                    }
                }
            }
        }
        return Unit
    }
}
