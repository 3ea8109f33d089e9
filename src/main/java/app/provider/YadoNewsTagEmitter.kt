/*
 * Emits a ChangeStateAction for its tag into the view model's filterState.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag

class YadoNewsTagEmitter(
    private val store: YadoNewsFilterViewModel,
    private val tag: YadoNewsTag,
) {
    suspend operator fun invoke() {
        store.filterState.emit(ChangeStateAction(tag))
    }
}
