/*
 * Binds a news item to its click callback as a no-argument action; every variant passes the stored
 * item to onClick.
 */
package app.preview

import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem

class YadoNewsClickAction(
    val onClick: (YadoNewsListItem) -> Unit,
    val newsItem: YadoNewsListItem,
    val variant: Int
) : () -> Unit {
    override fun invoke() = when (variant) {
        0 -> onClick(newsItem)
        else -> onClick(newsItem)
    }
}
