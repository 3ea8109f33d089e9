package app.di

import androidx.appcompat.app.AppCompatDelegate
import app.flow4.DismissedItem

// Applies the selected mode as the app-wide night mode
class StatusToCodeLambda(
    private val item: DismissedItem
) {
    /**
     * Matches AppCompatDelegate modes: -1 follows the system, 1 is light, 2 is dark.
     */
    fun code(): Int = when (item) {
        DismissedItem.MODE_SYSTEM -> -1
        DismissedItem.MODE_LIGHT -> 1
        DismissedItem.MODE_DARK -> 2
    }

    suspend operator fun invoke() {
        AppCompatDelegate.setDefaultNightMode(code())
    }
}
