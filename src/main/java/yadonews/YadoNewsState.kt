package yadonews

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem

/**
 * The accommodation's news list as the overview's news sub-tab draws it (written from YadoNewsScreen and
 * YadoNewsSinglePage, which tell app.provider.YadoNewsLoadingState from Loaded).
 */
interface YadoNewsState

/** The news items loaded so far, page after page; [error]: the first page failed (the code's ProviderBasicInfo shows its error label). */
data class Loaded(val data: List<YadoNewsListItem>, val error: TravelError? = null) : YadoNewsState
