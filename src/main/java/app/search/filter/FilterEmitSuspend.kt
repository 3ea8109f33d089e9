/*
 * Suspends while emitting the given standalone filter into the view model's eventFlow.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.search.data.BaseFilter

internal suspend fun SearchViewModel.filterEviction(filter: BaseFilter.Filter.Standalone.Generic): Unit =
    eventFlow.emit(filter)
