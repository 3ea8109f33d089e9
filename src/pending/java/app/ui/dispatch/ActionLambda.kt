/*
 * Bundles many small UI callbacks into one function object: each constructor stores an integer
 * selector and four untyped captured values, and invoke() branches on the selector, casts the
 * captures to the types that branch expects and runs it. The constructors differ only in parameter
 * order and static types, so a caller picks whichever matches its argument list, yet all of them
 * fill the same four slots. The branches launch coroutines, update Compose state, build navigation
 * routes, start camera or permission launchers, or insert calendar events. Nothing is kept between
 * calls besides the captured objects themselves.
 */
package app.ui.dispatch

import F.S_2
import G9.f_2
import H9.h_2
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.ClipboardManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.flows.GalleryReportAction
import app.flows.ReviewGalleryViewModel
import app.network.headers.FeatureFlags
import app.preview.devops.CopyToClipboardAction
import app.profile.models.UserInfo
import app.provider.CollectLambda
import app.provider.CouponAcquisitionState
import app.provider.ProviderDetailLambda
import app.provider.ProviderDetailViewModel
import app.provider.SearchTypeUpdateLambda
import app.provider.SearchViewModel
import app.provider.destinations.PlanDetailScreenDestination
import app.rpc.args.CustomFilterListResultArgs
import app.rpc.args.SearchNavigation
import app.rpc.args.VacancyCalendarResultArgs
import app.remoteconfig.EditedValue
import app.reservation.ReservationDetailScreenDestination
import app.reservation.data.Booking2
import app.reservation.data.Booking3
import app.reservation.data.DomesticReservation
import app.reservation.data.ReservationType
import app.reservation.data.TicketType
import app.reservation.ui.FilterModel
import app.reservation.ui.sampleOutbound
import app.reservation.ui.toEpochMillis
import app.review.ui.SubmitActionLambda
import app.review.ui.UserProfileViewModel
import app.review.ui.UserProfileViewState
import app.review.ui2.ApplyFiltersLambda
import app.review.ui2.ProviderReviewUi
import app.review.ui2.ProviderReviewViewModel
import app.review.ui2.ReviewFilterSyncLambda
import app.review.ui2.ReviewFilterViewModel
import app.reservation2.BusReservationDetailViewModel
import app.share.ShareContentGenerator
import app.share.insertCalendarEvent
import imaging.RequestBuilder
import transforms.ImageTransformation
import navargs.DateSelectionData
import provider.data.AcquisitionIdle
import provider.data.AcquisitionLoading
import provider.data.AcquisitionReady
import provider.data.BasicInfo
import provider.data.ErrorState
import provider.data.MealInfoHolder
import provider.data.ProviderDetailTab
import provider.data.ProviderTopPlan
import provider.data.RoomDetailSerializer
import provider.data.YadoCoupon
import review.responses.ReviewItemData
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.extension.shareIntent
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle
import java.util.Date
import java.util.Locale

// Runs one of several captured UI actions, selected by [kind].
class ActionLambda : () -> Any? {
    /**
     * Chooses the branch in invoke(). Any value not listed there falls to the reservation-detail
     * navigation branch, which then casts captures to that branch's types and throws
     * ClassCastException if they don't match.
     */
    val kind: Int

