package yadonews

import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem

/**
 * The accommodation's news list as the overview's news sub-tab draws it (written from YadoNewsScreen and
 * YadoNewsSinglePage, which tell app.provider.YadoNewsLoadingState from Loaded).
 */
interface YadoNewsState

/** The news items loaded so far, page after page. */
data class Loaded(val data: List<YadoNewsListItem>) : YadoNewsState
