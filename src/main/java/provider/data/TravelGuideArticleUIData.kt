/*
 * Non-serializable article record for display, where only the image URL is optional.
 */
package provider.data

data class TravelGuideArticleUIData(
    val id: String,
    val title: String,
    val articleUrl: String,
    val imageUrl: String?,
)
