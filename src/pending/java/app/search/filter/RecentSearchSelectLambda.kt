package app.search.filter

import history.ProviderHistoryType
import jp.co.valvilio.travel.andro.search.data.RecentSearchType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RecentSearchSelectLambda(
    private val resetNavState: () -> Unit,
    private val viewModel: SearchViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // Index 0 expects a RecentSearchType; any other index expects a ProviderHistoryType.
        when (index) {
            0 -> {
                val item = p0 as RecentSearchType
                // The reset runs synchronously before the launch, so it happens even if the
                // launched work later fails or is cancelled with viewModelScope.
                resetNavState()
                viewModel.viewModelScope.launch {
                    RecentSearchLambda(viewModel, item).invoke()
                }
            }

            else -> {
                val item = p0 as ProviderHistoryType
                resetNavState()
                viewModel.viewModelScope.launch {
                    ProviderHistoryLambda(viewModel, item).invoke()
                }
            }
        }
    }
}
