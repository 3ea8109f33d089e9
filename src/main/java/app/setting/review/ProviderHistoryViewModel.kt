/*
 * Hilt view model that exposes provider history as a StateFlow, together with a shared error slot.
 * historyStates builds the states from the source's refreshFlow and a HistoryLoadLambda, and each
 * state passes through HistoryResultHandler. The delete and save use cases are public so that
 * ExecuteUseCaseLambda and SaveProviderHistoryLambda can call them.
 */
package app.setting.review

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.data.SaveProviderHistoryUseCase
import provider.data.HistoryIdleState
import provider.data.HistoryState
import app.search.flow2.ProviderHistoryDeleter
import app.search.flow2.ProviderHistorySync
import app.search.flow2.ProviderSearchSource
import provider.data.HistoryLoadLambda
import provider.data.historyStates
import kotlinx.coroutines.flow.SharingStarted

@HiltViewModel
class ProviderHistoryViewModel @Inject constructor(getProviderHistoryUseCase: ProviderSearchSource, val deleteProviderHistoryUseCase: ProviderHistoryDeleter, val saveProviderHistoryUseCase: SaveProviderHistoryUseCase, val clearProviderHistoryUseCase: ProviderHistorySync) :
    ViewModel() {

    /**
     * With SharingStarted.Lazily, collection starts on the first subscriber, and HistoryIdleState
     * is shown until a state arrives. Because of this, the handler runs only after construction,
     * once errorChannel below is set.
     */
    val providerHistory: StateFlow<HistoryState> =
        historyStates(
            getProviderHistoryUseCase.refreshFlow,
            HistoryLoadLambda(
                function = null,
                data = getProviderHistoryUseCase,
                isDecoded = true,
                0
            )
        ).onEach(HistoryResultHandler(this)).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = HistoryIdleState
        )
    /**
     * Holds the current error, with null meaning none. The handler and the delete lambda set it,
     * and ClearErrorLambda resets it.
     */
    val errorChannel: MutableStateFlow<TravelError?> = MutableStateFlow(null)
}
