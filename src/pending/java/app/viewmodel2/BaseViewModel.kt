package app.viewmodel2

import androidx.lifecycle.W_2
import androidx.lifecycle.d0_2

import com.google.android.gms.internal.measurement.D1_2

import app.coroutines.CoroutineLauncher

import app.channels.MessageChannel

import app.flows.AnnouncementDetailScreen
import app.flows.CombinedFlow
import app.flows.FlowUtils
import app.flows.SharingPolicies
import app.flows.StateFlowHolder

abstract class BaseViewModel(initialState: BookingStepTwoParams) : d0_2() {

    val mutableState = FlowUtils.createStateFlow(initialState)

    val uiState: StateFlowHolder<BookingStepTwoParams> =
        FlowUtils.stateIn(
            CombinedFlow(
                {
                    onInitialize()
                },
                mutableState
            ),
            W_2.i(this),
            SharingPolicies.create(2),
            initialState
        )

    val effectChannel: MessageChannel<LinkedDeviceItem> = D1_2.a(-1, 6, null)

    val effectFlow: AnnouncementDetailScreen<LinkedDeviceItem> =
        AnnouncementDetailScreen(effectChannel, false)

    /**
     * Called from inside uiState's combined flow; the default does nothing.
     */
    open suspend fun onInitialize() {
        // Default no-op
    }
    /**
     * Retries until no other write lands between the read and the set, so update can run more than
     * once and must have no side effects.
     */
    fun updateState(update: BookingStepTwoParams.() -> BookingStepTwoParams) {
        mutableState.apply {
            while (true) {
                val current = value
                if (compareAndSet(current, update(value))) break
            }
        }
    }
    /**
     * Sending runs in a new coroutine so callers never suspend.
     */
    fun sendEffect(effect: LinkedDeviceItem) {
        CoroutineLauncher.launch(W_2.i(this), null, null, {
            effectChannel.send(effect)
        }, 3)
    }
}
