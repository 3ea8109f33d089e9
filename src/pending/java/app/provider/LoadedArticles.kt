/*
 * Holds the article list carried by the loaded TravelGuideArticleState.
 */
package app.provider

data class Loaded(
    val articleList: List<TravelGuideArticle>
) : TravelGuideArticleState
