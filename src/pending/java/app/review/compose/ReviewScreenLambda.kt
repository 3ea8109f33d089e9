/*
 * Keeps the arguments of one of thirteen composable calls so that the call can be re-run when
 * Compose restarts it. Each typed constructor fixes kind and files its arguments into four generic
 * slots, the boolean flag, a state slot and two bit masks. invoke switches on kind, casts the
 * slots back and calls the matching composable with the composer taken from p1. What each slot
 * means differs by kind, so a constructor and its invoke branch must agree on which argument sits
 * in which slot.
 */
package app.review.compose

import X.s5_2
import app.booking.ui.VacancyCalendarKt
import app.search.ui.FilterComposables
import app.preview.YadoNewsComponents
import app.reservation.ui.PriceDetailSheets
import app.reservation.ui.AccessInfoCards
import app.reservation.ui.ReservationDateRangeKt
import app.reservation.ui.PDFScreens
import app.reservation2.PdfPreviewViewModel
import player.PlayerController
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.debugtools.environment.Environment
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentDropDownKt
import jp.co.valvilio.travel.andro.design.foundation.component.BannerKt
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.BannerType
import jp.co.valvilio.travel.andro.design.foundation.component.search.DropDownListInputKt
import jp.co.valvilio.travel.andro.design.foundation.map.MapProviderCardKt
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Restart lambda shared by several composables; [kind] selects which one is recomposed.
class ReviewScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the invoke branch. The dedicated constructors set 0 to 6, 8, 10, 11 or 12. Kinds 7
     * and 9 can be built only through the constructor that takes kind directly. Any value outside
     * 0 to 11 runs the else branch.
     */
    val kind: Int
    /**
     * The generic slots hold different content depending on kind. For example, kind 0 keeps the
     * sheet state here, while kind 1 keeps the guests.
     */
    val first: Any?
    val flag: Boolean
    val second: Any?
    val third: Any?
    val state: Any?
    val fourth: Any?
    val changedBits: Int
    val defaultBits: Int

    /**
     * Kind 0 puts toReport in second, toMyReview in third and onDismiss in fourth, matching the
     * casts in branch 0.
     */
    constructor(
        sheetState: s5_2,
        flag: Boolean,
        toReport: Function0<Unit>,
        toMyReview: Function0<Unit>,
        modifier: Modifier,
        onDismiss: Function0<Unit>,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 0
        first = sheetState
        this.flag = flag
        second = toReport
        third = toMyReview
        state = modifier
        fourth = onDismiss
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Positional constructor: each argument lands in the slot of the same name, and the caller
     * supplies kind. Only the caller keeps the slots and the branch consistent. This is the only
     * way to build kinds 7 and 9.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        flag: Boolean,
        modifier: Modifier,
        fourth: Any?,
        changedBits: Int,
        defaultBits: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        state = modifier
        this.fourth = fourth
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 11 puts the three strings in first to third and the location in fourth.
     */
    constructor(
        first: String,
        second: String,
        third: String,
        modifier: Modifier,
        location: Location,
        flag: Boolean,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 11
        this.first = first
        this.second = second
        this.third = third
        state = modifier
        fourth = location
        this.flag = flag
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 5 is the one case where state holds an m0.e_2 instead of a Modifier, and fourth holds
     * the banner type; branch 5 casts them that way.
     */
    constructor(
        text: String,
        style: BannerStyle,
        type: BannerType,
        flag: Boolean,
        onClick: Function0<Unit>,
        state: m0.e_2,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 5
        first = text
        third = style
        fourth = type
        this.flag = flag
        second = onClick
        this.state = state
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 4 mirrors kind 5 but keeps the Modifier in state and moves the m0.e_2 to fourth.
     */
    constructor(
        text: String,
        style: BannerStyle,
        modifier: Modifier,
        flag: Boolean,
        onClick: Function0<Unit>,
        fourth: m0.e_2,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 4
        first = text
        third = style
        state = modifier
        this.flag = flag
        second = onClick
        this.fourth = fourth
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 6 puts the Int? in third, the z0.g_2 in fourth and the click callback in second.
     */
    constructor(
        text: String,
        modifier: Modifier,
        third: Int?,
        flag: Boolean,
        fourth: z0.g_2,
        onClick: Function0<Unit>,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 6
        first = text
        state = modifier
        this.third = third
        this.flag = flag
        this.fourth = fourth
        second = onClick
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 10 keeps the price in third and the daily charge list in fourth. As in kind 0, first
     * and second hold the sheet state and the dismiss callback.
     */
    constructor(
        price: Money,
        dailyChargeList: qe.c_2<*>,
        flag: Boolean,
        sheetState: s5_2,
        modifier: Modifier,
        onDismiss: Function0<Unit>,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 10
        third = price
        fourth = dailyChargeList
        this.flag = flag
        first = sheetState
        state = modifier
        second = onDismiss
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 1 stores chargeBy in fourth even though it is the second argument of the bottom bar.
     */
    constructor(
        guests: Guests,
        chargeBy: ChargeBy,
        flag: Boolean,
        toGuestSelection: Function0<Unit>,
        navigateResult: Function0<Unit>,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 1
        first = guests
        fourth = chargeBy
        this.flag = flag
        second = toGuestSelection
        third = navigateResult
        state = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 8 puts the list in first, the label in third, the item callback in fourth and the
     * see-more callback in second.
     */
    constructor(
        yadoNewsList: qe.c_2<*>,
        label: String,
        onYadoNewsClicked: Function1<*, *>,
        onSeeMoreClicked: Function0<Unit>,
        flag: Boolean,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 8
        first = yadoNewsList
        third = label
        fourth = onYadoNewsClicked
        second = onSeeMoreClicked
        this.flag = flag
        state = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 3 keeps the environment in second and splits the two environment callbacks over third
     * and fourth.
     */
    constructor(
        first: qe.c_2<*>,
        environment: Environment,
        third: Function1<*, *>,
        flag: Boolean,
        fourth: Function1<*, *>,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 3
        this.first = first
        second = environment
        this.third = third
        this.flag = flag
        this.fourth = fourth
        state = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 2 holds two lists and a content lambda, with an optional Int in fourth.
     */
    constructor(
        first: qe.c_2<*>,
        second: qe.c_2<*>,
        third: Function2<*, *, *>,
        fourth: Int?,
        modifier: Modifier,
        flag: Boolean,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        state = modifier
        this.flag = flag
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Kind 12 has no case of its own in invoke; it reaches the date range screen through the else
     * branch.
     */
    constructor(
        flag: Boolean,
        onDismiss: Function1<*, *>,
        onResult: Function2<*, *, *>,
        dateName: String,
        sheetState: s5_2,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int,
    ) {
        kind = 12
        this.flag = flag
        second = onDismiss
        third = onResult
        fourth = dateName
        first = sheetState
        state = modifier
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * p1 must be the Composer. p2 is forwarded only by kinds 3 to 7; the other branches ignore it.
     * Branches 2 to 7 return whatever their helper returns, while the rest call the composable
     * directly and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Each cast throws ClassCastException if the slots were filled by the constructor for
            // a different kind.
            0 -> {
                val sheetState = first as s5_2
                val toReport = second as Function0<Unit>
                val toMyReview = third as Function0<Unit>
                val onDismiss = fourth as Function0<Unit>
                val modifier = state as Modifier
                ReportReviewBottomSheetKt.ReportReviewBottomSheet(
                    sheetState,
                    flag,
                    toReport,
                    toMyReview,
                    modifier,
                    onDismiss,
                    p1 as Composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits as Int,
                )
                return Unit
            }
            1 -> {
                val guests = first as Guests
                val toGuestSelection = second as Function0<Unit>
                val navigateResult = third as Function0<Unit>
                val chargeBy = fourth as ChargeBy
                val modifier = state as Modifier
                // The bottom bar takes the modifier after both callbacks, even though it is stored
                // in state.
                VacancyCalendarKt.VacancyBottomBar(
                    guests,
                    chargeBy,
                    flag,
                    toGuestSelection,
                    navigateResult,
                    modifier,
                    p1 as Composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits as Int,
                )
                return Unit
            }
            // Unlike kinds 3 to 7, this branch does not pass on the second argument.
            2 -> return FilterComposables.invokeFilterGroup(
                first as qe.c_2<*>, second as qe.c_2<*>, third as Function2<Composer, Int, Unit>, fourth as Int?, state as Modifier,
                flag, p1 as Composer, changedBits, defaultBits,
            )
            3 -> return EnvironmentDropDownKt.invokeEnvDropDownContent(
                first as qe.c_2<*>, second as Environment, third as Function1<Environment, Unit>, flag, fourth as Function1<Environment, Unit>,
                state as Modifier, changedBits, defaultBits, p1 as Composer, p2 as Int,
            )
            // Kinds 4 and 5 read state and fourth in swapped roles, so their constructors cannot
            // be swapped for one another.
            4 -> return BannerKt.recomposeTravelNotificationBannerWarning(
                first as String, third as BannerStyle, state as Modifier, flag, second as Function0<Unit>,
                fourth as m0.e_2, changedBits, defaultBits, p1 as Composer, p2 as Int,
            )
            5 -> return BannerKt.recomposeTravelLinkBanner(
                first as String, third as BannerStyle, fourth as BannerType, flag, second as Function0<Unit>,
                state as m0.e_2, changedBits, defaultBits, p1 as Composer, p2 as Int,
            )
            6 -> return DropDownListInputKt.dropDownListInputLambda(
                first as String, state as Modifier, third as Int?, flag, fourth as z0.g_2, second as Function0<Unit>,
                changedBits, defaultBits, p1 as Composer, p2 as Int,
            )
            // Kind 7 takes a String and two Money values, and fourth must hold an m0.d_2.
            7 -> return MapProviderCardKt.mapPriceInformationLambda(
                first as String, second as Money, third as Money, flag, state as Modifier,
                fourth as m0.d_2, changedBits, defaultBits, p1 as Composer, p2 as Int,
            )
            8 -> {
                val yadoNewsList = first as qe.c_2<*>
                val label = third as String
                val onYadoNewsClicked = fourth as Function1<Any?, Unit>
                val onSeeMoreClicked = second as Function0<Unit>
                val modifier = state as Modifier
                // The section receives flag between the see-more callback and the modifier,
                // following its own parameter order rather than the slot order.
                YadoNewsComponents.YadoNewsSection(
                    yadoNewsList,
                    label,
                    onYadoNewsClicked,
                    onSeeMoreClicked,
                    flag,
                    modifier,
                    p1 as Composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits as Int,
                )
                return Unit
            }
            9 -> {
                val navigator = first as PlayerController
                val title = second as String
                val url = third as String
                val autoScaleToFit = flag
                val modifier = state as Modifier
                val deeplinkHandler = fourth as PdfPreviewViewModel
                // Kind 9 passes flag to the screen as autoScaleToFit.
                PDFScreens.PDFWebViewScreen(
                    navigator,
                    title,
                    url,
                    autoScaleToFit,
                    modifier,
                    deeplinkHandler,
                    p1 as Composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits as Int,
                )
                return Unit
            }
            10 -> {
                val dailyChargeList = fourth as qe.c_2<*>
                val sheetState = first as s5_2
                val onDismiss = second as Function0<Unit>
                val modifier = state as Modifier
                // The price is cast inline from third, and the arguments follow the sheet's
                // signature rather than the slot order.
                PriceDetailSheets.PriceDetailSheet(
                    third as Money,
                    dailyChargeList,
                    flag,
                    sheetState,
                    modifier,
                    onDismiss,
                    p1 as Composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits as Int,
                )
                return Unit
            }
            11 -> {
                val modifier = state as Modifier
                // The Location from fourth is passed after the modifier, mirroring the kind 11
                // constructor.
                AccessInfoCards.AccessInfoCard(
                    first as String,
                    second as String,
                    third as String,
                    modifier,
                    fourth as Location,
                    flag,
                    p1 as Composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits as Int,
                )
                return Unit
            }
            else -> {
                // Every kind not matched above, 12 included, lands here, so an unexpected kind
                // value shows up as a cast failure on these slots.
                val sheetState = first as s5_2
                val onDismiss = second as Function1<Any?, Unit>
                val onResult = third as Function2<Any?, Any?, Unit>
                val dateName = fourth as String
                val modifier = state as Modifier
                // flag leads the argument list here, ahead of both callbacks.
                ReservationDateRangeKt.ReservationListChooseDateRangeScreen(
                    flag,
                    onDismiss,
                    onResult,
                    dateName,
                    sheetState,
                    modifier,
                    p1 as Composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits as Int,
                )
                return Unit
            }
        }
    }
}
