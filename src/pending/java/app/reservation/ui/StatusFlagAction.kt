/*
 * Sets a shared Boolean flag to true, then launches a detail-loader coroutine in the view model's
 * viewModelScope. switchingId 0 selects ReservationDetailLoader and any other value selects
 * ReservationDetailLoader2, both given the view model and target.
 */
package app.reservation.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.reservation2.MyPageViewModel
import app.reservation2.ReservationDetailLoader
import app.reservation2.ReservationDetailLoader2

class StatusFlagAction(
    private val viewModel: MyPageViewModel,
    private val target: String,
    private val statusFlag: MutableState<Boolean>,
    private val switchingId: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.switchingId) {
            0 -> {
                // The flag is set before launch, so it is already true when the loader starts;
                // nothing in this class resets it.
                statusFlag.value = true
                viewModel.viewModelScope.launch(
                    block =
                        ReservationDetailLoader(
                            viewModel,
                            target,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,
                )
            }
            else -> {
                statusFlag.value = true
                viewModel.viewModelScope.launch(
                    block =
                        ReservationDetailLoader2(
                            viewModel,
                            target,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }
}
