/*
 * Turns a card's bookmark toggle into onBookmarkClicked with the plan id as Int. Every value of
 * kind makes the same call, and a null planId makes none.
 */
package app.provider

import provider.data.Plan

class BookmarkToggleHandler(
	private val kind: Int,
	private val plan: Plan,
	private val onBookmarkClicked: (Int, Boolean) -> Unit,
) : (Boolean) -> Unit {
	override fun invoke(event: Boolean) {
		when (kind) {
			0 -> {
				(plan.planId)?.let { onBookmarkClicked(it.toInt(), event) }
			}
			1 -> {
				(plan.planId)?.let { onBookmarkClicked(it.toInt(), event) }
			}
			else -> {
				(plan.planId)?.let { onBookmarkClicked(it.toInt(), event) }
			}
		}
	}
}
