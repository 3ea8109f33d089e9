/*
 * Saves the owner's current selectedItems through its selection repository; the passed coroutine
 * scope is not used.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class CollectSelectedLambda (
    private val owner: ProviderDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val setOf = this.owner.selectedItems
        this.owner.selectionUseCase.repository.save(setOf)
    }
}
