/*
 * Bundles many small UI callbacks into one no-argument function object. Each instance holds three
 * untyped captured values plus a branch number, and invoke casts the captures to the types that
 * branch expects and then runs that branch's action. Callers choose the behaviour only through
 * branch, so the order and types of arg1, arg2 and arg3 must match the casts in that branch; a
 * mismatch throws ClassCastException when invoke runs, not at construction. Most branches update
 * Compose state, call a view model or fire a navigation lambda and then return Unit, while
 * branches 1, 2 and 26 return the result of their call. Branches 19 and 21 also change the shared
 * ScreenStack.screenStack.
 */
package app.ui.dispatch

import activity.ActivityResultLauncherHolder
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.booking.overview.BookingOverviewViewModel
import app.booking.ui.VacancyCalendarViewModel
import app.destination.SearchAreaViewModel
import app.destination.setCurrentPage
import app.flows.ReviewGalleryViewModel
import app.map.compose.MapCameraState
import app.map.compose.MapStateFlow
import app.map.compose.MapStateHolder
import app.pet.ui.BookingStepTwoState
import app.pet.ui.CampaignAction
import app.provider.MapAction
import app.provider.Marker
import app.provider.ReloadSuspendAction
import app.provider.SearchViewModel
import app.provider.YadoNewsFilterViewModel
import app.provider.destinations.PlanDetailScreenDestination
import app.review.edit.BioArgs
import app.review.edit.NavArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsLink
import app.review.edit.UserIdArgs
import app.rpc.args.SearchNavigation
import app.rpc.args.YadoNewsFilterResultArgs
import app.search.filter.SelectableFilterChip
import app.sheet.MessageHostState
import chipfilter.ChipFilterState
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.maps.model.LatLng
import editprofile.BioChanged
import editprofile.EditProfileTextViewModel
import editprofile.MediaOptionSheetState
import editprofile.MediaOptionType
import editprofile.UserIdChanged
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate
import jp.co.valvilio.travel.andro.design.foundation.datetime.CellState
import jp.co.valvilio.travel.andro.design.foundation.datetime.onCellClick
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.promotion.data.CampaignPoint
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mediapicker.HiddenState
import navargs.GuestSelectionData
import navargs.MyReviewPageRoute
import navargs.OtherUser
import navigation.AppNavigator
import pager.ScreenPagerState
import player.PlayerController
import player.ui.VideoPlayerView
import profile.edit.AddSnsLinksAction
import profile.edit.UpdateSnsLinksAction
import profile.edit.UpdateTextAction
import provider.data.BasicInfo
import provider.data.MapListState
import provider.data.PlanSearchMode
import provider.data.ProviderHistory
import provider.data.ProviderTopPlan
import provider.data.ScreenStack
import provider.data.SuggestedRoomPlan
import provider.data.toProviderSummary
import reservation.coupon.Campaign
import reservation.coupon.Content
import review.responses.ReviewItemData
import snackbar.ShowSnackbarTask
import textfield.EditableTextState
import webview.postToDefaultWebView

/**
 * Construction accepts any values, including null, and the fields are read only inside invoke;
 * every branch number outside 0 to 28 runs the final else branch.
 */
class CapturedLambda(val arg1: Any?, val arg2: Any?, val arg3: Any?, val branch: Int) : () -> Any? {

    // A MutableState passed last is stored as arg2, the second value as arg3.
    constructor(arg1: Any?, arg3: Any?, state: MutableState<*>, branch: Int) : this(arg1, state, arg3, branch)

