/*
 * Holds one category's toggle inputs and, when invoked, reports the category name, position and
 * the opposite of selected, so false becomes true.
 */
package app.design.sheets

import app.postreview.PostReviewCategoryRating

class CategoryToggleAction(
    private val onCategoryInfoChange: (String, Int, Boolean) -> Unit,
    private val type: PostReviewCategoryRating,
    private val position: Int,
    private val selected: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onCategoryInfoChange(
            type.category,
            position,
            !selected
        )
    }
}
