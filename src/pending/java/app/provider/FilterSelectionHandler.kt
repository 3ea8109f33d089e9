/*
 * Acts as a single function object whose behaviour is fixed by kind at construction. Kinds 0 and 1
 * treat the value as an index, log a bookmark event and launch an emitter coroutine in the owner's
 * view-model scope. Any other kind treats the value as a standalone filter and forwards it to one
 * of the owner's filter-update use cases. Callers must pass the value type their kind expects,
 * since each branch casts with as and a mismatch throws ClassCastException.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.launch

// kind selects which callback this instance serves
class FilterSelectionHandler(
    private val owner: RoomViewModel,
    private val isDated: Boolean,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val index = value as Int
                // The third argument is true here and false in kind 1, which is the only logging
                // difference between the two index kinds.
                RoomViewModel.logBookmarkEvent(index, isDated, true)
                owner.viewModelScope.launch(block = FetchEventEmitter(index, owner))
            }
            1 -> {
                val index = value as Int
                RoomViewModel.logBookmarkEvent(index, isDated, false)
                owner.viewModelScope.launch(block = FetchResultEmitter(index, owner))
            }
            else -> {
                when (val filter = value as BaseFilter.Filter.Standalone) {
                    is BaseFilter.Filter.Standalone.Generic -> {
                        // Generic filters take the page type from isDated; for example an undated
                        // handler updates with the undated room-detail page type.
                        val pageType = if (isDated) {
                            FilterPageType.ROOM_DETAIL_DATED
                        } else {
                            FilterPageType.ROOM_DETAIL_UNDATED
                        }
                        owner.updateFilterStateUseCase.update(filter, pageType)
                    }
                    is BaseFilter.Filter.Standalone.PriceRange -> {
                        val pageType = FilterPageType.ROOM_DETAIL_DATED
                        // The price range is updated with both bounds null and the dated page
                        // type, whatever isDated holds.
                        owner.updatePriceRangeFilterUseCase.update(null, null, pageType)
                    }
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
            }
        }
    }
}
