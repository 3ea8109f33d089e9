/*
 * Brings the page back to index 0 in a loading, non-empty state by setting three values on the
 * view model.
 */
package app.reservation2

import kotlinx.coroutines.CoroutineScope

/** Resets flags: set pageIndex=0, isLoading=true, showEmptyView=false. */
class ResetFlagsLambda(
    private val myPageVm: MyPageViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        myPageVm.pageIndex.value = 0
        myPageVm.isLoading.value = true
        myPageVm.showEmptyView.value = false
    }
}
