/*
 * Renumbers the pending links in their list order, then sends them through the view model's
 * loader. It publishes Loading first, then either the returned list or LinksError to the view
 * model's state.
 */
package editprofile

import app.result.ApiResults
import review.responses.ReviewProfileSns

class UpdateLinksRoutine(
    val pendingItems: List<ReviewProfileSns>,
    val viewModel: LinksViewModel
) {
    suspend fun run() {
        val items = pendingItems
        val indexedItems = ArrayList<ReviewProfileSns>(items.size)
        var index = 0
        for (item in items) {
            // Positions are stored 1-based
            val position = index + 1
            // Example: three items get orderNo 1, 2 and 3. An empty list skips the loop and still
            // sends an empty request.
            indexedItems.add(item.copy(orderNo = position))
            index = position
        }
        viewModel.state.value = Loading
        val result = viewModel.updateUserSNSLinksUseCase(indexedItems)
        if (result is ApiResults.Success) {
            val updatedList = result.value
            viewModel.state.value = LinksLoaded(updatedList)
        } else {
            // A result that is neither Success nor Failure throws.
            if (result !is ApiResults.Failure) throw NoWhenBranchMatchedException()
            viewModel.state.value = LinksError
        }
    }
}
