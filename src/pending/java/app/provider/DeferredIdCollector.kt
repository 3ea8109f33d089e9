/*
 * Starts a travel guide article fetch only for a loaded section; error and idle sections are
 * ignored.
 */
package app.provider

class DeferredIdCollector(val repo: ProviderDetailViewModel) {
    suspend fun collect(section: AccessInfoSectionKt) {
        when (section) {
            is ErrorState6, Idle -> {}
            is Loaded2 -> {
                repo.fetchTravelGuideArticle(section.basicInfo.articleId)
            }
        }
    }
}
