/*
 * Shows a header ghost button that opens the review history, but only once historyState holds a
 * FinishedState with at least one history. Pressing it only sets historyVisible to true; clearing
 * it is left to whoever holds that state.
 */
package app.setting.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.R
import provider.data.FinishedState
import provider.data.HistoryState

internal class NavigatorHeaderHistoryButton(
    private val historyState: State<HistoryState>,
    private val historyVisible: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun RowScope.invoke() {
        // Reading historyState.value during composition makes this scope recompose when the state
        // changes; any state other than FinishedState, or an empty list, renders nothing.
        if (historyState.value is FinishedState &&
            (historyState.value as FinishedState).histories.isNotEmpty()
        ) {
            // The unkeyed remembered click lambda writes through the captured historyVisible
            // field.
            TravelGhostButton(
                textString = stringResource(R.string.app_set_review_history_navi_btn),
                onClick = remember { { historyVisible.value = true } },
                modifier = Modifier.padding(end = TravelTheme.spacing.medium2),
            )
        }
    }
}
