/*
 * Holds a Material 3 sheet state, and when invoked from a coroutine suspends until the bottom
 * sheet has finished hiding.
 */
package app.search.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetAwaitLambda2(private val sheetState: SheetState) {

    suspend fun invoke(scope: CoroutineScope) {

        this.sheetState.hide()

    }

}