    /**
     * These slots mean different things for each kind, and the branches cast them unchecked, so a
     * value of the wrong type is only detected when invoke() runs.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?

    constructor(kind: Int, captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
    }

    // overloadMarker only tells this argument order apart from the first constructor
    constructor(kind: Int, captured1: Any?, captured3: Any?, captured4: Any?, captured2: Any?, overloadMarker: Boolean) {
        this.kind = kind
        this.captured1 = captured1
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured2 = captured2
    }

    /**
     * The typed parameters only narrow what callers may pass; the selector is still given
     * explicitly and the slots are assigned by name, not position.
     */
    constructor(captured1: Any?, captured2: Any?, captured4: Any?, captured3: MutableState<*>, kind: Int) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured4 = captured4
        this.captured3 = captured3
    }

    constructor(captured2: Any?, captured1: Function1<*, *>, captured3: Any?, captured4: Any?, kind: Int) {
        this.kind = kind
        this.captured2 = captured2
        this.captured1 = captured1
        this.captured3 = captured3
        this.captured4 = captured4
    }

    /**
     * Always builds the clipboard action of branch 1: the clipboard goes into captured3 and the
     * two strings into captured2 and captured4, matching the casts in that branch.
     */
    constructor(captured1: CoroutineScope, captured3: Clipboard, captured2: String, captured4: String) {
        this.kind = 1
        this.captured1 = captured1
        this.captured3 = captured3
        this.captured2 = captured2
        this.captured4 = captured4
    }

    /**
     * Branch 4 returns the result of RequestBuilder.build(); every other branch yields Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // Reports the edited value with its third field set to true, reading the text from the
        // state at click time rather than at creation, then clears the flag held in captured4.
        0 -> {
            (captured1 as (EditedValue) -> Unit)(EditedValue(captured2 as String, (captured3 as State<String>).value, true))
            (captured4 as MutableState<Boolean>).value = false
        }
        // Launching in the captured scope lets the click return at once while the copy runs in a
        // coroutine; here captured3 is the clipboard and captured4 the second string.
        1 -> {
            (captured1 as CoroutineScope).launch(
                block = CopyToClipboardAction(captured2 as String, captured4 as String, captured3 as Clipboard, null))
            Unit
        }
        2 -> {
            // The pair's first and second dates become the start and end of the date selection;
            // the dateless button is shown according to captured4's current value.
            val filterModel = (captured3 as State<Pair<LocalDate, LocalDate>>).value
            (captured2 as SearchNavigation).openCustomFilter(DateSelectionData(
                start = filterModel.first,
                end = filterModel.second,
                tag = "Search",
                from = "search",
                trackingButtonLabel = "SearchForm_Date",
                showDatelessButton = (captured4 as State<Boolean>).value
            ))
            (captured1 as (NavigationState) -> Unit)(NavigationState.Initial)
        }
        // Reads the review id and eligibility from the current state, then launches the report in
        // the gallery view model's scope. The launch comes before the optional reset, so the
        // coroutine has already received the reviewId when the dialog state is replaced.
        3 -> {
            var castL = captured3 as MutableState<ReportReviewUiState>
            var reviewId = castL.value.reviewId
            val castJ:UserInfo = (captured4 as State<UserInfo>).value
            var isEnabled = FeatureFlags.isEligible(castJ)
            var castK = captured1 as ReviewGalleryViewModel
            var scope = castK.viewModelScope
            var casted = captured2 as AppCompatActivity
            scope.launch(block = GalleryReportAction(castK, casted, reviewId, null, isEnabled))
            // The state is replaced with a fresh ReportReviewUiState only when shouldReset
            // approves the current user info; otherwise it stays as it was.
            if (FeatureFlags.shouldReset((captured4 as State<UserInfo>).value)) {
                castL.value = ReportReviewUiState()
            }
            Unit
        }
        // Builds an image request. The placeholder provider must be present, while the
        // transformation provider and lifecycle owner may be null, in which case those fields are
        // set to null.
        4 -> {
            val context = captured1 as Context
            val requestBuilder = RequestBuilder(context)

            requestBuilder.placeholder = (captured2 as () -> Any?).invoke()
            requestBuilder.transformation = (captured3 as (() -> ImageTransformation)?)?.invoke()
            requestBuilder.lifecycle = (captured4 as LifecycleOwner?)?.lifecycle

            requestBuilder.build()
        }
        // Only the pair's boolean reaches the view model, together with the review id and the
        // activity; the pair's second element is not used.
        5 -> {
            val castF = captured2 as ReviewItemData
            val castG = captured3 as Pair<Boolean, Any>

            (captured1 as UserProfileViewModel).handleReviewAction( castF.id,castG.first, captured4 as AppCompatActivity)
            Unit
        }
        // A non-empty user id shares the reviewer link, naming the nickname when one is set; for
        // example, a nickname N gives "Share this N’s profile". An empty id reports an error only
        // once initial loading has finished, so a tap while still loading does nothing.
        6 -> {
            var castM = captured3 as State<String>
            if(castM.value.length > 0) {
                var castL = captured4 as State<UserProfileViewState>
                var message = if (castL.value.nickname.length > 0) "Share this ${castL.value.nickname}’s profile" else "Share this profile"
                (captured1 as Context).shareIntent("https://reviews.example/reviewer/${castM.value}", message)
            } else if (!(captured4 as State<UserProfileViewState>).value.isLoadingInitially) {
                val msg = IllegalStateException("Empty userId")
                (captured2 as UserProfileViewModel).showError(TravelError.Other(msg))
            }
            Unit
        }
        // Follows the same order as branch 3: the review id is read before the state may be reset,
        // and the reset depends on the boolean in captured4.
        7 -> {
            var castU = captured3 as MutableState<ReportReviewUiState>
            var reviewId:String = castU.value.reviewId
            var viewModel = captured1 as UserProfileViewModel
            viewModel.viewModelScope.launch(block = SubmitActionLambda(viewModel, reviewId, captured2 as AppCompatActivity, null))
            if ((captured4 as State<Boolean>).value) {
                castU.value = ReportReviewUiState()
            }
            Unit
        }
        8 -> {
            val context = captured1 as Context
            var cameraLauncherHolder = captured2 as ActivityResultLauncher<Uri>
            val imageUri = captured3 as MutableState<Uri?>
            val permissionStatus = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA")
            // Only an explicitly denied permission sends the request through captured4. Otherwise
            // a temp JPEG is created in the app's external pictures directory and exposed under
            // the authority packageName + ".fileprovider", and the camera is launched with its
            // Uri.
            if (permissionStatus != PackageManager.PERMISSION_DENIED) {
                if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // The local-time stamp only forms the readable prefix; createTempFile adds
                        // its own unique part, so two taps within one second still get distinct
                        // files.
                        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                        val image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        if (storageDir != null && !storageDir.exists()) {
                            storageDir.mkdirs()
                        }
                        // The Uri is stored in state before launching so the code that handles the
                        // camera result can tell which file the photo was written to.
                        imageUri.value = FileProvider.d(context, image, context.packageName + ".fileprovider")
                        cameraLauncherHolder.launch(imageUri.value!!)
                    } catch (e: Exception) {
                        // A failure creating the file, building the Uri or launching is only
                        // logged, and the user is shown nothing.
                        Timber.e(e)
                    }
                }
            } else {
                (captured4 as ActivityResultLauncher<String>).launch("android.permission.CAMERA")
            }
            Unit
        }
        // With a check-in chosen, returns check-in, check-out and current guests; a missing
        // check-out defaults to the following day, so check-in on the 10th gives check-out on the
        // 11th. Without a check-in, both dates are null and guests are defaults, even if a
        // check-out was set.
        9 -> {
            var castH = captured1 as (VacancyCalendarResultArgs) -> Unit
            var castE = captured3 as State<LocalDate?>

            castH( if (castE.value != null) {
                var checkOutDate:LocalDate = (captured4 as State<LocalDate?>).value ?: castE.value!!.plusDays(1L)
                VacancyCalendarResultArgs(checkInDate = castE.value, checkOutDate = checkOutDate, guests = (captured2 as State<Guests>).value)
            } else {
                VacancyCalendarResultArgs(null,null, Guests())
            } )
        }
        // Clears both selection pairs to a null number with an empty label and resets the slider
        // to the bounds in captured1; for example, (1000, 50000) gives 1000.0..50000.0.
        10 -> {
            captured3 as MutableState<Pair<Int?, String>>
            captured4 as MutableState<Pair<Int?, String>>
            captured2 as MutableState<ClosedFloatingPointRange<Float>>
            captured3.value = null to ""

            captured4.value = null to ""

            captured2.value =
                (captured1 as Pair<Number, Number >).first.toFloat().rangeTo(captured1.second.toFloat())
        }
        // Passes an empty string to the callback, reloads plans with the view model's current sort
        // order, starts collection in the captured scope, and finally selects the review tab. The
        // cast of sortOrderBasis throws if it holds anything else.
        11 -> {
             (captured1 as (String) -> Unit).invoke("")
             (captured2 as ProviderDetailViewModel).loadSortedPlans((captured2 as ProviderDetailViewModel).sortOrderBasis as SortOrderBasis)
            (captured3 as CoroutineScope).launch(
                block = CollectLambda(captured4 as S_2,null)
            )
            (captured2 as ProviderDetailViewModel).selectTab(ProviderDetailTab.REVIEW)
            Unit
        }
        12 -> {
            var scope = captured1 as CoroutineScope
            // The date may be null; the update itself runs asynchronously inside
            // SearchTypeUpdateLambda.
            scope.launch(block = SearchTypeUpdateLambda(captured2 as SearchViewModel, captured3 as LocalDate?, captured4 as State<*>, null))
            Unit
        }
        13 -> {
            // Only the first room is used for the route, and an empty list makes the tap do
            // nothing; incremental mode is always disabled here.
            val selectedRoom: Room? = (captured2 as List<Room>).firstOrNull()
            if (selectedRoom != null) {
                val basicInfo = captured3 as BasicInfo
                val topPlan = captured4 as ProviderTopPlan

                val route = PlanDetailScreenDestination.createRoute(
                    providerId = basicInfo.providerId,
                    planId = topPlan.planId,
                    providerName = basicInfo.providerName,
                    roomCode = selectedRoom.roomCode,
                    planName = topPlan.planName,
                    isIncrementalAllowed = false
                )
                (captured1 as (String) -> Unit)(route)
            }
            Unit
        }
        14 ->{

            // The ready and error states send the coupon code to captured1, MealInfoHolder sends
            // it to captured4, and the remaining listed states ignore the tap.
            when ((captured2 as CouponAcquisitionState).state) {
                RoomDetailSerializer -> {  }
                AcquisitionLoading -> {  }
                AcquisitionIdle -> {  }
                AcquisitionReady,
                is ErrorState -> {
                    (captured1 as (String) -> Unit)((captured3 as YadoCoupon).couponCode)
                }
                MealInfoHolder -> {
                    (captured4 as (String) -> Unit)((captured3 as YadoCoupon).couponCode)
                }
            }
            Unit
        }
        // The flag guards against re-entry, so while it is true the tap is ignored. Otherwise it
        // is set, the filter apply is launched with the current selection, the result is sent
        // back, and the flag is cleared right away. Because launch does not wait, the flag is
        // already false while the filter coroutine is still running.
        15 -> {
            var castI = captured3 as MutableState<Boolean>
            if (castI.value) {
            } else {
                castI.value = true
                var viewModel = captured1 as ReviewFilterViewModel
                viewModel.viewModelScope.launch(block = ApplyFiltersLambda(viewModel, (captured4 as State<Set<String>>).value, null))
                (captured2 as h_2<CustomFilterListResultArgs>).a(CustomFilterListResultArgs)
                castI.value = false
            }
        }
        // Uses the same guarded sequence as branch 15, syncing the current list of selected values
        // and then calling a() on captured2.
        16 -> {
            var castA = captured3 as MutableState<Boolean>
            var castC = captured4 as State<List<String>>
            var castB = captured1 as ProviderReviewViewModel
            if (castA.value) {
            } else {
                castA.value = true
                castB.viewModelScope.launch(block = ReviewFilterSyncLambda(castB, castC.value, null))
                (captured2 as f_2).a()
                castA.value = false
            }
        }
        // Raises the flag through updateMutableBoolean, stores the tapped review, then marks
        // captured2 true, in that order.
        17 -> {
            var castS = captured3 as MutableState<Boolean>
            ProviderReviewUi.updateMutableBoolean(castS, true)
            (captured4 as MutableState<ReviewItemData?>).value = captured1 as ReviewItemData
            (captured2 as MutableState<Boolean?>).value = true
        }
        // Passes the review id and the pair's boolean to the callback, then sets the flag held in
        // captured3.
        18 -> {
            var castN = captured2 as ReviewItemData
            var castJ = captured4 as Pair<Boolean, Any>
            (captured1 as (String, Any) -> Unit).invoke(castN.id, castJ.first)
            var ratings = ProviderReviewUi.defaultRatings
            (captured3 as MutableState<Boolean>).value = true
        }
        // Inserts a calendar event titled with captured2, using the traveler share text as its
        // description and spanning check-in to check-out.
        19 -> {

            val castD = captured1 as Context
            val castK = captured2 as String
            val castA = captured3 as ShareContentGenerator
            val castP = captured4 as Booking3

            val shareText: String = castA.buildTravelerShareText(castP)

            // Joins the ISO date and the time into the "yyyy-MM-dd HH:mm" shape parsed below, e.g.
            // "<date> 15:00". A missing check-in date or time makes the text unparseable, so the
            // start falls back to the current time.
            val startDateTimeStr = castP.checkIn?.format(DateTimeFormatter.ISO_LOCAL_DATE) + " " + castP.checkInTime
            val startDateTime = try {
                LocalDateTime.parse(
                    startDateTimeStr,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                        .withResolverStyle(ResolverStyle.LENIENT)
                )
            } catch (e: DateTimeParseException) {
                LocalDateTime.now()
            }

            // The start goes through toEpochMillis, while the end below is converted explicitly in
            // the system default zone.
            val startMillis: Long = startDateTime.toEpochMillis()
            val now = LocalDateTime.now()

            // The date and the time fall back independently. A known check-out date with no time
            // ends on that date at the current clock time.
            val endDate = castP.checkOut ?: now.toLocalDate()
            val endTime = castP.checkOutTime ?: now.toLocalTime()
            val endDateTime: LocalDateTime = LocalDateTime.of(endDate, endTime)

            val endMillis = endDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

            castD.insertCalendarEvent(
                title = castK,
                description = shareText,
                startMillis = startMillis,
                endMillis = endMillis
            )
            Unit
        }
        20 -> {
             // The copy goes through FeatureFlags, together with a ProviderDetailLambda built from
             // the function in captured3 and the string in captured4.
             FeatureFlags.copyToClipboard(captured1 as ClipboardManager, (captured2 as String), ProviderDetailLambda(28, captured3 as Function2<*, *, *>, captured4 as String))
            Unit
        }
        21 -> {
            // Toggles hasRequested, then rotates the booking states: captured4 takes captured3's
            // value, captured3 takes captured2's, and captured2 takes what is now in captured4.
            // The net effect is that captured2 and captured3 swap, and captured4 is left holding
            // captured3's old value.
            var castL = captured3 as MutableState<Booking2?>
            (captured1 as BusReservationDetailViewModel).hasRequested = !(captured1 as BusReservationDetailViewModel).hasRequested
            var outbound = sampleOutbound
            (captured4 as MutableState<Booking2?>).value = castL.value
            castL.value = (captured2 as MutableState<Booking2?>).value
            (captured2 as MutableState<Booking2?>).value = (captured4 as MutableState<Booking2?>).value
        }
        else -> {
            var navigational = captured1 as (String) -> Unit
            var base:String = captured2 as String

            var castD:DomesticReservation = captured3 as DomesticReservation
            var castD1:FilterModel = captured4 as FilterModel

            // Maps the filter ordinal so that 0 gives ACTIVITY and 1 or 2 give INACTIVITY; any
            // other ordinal throws NoWhenBranchMatchedException.
            var qualifier: ReservationType = when (castD1.ordinal) {
                0 -> ReservationType.ACTIVITY
                1 -> ReservationType.INACTIVITY
                2 -> ReservationType.INACTIVITY
                else -> throw NoWhenBranchMatchedException()
            }

            var method: TicketType = TicketType.RMESSE
            // Access is allowed only when the reservation's quick actions contain RMESSE; the
            // route also carries the URL passed in captured2.
            var itm:Boolean = castD.quickActions.contains(method)
            navigational(ReservationDetailScreenDestination.buildRoute(reservationId = castD.reservationId, reservationType = qualifier, canAccessRMesse = itm, rMesseUrl = base))
        }
    }
}
