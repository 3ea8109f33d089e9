/*
 * Stores one composable call's arguments so the call can be replayed later. A constructor saves up
 * to four arguments, the changed and default flag masks and a case index. When invoke runs, it
 * takes the Composer from its first parameter and calls the composable that the index selects,
 * casting each stored field back to the type that composable expects. Fields are set once in a
 * constructor and only read in invoke, so an instance always replays the same call. Indices 0 to
 * 24 each have their own branch, and every other value, including the 25 that one constructor
 * fixes, reaches the full-screen dialog content.
 */
package app.campaign2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.gallery.ProviderGalleryScreens
import app.rpc.args.BottomTabNavigator
import app.navigation.ExternalNavigator
import app.navigation.FaqListNavArgs
import app.preview.FacilitiesAndServicesSheets
import app.preview.FaqInfoSections
import app.preview.SustainabilityViews
import app.reservation.data.Booking
import app.reservation.data.BusMapInfo
import app.reservation.data.DpBooking
import app.reservation.data.ItineraryCarInfo
import app.reservation.data.MemberRankRewards
import app.reservation.ui.AccommodationDetailScreens
import app.reservation.ui.BookingInfoCards
import app.reservation.ui.BusMapInfoCards
import app.reservation.ui.CancelPolicyStyle
import app.reservation.ui.CancelPolicyViews
import app.reservation.ui.DPItineraryCarInfoScreens
import app.reservation.ui.MemberRankRewardsSheets
import app.reservation.ui.PDFScreens
import app.reservation.ui.ParticipantsInformationScreens
import app.reservation.ui.QuickActionButtons
import app.reservation.ui.QuickActionType
import app.reservation.ui.ReservationNoMapScreens
import app.reservation.ui.ReservationScreens
import app.reservation2.DpMemberDetailViewModel
import app.reservation2.MyPageViewModel
import app.review.ui2.FilterComposables
import app.review.ui2.IconMessageViews
import app.review.ui2.ProviderReviewUi
import app.review.ui2.ReviewFilterViewModel
import app.sheet.SheetState
import app.sheet.SnackbarHostState
import app.ui2.FullScreenDialog
import reservation.coupon.Category
import collections.ImmutableItemGroup
import collections.ImmutableItemList
import dialog.FullScreenProperties
import faq.FaqListScreens
import media.upload.compose.MediaUploadComponents
import navargs.CustomFilterNavArgs
import navigation.ScreenNavigator
import provider.data.ReviewFilterGroup
import results.ResultNavigator
import ui.Modifier
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import jp.co.valvilio.travel.andro.provider.data.SustainabilityCategory
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar

