package app.provider

/**
 * Fetches the article list for the template identified by [key].
 */
internal suspend fun ProviderDetailViewModel.loadByKey(
    key: String
) =
    fetchArticleListForTemplate(key)
