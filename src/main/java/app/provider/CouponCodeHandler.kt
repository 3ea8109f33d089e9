package app.provider

import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.data.AcquisitionState
import provider.data.Acquired
import provider.data.Acquiring
import provider.data.ErrorState
import provider.data.ProviderApiClient
import provider.data.Stopped

/**
 * The detail's coupon code handler (ProviderEventHandler2 mode 10, viewModel.codeHandler; declared nowhere, written
 * from the code's CouponFlow kind 1): a submitted code is acquired through the coupon server, its state going from
 * Acquiring to Acquired, Stopped (not acquired, STOPPED) or ErrorState, whose error also goes to [onError]. The
 * detail loads no coupon list, so the states are kept by code.
 */
class CouponCodeHandler(
    private val scope: CoroutineScope,
    private val providerApiClient: ProviderApiClient,
    private val onError: (TravelError) -> Unit,
) {
    private val _states = MutableStateFlow<Map<String, AcquisitionState>>(emptyMap())
    val states: StateFlow<Map<String, AcquisitionState>> = _states.asStateFlow()

    fun submit(code: String) {
        _states.update { it + (code to Acquiring) }
        scope.launch {
            val next = when (val result = providerApiClient.acquireCoupon(code)) {
                is ApiResults.Success -> when {
                    result.value.isSuccess -> Acquired
                    result.value.errCode == "STOPPED" -> Stopped
                    else -> TravelError.Other(Exception("Unable to acquire coupon: status=${result.value}")).let { onError(it); ErrorState(it) }
                }
                is ApiResults.Failure -> result.error.let { onError(it); ErrorState(it) }
            }
            _states.update { it + (code to next) }
        }
    }
}