// Re-invokes one of the screen composables with its captured arguments; caseIndex picks the composable.
class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Four constructors take it from the caller, and three set a
     * fixed value that suits the argument types they accept.
     */
    val caseIndex: Int
    /**
     * The four argument fields are untyped and are only cast inside invoke, so a value of the
     * wrong type for the chosen case fails when the lambda is invoked, not when it is constructed.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val changedFlags: Int
    /**
     * Passed to every branch unchanged. By contrast, changedFlags has its lowest bit set and goes
     * through updateChangedFlags in most branches, but reaches the restart helpers as it is.
     */
    val defaultFlags: Int

    /**
     * Takes the arguments in the order the bottom-sheet composables of cases 4 and 19 read them:
     * model first, then the SheetState, the callback and the modifier.
     */
    constructor(firstArg: Any?, secondArg: SheetState?, thirdArg: Function0<*>?, fourthArg: Modifier?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The generic constructor. Its parameter names assign positions out of order, so the second
     * positional argument lands in thirdArg and the fourth in secondArg. Cases 7 and 24 read their
     * fields in exactly this first, third, fourth, second order.
     */
    constructor(firstArg: Any?, thirdArg: Any?, fourthArg: Any?, secondArg: Any?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Same position-to-field mapping as the generic constructor, but with the third position typed
     * as Modifier. This fits cases 0, 1, 15 and 16, which take the modifier third.
     */
    constructor(firstArg: Any?, thirdArg: Any?, fourthArg: Modifier?, secondArg: Any?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Modifier third and a function last, which lands in thirdArg. Cases 5 and 10 read a trailing
     * callback from thirdArg in that position.
     */
    constructor(firstArg: Any?, secondArg: Any?, fourthArg: Modifier?, thirdArg: Function<*>?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Modifier second and a function last. This matches cases 11 and 22, which read first, fourth,
     * second and third in that order.
     */
    constructor(firstArg: Any?, fourthArg: Modifier?, secondArg: Any?, thirdArg: Function<*>?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Fixes caseIndex to 6, so invoke replays the sustainability helper. The category comes first
     * here but is stored in thirdArg, and the ImmutableItemList, passed third, is stored in
     * firstArg.
     */
    constructor(thirdArg: SustainabilityCategory?, secondArg: String?, firstArg: ImmutableItemList?, fourthArg: Modifier?, changedFlags: Int, defaultFlags: Int) {
        this.caseIndex = 6
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Fixes caseIndex to 3 for the gallery screen. The leading callback goes to thirdArg and the
     * SnackbarHostState to firstArg, because case 3 reads the fields in that order.
     */
    constructor(thirdArg: Function0<*>?, firstArg: SnackbarHostState?, fourthArg: Modifier?, secondArg: Function0<*>?, changedFlags: Int, defaultFlags: Int) {
        this.caseIndex = 3
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Fixes caseIndex to 25, which has no branch of its own and so falls to the else branch in
     * invoke, the full-screen dialog content.
     */
    constructor(fourthArg: Modifier?, thirdArg: Function0<*>?, firstArg: FullScreenProperties?, secondArg: Function2<*, *, *>?, changedFlags: Int, defaultFlags: Int) {
        this.caseIndex = 25
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Casts p1 to a nullable Composer and ignores p2, because the flags come from the fields.
     * Branches that call a composable return Unit explicitly, while branches calling a restart
     * helper return whatever that helper returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        return when (caseIndex) {
            0 -> {
                // Worked example: with changedFlags 6, the value 6 or 1 = 7 goes into
                // updateChangedFlags. With changedFlags 7 the low bit is already set, so 7 goes in
                // unchanged.
                CampaignViews.CampaignUnitA(firstArg as ImmutableItemList, thirdArg as Function0<*>, fourthArg as Modifier?, secondArg as Function1<*, *>, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            1 -> {
                CampaignViews.CategoryItem(firstArg as Category, thirdArg as Function0<*>, fourthArg as Modifier?, secondArg as Function1<*, *>, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            2 -> {
                FaqListScreens.FaqListScreen(firstArg as ScreenNavigator, thirdArg as FaqListNavArgs, secondArg as ExternalNavigator, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            3 -> {
                // The first callback is cast as non-null, but secondArg is cast with ?, so only
                // the second callback may be null for this screen.
                ProviderGalleryScreens.ProviderGalleryScreen(thirdArg as Function0<*>, firstArg as SnackbarHostState, fourthArg as Modifier?, secondArg as Function0<*>?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            4 -> {
                // A null in firstArg, secondArg or thirdArg fails at these non-null casts; only
                // the modifier may be null.
                FacilitiesAndServicesSheets.FacilitiesAndServicesBottomSheet(firstArg as OtherFacilitiesAndServices, secondArg as SheetState, thirdArg as Function0<*>, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            5 -> {
                FaqInfoSections.FaqInfoSection(firstArg as ImmutableItemList, secondArg as Function1<*, *>, fourthArg as Modifier?, thirdArg as Function1<*, *>, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            // This helper updates the changed flags itself, so they are passed through unchanged.
            6 -> SustainabilityViews.restartSustainabilityCategory(thirdArg as SustainabilityCategory?, secondArg as String?, firstArg as ImmutableItemList?, fourthArg as Modifier?, composer, changedFlags, defaultFlags)
            7 -> {
                FilterComposables.InternalCustomFilterScreen(firstArg as ScreenNavigator, thirdArg as CustomFilterNavArgs, fourthArg as ResultNavigator, secondArg as ReviewFilterViewModel?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            // Like case 6, the flags pass through unmodified. The group, item group and callback
            // all use nullable casts, so nulls reach the helper as they are.
            8 -> FilterComposables.restartReviewFilterGroup(firstArg as ReviewFilterGroup?, thirdArg as ImmutableItemGroup?, secondArg as Function1<*, *>?, fourthArg as Modifier?, composer, changedFlags, defaultFlags)
            9 -> {
                ProviderReviewUi.ProviderDetailReviewPropertyReplyView(firstArg as String, thirdArg as String, secondArg as LocalDate?, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            10 -> IconMessageViews.restartIconMessage(firstArg as IconResource?, secondArg as MessageConstructable?, fourthArg as Modifier?, thirdArg as Function0<*>?, composer, changedFlags, defaultFlags)
            // Reads the modifier from fourthArg in second position and allows both callbacks to be
            // null, matching the constructor that puts the Modifier second.
            11 -> MediaUploadComponents.restartMediaUpload(firstArg as MediaUploadModel?, fourthArg as Modifier?, secondArg as Function1<*, *>?, thirdArg as Function1<*, *>?, composer, changedFlags, defaultFlags)
            12 -> {
                AccommodationDetailScreens.AccommodationDetailScreen(firstArg as ScreenNavigator, thirdArg as Hotel, secondArg as ExternalNavigator, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            13 -> {
                // firstArg is cast to a Pair with star projections, so the types of its elements
                // are not checked here.
                BookingInfoCards.BookingInfoCard(firstArg as Pair<*, *>, thirdArg as SnackbarHostState, secondArg as Booking, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            14 -> {
                BusMapInfoCards.BusMapInfoCard(firstArg as BusMapInfo?, thirdArg as Function2<*, *, *>, secondArg as Function1<*, *>, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            15 -> {
                // secondArg is read as a nullable three-argument function here, whereas case 16
                // reads the same field as a nullable Pair, so the two cases need different
                // constructors' values.
                CancelPolicyViews.CancelPolicyView(firstArg as ImmutableItemList, thirdArg as CancelPolicyStyle?, fourthArg as Modifier?, secondArg as Function3<*, *, *, *>?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            16 -> {
                CancelPolicyViews.CancelPolicyList(firstArg as ImmutableItemList, thirdArg as CancelPolicyStyle?, fourthArg as Modifier?, secondArg as Pair<*, *>?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            17 -> {
                DPItineraryCarInfoScreens.DPItineraryCarInfoScreen(firstArg as ScreenNavigator, thirdArg as ItineraryCar, secondArg as ItineraryCarInfo?, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            18 -> {
                DPItineraryCarInfoScreens.CarInfoContent(firstArg as ItineraryCar, thirdArg as String?, secondArg as String?, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            19 -> {
                // Uses the same field layout as case 4: secondArg must hold the SheetState and
                // thirdArg a non-null callback, while the rewards model may be null.
                MemberRankRewardsSheets.MemberRankRewardsBottomSheet(firstArg as MemberRankRewards?, secondArg as SheetState, thirdArg as Function0<*>, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            20 -> {
                PDFScreens.PDFTopBar(firstArg as String, thirdArg as Function0<*>, secondArg as Function0<*>, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            21 -> {
                ParticipantsInformationScreens.ParticipantsInformationScreen(firstArg as ScreenNavigator, thirdArg as DpBooking, fourthArg as Modifier?, secondArg as DpMemberDetailViewModel?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            22 -> {
                // Both the button size and the callback use nullable casts, so only the
                // QuickActionType in firstArg is required.
                QuickActionButtons.QuickActionButton(firstArg as QuickActionType, fourthArg as Modifier?, secondArg as ButtonSize?, thirdArg as Function0<*>?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            23 -> {
                ReservationNoMapScreens.ReservationNoMapScreen(firstArg as String, thirdArg as Function0<*>, secondArg as Function3<*, *, *, *>, fourthArg as Modifier?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            24 -> {
                ReservationScreens.ReservationScreen(firstArg as ScreenNavigator, thirdArg as ExternalNavigator, fourthArg as BottomTabNavigator, secondArg as MyPageViewModel?, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
            else -> {
                // Reached for caseIndex 25 and any other value outside 0 to 24. The content
                // function in secondArg is cast without ?, so it needs to be non-null when invoke
                // runs, even though the fixed constructor declares it nullable.
                FullScreenDialog.FullScreenContent(fourthArg as Modifier?, thirdArg as Function0<*>?, firstArg as FullScreenProperties?, secondArg as Function2<*, *, *>, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
                Unit
            }
        }
    }
}
