/*
 * Replays a stored composable call when the Compose runtime invokes this object with a Composer.
 * Construction picks a case number and spreads up to six arguments over the slots capture0 to
 * capture5, together with the caller's changed and default masks. invoke later reads the same
 * slots back, casts each one to the type its target expects, and calls that target for the case.
 * Each constructor and its branch in invoke must agree on which argument sits in which slot. If
 * they disagree, the mismatch shows up only at recomposition, as a ClassCastException or a wrong
 * argument.
 */
package app.ui.dispatch

import D.L0_2
import D.X0_2
import L9.ImageLoad
import X.L6_2
import X.s5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import bookinginfo.infoTextsRestart
import app.booking.ui2.BookingStepLoginErrorDialog
import app.bookmark.BookmarkScreen
import bookmark.BookmarkSearchScreen
import app.bookmark.BookmarkSearchViewModel
import bookmark.BookmarkTab
import bookmark.BookmarkViewModel
import datepicker.DateSelection
import datepicker.dateRangeFieldRestart
import dpdetail.ReservationDpDetailViewModel
import filter.ChipFilter
import filter.SameLineChipFiltersFlowRow
import java.time.LocalDate
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.card.planStatusCardRestart
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemColors
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.listItemRestart
import jp.co.valvilio.travel.andro.design.foundation.component.search.searchInputRestart
import jp.co.valvilio.travel.andro.design.foundation.component.tabBarItemRestart
import jp.co.valvilio.travel.andro.design.foundation.component.travelHeaderRestart
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.home.ui.ProviderHistorySection
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge
import myreview.MyReviewPageScreen
import myreview.MyReviewPageViewModel
import navargs.MyReviewPageNavArgs
import navargs.PostReviewNavArgs
import app.rpc.args.BottomTabNavigator
import navigation.ExternalNavigator
import app.promotion.ui.PointBreakdownBottomSheet
import pointbreakdown.PointBreakdownViewModel
import postreview.PostReviewScreen
import postreview.PostReviewViewModel
import provider.ProviderCard
import app.provider.ProviderMapView
import provider.YadoCoupon
import providerdetail.AccessInfoSection
import providerdetail.CouponCard
import providerdetail.MemberBenefits
import app.preview.ProviderReviewSection
import providerdetail.sustainabilityBadgeSheetRestart
import reservation.Reservation
import reservation.ReservationInfo
import reservation.ReservationType
import app.reservation.ui.PointDetailSheet
import reservationui.ReservationDpDetailScreen
import reservationui.ReservationHeaderType
import reservationui.reservationContentRestart
import reservationui.reservationHeaderRestart
import reservationui.reservationItemRestart
import review.ProviderReviewSummary
import reviewtop.PostReviewTopSection

/**
 * Recomposition restart lambda shared by several composables; [caseIndex] selects
 * which composable is invoked again with the captured arguments.
 */
class ComposableLambda : Function2<Any?, Any?, Any?> {

    /**
     * Set exactly once by a constructor and never changed. Values 0 to 28 each have their own
     * branch in invoke. Any other value, negative ones included, falls into the else branch.
     */
    @JvmField val caseIndex: Int
    /**
     * The capture slots are untyped, and which argument lands in which slot differs from case to
     * case. For example, slot 5 holds a modifier-typed value in most cases but a view model in
     * cases 5, 8, 11 and 12. The only contract is the slot-to-cast pairing inside each invoke
     * branch.
     */
    @JvmField val capture0: Any?
    @JvmField val capture1: Any?
    @JvmField val capture3: Any?
    @JvmField val capture2: Any?
    @JvmField val capture5: Any?
    @JvmField val capture4: Any?
    @JvmField val changedFlags: Int
    /**
     * Both masks are stored as received and handed back on every restart. Branches that call a
     * composable directly first derive a new changed mask from changedFlags. Branches that call a
     * *Restart helper pass both masks untouched.
     */
    @JvmField val defaultFlags: Int

