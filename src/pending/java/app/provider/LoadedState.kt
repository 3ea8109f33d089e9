/*
 * Holds loaded introduction content; toString reports it under the shorter name Loaded.
 */
package app.provider

import provider.data.ProviderIntroductionContent

/** 読み込み完了状態を表します。 */
data class LoadedState(val data: ProviderIntroductionContent) : ProviderIntroductionState {
    override fun toString(): String = "Loaded(data=$data)"
}
