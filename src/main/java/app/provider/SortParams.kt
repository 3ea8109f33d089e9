package app.provider

import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder

/**
 * The news list's request beside its page (written from its reader, NewsListLoader): the order and the
 * ids of the chosen news tags (none: all news).
 */
data class SortParams(val sortOrder: YadoNewsSortOrder, val yadoNoList: List<Int>)
