/*
 * Packs the arguments of one composable call into a single object so the call can be replayed
 * later with a Composer and an Int. Each constructor stores up to three arguments in primary,
 * secondary and modifier, plus two flag words, and either fixes caseId or takes it from the
 * caller. invoke switches on caseId, casts the stored fields back to the types that branch
 * expects, and calls the matching composable or recompose helper. The slot each value was stored
 * in must match the slot its branch reads, otherwise the casts in invoke fail when the object is
 * invoked.
 */
package app.review.compose

import app.accommodation.content.AccommodationContentScreenKt
import app.accommodation.content.PlanInformationKt
import booking.steptwo.data.AccommodationContentNavArgs
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.LocationRequest
import app.search.ui.DateSelectionComposables
import app.rpc.args.SearchNavigation
import faq.FaqItemKt
import app.search.filter.HomeUiState
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.ExpandableSectionKt
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanViewTabKt
import jp.co.valvilio.travel.andro.design.foundation.component.TravelBannerDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.rakutenai.AnimatedToolTipKt
import jp.co.valvilio.travel.andro.home.ui.HomeContentKt
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdown
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import app.search.keywordsearch.KeywordSearchKt
import app.search.keywordsearch.KeywordSearchViewModel
import app.lambdas.ComposeBoxScope
import review.responses.ReviewMedia
import player.PlayerController
import app.notice.ui.NotificationViewModel
import app.notice.ui.NotificationViews
import app.flow3.Notification
import app.di.HomeViewModel
import app.di.OneAppScreen
import app.booking.model.PlanInfo
import app.promotion.ui.PointBreakdownBottomSheetKt
import provider.data.Banner2
import provider.data.EnrollFormData
import provider.data.GalleryCategory
import provider.data.MobileBanner
import provider.data.ProviderDetailTab
import app.provider.EnrollViewModel
import providerdetail.GalleryScreens
import app.provider.ProviderDetailComposables
import providerdetail.ProviderListComposables
import app.provider.ProviderReviewComposables2
import app.provider.ReSearchScreens
import providerdetail.RoomComposables
import providerdetail.RoomFeatureModel
import app.provider.WebViewScreenKt
import result.ResultData
import result.ResultHandlers
import app.provider.review.ProviderReviewItem
import scroll.ScrollStateHolder
import app.setting.review.SettingsScreens
import state.ChipFilterState
import ui.Modifier2
import java.time.LocalDate
import java.util.Locale

