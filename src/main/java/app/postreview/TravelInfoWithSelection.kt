package app.postreview

import review.postreview.data.ReviewFormItemData

/** Travel info item with its selection state. */
data class TravelInfoWithSelection(
    val travelInfo: ReviewFormItemData,
    val isSelected: Boolean
)
typealias SelectableTravelInfo = TravelInfoWithSelection
