/*
 * Shows the first booking step, which checks login on entry and routes by the outcome.
 * BookingStepOneScreen gets a view model built from the step data, fires the logged-in path or a
 * login attempt once, renders the collected UI state in a scaffold and listens for one-off
 * effects. While the state is Loading a centred spinner fills the padded area, and on ErrorState a
 * dialog offers a retry or a cancel. Effects drive navigation: LoggedIn swaps this screen for step
 * two, Cancelled pops it, and GoToLoginAsGuest pops it and opens a web view.
 */
package app.booking

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.booking.ui2.BookingStepLoginErrorDialog
import app.login.CancelNavigation
import app.login.Cancelled
import app.login.ErrorState
import app.login.GoToLoginAsGuest
import app.login.Loading
import app.login.LoggedIn
import app.login.LoggedInNavigation
import app.login.Login
import app.login.LoginNavigator
import app.login.SerialFormatHandle
import app.navtype.bookingStepDataNavType
import app.rpc.args.SearchNavigation
import app.ui2.LocalHolder
import app.ui2.UrlLoad
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import navargs.BookingStepData
import navargs.DefaultWebViewData
import jp.co.valvilio.travel.andro.common.extension.ObserveAsEvents
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun BookingStepOneContent(
    state: SerialFormatHandle,
    paddingValues: PaddingValues,
    activity: AppCompatActivity,
    sendAction: (LoginNavigator) -> Unit,
) {
    // The when is a statement, so a state other than Loading or ErrorState draws nothing in the
    // scaffold body.
    when (state) {
        is Loading -> Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            TravelLoading(
                modifier = Modifier.align(Alignment.Center),
                iconSize = TravelTheme.iconSize.extraLarge3
            )

        }

        ErrorState -> {
            // Dismissing retries by sending a fresh Login with the activity. Cancelling sends
            // CancelNavigation, which the view model turns into a Cancelled effect that pops this
            // screen.
            BookingStepLoginErrorDialog(
                onDismissClick = { sendAction(Login(activity)) },
                onCancelClick = { sendAction(CancelNavigation) }
            )
        }
    }
}

@Composable
fun BookingStepOneScreen(
    isLoggedIn: Boolean,
    data: BookingStepData,
    navigator: DestinationsNavigator,
    externalNavigator: () -> SearchNavigation,
    viewModel: BookingStepOneViewModel = hiltViewModel<BookingStepOneViewModel, BookingStepOneViewModel.Factory>(
        creationCallback = { factory -> factory.create(data) }
    ),
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // The screen must be hosted in an AppCompatActivity or this cast throws; the activity is
    // passed along inside every Login action.
    val activity = LocalHolder.defaultLocal.current as AppCompatActivity
    ObserveAsEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            is LoggedIn -> {
                // Popping first removes step one from the back stack, so going back from step two
                // skips it.
                navigator.popBackStack()
                // A null argument is written as this placeholder in the route
                val argument = if (data == null) {
                    "%02null%03"
                } else {
                    // Encoded with the same nav type that defines the step-two route argument.
                    bookingStepDataNavType.serializeValue(data)
                }
                navigator.navigate("bookingsteps/booking_step_two_screen/$argument")
            }

            is Cancelled -> navigator.popBackStack()
            is GoToLoginAsGuest -> {
                navigator.popBackStack()
                // The URL from the effect is loaded in a web view opened through the external
                // navigator, after this screen is popped.
                externalNavigator().navigateToHotelDetail(DefaultWebViewData(null, UrlLoad(effect.bookingStepsUrl)))
            }
        }
    }
    // Keyed on Unit, so it runs once per entry into composition, not on each recomposition. A
    // logged-in user only triggers a LoggedIn effect, while anyone else starts a login attempt.
    LaunchedEffect(Unit) {
        if (isLoggedIn) {
            viewModel.handleAction(LoggedInNavigation)
        } else {
            viewModel.handleAction(Login(activity))
        }
    }
    TravelTheme {
        Scaffold { padding ->
            renderBookingStepOneContentWithDispatch(state.value, padding, activity, viewModel::handleAction)
        }
    }
}

/**
 * A public pass-through to the private content, so code outside this file, such as
 * PaddedContentLambda, can render it with its own dispatch function.
 */
@Composable
fun renderBookingStepOneContentWithDispatch(
    state: SerialFormatHandle,
    paddingValues: PaddingValues,
    activity: AppCompatActivity,
    dispatch: (LoginNavigator) -> Unit
) {
    BookingStepOneContent(
        state = state,
        paddingValues = paddingValues,
        activity = activity,
        sendAction = dispatch
    )
}
