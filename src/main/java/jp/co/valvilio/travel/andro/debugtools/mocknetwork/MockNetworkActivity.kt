/*
 * Debug screen that shows mocked network entries and lets one be viewed and edited as JSON, all
 * within one activity. The view model's UI state decides what is drawn: detail mode with a
 * selected item shows the JSON editor, and anything else shows the list. Both screens send every
 * user action back through the view model's onEvent, so moving between list and detail is a state
 * change in the view model, not a new activity.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.compose.LocalActivityResultRegistryOwner
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.EditableJsonDisplay
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkEvent
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkListScreen
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@AndroidEntryPoint
class MockNetworkActivity : Hilt_MockNetworkActivity() {

    companion object {
        fun getLaunchIntent(context: Context): Intent =
            Intent(context, MockNetworkActivity::class.java).apply {
                // NEW_TASK lets a non-activity context such as an application context start this
                // screen, and MULTIPLE_TASK opens a fresh task on each launch instead of bringing
                // an existing one to the front.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            }
    }

    /**
     * Scoped to this activity, so the list and the selection survive configuration changes such as
     * rotation.
     */
    private val viewModel: MockNetworkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Makes this activity the result-registry owner for the composables below, so any
            // activity-result launchers they create register against it.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides this) {
                TravelTheme {
                    TravelSurface(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Collection runs only while the lifecycle is at least STARTED, and each
                        // new state recomposes this block.
                        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                        // Both conditions must hold: detail mode with no selected item falls back
                        // to the list, and the null check here is what the later `!!` reads depend
                        // on.
                        if (uiState.isDetailMode && uiState.selectedItem != null) {
                            // The editor is editable only when the selected item's activate flag
                            // is true.
                            EditableJsonDisplay(
                                initialJsonString = uiState.selectedItem!!.response,
                                isEditingEnabled = uiState.selectedItem!!.activate,
                                statusCode = uiState.selectedItem!!.statusCode,
                                itemKey = uiState.selectedItem!!.key,
                                requestBody = uiState.selectedItem!!.requestBody,
                                onEvent = viewModel::onEvent,
                                onBackClicked = { viewModel.onEvent(MockNetworkEvent.NavigateBack) },
                            )
                        } else {
                            // The list does not change screens itself; onEdit sends
                            // NavigateToDetail and the view model decides the next state.
                            MockNetworkListScreen(
                                mockItems = uiState.mockItems,
                                isMockGlobalEnabled = uiState.enableMockNetwork,
                                onEvent = viewModel::onEvent,
                                onEdit = { item ->
                                    viewModel.onEvent(MockNetworkEvent.NavigateToDetail(item))
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
