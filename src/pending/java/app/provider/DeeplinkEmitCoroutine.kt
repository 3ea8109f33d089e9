/*
 * Emits an empty deeplink, then the RE_SEARCH plan search mode.
 */
package app.provider

import provider.data.PlanSearchMode

suspend fun MainActivityViewModel.deeplinkEmitCoroutine() {
    _deeplink.emit("")
    _searchMode.emit(PlanSearchMode.RE_SEARCH)
}
