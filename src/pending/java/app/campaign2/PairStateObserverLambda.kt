package app.campaign2

import androidx.compose.runtime.State
import androidx.lifecycle.W_2
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

// Launches the follow-up work once the observed state pair moves from loading to loaded.
class PairStateObserverLambda(
    val viewModel: CampaignViewModel,
    val pairState: State<Pair<CampaignScreenState, CampaignScreenState>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (previous, current) = pairState.value
        // Only a move from loading to loaded triggers the launch. A pair that is loaded on both
        // sides launches nothing.
        if (previous is LoadingState && current is LoadedState) {
            CoroutineLauncher.launch(W_2.i(viewModel), null, null, BookmarkSelectionLambda(viewModel, null), 3)
        }
    }
}
