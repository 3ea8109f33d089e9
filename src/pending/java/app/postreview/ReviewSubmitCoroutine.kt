/*
 * Calls submit on the given sheet state from inside a suspending function.
 */
package app.postreview

import app.sheet.SheetState

private suspend fun ReviewSubmitCoroutine(repository: SheetState) {
    repository.submit()
}