// Recompose callback shared by many composables; caseId selects which composable is invoked again.
class ComposeScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own branch, and every other
     * value, including negatives, falls into the FAQ item branch.
     */
    val caseId: Int
    /**
     * The type of secondary depends on caseId, such as a String provider name in case 1 or a
     * LocalDate in case 11. The modifier field below is also not always a modifier: it holds a
     * Function1 in cases 3, 8 and 21, a view model in cases 7 and 15, and a ButtonType in case 24.
     */
    val secondary: Any?
    val primary: Any?
    val modifier: Any?
    val changedFlags: Int
    /**
     * Passed unchanged to every target as its default-flag argument. No branch alters it.
     */
    val defaultFlags: Int

    /**
     * Fixes caseId 10 and stores the plan in secondary and the chip state in primary, which is the
     * order case 10 reads them back. The plan is later cast to non-null PlanInfo, so a null plan
     * fails only when the object is invoked.
     */
    constructor(plan: PlanInfo?, chips: ChipFilterState?, modifier: Modifier2?, changedFlags: Int, defaultFlags: Int) {
        this.caseId = 10
        this.secondary = plan
        this.primary = chips
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * General constructor: the caller chooses caseId and must put arguments in the slots that
     * branch reads. For example, case 22 expects a ProviderReviewItem in primary and a Function1
     * in secondary.
     */
    constructor(primary: Any?, secondary: Any?, modifier: Any?, changedFlags: Int, defaultFlags: Int, caseId: Int) {
        this.caseId = caseId
        this.primary = primary
        this.secondary = secondary
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Stores the same slots as the general constructor but takes the modifier second. Because that
     * parameter is typed Modifier2?, Kotlin overload resolution picks this constructor whenever
     * the second argument is statically a Modifier2?.
     */
    constructor(primary: Any?, modifier: Modifier2?, secondary: Any?, changedFlags: Int, defaultFlags: Int, caseId: Int) {
        this.caseId = caseId
        this.primary = primary
        this.modifier = modifier
        this.secondary = secondary
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Fixes caseId 8. The Int in second position separates this overload from the others, and the
     * two Function1 values go to secondary and modifier, which case 8 passes on as the third and
     * fourth arguments of its helper.
     */
    constructor(pointBreakdown: PointBreakdown?, changedFlags: Int, secondary: Function1<*, *>?, modifier: Function1<*, *>?, defaultFlags: Int) {
        this.caseId = 8
        this.primary = pointBreakdown
        this.changedFlags = changedFlags
        this.secondary = secondary
        this.modifier = modifier
        this.defaultFlags = defaultFlags
    }

    /**
     * o must be the Composer and o1 an Int, and both casts throw on anything else. Branches that
     * call a recompose helper return that helper's result, while the others call the composable
     * directly and return Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = o as Composer
                // The cast only checks that o1 is an Int; this branch does not use its value.
                o1 as Int
                // Both flag words go to the helper unchanged, unlike the direct-call branches that
                // set the lowest bit first.
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // Both chip states may be null, and the helper receives them in
                // primary-then-secondary order.
                val firstItems = this.primary as ChipFilterState?
                val secondItems = this.secondary as ChipFilterState?
                return ProviderDetailContents.recomposeContents(firstItems, secondItems, this.modifier as Modifier2?, composer, changedFlags, defaultFlags)
            }
            1 -> {
                val composer = o as Composer
                o1 as Int
                // These are non-null casts, so a null primary or secondary throws before anything
                // is drawn.
                val replies: ChipFilterState = this.primary as ChipFilterState
                val providerName: String = this.secondary as String
                val modifier: Modifier2? = this.modifier as Modifier2?
                val h: Int = this.changedFlags or 1
                val defaultParam: Int = this.defaultFlags
                // changedFlags gets its lowest bit set before b_2.h. For a stored value of 6 the
                // argument to b_2.h is 7, and a stored 7 stays 7.
                val changedParam: Int = b_2.h(h)
                // The branch returns Unit itself instead of the composable's result.
                ProviderReplyContentKt.ProviderReplyContent(replies, providerName, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            2 -> {
                val composer = o as Composer
                o1 as Int
                val media: ReviewMedia = this.primary as ReviewMedia
                // onClick is cast without type arguments, so its parameter and return types are
                // not checked here.
                val onClick: Function0<*> = this.secondary as Function0<*>
                val modifier: Modifier2? = this.modifier as Modifier2?
                val h: Int = this.changedFlags or 1
                val defaultParam: Int = this.defaultFlags
                val changedParam: Int = b_2.h(h)
                ReviewPhotoCarouselKt.ReviewPhotoVertical(media, onClick, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            3 -> {
                val composer = o as Composer
                o1 as Int
                // In this branch the modifier field carries the content lambda, not a modifier,
                // and all three stored values may be null.
                val resultData: ResultData? = this.primary as ResultData?
                val handler: Function0<*>? = this.secondary as Function0<*>?
                val content: Function1<*, *>? = this.modifier as Function1<*, *>?
                val changedFlags: Int = this.changedFlags or 1
                val defaultFlags: Int = this.defaultFlags
                val composition: Int = b_2.h(changedFlags)
                ResultHandlers.onResult(resultData, handler, content, composer, composition, defaultFlags)
                return Unit
            }
            4 -> {
                val composer = o as Composer
                o1 as Int
                // The view model and the callback are non-null casts. Only the modifier, cast
                // inline at the call, may be null.
                val oneAppViewModel: HomeViewModel = this.primary as HomeViewModel
                val onForceUpdateClicked: Function0<*> = this.secondary as Function0<*>
                val changedFlags: Int = this.changedFlags or 1
                val defaultFlags: Int = this.defaultFlags
                val changedFlags1: Int = b_2.h(changedFlags)
                OneAppScreen.OneApp(oneAppViewModel, onForceUpdateClicked, this.modifier as Modifier2?, composer, changedFlags1, defaultFlags)
                return Unit
            }
            5 -> {
                val composer = o as Composer
                o1 as Int
                val homeUiState: HomeUiState? = this.primary as HomeUiState?
                val onHitTrainingClicked: Function1<*, *>? = this.secondary as Function1<*, *>?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // Flags go unchanged to recomposeHomeContent, and its return value becomes the
                // result of invoke.
                val modifier1 = this.modifier as Modifier2?
                return HomeContentKt.recomposeHomeContent(homeUiState, onHitTrainingClicked, modifier1, composer, changedFlags, defaultFlags)
            }
            6 -> {
                val composer = o as Composer
                o1 as Int
                val notification = this.primary as Notification?
                val onClicked = this.secondary as Function0<*>?
                val modifier = this.modifier as Modifier2?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // The notification, callback and modifier may all be null here. The helper's
                // return value is passed back to the caller.
                return NotificationViews.recomposeNotificationItem(notification, onClicked, modifier, composer, changedFlags, defaultFlags)
            }
            7 -> {
                val composer = o as Composer
                o1 as Int
                val navigator = this.primary as PlayerController
                val externalNavigator = this.secondary as SearchNavigation
                // Here the modifier field carries an optional NotificationViewModel, while the
                // controller and navigation in primary and secondary must be non-null.
                val viewModel = this.modifier as NotificationViewModel?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                NotificationViews.NotificationScreen(navigator, externalNavigator, viewModel, composer, changedParam, defaultParam)
                return Unit
            }
            8 -> {
                val composer = o as Composer
                o1 as Int
                // Unlike the other branches, changedFlags goes second and defaultFlags last in the
                // helper call, matching the layout of the case-8 constructor. The lowest-bit step
                // is not applied.
                val pointBreakdown = this.primary as PointBreakdown?
                var viewModel = this.secondary as Function1<*, *>?
                var navigator = this.modifier as Function1<*, *>?
                return PointBreakdownBottomSheetKt.recomposePointBreakdown(pointBreakdown, this.changedFlags, viewModel, navigator, composer, this.defaultFlags)
            }
            9 -> {
                val composer = o as Composer
                o1 as Int
                // The nav args and controller are non-null casts, so a null in either throws
                // before the screen is called.
                val navArgs = this.primary as AccommodationContentNavArgs
                val navigator = this.secondary as PlayerController
                val modifier = this.modifier as Modifier2?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                AccommodationContentScreenKt.AccommodationContentScreen(navArgs, navigator, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            10 -> {
                val composer = o as Composer
                o1 as Int
                // Reads secondary before primary because the case-10 constructor stored the plan
                // there. The lowest-bit step is written inline in the call.
                val planInfo = this.secondary as PlanInfo
                val mealInfo = this.primary as ChipFilterState
                val modifier1 = this.modifier as Modifier2?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                PlanInformationKt.PlanInformation(planInfo, mealInfo, modifier1, composer, b_2.h(changedFlags or 1), defaultFlags)
                return Unit
            }
            11 -> {
                val composer = o as Composer
                o1 as Int
                // The call order is callback, modifier, date, so the optional date comes from
                // secondary and the modifier is the second argument.
                val onSubmitClick = this.primary as Function0<*>
                val modifier1 = this.modifier as Modifier2?
                val selectedDate = this.secondary as LocalDate?
                val changedFlags = this.changedFlags or 1
                val defaultFlags = this.defaultFlags
                val changedFlags1 = b_2.h(changedFlags)
                DateSelectionComposables.BottomBar(onSubmitClick, modifier1, selectedDate, composer, changedFlags1, defaultFlags)
                return Unit
            }
            12 -> {
                val composer = o as Composer
                o1 as Int
                // The date range is an untyped Pair and may be null, as may the locale in
                // secondary.
                val range = this.primary as Pair<*, *>?
                val modifier = this.modifier as Modifier2?
                val currentLocale = this.secondary as Locale?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                DateSelectionComposables.SelectedDatesHeader(range, modifier, currentLocale, composer, changedParam, defaultParam)
                return Unit
            }
            13 -> {
                val composer = o as Composer
                o1 as Int
                val navigator = this.primary as PlayerController
                val modifier = this.modifier as Modifier2?
                val viewModel = this.secondary as KeywordSearchViewModel?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                // As in case 11, the modifier is the second argument and secondary supplies the
                // optional view model third.
                KeywordSearchKt.KeywordSearchScreen(navigator, modifier, viewModel, composer, changedParam, defaultParam)
                return Unit
            }
            14 -> {
                val composer = o as Composer
                o1 as Int
                // The header may be null, but the item content lambda in secondary is a non-null
                // Function3.
                val header = this.primary as String?
                val itemContent = this.secondary as Function3<*, *, *, *>
                val modifier = this.modifier as Modifier2?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                SettingsScreens.SettingSection(header, itemContent, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            15 -> {
                val composer = o as Composer
                o1 as Int
                val navigator = this.primary as PlayerController
                val enrollFormData = this.secondary as EnrollFormData
                // The modifier field holds an optional EnrollViewModel in this branch. The
                // controller and form data must be non-null.
                val viewModel = this.modifier as EnrollViewModel?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                WebViewScreenKt.EnrollWebViewScreen(navigator, enrollFormData, viewModel, composer, changedParam, defaultParam)
                return Unit
            }
            16 -> {
                val composer = o as Composer
                o1 as Int
                val category = this.primary as GalleryCategory?
                val onDetailClick = this.secondary as Function1<*, *>?
                val modifier1 = this.modifier as Modifier2?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // The gallery helper's result is returned as it is, and the flags are not altered
                // first.
                val result = GalleryScreens.recomposeGalleryCategory(category, onDetailClick, modifier1, composer, changedFlags, defaultFlags)
                return result
            }
            17 -> {
                val composer = o as Composer
                o1 as Int
                // The gallery list and scroll state are both non-null casts.
                val galleryList = this.primary as ChipFilterState
                val scrollState = this.secondary as ScrollStateHolder
                val modifier1 = this.modifier as Modifier2?
                val changedFlags = this.changedFlags or 1
                val defaultFlags = this.defaultFlags
                val changedFlags1 = b_2.h(changedFlags)
                GalleryScreens.GalleryScreen(galleryList, scrollState, modifier1, composer, changedFlags1, defaultFlags)
                return Unit
            }
            18 -> {
                val composer = o as Composer
                o1 as Int
                // The selected tab and the tab callback are required, and the callback is cast as
                // an untyped Function1.
                val selectedTab = this.primary as ProviderDetailTab
                val selectTab = this.secondary as Function1<*, *>
                val modifier = this.modifier as Modifier2?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                ProviderDetailComposables.ProviderDetailScreenTab(selectedTab, selectTab, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            19 -> {
                val composer = o as Composer
                o1 as Int
                val banner = this.primary as MobileBanner
                val onBannerClick = this.secondary as Function0<*>
                val modifier = this.modifier as Modifier2?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                ProviderListComposables.RakutenMobileBanner(banner, onBannerClick, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            20 -> {
                val composer = o as Composer
                o1 as Int
                val banner = this.primary as Banner2
                val onBannerClick = this.secondary as Function0<*>
                val modifier = this.modifier as Modifier2?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                // Cases 19 and 20 have the same shape and differ only in the banner type and the
                // target composable.
                ProviderListComposables.HometownTaxPromoBanner(banner, onBannerClick, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            21 -> {
                val composer = o as Composer
                o1 as Int
                // The location request and the update callback held in the modifier field are
                // required. Only the LifecycleOwner may be null.
                val locationRequest = this.primary as LocationRequest
                val lifecycleOwner = this.secondary as LifecycleOwner?
                val onUpdate = this.modifier as Function1<*, *>
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                ReSearchScreens.LocationUpdatesEffect(locationRequest, lifecycleOwner, onUpdate, composer, changedParam, defaultParam)
                return Unit
            }
            22 -> {
                val composer = o as Composer
                o1 as Int
                val review = this.primary as ProviderReviewItem
                val onSeeReviewDetailButtonClicked = this.secondary as Function1<*, *>
                val modifier1 = this.modifier as Modifier2?
                val changedFlags = this.changedFlags or 1
                val defaultFlags = this.defaultFlags
                // The lowest-bit step is applied inline in the call here.
                ProviderReviewComposables2.ProviderReviewItemViewInOverview(review, onSeeReviewDetailButtonClicked, modifier1, composer, b_2.h(changedFlags), defaultFlags)
                return Unit
            }
            23 -> {
                val composer = o as Composer
                o1 as Int
                val room = this.primary as RoomFeatureModel
                val roomName = this.secondary as String
                val modifier = this.modifier as Modifier2?
                val h = this.changedFlags or 1
                val defaultParam = this.defaultFlags
                val changedParam = b_2.h(h)
                // room and roomName are non-null casts, so a null in either throws before the
                // call.
                RoomComposables.RoomFeatures(room, roomName, modifier, composer, changedParam, defaultParam)
                return Unit
            }
            24 -> {
                val composer = o as Composer
                o1 as Int
                val text = this.primary as String?
                val size = this.secondary as ButtonSize?
                val type = this.modifier as ButtonType?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // Cases 24 to 28 put both flag words before the composer and forward o1 as the
                // last argument. They are the only branches that use the value of o1.
                return ButtonKt.recomposeButton(text, size, type, changedFlags, defaultFlags, composer, o1)
            }
            25 -> {
                val composer = o as Composer
                o1 as Int
                val headerContent = this.primary as Function3<*, *, *, *>?
                val modifier = this.modifier as Modifier2?
                val content = this.secondary as Function3<*, *, *, *>?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // The header content comes from primary and the body content from secondary, with
                // the modifier passed second.
                return ExpandableSectionKt.recomposeExpandableSection(headerContent, modifier, content, changedFlags, defaultFlags, composer, o1)
            }
            26 -> {
                val composer = o as Composer
                o1 as Int
                val onTabSelected = this.primary as Function1<*, *>?
                val selectedTab = this.secondary as RoomPlanTab?
                val modifier1 = this.modifier as Modifier2?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // The tab callback, selected tab and modifier may all be null.
                return RoomPlanViewTabKt.recomposeRoomPlanViewTab(onTabSelected, selectedTab, modifier1, changedFlags, defaultFlags, composer, o1)
            }
            27 -> {
                val composer = o as Composer
                o1 as Int
                val bannerDefaults = this.primary as TravelBannerDefaults?
                val onClicked = this.secondary as Function0<*>?
                val modifier1 = this.modifier as Modifier2?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // The helper is reached through TravelBannerDefaults itself, with the stored
                // defaults passed as its first argument.
                return TravelBannerDefaults.recomposeBanner(bannerDefaults, onClicked, modifier1, changedFlags, defaultFlags, composer, o1)
            }
            28 -> {
                val composer = o as Composer
                o1 as Int
                val scope = this.primary as ComposeBoxScope?
                val modifier1 = this.modifier as Modifier2?
                val toolTipContent = this.secondary as Function0<*>?
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                // The scope, modifier and tooltip content are all optional here.
                return AnimatedToolTipKt.recomposeAnimatedToolTip(scope, modifier1, toolTipContent, changedFlags, defaultFlags, composer, o1)
            }
            else -> {
                // Reached for every caseId outside 0 to 28. The FAQ item and web view callback are
                // non-null casts, so any other payload stored under an unmatched caseId fails
                // here.
                val composer = o as Composer
                o1 as Int
                val item = this.primary as ProviderFaq
                val toDefaultWebView = this.secondary as Function1<*, *>
                val modifier = this.modifier as Modifier2?
                val changedFlags = this.changedFlags or 1
                val defaultFlags = this.defaultFlags
                FaqItemKt.FaqItemComponent(item, toDefaultWebView, modifier, composer, b_2.h(changedFlags), defaultFlags)
                return Unit
            }
        }
    }
}
