package app.setting.review

import androidx.datastore.preferences.core.edit
import app.flow4.DismissedItem
import app.flow4.ThemeSaveAction

// Lambda - saves the chosen theme mode into the settings preferences
internal class SetThemeLambda(
    private val viewModel: PostReviewViewModel,
    private val mode: DismissedItem
) {
    suspend operator fun invoke() {
        val holder = viewModel.setThemeUseCase
        val repository = holder.settingRepository
        // The save action gets both the repository and the chosen mode; the prefs store goes in
        // separately.
        repository.prefs.edit { ThemeSaveAction(repository, mode)(it) }
    }
}
