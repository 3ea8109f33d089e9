package app.provider

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet state's transition completes.
 *
 * @receiver [SheetState] instance managing the sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.showSheet() {
    // hideSheet makes this same b() call, so the two extensions share one body.
    b()
}
