/*
 * Forwards value to ProviderDetailViewModel's class-level fetchArticleListForTemplate and returns
 * its result.
 */
package app.provider

suspend fun ProviderLoadContinuation(
    receiver: ProviderDetailViewModel,
    value: String,
): Any? {
    return ProviderDetailViewModel.fetchArticleListForTemplate(receiver, value)
}
