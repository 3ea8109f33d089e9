/*
 * Passes null and enabled to the setting flow's k, then refreshes the controller's bookmarks; the
 * scope argument goes unused.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class FlagUpdateLambda(
    val controller: HotelListViewModel,
    val enabled: Boolean
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        controller.saveDetailedViewSettingUseCase.settingStore.settingFlow
            .k(null, enabled)

        controller.refreshBookmarks()
    }
}
