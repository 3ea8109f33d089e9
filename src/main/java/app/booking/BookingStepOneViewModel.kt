/*
 * Turns the booking screen's actions into login attempts and one-off navigation effects, starting
 * in the Loading state. Login launches a user sync. Success emits LoggedIn, a SessionFailure
 * builds a guest-login URL from the step data and emits it, a CancelledException emits Cancelled,
 * and any other error moves the state to ErrorState so the screen shows its retry dialog. The step
 * data arrives through the assisted factory.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import app.profile.models.CancelledException
import app.profile.models.SessionFailure
import app.result.ApiResults
import app.flow2.LoginSession
import app.login.CancelNavigation
import app.login.Cancelled
import app.login.ErrorState
import app.login.GoToLoginAsGuest
import app.login.Loading
import app.login.LoggedIn
import app.login.LoggedInNavigation
import app.login.Login
import app.login.SerialFormatScope
import app.login.LoginNavigator
import app.login.SerialFormatHandle
import app.profile.models.NeedsMediation
import app.viewmodel2.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import navargs.BookingStepData

@HiltViewModel(assistedFactory = BookingStepOneViewModel.Factory::class)
class BookingStepOneViewModel @AssistedInject constructor(
    @Assisted val data: BookingStepData,
    val loginUseCase: LoginSession,
) : BaseViewModel<SerialFormatHandle, SerialFormatScope>(initialState = Loading) {

    /**
     * LoggedInNavigation and CancelNavigation map straight to effects without touching the state.
     * Only a Login failure that is neither a session failure nor a cancellation changes the state.
     */
    fun handleAction(action: LoginNavigator) {
        when (action) {
            is Login -> {
                viewModelScope.launch {
                    // Each Login launches its own coroutine in viewModelScope, so repeated retries
                    // run independent syncs, and all of them end when the view model is cleared.
                    when (val result = loginUseCase.syncUser(needsMediation = NeedsMediation(action.activity, true))) {
                        is ApiResults.Success -> sendEffect(LoggedIn)
                        is ApiResults.Failure -> {
                            // The error type picks the branch, and anything unmatched falls
                            // through to ErrorState.
                            when (result.error) {
                                is SessionFailure -> {
                                    // isOnlyToday takes precedence over the plan check. For
                                    // example, isOnlyToday true gives "discount"; false with a
                                    // null planId gives "ryokan"; false with a planId set gives
                                    // "plan".
                                    val ryokan = data.planId == null
                                    val isToday = data.isOnlyToday
                                    val type = if (isToday) "discount" else if (ryokan) "ryokan" else "plan"
                                    val rakutenParams = buildList {
                                        add("f_dhr_rsv_pgm=${if (isToday) "ry_discount" else "ry_kensaku"}")
                                        add("__event=ID01_001_001")
                                        add("f_isRaccoLite=false")
                                        add("f_omni_quick_login=1")
                                        add("f_make_pbox_flg=false")
                                        add("cyoyaku=$type")
                                        add("f_no=${data.providerId}")
                                        // f_camp_id is added only when a plan is set and f_syu
                                        // only when the room code is non-empty. Every other key is
                                        // always present.
                                        data.planId?.let { add("f_camp_id=$it") }
                                        if (data.roomCode.isNotEmpty()) add("f_syu=${data.roomCode}")
                                        val guests = data.guests
                                        add("f_otona_su=${guests.nAdults}")
                                        add("f_heya_su=${guests.nRooms}")
                                        add("f_s1=${guests.nHighElementaryStudent}")
                                        add("f_s2=${guests.nLowElementaryStudent}")
                                        add("f_y1=${guests.nKidsMealFuton}")
                                        add("f_y2=${guests.nKidsMealOnly}")
                                        add("f_y3=${guests.nKidsFutonOnly}")
                                        add("f_y4=${guests.nKidsNone}")
                                        val dates = data.dates
                                        // Locale.ROOT keeps the digits ASCII whatever the device
                                        // locale, and %02d zero-pads, so month 3 and day 5 become
                                        // 03 and 05.
                                        add("f_hi1=${String.format(Locale.ROOT, "%04d-%02d-%02d", dates.checkIn.year, dates.checkIn.monthValue, dates.checkIn.dayOfMonth)}")
                                        add("f_hi2=${String.format(Locale.ROOT, "%04d-%02d-%02d", dates.checkOut.year, dates.checkOut.monthValue, dates.checkOut.dayOfMonth)}")
                                        add("_guestLoginServiceKey=hotel")
                                    }
                                    // The join and the replace together encode the whole query as
                                    // one nested value. For example, a=1 and b=2 become
                                    // a%3D1%26b%3D2, which is embedded inside the outer state
                                    // parameter below.
                                    val params = rakutenParams.joinToString("%26").replace("=", "%3D")
                                    // A fixed guest-login endpoint, whose state parameter carries
                                    // the reservation-input page along with the encoded booking
                                    // query.
                                    val url = "https://auth.travel-site.example/fwd/omniLogin?error=guest_login&error_description=" +
                                            "The%20user%20has%20opted%20to%20use%20guest%20login&state=https://rsvh.travel-site.example/rsv/" +
                                            "RsvInput.do?$params"
                                    sendEffect(GoToLoginAsGuest(bookingStepsUrl = url))
                                }
                                is CancelledException -> sendEffect(Cancelled)
                                else -> updateState { ErrorState }
                            }
                        }
                    }
                }
            }
            is LoggedInNavigation -> sendEffect(LoggedIn)
            is CancelNavigation -> sendEffect(Cancelled)
        }
    }

    /** Hilt's assisted factory: the screen hands it the step data (ViewModelFactoryLambda kind 0's form). */
    @AssistedFactory
    interface Factory {
        /**
         * Called from the screen's hiltViewModel creationCallback with the screen's own step data.
         */
        fun create(data: BookingStepData): BookingStepOneViewModel
    }
}
