/*
 * Captures the arguments of one composable call and replays that call when Compose hands it a
 * Composer, with one class serving 30 call shapes. Each constructor fills five untyped slots, two
 * flag words and a case number. invoke switches on that case, casts every slot back to the
 * parameter type of its target and calls it with the given Composer. Slot order differs from case
 * to case, so a constructor and the branch it feeds must agree on which slot holds which value.
 * All fields are vals, so an instance replays the same call every time it runs.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import area.RenderNonRootLoadedStateLambda
import app.bookmark.BookmarkProviderPlan
import bookmark.BookmarkProviderPlanCard
import campaign.CampaignComposables
import com.google.android.gms.maps.model.CameraPosition
import accommodation.status.model.DateLimits
import accommodation.status.model.DateRange2
import detail.renderFilterGroup
import detail.updateGuestTopView
import editprofile.EditProfileContentItemUpdate
import editprofile.EditProfileImageItemUpdate
import editprofile.EditProfileTextScreen
import editprofile.EditProfileTextViewModel
import editprofile.ElevatedShape
import editprofile.ImageCategory
import facility.FacilityAndServiceInfo
import home.HomeViewModel
import provider.data.Modal
import app.drawable.ImageTransition
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.debugtools.environment.restartAlertDialog
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkItem
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.invokeMockNetworkItemCard
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.design.foundation.component.buttonContentLayoutContent
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.recomposeTravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.search.forwardResearchShortComponent
import jp.co.valvilio.travel.andro.design.foundation.tags.recomposeTravelTagContents
import jp.co.valvilio.travel.andro.home.ui.HomeScreen
import jp.co.valvilio.travel.andro.home.ui.RecentSearchSection
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointUp
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import app.lambdas.ImageSpec
import app.lambdas.PaddingValues
import list.LazyListState
import app.sheet.SheetState
import app.sheet.SnackbarHostState
import review.responses.ReviewMedia
import modifier.Modifier2
import app.review.edit.NavArgs
import plan.PlanComposables
import pointup.PointUpModalBottomSheet
import app.provider.HometownTaxLandingBottomSheet
import provider.OverviewSubHeaderWithDividerContent
import provider.PositionZoomCard
import provider.updatePointInformation
import reservation.DayUseCardContentInfo
import reservation.HotelCardContent
import reservation.ReplicableLabel
import reservation.SubHeaderDescription
import result.ResultArgs
import result.ResultNavigator
import app.provider.review.ProviderReviewer
import route.Navigator
import state.BookmarkList
import state.ChipFilterState
import text.TextFieldState

// Restart lambda shared by several composables; caseId selects which composable
// is invoked again with the captured arguments and flags.
class ComposableLambdaWrapper : Function2<Composer, Int, Any?> {

    /**
     * Four constructors set this to a fixed value (4, 16, 17 or 20), and the other four take it as
     * a parameter. Values 0 to 28 each have their own branch; every other value, including 29 or a
     * negative number, reaches the last branch.
     */
    private val caseId: Int
    /**
     * The meaning of these slots depends on caseId. In most branches arg2 carries a Modifier2?,
     * but in case 19 it holds a lambda and in case 23 a DateLimits. Values are stored as given and
     * cast only when invoke runs.
     */
    private val arg0: Any?
    private val arg1: Any?
    private val arg2: Any?
    private val arg3: Any?
    private val arg4: Any?
    private val changedFlags: Int
    /**
     * Every branch forwards this word unchanged. Each constructor fills it from its last Int
     * parameter before caseId.
     */
    private val defaultFlags: Int

    /**
     * Generic lambda casts check only the Function interface that survives erasure. A lambda of
     * the right arity but with the wrong parameter types therefore passes the cast and fails only
     * when the callee invokes it. A slot holding the wrong class throws ClassCastException at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(comp: Composer, rec: Int): Any? {
        // Branches that end in Unit make invoke return Unit. The others return whatever their
        // callee returns.
        return when (caseId) {
            0 -> {
                // For example, a stored changedFlags of 6 reaches the callee as
                // updateChangedFlags(7). Bit 0 is set whatever the stored word held. The slots are
                // passed in plain order, arg0 through arg4.
                ReviewPhotoVerticalTwo(
                    arg0 as ReviewMedia,
                    arg1 as ReviewMedia,
                    arg2 as Modifier2?,
                    arg3 as (() -> Unit)?,
                    arg4 as (() -> Unit)?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            1 -> {
                // arg3 comes before arg2 here, so the Modifier2? is stored in slot arg2 but passed
                // as the fourth argument. The constructor taking p, t, arg0, rec, arg1 stores
                // values in exactly this arg0, arg1, arg3, arg2, arg4 order. Cases 2, 6, 8, 11, 18
                // and 24 use the same order.
                ReviewPhotoCarousel(
                    arg0 as ChipFilterState,
                    arg1 as Int?,
                    arg3 as (Any?) -> Unit,
                    arg2 as Modifier2?,
                    arg4 as ((Any?, Any?, Any?, Any?) -> Unit)?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            2 -> {
                RecentSearchSection(
                    arg0 as LazyListState,
                    arg1 as ChipFilterState,
                    arg3 as (Any?) -> Unit,
                    arg2 as Modifier2?,
                    arg4 as (Any?) -> Unit,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            3 -> {
                // arg1, arg2 and arg3 are all cast to ResultArgs, so only their slot tells them
                // apart. Swapping two of them would still pass every cast.
                HomeScreen(
                    arg0 as Navigator,
                    arg1 as ResultArgs,
                    arg2 as ResultArgs,
                    arg3 as ResultArgs,
                    arg4 as HomeViewModel?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            4 -> {
                // The dedicated SectionState constructor writes arg0, arg2, arg1, arg3, arg4 in
                // its own parameter order, so this call receives the values in that same order.
                // The result of the callee is returned, and the flag word is not rewritten.
                CampaignComposables(
                    arg0 as SectionState?,
                    arg2 as Modifier2?,
                    arg1 as SectionConfig?,
                    arg3 as SectionState?,
                    arg4 as ((Any?, Any?, Any?, Any?) -> Unit)?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            5 -> {
                // The call order arg0, arg1, arg4, arg3, arg2 matches the constructor that puts
                // its third value in arg4 and its Function0 in arg3. Cases 12 and 27 share this
                // layout.
                EditProfileImageItemUpdate(
                    arg0 as ImageCategory?,
                    arg1 as TravelProgressiveImageState?,
                    arg4 as String?,
                    arg3 as (() -> Unit)?,
                    arg2 as Modifier2?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            6 -> {
                EditProfileContentItemUpdate(
                    arg0 as String?,
                    arg1 as ElevatedShape?,
                    arg3 as (() -> Unit)?,
                    arg2 as Modifier2?,
                    arg4 as ImageSpec?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            7 -> {
                // The navigator and NavArgs are non-null casts, so a null in arg0 or arg1 throws
                // before the screen is called.
                EditProfileTextScreen(
                    arg0 as ResultNavigator,
                    arg1 as NavArgs,
                    arg2 as Modifier2?,
                    arg3 as TextFieldState?,
                    arg4 as EditProfileTextViewModel?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            8 -> {
                PlanComposables(
                    arg0 as String?,
                    arg1 as SectionConfig?,
                    arg3 as SectionState?,
                    arg2 as Modifier2?,
                    arg4 as ((Any?, Any?, Any?, Any?) -> Unit)?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            9 -> {
                // arg3 and arg4 are cast to non-null function types, so a null in either throws at
                // the cast instead of being passed on. The order arg0, arg1, arg3, arg4, arg2 is
                // the layout built by the constructor with parameters p, t, comp, conditionProc,
                // arg0. Cases 10, 13, 14, 15, 22 and 25 share this layout.
                PointUpModalBottomSheet(
                    arg0 as SheetState,
                    arg1 as CampaignPointUp,
                    arg3 as () -> Unit,
                    arg4 as (Any?) -> Unit,
                    arg2 as Modifier2?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            10 -> {
                // arg1 and arg3 are both cast to ChipFilterState?, so only their slot
                // distinguishes them, as in case 22.
                RenderNonRootLoadedStateLambda(
                    arg0 as AreaLayer?,
                    arg1 as ChipFilterState?,
                    arg3 as ChipFilterState?,
                    arg4 as ((Any?) -> Unit)?,
                    arg2 as Modifier2?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            11 -> {
                BookmarkProviderPlanCard(
                    arg0 as BookmarkProviderPlan,
                    arg1 as (Any?) -> Unit,
                    arg3 as () -> Unit,
                    arg2 as Modifier2?,
                    arg4 as (Any?) -> Unit,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            12 -> {
                // In this case the ChipFilterState travels in arg4, and the modifier is the last
                // argument.
                HometownTaxLandingBottomSheet(
                    arg0 as SheetState,
                    arg1 as Modal,
                    arg4 as ChipFilterState,
                    arg3 as () -> Unit,
                    arg2 as Modifier2?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            13 -> {
                // arg4 holds a LazyListState? here, not a lambda.
                OverviewSubHeaderWithDividerContent(
                    arg0 as ProviderDetailOverViewSubTabBar?,
                    arg1 as ChipFilterState?,
                    arg3 as ((Any?) -> Unit)?,
                    arg4 as LazyListState?,
                    arg2 as Modifier2?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            14 -> {
                // The CameraPosition comes from the Google Maps SDK. All three lambdas are
                // non-null casts: a two-argument one in arg1 and two Function0 values in arg3 and
                // arg4.
                PositionZoomCard(
                    arg0 as CameraPosition,
                    arg1 as (Any?, Any?) -> Unit,
                    arg3 as () -> Unit,
                    arg4 as () -> Unit,
                    arg2 as Modifier2?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            15 -> {
                updatePointInformation(
                    arg0 as FinalizedPoint?,
                    arg1 as String?,
                    arg3 as (() -> Unit)?,
                    arg4 as (() -> Unit)?,
                    arg2 as Modifier2?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            16 -> {
                // Cases 16 to 21 pass both flag words before the Composer and also forward rec,
                // the Int that invoke received. No other case uses rec. The dedicated constructor
                // stores its values in arg3, arg4, arg0, arg1, arg2, so the dialog gets them back
                // in the order that constructor took them.
                restartAlertDialog(
                    arg3 as (() -> Unit)?,
                    arg4 as (() -> Unit)?,
                    arg0 as String?,
                    arg1 as String?,
                    arg2 as Modifier2?,
                    changedFlags,
                    defaultFlags,
                    comp,
                    rec
                )
            }
            17 -> {
                // The MockNetworkItem constructor fixes caseId at 17 and stores arg0, arg3, arg1,
                // arg4, arg2. This call uses the same sequence.
                invokeMockNetworkItemCard(
                    arg0 as MockNetworkItem?,
                    arg3 as (() -> Unit)?,
                    arg1 as ((Any?) -> Unit)?,
                    arg4 as (() -> Unit)?,
                    arg2 as Modifier2?,
                    changedFlags,
                    defaultFlags,
                    comp,
                    rec
                )
            }
            18 -> {
                // arg4 holds an ImageTransition? here, while the modifier sits in arg2 and is
                // passed fourth.
                recomposeTravelNotificationBannerError(
                    arg0 as String?,
                    arg1 as BannerStyle?,
                    arg3 as (() -> Unit)?,
                    arg2 as Modifier2?,
                    arg4 as ImageTransition?,
                    changedFlags,
                    defaultFlags,
                    comp,
                    rec
                )
            }
            19 -> {
                // This is the only case where arg2 is not a modifier. arg0, arg1 and arg2 are all
                // two-argument lambdas, and arg3 and arg4 carry the button size and type.
                buttonContentLayoutContent(
                    arg0 as ((Any?, Any?) -> Unit)?,
                    arg1 as ((Any?, Any?) -> Unit)?,
                    arg2 as ((Any?, Any?) -> Unit)?,
                    arg3 as ButtonSize?,
                    arg4 as ButtonType?,
                    changedFlags,
                    defaultFlags,
                    comp,
                    rec
                )
            }
            20 -> {
                // The dedicated constructor maps p to arg3, yearMonth to arg2, conditionProc to
                // arg0, t to arg1 and modifier1 to arg4. This call therefore receives p,
                // yearMonth, conditionProc, t and modifier1 in that order.
                forwardResearchShortComponent(
                    arg3 as (() -> Unit)?,
                    arg2 as Modifier2?,
                    arg0 as String?,
                    arg1 as LocalDate?,
                    arg4 as LocalDate?,
                    changedFlags,
                    defaultFlags,
                    comp,
                    rec
                )
            }
            21 -> {
                // All five slots are passed in plain order. Three of them are two-argument lambdas
                // around a Modifier2? in arg2.
                recomposeTravelTagContents(
                    arg0 as PaddingValues?,
                    arg1 as ((Any?, Any?) -> Unit)?,
                    arg2 as Modifier2?,
                    arg3 as ((Any?, Any?) -> Unit)?,
                    arg4 as ((Any?, Any?) -> Unit)?,
                    changedFlags,
                    defaultFlags,
                    comp,
                    rec
                )
            }
            22 -> {
                // arg4 is a non-null OtherFacilitiesAndServices cast, while the other slots accept
                // null.
                FacilityAndServiceInfo(
                    arg0 as String?,
                    arg1 as ChipFilterState?,
                    arg3 as ChipFilterState?,
                    arg4 as OtherFacilitiesAndServices,
                    arg2 as Modifier2?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            23 -> {
                // Unlike cases 16 to 21, this call places the Composer between the two flag words
                // and does not forward rec. arg2 holds DateLimits instead of a modifier.
                updateGuestTopView(
                    arg0 as ProviderReviewer?,
                    arg1 as DateRange2?,
                    arg2 as DateLimits?,
                    arg3 as YearMonth?,
                    arg4 as LocalDate?,
                    changedFlags,
                    comp,
                    defaultFlags
                )
            }
            24 -> {
                // arg3 is cast to BookmarkList? and arg4 to a nullable one-argument lambda.
                renderFilterGroup(
                    arg0 as String?,
                    arg1 as ChipFilterState?,
                    arg3 as BookmarkList?,
                    arg4 as ((Any?) -> Unit)?,
                    arg2 as Modifier2?,
                    comp,
                    changedFlags,
                    defaultFlags
                )
            }
            25 -> {
                // ReplicableLabel is also the target of case 27 with a different argument list.
                // Kotlin overload resolution on the static cast types decides which declaration
                // each branch calls.
                ReplicableLabel(
                    arg0 as IconResource,
                    arg1 as String,
                    arg3 as () -> Unit,
                    arg4 as (Any?) -> Unit,
                    arg2 as Modifier2?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            26 -> {
                // arg0 and arg1 are both non-null String casts, so a null in either throws.
                SubHeaderDescription(
                    arg0 as String,
                    arg1 as String,
                    arg2 as Modifier2?,
                    arg3 as IconResource?,
                    arg4 as ((Any?, Any?, Any?) -> Unit)?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            27 -> {
                // This variant leads with a SnackbarHostState. Its String comes from arg4, its
                // lambda from arg3 and its modifier last.
                ReplicableLabel(
                    arg0 as SnackbarHostState,
                    arg1 as IconResource,
                    arg4 as String,
                    arg3 as () -> Unit,
                    arg2 as Modifier2?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            28 -> {
                // Case 28 and the fallback share a layout, with a modifier in arg2 and two
                // DateTimeFormatter? values in arg3 and arg4. Here arg1 is a LocalDateTime?, where
                // the fallback expects a LocalTime?.
                HotelCardContent(
                    arg0 as LocalDateTime?,
                    arg1 as LocalDateTime?,
                    arg2 as Modifier2?,
                    arg3 as DateTimeFormatter?,
                    arg4 as DateTimeFormatter?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
            else -> {
                // This branch runs for caseId 29 and for any value without a branch above. Every
                // cast here is nullable, so null slots pass through. A slot holding an object of
                // another class throws ClassCastException.
                DayUseCardContentInfo(
                    arg0 as LocalDateTime?,
                    arg1 as LocalTime?,
                    arg2 as Modifier2?,
                    arg3 as DateTimeFormatter?,
                    arg4 as DateTimeFormatter?,
                    comp,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
                Unit
            }
        }
    }

    /**
     * This constructor fixes caseId at 4. The lambda is typed Function4<*, *, *, *, *> to match
     * the four-argument lambda cast in case 4.
     */
    constructor(
        arg0: SectionState?,
        arg2: Modifier2?,
        arg1: SectionConfig?,
        arg3: SectionState?,
        arg4: Function4<*, *, *, *, *>?,
        changed: Int,
        rec: Int
    ) {
        this.caseId = 4
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg4 = arg4
        this.changedFlags = changed
        this.defaultFlags = rec
    }

    /**
     * This constructor stores the slots in plain order, which fits cases 0, 3, 7, 19, 21, 23, 26,
     * 28 and the fallback. Every parameter is Any?, so overload resolution picks a more specific
     * constructor whenever one applies.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        changed: Int,
        rec: Int,
        caseId: Int
    ) {
        this.caseId = caseId
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.changedFlags = changed
        this.defaultFlags = rec
    }

    /**
     * p goes to arg0, t to arg1, comp to arg3, conditionProc to arg4 and the Modifier2? named arg0
     * to slot arg2. Replayed in slot order arg0, arg1, arg3, arg4, arg2, the values come back in
     * this parameter order.
     */
    constructor(
        p: Any?,
        t: Any?,
        comp: Any?,
        conditionProc: Any?,
        arg0: Modifier2?,
        changed: Int,
        rec: Int,
        caseId: Int
    ) {
        this.caseId = caseId
        this.arg0 = p
        this.arg1 = t
        this.arg3 = comp
        this.arg4 = conditionProc
        this.arg2 = arg0
        this.changedFlags = changed
        this.defaultFlags = rec
    }

    /**
     * p goes to arg0, t to arg1, the parameter named arg0 to slot arg4, functionR to arg3 and r to
     * arg2. Because functionR is typed Function0, a call with a lambda in that position resolves
     * here rather than to the all-Any? constructor.
     */
    constructor(
        p: Any?,
        t: Any?,
        arg0: Any?,
        functionR: Function0<*>?,
        r: Modifier2?,
        changed: Int,
        rec: Int,
        caseId: Int
    ) {
        this.caseId = caseId
        this.arg0 = p
        this.arg1 = t
        this.arg4 = arg0
        this.arg3 = functionR
        this.arg2 = r
        this.changedFlags = changed
        this.defaultFlags = rec
    }

    /**
     * In this constructor the parameter named rec is the Modifier2? stored in arg2, and rec1
     * supplies defaultFlags. The parameters named arg0 and arg1 land in slots arg3 and arg4.
     */
    constructor(
        p: Any?,
        t: Any?,
        arg0: Any?,
        rec: Modifier2?,
        arg1: Any?,
        changed: Int,
        rec1: Int,
        caseId: Int
    ) {
        this.caseId = caseId
        this.arg0 = p
        this.arg1 = t
        this.arg3 = arg0
        this.arg2 = rec
        this.arg4 = arg1
        this.changedFlags = changed
        this.defaultFlags = rec1
    }

    /**
     * This constructor fixes caseId at 17 and keeps the MockNetworkItem in arg0 with the lambdas
     * around it.
     */
    constructor(
        arg0: MockNetworkItem?,
        arg3: Function0<*>?,
        arg1: Function1<*, *>?,
        arg4: Function0<*>?,
        arg2: Modifier2?,
        changed: Int,
        rec: Int
    ) {
        this.caseId = 17
        this.arg0 = arg0
        this.arg3 = arg3
        this.arg1 = arg1
        this.arg4 = arg4
        this.arg2 = arg2
        this.changedFlags = changed
        this.defaultFlags = rec
    }

    /**
     * This constructor fixes caseId at 16. The two Function0 values go to arg3 and arg4, and the
     * two Strings, named color and conditionProc, go to arg0 and arg1.
     */
    constructor(
        barChartScope: Function0<*>?,
        modifier1: Function0<*>?,
        color: String?,
        conditionProc: String?,
        arg0: Modifier2?,
        changed: Int,
        rec: Int
    ) {
        this.caseId = 16
        this.arg3 = barChartScope
        this.arg4 = modifier1
        this.arg0 = color
        this.arg1 = conditionProc
        this.arg2 = arg0
        this.changedFlags = changed
        this.defaultFlags = rec
    }

    /**
     * This constructor fixes caseId at 20. The second parameter, named yearMonth, is the
     * Modifier2? stored in arg2.
     */
    constructor(
        p: Function0<*>?,
        yearMonth: Modifier2?,
        conditionProc: String?,
        t: LocalDate?,
        modifier1: LocalDate?,
        changed: Int,
        rec: Int
    ) {
        this.caseId = 20
        this.arg3 = p
        this.arg2 = yearMonth
        this.arg0 = conditionProc
        this.arg1 = t
        this.arg4 = modifier1
        this.changedFlags = changed
        this.defaultFlags = rec
    }
}
