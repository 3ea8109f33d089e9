/*
 * Decides from a review post page state whether to send a back action to the view model or have
 * the player controller show the next item. The two public constructors differ only by parameter
 * order and pick kind 0 or 1, which sets how the unfinished states are handled.
 */
package app.postreview

import player.PlayerController

class PageStateNavigationAction private constructor(
    val kind: Int,
    val pageState: ReviewListKeys,
    val navigator: PlayerController,
    val dispatcher: ReviewPostViewModel
) : () -> Unit {

    constructor(pageState: ReviewListKeys, navigator: PlayerController, dispatcher: ReviewPostViewModel) :
        this(1, pageState, navigator, dispatcher)

    constructor(pageState: ReviewListKeys, dispatcher: ReviewPostViewModel, navigator: PlayerController) :
        this(0, pageState, navigator, dispatcher)

    override operator fun invoke() {
        when (kind) {
            // Only the closed and error states go back; the posted state hands over to the navigator.
            0 -> when (pageState) {
                Idle, Loading, is Uploading, is Posting -> Unit
                PageClosed, PageError -> dispatcher.onAction(NavigateBack)
                is Posted -> navigator.showNext()
                else -> throw NoWhenBranchMatchedException()
            }
            // Every state other than posted goes back.
            else -> when (pageState) {
                is Posted -> navigator.showNext()
                // In kind 1 this also sends NavigateBack while idle, loading, uploading or
                // posting, where kind 0 does nothing.
                Idle, Loading, is Uploading, PageClosed, is Posting, PageError -> dispatcher.onAction(NavigateBack)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
