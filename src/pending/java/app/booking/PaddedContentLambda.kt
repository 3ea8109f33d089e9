/*
 * Acts as the scaffold body: each invocation renders the step-one content with the given padding.
 * It dispatches actions through an ActionDispatcher wrapping the view model with kind 24.
 */
package app.booking

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.login.SerialFormatHandle

class PaddedContentLambda(
    private val activity: AppCompatActivity,
    private val viewModel: BookingStepOneViewModel,
    private val state: State<SerialFormatHandle>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(
        padding: PaddingValues
    ) {
        // Reading state.value inside the composable makes this body recompose whenever the login
        // state changes.
        val loginState = state.value
        val bookmarkItemLambda = ActionDispatcher(viewModel, 24)
        renderBookingStepOneContentWithDispatch(
            state = loginState,
            paddingValues = padding,
            activity = activity,
            dispatch = bookmarkItemLambda
        )
    }
}
