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
import app.closures.LambdaDispatcher
import app.di.ScopeHolder
import app.login.Cancelled
import app.login.ErrorState
import app.login.GuestLoginAction
import jp.co.valvilio.travel.andro.design.foundation.component.Loading
import app.login.LoggedIn
import app.login.LoggedInNavigation
import app.login.LoginAction
import app.login.LoginNavigator
import app.login.SerialFormatHandle
import app.navigation.ExternalNavigator
import app.navigation.encodeForRoute
import app.navtype.bookingStepDataNavType
import app.ui.dispatch.ActionCallback
import app.ui.LocalActivity
import app.ui.WebLink
import com.google.android.gms.internal.measurement.F1_2
import jp.co.valvilio.travel.andro.common.extension.ObserveAsEvents
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Only the loading and error states draw anything. Any other state leaves this area empty.
 */
@Composable
private fun BookingStepOneContent(
    state: SerialFormatHandle,
    paddingValues: PaddingValues,
    activity: AppCompatActivity,
    sendAction: (LoginNavigator) -> Unit,
) {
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
            // Login needs the activity, so it is passed alongside sendAction. Dismiss only needs
            // sendAction.
            BookingStepLoginErrorDialog(
                onLogin = LambdaDispatcher(1, sendAction, activity),
                onDismiss = ActionCallback(7, sendAction)
            )
        }
    }
}

/**
 * The default view model comes from Hilt's creation callback. The ScopeHolder factory goes to
 * ViewModelFactoryLambda with kind 0, which builds BookingStepOneViewModel from data.
 */
@Composable
fun BookingStepOneScreen(
    isLoggedIn: Boolean,
    data: BookingStepData,
    navigator: PlayerController,
    externalNavigator: () -> ExternalNavigator,
    viewModel: BookingStepOneViewModel = hiltViewModel<BookingStepOneViewModel, ScopeHolder>(
        creationCallback = { factory -> ViewModelFactoryLambda(data, 0).invoke(factory) as BookingStepOneViewModel }
    ),
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val activity = LocalActivity.current as AppCompatActivity
    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is LoggedIn -> {
                // Every effect first calls isReady. LoggedIn then moves on to step two.
                navigator.isReady()
                // A null argument is written as this placeholder in the route
                val argument = if (data == null) {
                    "%02null%03"
                } else {
                    // The step data is serialized with its nav type, then encoded so it fits into
                    // one route segment.
                    encodeForRoute(bookingStepDataNavType.serializer.toRouteString(data))
                }
                navigator.release(F1_2.d("bookingsteps/booking_step_two_screen/$argument"))
            }

            is Cancelled -> navigator.isReady()
            is GuestLoginAction -> {
                // A guest login opens the built URL through the external navigator rather than
                // inside this graph.
                navigator.isReady()
                externalNavigator().navigate(ExternalDestination(null, WebLink(effect.url), 9))
            }
        }
    }
    // Keyed on Unit, so the login check runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        if (isLoggedIn) {
            // An existing login skips the login flow and emits LoggedIn straight away.
            viewModel.handleAction(LoggedInNavigation)
        } else {
            viewModel.handleAction(LoginAction(activity))
        }
    }
    TravelTheme {
        Scaffold { padding ->
            PaddedContentLambda(activity, viewModel, state)(padding)
        }
    }
}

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
