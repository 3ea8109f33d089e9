/*
 * Reads bookmarkState once per collect call and reacts to the bookmark action it holds. It passes
 * messages to label.c and, after an add, may switch the bookmark tab. Success states return early
 * once their event is flagged handled. Failure states return when contentIfNotHandled yields null.
 */
package app.provider

import X.L6_2
import X.y6_2
import android.content.Context
import androidx.compose.runtime.x1_2
import app.di.BookmarkTabNavigator
import app.NavigatorAction
import app.bookmark.BookmarkTab
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.rpc.args.BottomTabNavigator
import player.PlayerController

/** Reacts to bookmark add/remove action state changes. */
class BookmarkActionCollector(
    private val label: L6_2,
    private val providerName: String,
    private val roomCode: String,
    private val isBookmarked: Boolean,
    private val navigator: PlayerController,
    private val bottomTabNavigator: BottomTabNavigator,
    private val planCode: String,
    private val context: Context,
    private val removeMessageKey: String,
    private val bookmarkState: x1_2<BookmarkAction>
) {
    suspend fun collect() {
        when (val state = bookmarkState.value) {
            BookmarkAction.Idle -> {}
            is BookmarkAction.Add.Success -> {
                // An add success whose event is already flagged handled is skipped, so later
                // collect calls on the same state do nothing.
                if (state.event.handled) {
                    return
                }
                // The returned content is discarded; only the read on the event is wanted here.
                state.event.contentIfNotHandled
                val result = label.c(providerName, roomCode, true, y6_2.Short)
                // Ordinal 1 means the snackbar action was performed.
                when (result.ordinal) {
                    0 -> {}
                    1 -> if (isBookmarked) {
                        NavigatorAction(navigator, 13)
                    } else {
                        // The state is read again after the suspending label.c call; if it is no
                        // longer an add success, content is null and the PROVIDER tab is chosen
                        // instead of PLAN.
                        val content = (bookmarkState.value as? BookmarkAction.Add.Success)?.event?.content
                        if (content != null) {
                            (bottomTabNavigator as BookmarkTabNavigator).navigateToTab(BookmarkTab.PLAN)
                        } else {
                            (bottomTabNavigator as BookmarkTabNavigator).navigateToTab(BookmarkTab.PROVIDER)
                        }
                    }
                }
            }
            is BookmarkActionState.Failed -> {}
            is BookmarkAction.Add.Failed -> {
                val error = state.event.contentIfNotHandled ?: return
                // A 403 client request error passes planCode to label.c; every other error passes
                // the string resource.
                if (error is TravelError.Network.ClientRequestError && error.code == 403) {
                    label.c(planCode)
                } else {
                    label.c(context.getString(2131886745))
                }
            }
            is BookmarkAction.Remove.Success -> {
                if (state.event.handled) {
                    return
                }
                state.event.contentIfNotHandled
                label.c(removeMessageKey)
            }
            is BookmarkAction.Remove.Failed -> {
                // This branch checks only the content, so a null result ends it without calling
                // label.c.
                if (state.event.contentIfNotHandled == null) {
                    return
                }
                label.c(context.getString(2131886745))
            }
        }
    }
}