    /**
     * Builds case 13. The label goes to capture1, hasLocationPermission to capture3 and
     * externalMapQuery to capture4, which is the layout that branch 13 reads back.
     */
    constructor(
        receiver: D.z_2?,
        label: String?,
        providerLocation: Location?,
        externalMapQuery: String?,
        modifier: m0.s_2?,
        hasLocationPermission: Function0<*>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        // The hard-coded index ties this constructor to branch 13. Changing it would route these
        // slots into a branch with different casts.
        this.caseIndex = 13
        this.capture0 = receiver
        this.capture1 = label
        this.capture2 = providerLocation
        this.capture4 = externalMapQuery
        this.capture5 = modifier
        this.capture3 = hasLocationPermission
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 17. The slots are filled so that branch 17 can read them in its argument order
     * 0, 1, 3, 2, 5, 4: row scope, icon, onClick, label, modifier, badge type.
     */
    constructor(
        rowScope: X0_2?,
        icon: Function2<*, *, *>?,
        onClick: Function0<*>?,
        label: Function2<*, *, *>?,
        modifier: m0.s_2?,
        badgeType: BadgeType?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 17
        this.capture0 = rowScope
        this.capture1 = icon
        this.capture3 = onClick
        this.capture2 = label
        this.capture5 = modifier
        this.capture4 = badgeType
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 3. Here historyRowState goes to capture1 and providerHistory to capture0, the
     * reverse of the parameter order. Branch 3 casts capture1 to F.S_2 and capture0 to qe.c_2, so
     * both sides must change together.
     */
    constructor(
        historyRowState: F.S_2?,
        providerHistory: qe.c_2?,
        onCardClick: Function1<*, *>?,
        onCloseClick: Function1<*, *>?,
        onButtonClick: Function0<*>?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 3
        this.capture1 = historyRowState
        this.capture0 = providerHistory
        this.capture4 = onCardClick
        this.capture2 = onCloseClick
        this.capture3 = onButtonClick
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 2. The second filter goes to capture2 and the test tags to capture1 and
     * capture3. Branch 2 casts all four to non-null types, so none of them may be null despite the
     * nullable parameters.
     */
    constructor(
        filter1: ChipFilter?,
        filter2: ChipFilter?,
        action: Function1<*, *>?,
        testTag1: String?,
        testTag2: String?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 2
        this.capture0 = filter1
        this.capture2 = filter2
        this.capture4 = action
        this.capture1 = testTag1
        this.capture3 = testTag2
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 8. The view model occupies capture5, and onActionButtonClicked sits in capture0
     * ahead of the sheet state in capture2.
     */
    constructor(
        sheetState: s5_2?,
        onDismiss: Function0<*>?,
        onActionButtonClicked: Function0<*>?,
        toTrackingWebView: Function1<*, *>?,
        toDefaultWebView: Function1<*, *>?,
        viewModel: PointBreakdownViewModel?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 8
        this.capture2 = sheetState
        this.capture3 = onDismiss
        this.capture0 = onActionButtonClicked
        this.capture4 = toTrackingWebView
        this.capture1 = toDefaultWebView
        this.capture5 = viewModel
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 22. The scroll state goes to capture2 and the review summary to capture1. Only
     * the summary may be null, because branch 22 casts the other four slots to non-null types.
     */
    constructor(
        reviewSummary: ProviderReviewSummary?,
        guestReviewData: qe.c_2?,
        onSeeAllCommentButtonClicked: Function0<*>?,
        onSeeReviewDetailButtonClicked: Function1<*, *>?,
        basicInfoReviewScrollState: F.S_2?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 22
        this.capture1 = reviewSummary
        this.capture0 = guestReviewData
        this.capture3 = onSeeAllCommentButtonClicked
        this.capture4 = onSeeReviewDetailButtonClicked
        this.capture2 = basicInfoReviewScrollState
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 11. Branch 11 casts tab, showBottomBar, both navigators and the bottom tab
     * navigator to non-null types, so only the view model in capture5 may be null.
     */
    constructor(
        tab: BookmarkTab?,
        showBottomBar: Function1<*, *>?,
        navigator: G9.f_2?,
        externalNavigator: ExternalNavigator?,
        bottomTabNavigator: BottomTabNavigator?,
        viewModel: BookmarkViewModel?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 11
        this.capture0 = tab
        this.capture4 = showBottomBar
        this.capture1 = navigator
        this.capture2 = externalNavigator
        this.capture3 = bottomTabNavigator
        this.capture5 = viewModel
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 24. The label in capture1 may be null. The coupon and the three callbacks are
     * cast to non-null types in branch 24.
     */
    constructor(
        yadoCoupon: YadoCoupon?,
        label: String?,
        onAcquireClick: Function1<*, *>?,
        onLoginClick: Function1<*, *>?,
        onDetailClick: Function0<*>?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 24
        this.capture0 = yadoCoupon
        this.capture1 = label
        this.capture4 = onAcquireClick
        this.capture2 = onLoginClick
        this.capture3 = onDetailClick
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Straight slot-for-slot constructor with an explicit case number. Together with the other
     * constructors that take caseIndex, it is the only way to build cases 0, 1, 5, 6, 7, 9, 12,
     * 21, 25, 28 and the else case. Its parameter order matches the argument order of branches 0
     * and 5.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture5 = capture5
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Same as the straight constructor, except the fifth parameter goes to capture5 and the sixth
     * to capture4. That matches the argument order of branches 1 and 6 and the else branch, where
     * capture5 is passed before capture4.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        modifier: m0.s_2?,
        capture4: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture5 = modifier
        this.capture4 = capture4
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 4. The request function goes to capture4 and the content lambda to capture3.
     * capture0 is later passed to ImageLoad without any cast, so it may hold a value of any type.
     */
    constructor(
        recomposeKey: Any?,
        executeImageRequest: Function1<*, *>?,
        modifier: m0.s_2?,
        imageOptions: L9.r_2?,
        constrainable: O9.a_2?,
        content: Function4<*, *, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 4
        this.capture0 = recomposeKey
        this.capture4 = executeImageRequest
        this.capture5 = modifier
        this.capture1 = imageOptions
        this.capture2 = constrainable
        this.capture3 = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Takes capture1 first, as a String, then capture0. This mirrors the argument order of
     * branches 7, 9, 12 and 28, which all pass capture1 before capture0.
     */
    constructor(
        capture1: String?,
        capture0: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.capture1 = capture1
        this.capture0 = capture0
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
        this.capture5 = capture5
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The parameter order capture1, capture2, capture3, capture0, capture4, modifier is the
     * argument order used by branches 21 and 25. Both of them pass a qe.c_2 from capture0 in
     * fourth position.
     */
    constructor(
        capture1: String?,
        capture2: Any?,
        capture3: Any?,
        capture0: qe.c_2?,
        capture4: Any?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture0 = capture0
        this.capture4 = capture4
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 19. iconTint is stored boxed in capture4 and cast back to Int? in branch 19, so
     * a null tint survives the round trip.
     */
    constructor(
        text: String?,
        placeholder: String?,
        modifier: m0.s_2?,
        icon: z0.g_2?,
        iconTint: Int?,
        onClick: Function0<*>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 19
        this.capture1 = text
        this.capture0 = placeholder
        this.capture5 = modifier
        this.capture2 = icon
        this.capture4 = iconTint
        this.capture3 = onClick
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 20. The two qe.c_2 lists go to capture0 and capture3, and the copy callback to
     * capture4. Branch 20 casts every slot except the modifier to a non-null type.
     */
    constructor(
        accessInfo: String?,
        address: String?,
        leisureSpots: qe.c_2?,
        onCopyPressed: Function1<*, *>?,
        nearbyAttractions: qe.c_2?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 20
        this.capture1 = accessInfo
        this.capture2 = address
        this.capture0 = leisureSpots
        this.capture4 = onCopyPressed
        this.capture3 = nearbyAttractions
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 23. The badge goes to capture4 and the items to capture0. Branch 23 uses only
     * nullable casts, so any of these may be null.
     */
    constructor(
        title: String?,
        sustainabilityBadge: SustainabilityBadge?,
        items: qe.c_2?,
        sheetState: s5_2?,
        onDismiss: Function0<*>?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 23
        this.capture1 = title
        this.capture4 = sustainabilityBadge
        this.capture0 = items
        this.capture2 = sheetState
        this.capture3 = onDismiss
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 18. The title style is stored in capture0 and the navigation icon in capture2,
     * while the title and the click handler take capture1 and capture3.
     */
    constructor(
        title: String?,
        onNavigationClick: Function0<*>?,
        modifier: m0.s_2?,
        titleStyle: W0.Z_2?,
        navigationIcon: HeaderNavigationIcon?,
        shadow: ShadowData?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 18
        this.capture1 = title
        this.capture3 = onNavigationClick
        this.capture5 = modifier
        this.capture0 = titleStyle
        this.capture2 = navigationIcon
        this.capture4 = shadow
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 16. The icon goes to capture0 and the text to capture1. The text is read back
     * first, because listItemRestart takes the text before the modifier and the icon.
     */
    constructor(
        text: String?,
        modifier: m0.s_2?,
        icon: IconResource?,
        trailingContent: Function2<*, *, *>?,
        colors: TravelListItemColors?,
        textStyle: W0.Z_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 16
        this.capture1 = text
        this.capture5 = modifier
        this.capture0 = icon
        this.capture2 = trailingContent
        this.capture3 = colors
        this.capture4 = textStyle
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 26. Branch 26 requires the sheet state, onDismiss and toDefaultWebView to be
     * non-null. The points and items are passed through as nullable.
     */
    constructor(
        totalPoints: Money?,
        items: qe.c_2?,
        sheetState: s5_2?,
        onDismiss: Function0<*>?,
        modifier: m0.s_2?,
        toDefaultWebView: Function1<*, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 26
        this.capture1 = totalPoints
        this.capture0 = items
        this.capture2 = sheetState
        this.capture3 = onDismiss
        this.capture5 = modifier
        this.capture4 = toDefaultWebView
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 10. onCancelClick goes to capture0 and onDismissClick to capture3. Both are cast
     * to non-null functions in branch 10, while the three strings may be null.
     */
    constructor(
        onDismissClick: Function0<*>?,
        onCancelClick: Function0<*>?,
        modifier: m0.s_2?,
        title: String?,
        message: String?,
        buttonText: String?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 10
        this.capture3 = onDismissClick
        this.capture0 = onCancelClick
        this.capture5 = modifier
        this.capture1 = title
        this.capture2 = message
        this.capture4 = buttonText
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        gallery: Function2<*, *, *>?,
        content: Function2<*, *, *>?,
        modifier: m0.s_2?,
        shape: t0.V?,
        border: v.v_2?,
        shadow: ShadowData?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 14
        this.capture0 = gallery
        this.capture1 = content
        this.capture5 = modifier
        this.capture2 = shape
        this.capture3 = border
        this.capture4 = shadow
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 15. With the modifier parked in capture5, shape, border, shadow, padding and
     * content fill capture0 to capture4 in order.
     */
    constructor(
        modifier: m0.s_2?,
        shape: t0.V?,
        border: v.v_2?,
        shadow: ShadowData?,
        contentPadding: L0_2?,
        content: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 15
        this.capture5 = modifier
        this.capture0 = shape
        this.capture1 = border
        this.capture2 = shadow
        this.capture3 = contentPadding
        this.capture4 = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds case 27. onFirstAction goes to capture4 and onSecondAction to capture3. Branch 27
     * passes capture4 before capture3 to restore their original order.
     */
    constructor(
        reservation: Reservation?,
        reservationType: ReservationType?,
        snackbarState: L6_2?,
        onFirstAction: Function1<*, *>?,
        onSecondAction: Function1<*, *>?,
        modifier: m0.s_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseIndex = 27
        this.capture0 = reservation
        this.capture1 = reservationType
        this.capture2 = snackbarState
        this.capture4 = onFirstAction
        this.capture3 = onSecondAction
        this.capture5 = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * p1 must be the Composer for the restarted call. p2 is read only by branches 15 to 19, which
     * need it as an Int. The return value is whatever the chosen branch produces: Unit for direct
     * calls, or the helper's result for *Restart calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Fails with a ClassCastException if the first argument is not a Composer, whatever the
        // case number.
        val composer = p1 as Composer
        // Exactly one branch runs per invocation, and it is chosen only by caseIndex, never by the
        // arguments.
        return when (caseIndex) {
            // Case 0 forwards all six slots to selectionSheetRestart in slot order. It passes the
            // captured masks unmodified after the composer.
            0 -> selectionSheetRestart(
                capture0 as qe.c_2?,
                capture1 as String?,
                capture2 as s5_2?,
                capture3 as (() -> Unit)?,
                capture4 as ((Any?) -> Unit)?,
                capture5 as m0.s_2?,
                composer,
                changedFlags,
                defaultFlags,
            )
            // Case 1 passes the two dates from capture2 and capture3, then the modifier from
            // capture5 ahead of the callback in capture4.
            1 -> dateRangeFieldRestart(
                capture0 as DateSelection?,
                capture1 as String?,
                capture2 as LocalDate?,
                capture3 as LocalDate?,
                capture5 as m0.s_2?,
                capture4 as ((Any?) -> Unit)?,
                composer,
                changedFlags,
                defaultFlags,
            )
            // Case 2 uses non-null casts for the filters, the callback and the tags. A null in any
            // of these slots throws here instead of reaching SameLineChipFiltersFlowRow.
            2 -> {
                val filter1 = capture0 as ChipFilter
                val filter2 = capture2 as ChipFilter
                val action = capture4 as (Any?) -> Unit
                val testTag1 = capture1 as String
                val testTag2 = capture3 as String
                // OR-ing in 1 sets bit 0, which Compose's changed-flag encoding uses to force the
                // call, and updateChangedFlags then adjusts the result. For example, a captured
                // mask of 6 becomes 7 before the adjustment. Branches 2 to 8, 10 to 14, 20 to 22,
                // 24, 26 and else use this same derivation.
                val changed = updateChangedFlags(changedFlags or 1)
                SameLineChipFiltersFlowRow(
                    filter1, filter2, action, testTag1, testTag2, capture5 as m0.s_2?,
                    composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 3 reads capture1 before capture0 to undo the swap made by its constructor.
            3 -> {
                val historyRowState = capture1 as F.S_2
                val providerHistory = capture0 as qe.c_2
                val onCardClick = capture4 as (Any?) -> Unit
                val onCloseClick = capture2 as (Any?) -> Unit
                val onButtonClick = capture3 as () -> Unit
                val changed = updateChangedFlags(changedFlags or 1)
                ProviderHistorySection(
                    historyRowState, providerHistory, onCardClick, onCloseClick, onButtonClick,
                    capture5 as m0.s_2?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 4 hands capture0 to ImageLoad as-is. The remaining slots get nullable casts, so
            // nulls pass straight through.
            4 -> {
                val changed = updateChangedFlags(changedFlags or 1)
                ImageLoad(
                    capture0,
                    capture4 as Function1<Any?, Any?>?,
                    capture5 as m0.s_2?,
                    capture1 as L9.r_2?,
                    capture2 as O9.a_2?,
                    capture3 as (@Composable Any?.(Any?) -> Unit)?,
                    composer,
                    changed,
                    defaultFlags,
                )
                Unit
            }
            // Case 5 requires all five leading slots to be non-null. Both result recipients are
            // cast to H9.m_2, which puts capture3 and capture4 in the same order as the arguments.
            5 -> {
                val navigator = capture0 as G9.f_2
                val navArgs = capture1 as MyReviewPageNavArgs
                val externalNavigator = capture2 as ExternalNavigator
                val editProfileResultRecipient = capture3 as H9.m_2
                val editReviewResultRecipient = capture4 as H9.m_2
                val changed = updateChangedFlags(changedFlags or 1)
                MyReviewPageScreen(
                    navigator, navArgs, externalNavigator, editProfileResultRecipient, editReviewResultRecipient,
                    capture5 as MyReviewPageViewModel?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 6 passes capture5 as the modifier and capture4 as the view model. That is the
            // reverse of case 5, where capture5 holds the view model.
            6 -> {
                val navArgs = capture0 as PostReviewNavArgs
                val navigator = capture1 as G9.f_2
                val externalNavigator = capture2 as ExternalNavigator
                val nicknameResultRecipient = capture3 as H9.m_2
                val changed = updateChangedFlags(changedFlags or 1)
                PostReviewScreen(
                    navArgs, navigator, externalNavigator, nicknameResultRecipient, capture5 as m0.s_2?,
                    capture4 as PostReviewViewModel?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 7 uses only nullable casts. The string from capture1 is passed before the one
            // from capture0.
            7 -> {
                val changed = updateChangedFlags(changedFlags or 1)
                PostReviewTopSection(
                    capture1 as String?,
                    capture0 as String?,
                    capture2 as LocalDate?,
                    capture3 as LocalDate?,
                    capture4 as String?,
                    capture5 as m0.s_2?,
                    composer,
                    changed,
                    defaultFlags,
                )
                Unit
            }
            // Case 8 puts onActionButtonClicked, from capture0, in third position, and
            // toDefaultWebView, from capture1, last among the callbacks. This mirrors the slots
            // chosen by its constructor.
            8 -> {
                val sheetState = capture2 as s5_2
                val onDismiss = capture3 as () -> Unit
                val onActionButtonClicked = capture0 as () -> Unit
                val toTrackingWebView = capture4 as (Any?) -> Unit
                val toDefaultWebView = capture1 as (Any?) -> Unit
                val changed = updateChangedFlags(changedFlags or 1)
                PointBreakdownBottomSheet(
                    sheetState, onDismiss, onActionButtonClicked, toTrackingWebView, toDefaultWebView,
                    capture5 as PointBreakdownViewModel?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 9 forwards five strings and the modifier to infoTextsRestart and leaves the
            // changed mask untouched.
            9 -> infoTextsRestart(
                capture1 as String?,
                capture0 as String?,
                capture2 as String?,
                capture3 as String?,
                capture4 as String?,
                capture5 as m0.s_2?,
                composer,
                changedFlags,
                defaultFlags,
            )
            // Case 10 reads onDismissClick from capture3 and onCancelClick from capture0, and
            // passes them in that order. The three strings follow from capture1, capture2 and
            // capture4.
            10 -> {
                val onDismissClick = capture3 as () -> Unit
                val onCancelClick = capture0 as () -> Unit
                val changed = updateChangedFlags(changedFlags or 1)
                BookingStepLoginErrorDialog(
                    onDismissClick, onCancelClick, capture5 as m0.s_2?, capture1 as String?,
                    capture2 as String?, capture4 as String?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 11 reads showBottomBar from capture4 but passes it second, right after the tab.
            11 -> {
                val tab = capture0 as BookmarkTab
                val showBottomBar = capture4 as (Any?) -> Unit
                val navigator = capture1 as G9.f_2
                val externalNavigator = capture2 as ExternalNavigator
                val bottomTabNavigator = capture3 as BottomTabNavigator
                val changed = updateChangedFlags(changedFlags or 1)
                BookmarkScreen(
                    tab, showBottomBar, navigator, externalNavigator, bottomTabNavigator,
                    capture5 as BookmarkViewModel?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 12 requires a non-null String in capture1, and also non-null navigator,
            // recipients and external navigator.
            12 -> {
                val providerIds = capture1 as String
                val navigator = capture0 as G9.f_2
                val dateResultArgs = capture2 as H9.m_2
                val guestResultArgs = capture3 as H9.m_2
                val externalNavigator = capture4 as ExternalNavigator
                val changed = updateChangedFlags(changedFlags or 1)
                BookmarkSearchScreen(
                    providerIds, navigator, dateResultArgs, guestResultArgs, externalNavigator,
                    capture5 as BookmarkSearchViewModel?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 13 casts capture0, capture2, capture4 and capture3 to non-null types. capture1
            // and capture5 may be null.
            13 -> {
                val receiver = capture0 as D.z_2
                val providerLocation = capture2 as Location
                val externalMapQuery = capture4 as String
                val hasLocationPermission = capture3 as () -> Unit
                val changed = updateChangedFlags(changedFlags or 1)
                app.provider.ProviderMapView(
                    capture1 as String?, providerLocation, externalMapQuery, capture5 as m0.s_2?,
                    hasLocationPermission, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 14 needs both lambdas present. Shape, border and shadow are nullable casts from
            // capture2 to capture4.
            14 -> {
                val gallery = capture0 as @Composable () -> Unit
                val content = capture1 as @Composable () -> Unit
                val changed = updateChangedFlags(changedFlags or 1)
                ProviderCard(
                    gallery, content, capture5 as m0.s_2?, capture2 as t0.V?, capture3 as v.v_2?,
                    capture4 as ShadowData?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Cases 15 to 19 call *Restart helpers that take the captured masks, then the
            // composer, then a second changed value taken from p2.
            15 -> {
                // Throws if the runtime passes anything other than a non-null Int as the second
                // argument.
                val changed = p2 as Int
                planStatusCardRestart(
                    capture5 as m0.s_2?,
                    capture0 as t0.V?,
                    capture1 as v.v_2?,
                    capture2 as ShadowData?,
                    capture3 as L0_2?,
                    capture4 as (@Composable Any?.() -> Unit)?,
                    changedFlags,
                    defaultFlags,
                    composer,
                    changed,
                )
            }
            // Case 16 passes capture1, the text, first and capture0, the icon, third, matching the
            // slots chosen by its constructor.
            16 -> {
                val changed = p2 as Int
                listItemRestart(
                    capture1 as String?,
                    capture5 as m0.s_2?,
                    capture0 as IconResource?,
                    capture2 as (@Composable () -> Unit)?,
                    capture3 as TravelListItemColors?,
                    capture4 as W0.Z_2?,
                    changedFlags,
                    defaultFlags,
                    composer,
                    changed,
                )
            }
            // Case 17 passes the onClick from capture3 before the label from capture2, which
            // restores the constructor's parameter order.
            17 -> {
                val changed = p2 as Int
                tabBarItemRestart(
                    capture0 as X0_2?,
                    capture1 as (@Composable () -> Unit)?,
                    capture3 as (() -> Unit)?,
                    capture2 as (@Composable () -> Unit)?,
                    capture5 as m0.s_2?,
                    capture4 as BadgeType?,
                    changedFlags,
                    defaultFlags,
                    composer,
                    changed,
                )
            }
            // Case 18 passes the title style from capture0 in fourth position, after the title,
            // the click handler and the modifier.
            18 -> {
                val changed = p2 as Int
                travelHeaderRestart(
                    capture1 as String?,
                    capture3 as (() -> Unit)?,
                    capture5 as m0.s_2?,
                    capture0 as W0.Z_2?,
                    capture2 as HeaderNavigationIcon?,
                    capture4 as ShadowData?,
                    changedFlags,
                    defaultFlags,
                    composer,
                    changed,
                )
            }
            // Case 19 passes the tint from capture4 as Int?, so the boxed or null value stored at
            // construction comes back unchanged.
            19 -> {
                val changed = p2 as Int
                searchInputRestart(
                    capture1 as String?,
                    capture0 as String?,
                    capture5 as m0.s_2?,
                    capture2 as z0.g_2?,
                    capture4 as Int?,
                    capture3 as (() -> Unit)?,
                    changedFlags,
                    defaultFlags,
                    composer,
                    changed,
                )
            }
            // Case 20 casts both strings and both lists to non-null types. A null access text,
            // address or list fails before AccessInfoSection runs.
            20 -> {
                val accessInfo = capture1 as String
                val address = capture2 as String
                val leisureSpots = capture0 as qe.c_2
                val onCopyPressed = capture4 as (Any?) -> Unit
                val nearbyAttractions = capture3 as qe.c_2
                val changed = updateChangedFlags(changedFlags or 1)
                AccessInfoSection(
                    accessInfo, address, leisureSpots, onCopyPressed, nearbyAttractions,
                    capture5 as m0.s_2?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 21 requires the user name, provider name and rank to be non-null. The list in
            // capture0 and the benefit in capture4 may be null.
            21 -> {
                val userName = capture1 as String
                val providerName = capture2 as String
                val memberRank = capture3 as MemberRank
                val changed = updateChangedFlags(changedFlags or 1)
                MemberBenefits(
                    userName, providerName, memberRank, capture0 as qe.c_2?, capture4 as Benefit?,
                    capture5 as m0.s_2?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 22 keeps the summary nullable. The guest data, both callbacks and the scroll
            // state must be present.
            22 -> {
                val guestReviewData = capture0 as qe.c_2
                val onSeeAllCommentButtonClicked = capture3 as () -> Unit
                val onSeeReviewDetailButtonClicked = capture4 as (Any?) -> Unit
                val basicInfoReviewScrollState = capture2 as F.S_2
                val changed = updateChangedFlags(changedFlags or 1)
                ProviderReviewSection(
                    capture1 as ProviderReviewSummary?, guestReviewData, onSeeAllCommentButtonClicked,
                    onSeeReviewDetailButtonClicked, basicInfoReviewScrollState, capture5 as m0.s_2?,
                    composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 23 passes every slot with a nullable cast and forwards the raw masks to
            // sustainabilityBadgeSheetRestart.
            23 -> {
                val modifier = capture5 as m0.s_2?
                sustainabilityBadgeSheetRestart(
                    capture1 as String?,
                    capture4 as SustainabilityBadge?,
                    capture0 as qe.c_2?,
                    capture2 as s5_2?,
                    capture3 as (() -> Unit)?,
                    modifier,
                    composer,
                    changedFlags,
                    defaultFlags,
                )
            }
            // Case 24 needs a non-null coupon and three non-null callbacks. The label from
            // capture1 may be null.
            24 -> {
                val yadoCoupon = capture0 as YadoCoupon
                val onAcquireClick = capture4 as (Any?) -> Unit
                val onLoginClick = capture2 as (Any?) -> Unit
                val onDetailClick = capture3 as () -> Unit
                val changed = updateChangedFlags(changedFlags or 1)
                CouponCard(
                    yadoCoupon, capture1 as String?, onAcquireClick, onLoginClick, onDetailClick,
                    capture5 as m0.s_2?, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 25 passes capture3 as t0.C_2, a type that no dedicated constructor stores. This
            // case can only be built with a constructor that takes caseIndex.
            25 -> reservationItemRestart(
                capture1 as String?,
                capture2 as Reservation?,
                capture3 as t0.C_2?,
                capture0 as qe.c_2?,
                capture4 as ReservationInfo?,
                capture5 as m0.s_2?,
                composer,
                changedFlags,
                defaultFlags,
            )
            // Case 26 passes the points and items as nullable and requires the sheet state and
            // both callbacks. The web-view callback comes last, after the modifier.
            26 -> {
                val sheetState = capture2 as s5_2
                val onDismiss = capture3 as () -> Unit
                val toDefaultWebView = capture4 as (Any?) -> Unit
                val changed = updateChangedFlags(changedFlags or 1)
                PointDetailSheet(
                    capture1 as Money?, capture0 as qe.c_2?, sheetState, onDismiss, capture5 as m0.s_2?,
                    toDefaultWebView, composer, changed, defaultFlags,
                )
                Unit
            }
            // Case 27 passes capture4 before capture3, undoing the swap of the two action
            // callbacks made by its constructor. The masks stay raw.
            27 -> {
                val reservation = capture0 as Reservation?
                reservationContentRestart(
                    reservation,
                    capture1 as ReservationType?,
                    capture2 as L6_2?,
                    capture4 as ((Any?) -> Unit)?,
                    capture3 as ((Any?) -> Unit)?,
                    capture5 as m0.s_2?,
                    composer,
                    changedFlags,
                    defaultFlags,
                )
            }
            // Case 28 passes four strings, with capture1 first, a header type from capture4 and
            // the modifier from capture5.
            28 -> reservationHeaderRestart(
                capture1 as String?,
                capture0 as String?,
                capture2 as String?,
                capture3 as String?,
                capture4 as ReservationHeaderType?,
                capture5 as m0.s_2?,
                composer,
                changedFlags,
                defaultFlags,
            )
            else -> {
                // Reached for every caseIndex outside 0 to 28. It requires non-null values in
                // capture0 to capture3, and passes capture5 as the modifier and capture4 as the
                // view model.
                val navigator = capture0 as G9.f_2
                val reservationId = capture1 as String
                val reservationType = capture2 as ReservationType
                val externalNavigator = capture3 as ExternalNavigator
                val changed = updateChangedFlags(changedFlags or 1)
                ReservationDpDetailScreen(
                    navigator, reservationId, reservationType, externalNavigator, capture5 as m0.s_2?,
                    capture4 as ReservationDpDetailViewModel?, composer, changed, defaultFlags,
                )
                Unit
            }
        }
    }
}