    /**
     * Each branch casts its captures up front with bare as expressions, which smart-casts them for
     * the rest of that branch; the when is a statement, so only branches with an explicit return
     * yield a value.
     */
    override fun invoke(): Any? {
        when (branch) {
            // Stores the captured string into arg2 and clears the boolean flag held in arg3.
            0 -> {
                arg1 as String
                arg2 as MutableState<String>
                arg3 as MutableState<Boolean>
                arg2.value = arg1
                arg3.value = false
            }

            1 -> {
                // The mapHandle is read when invoke runs, not when this object was built, so a
                // handle attached in between is the one passed to MapStateFlow.
                arg1 as MapStateHolder; arg2 as (Any?, Any?) -> Unit; return MapStateFlow(arg1.mapHandle, arg2, arg3)
            }

            // Returns the result of exitFullscreen instead of Unit.
            2 -> return (arg1 as VideoPlayerView).exitFullscreen(arg2 as Context, arg3 as PlayerController)
            3 -> {
                // arg3 is a Ref.IntRef, so the index is read at invoke time; with element 2 the
                // third chip's baseFilter is passed, and an index outside the list throws
                // IndexOutOfBoundsException.
                arg1 as (Any?) -> Unit; arg2 as List<SelectableFilterChip>; arg3 as Ref.IntRef; arg1((arg2[arg3.element]).baseFilter)
            }

            4 -> {
                arg1 as SearchNavigation
                arg2 as Guests
                arg3 as (NavigationState) -> Unit
                // Opens guest selection with the captured Guests and canClear true, then resets
                // the navigation state to Initial; branch 24 builds the same GuestSelectionData
                // with positional arguments.
                arg1.navigateToMap(
                    GuestSelectionData(
                        guests = arg2,
                        origin = "Search",
                        type = "search",
                        trackingTaxonomyTop = "SearchForm_RoomGuest",
                        canClear = true
                    )
                )
                arg3(NavigationState.Initial)
            }

            5 -> {
                arg1 as ReviewItemData
                arg2 as MutableState<Boolean>
                arg3 as MutableState<ReviewItemData>
                // Sets the flag before storing the selected review item; both are Compose states,
                // so readers recompose with the new pair.
                arg2.value = true
                arg3.value = arg1
            }

            6 -> {
                arg1 as ReportReviewUiState
                arg2 as (Any, Boolean) -> Unit
                arg3 as ReviewGalleryViewModel
                // Self reviews go to MyReviewPageRoute and non-anonymous reviews by others go to
                // OtherUser with the reviewer's userId; anonymous reviews by others navigate
                // nowhere. Both calls pass the gallery model's showNativeMyReview.
                if (arg1.isSelfReview) arg2(MyReviewPageRoute, arg3.showNativeMyReview)
                else if (!arg1.isAnonymous) arg2(OtherUser(arg1.userId), arg3.showNativeMyReview)
            }

            7 -> {
                arg1 as ReviewItemData
                arg2 as MutableState<ReportReviewUiState>
                arg3 as State<Map<String, Boolean?>>
                // isAnonymous prefers the per-review override in the map keyed by review id; when
                // the key is missing or maps to null, the item's own isAnonymous is used. hasReply
                // is false for a null or empty replies list, and userId is filled from the
                // author's name.
                arg2.value = ReportReviewUiState(
                    isVisible = true,
                    id = arg1.id,
                    userId = arg1.author.name,
                    status = arg1.status,
                    isSelfReview = arg1.isSelfReview,
                    hasReply = !arg1.replies.isNullOrEmpty(),
                    isAnonymous = arg3.value[arg1.id] ?: arg1.isAnonymous
                )
            }

            8 -> {
                arg1 as ActivityResultLauncherHolder
                arg3 as ActivityResultLauncherHolder
                // The current sheet type decides the launcher: AVATAR launches arg1, COVER
                // launches arg3, and both get the same input.
                when ((arg2 as State<MediaOptionSheetState>).value.type) {
                    MediaOptionType.AVATAR -> arg1.launch(g2_2.a(HiddenState))
                    MediaOptionType.COVER -> arg3.launch(g2_2.a(HiddenState))
                }
            }

            9 -> {
                arg1 as NavArgs
                // NickNameArgs does nothing here. Bio and user id args send the edited text as an
                // UpdateTextAction; for SnsLink an empty initialValue means a new link
                // (AddSnsLinksAction), otherwise the existing entry is updated.
                when (arg1) {
                    is NickNameArgs -> {}

                    is BioArgs -> (arg2 as EditProfileTextViewModel).onAction(
                        UpdateTextAction(
                            BioChanged(
                                (arg3 as EditableTextState).currentState.text.toString()
                            )
                        )
                    )

                    is UserIdArgs -> (arg2 as EditProfileTextViewModel).onAction(
                        UpdateTextAction(
                            UserIdChanged(
                                (arg3 as EditableTextState).currentState.text.toString()
                            )
                        )
                    )

                    is SnsLink -> (arg3 as EditableTextState).currentState.text.toString()
                        .let { (arg2 as EditProfileTextViewModel).onAction(if (arg1.initialValue.length == 0) AddSnsLinksAction(arg1.snsList, it, arg1.platform) else UpdateSnsLinksAction(arg1.snsList, it, arg1.platform)) }
                }
            }

            10 -> {
                arg2 as AppNavigator
                arg3 as State<BookingStepTwoState>
                // When hasAvailableCardUsingIndovisual is set, the view model receives
                // CampaignAction and the screen stays; otherwise navigation goes back.
                if (arg3.value.roomingUiState.hasAvailableCardUsingIndovisual) {
                    (arg1 as BookingOverviewViewModel).onAction(CampaignAction)
                } else {
                    arg2.navigateUp()
                }
            }

            // Forwards the three captures to postToDefaultWebView in order; branches 27 and 28
            // pass null as the first argument instead.
            11 -> postToDefaultWebView(arg1 as String, arg2 as String, arg3 as (String) -> Unit)
            // An explicit arg1 link wins; when it is null, the first non-null link among the chip
            // filter's items is used, and when the filter is null as well the callback receives
            // null.
            12 -> (arg3 as (String?) -> Unit)(
                arg1 as String? ?: (arg2 as ChipFilterState<CampaignPoint>?)?.firstNotNullOfOrNull { it.link }
            )

            13 -> {
                arg1 as VacancyCalendarViewModel
                arg2 as MutableState<CalendarDate?>
                arg3 as MutableState<CalendarDate?>
                // Clears both selected dates before resetting the guests to a default Guests().
                arg2.value = null
                arg3.value = null
                arg1.updateGuests(Guests())
            }

            14 -> {
                // Pops one layer from the area repository, requests a refresh and sets the page
                // state to pageCount - 1; with 3 pages the current page becomes index 2.
                arg1 as SearchAreaViewModel
                arg2 as ScreenPagerState
                arg3 as MutableIntState
                ((arg1.areaListUtil.repository) as SearchRepository).popLayer()
                arg1.requestRefresh()
                setCurrentPage(arg3, arg2.pageCount - 1)
            }

            // The launched Job is discarded, so this branch still returns Unit; the snackbar task
            // runs in the caller's scope and is cancelled together with it.
            15 -> (arg1 as CoroutineScope).launch(
                block = ShowSnackbarTask(arg2 as MessageHostState, arg3 as Context)
            )
            16 -> {
                arg1 as SearchNavigation
                arg2 as AppNavigator
                arg3 as State<PlanSearchMode>
                // NORMAL and VACANCY_CALENDAR leave the screen; DISCOUNT stays and refreshes the
                // search instead.
                when (arg3.value) {
                    PlanSearchMode.NORMAL, PlanSearchMode.VACANCY_CALENDAR -> arg2.navigateUp()
                    PlanSearchMode.DISCOUNT -> arg1.refresh()
                }
            }

            // Sends the provider as a ProviderHistory summary with the plan id and room code; the
            // display name falls back to roomName when the plan name is null.
            17 -> {
                arg2 as Provider
                arg3 as SuggestedRoomPlan
                (arg1 as (ProviderHistory, Int?, String?, String?) -> Unit)(
                    arg2.toProviderSummary(),
                    arg3.planId,
                    arg3.roomCode,
                    arg3.name ?: arg3.roomName
                )
            }

            18 -> {
                arg1 as SuggestedRoomPlan?
                arg2 as DiscountMembership?
                arg3 as (Int, Int?, Int, Int?, Long?, String?, Int?) -> Unit
                // Runs only when there is a plan and a membership id; requireNotNull repeats that
                // check. Payment type LOCAL is sent as 0 and every other type as 1, and planId is
                // widened to Long.
                if (arg1 != null && arg2?.membershipId != null) {
                    arg3(
                        requireNotNull(arg2.membershipId),
                        arg2.discountedTotalCharge?.amount?.toInt(),
                        if (arg1.paymentType == PaymentType.LOCAL) 0 else 1,
                        arg2.discountId,
                        arg1.planId?.toLong(),
                        arg1.roomCode,
                        arg1.childWithoutFreeNum
                    )
                }
            }

            19 -> {
                arg1 as (Pair<String?, String?>, Guests) -> Unit
                arg2 as () -> Unit
                arg3 as (MapListState) -> Unit
                // Clears the location pair and guests first, then pops the shared screen stack; if
                // it is now empty arg2 runs, otherwise MAP is both reported and pushed, so the
                // stack top stays MAP.
                arg1(null to null, Guests())
                ScreenStack.screenStack.apply {
                    popOrNull()
                    if (stack.isEmpty()) {
                        arg2()
                    } else {
                        arg3(MapListState.MAP)
                        push(MapListState.MAP)
                    }
                }
            }

            20 -> {
                arg1 as MapCameraState
                arg2 as (LatLng, Double) -> Unit
                arg3 as (MapAction) -> Unit
                // The !! throws when the camera has no map handle or the handle has no googleMap.
                val bounds = arg1.mapHandle?.googleMap!!.visibleRegion.latLngBounds
                val southwest = bounds.southwest
                val northeast = bounds.northeast
                // Center of the visible bounds, wrapping when they cross the antimeridian
                val longitude = ((if (southwest.longitude <= northeast.longitude) northeast.longitude else northeast.longitude + 360.0) + southwest.longitude) / 2.0
                // Worked case: southwest longitude 170 and northeast -170 give (-170 + 360 + 170)
                // / 2 = 180, and latitude is the plain midpoint. Zoom comes from the camera
                // position widened to Double, and MapAction is sent after the new center.
                arg2(
                    LatLng((southwest.latitude + northeast.latitude) / 2.0, longitude),
                    arg1.position.zoom.toDouble()
                )
                arg3(MapAction)
            }

            // Selects the marker, switches the view to LIST and pushes LIST onto the same shared
            // stack that branch 19 pops.
            21 -> {
                (arg1 as (Marker) -> Unit).invoke(arg2 as Marker)
                (arg3 as (MapListState) -> Unit).invoke(MapListState.LIST)
                ScreenStack.screenStack.push(MapListState.LIST)
            }

            // Same marker selection as branch 21, but it then runs a plain callback and leaves the
            // screen stack unchanged.
            22 -> {
                (arg1 as (Marker) -> Unit).invoke(arg2 as Marker)
                (arg3 as () -> Unit).invoke()
            }

            23 -> {
                arg1 as SearchViewModel
                arg2 as MutableState<Boolean>
                // The boolean state blocks repeat taps: once it is true, later invokes do nothing,
                // and nothing in this branch sets it back to false.
                if (!arg2.value) {
                    arg2.value = true
                    arg1.launchWithCallback((arg3 as AppNavigator)::navigateUp)
                    arg1.viewModelScope.launch(block = ReloadSuspendAction(arg1))
                }
            }

            24 -> {
                arg1 as SearchViewModel
                arg2 as SearchNavigation
                arg3 as State<Guests>
                // Resets the search before opening guest selection with the guests currently held
                // in arg3.
                arg1.resetSearch()
                arg2.navigateToMap(GuestSelectionData(arg3.value, "Search", "search", "SearchForm_RoomGuest", true))
            }

            25 -> {
                arg1 as YadoNewsFilterViewModel
                arg2 as (YadoNewsFilterResultArgs) -> Unit
                arg3 as State<Set<*>>
                // The tag set is saved before the result callback runs.
                arg1.filterRepository.tagStore.save(arg3.value)
                arg2(YadoNewsFilterResultArgs)
            }

            // Returns whatever onCellClick returns for this cell, click callback and date.
            26 -> return (arg1 as CellState).onCellClick(arg2 as (CalendarDate) -> Unit, arg3 as CalendarDate)
            27 -> {
                (arg1 as () -> Unit)()
                // Runs the callback first, then posts the content's redirect URL with null as the
                // first argument; branch 28 does the same for a Campaign.
                postToDefaultWebView(null, (arg2 as Content).redirectUrl, arg3 as (String) -> Unit)
            }

            28 -> {
                (arg1 as () -> Unit)()
                postToDefaultWebView(
                    null,
                    (arg2 as Campaign).redirectUrl,
                    arg3 as (String) -> Unit
                )
            }
            else -> {
                // Fallback for every other branch number. It builds a plan detail route from the
                // provider info and the plan's first room, passing false as the last argument, and
                // sends nothing when rooms is null or empty.
                arg1 as ProviderTopPlan
                arg2 as (String) -> Unit
                arg3 as BasicInfo
                arg1.rooms?.firstOrNull()?.let { room ->
                    arg2(
                        PlanDetailScreenDestination.createRoute(
                            arg3.providerId,
                            arg1.planId,
                            arg3.providerName,
                            room.roomCode,
                            arg1.planName,
                            false
                        )
                    )
                }
            }
        }
        // Reached by every branch that has no return of its own, so those calls yield Unit.
        return Unit
    }
}
