/*
 * Picks one of several steps by the integer selector, each turning a current value (result) and an
 * incoming value (input) into the next value. Selector 0 builds a cluster renderer for a map
 * handle and stores it in a state. Selector 1 flips a bookmark flag and count in a map. Selector 2
 * moves the edit-profile flow between screens. Selectors 3 and 4 strip removed entries from loaded
 * bookmark state and record them in the bookmark view model, and any other selector builds a full
 * search. Callers must pass values of exactly the types each branch casts to.
 */
package app.overlay

import android.content.Context
import androidx.compose.runtime.MutableState
import app.bookmark.BookmarkAction
import app.bookmark.BookmarkActionConstants
import bookmark.BookmarkLoadedState
import bookmark.BookmarkLoadingState
import app.bookmark.BookmarkProvider
import app.bookmark.BookmarkState
import bookmark.BookmarkViewModel
import bookmark.IdleBookmarkAction
import app.bookmark.LoadedBookmarks
import bookmark.LoadingBookmarks
import bookmark.ReloadBookmarkAction
import bookmark.RemoveBookmarkAction
import cluster.ClusterRenderer
import editprofile.EditProfileViewModel
import editprofiledata.BackAction
import profile.edit.ChangeScreenStateAction
import editprofiledata.CompleteAction
import editprofiledata.CompleteScreenState
import editprofiledata.ConfirmAction
import editprofiledata.ConfirmScreenState
import editprofiledata.EditProfileAction
import profile.edit.EditProfileScreenData
import editprofiledata.InputScreenState
import profile.edit.SuccessAction
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.FullSearch
import jp.co.valvilio.travel.andro.search.data.Search
import kotlinx.coroutines.flow.update
import maps.GoogleMapHandle
import useraction.Failed
import app.review.compose.NoneAction
import app.review.compose.Renderable
import app.result.ApiResults.Success
import app.review.compose.WaitForListLoaded
import app.review.ui.UserProfileViewModel

/**
 * Only selector 0 reads argument, so with the default null its cast to MutableState fails.
 */
class SearchActionLambda(private val selector: Int, private val dependency: Any, private val argument: Any? = null) {
    /**
     * The return is the next value for the caller to keep, or Unit for selector 0.
     */
    suspend operator fun invoke(result: Any, input: Any?): Any? =
        when (selector) {
        0 -> {
                // Initialize cluster renderer
                val handle = input as GoogleMapHandle
                val state = argument as MutableState<ClusterRenderer?>
                val context = dependency as Context
                // Replaces any renderer the state held before, so its readers see the new
                // instance.
                state.value = ClusterRenderer(context, handle)
                Unit
        }
        1 -> {
                // Toggle the flag and adjust the count stored under the action's id
                val map = (result as Map<String, Pair<Boolean, Int>>).toMutableMap()
                val action = input as Renderable
                when (action) {
                    is NoneAction,
                    is Failed,
                    is WaitForListLoaded -> map
                    is Success -> {
                        // An id missing from the map leaves the map unchanged, but the NoneAction
                        // dispatch below still happens.
                        val bookmark = map[action.id]
                        if (bookmark != null) {
                            val (isBookmarked, count) = bookmark
                            // For example (true, 5) becomes (false, 4), and (false, 5) becomes
                            // (true, 6).
                            val newCount = if (isBookmarked) count - 1 else count + 1
                            map[action.id] = Pair(!isBookmarked, newCount)
                        }
                        (dependency as UserProfileViewModel).dispatchAction(NoneAction)
                        map
                    }
                }
        }
        2 -> {
                // Handle edit profile action
                val data = result as EditProfileScreenData
                val action = input as EditProfileAction
                // Stays the incoming data for every action except CompleteAction.
                var newData = data

                // SuccessAction changes nothing; ConfirmAction and BackAction only switch the
                // screen state through the view model.
                when (action) {
                    is SuccessAction -> {}
                    is ConfirmAction -> {
                        (dependency as EditProfileViewModel).dispatch(ChangeScreenStateAction(ConfirmScreenState))
                    }
                    is BackAction -> {
                        (dependency as EditProfileViewModel).dispatch(ChangeScreenStateAction(InputScreenState))
                    }
                    is CompleteAction -> {
                        val viewModel = dependency as EditProfileViewModel
                        viewModel.dispatch(ChangeScreenStateAction(CompleteScreenState))
                        val message = action.message
                        // Exactly one of the two flows is updated: completeMessage when a message
                        // comes with the action, otherwise isCompleted.
                        if (message != null) {
                            viewModel.completeMessage.update { message }
                        } else {
                            viewModel.isCompleted.update { true }
                        }
                        // Rebuilds the screen data from the action's data, and only on completion.
                        newData = EditProfileScreenData(action.data)
                    }
                }

                newData
        }
        3 -> {
                // Drop the removed plans from the loaded bookmarks and keep them in the view model
                val constants = result as BookmarkActionConstants
                val provider = input as BookmarkAction

                when (constants) {
                    // While still loading, the state is returned unchanged.
                    LoadingBookmarks -> constants
                    is LoadedBookmarks -> {
                        val bookmarks = when (provider) {
                            // Idle and reload actions keep the current bookmark set.
                            IdleBookmarkAction, is ReloadBookmarkAction -> constants.bookmarks
                            is RemoveBookmarkAction -> {
                                val list = ArrayList<BookmarkProvider>()
                                for (item in constants.bookmarks) {
                                    // A plan counts as removed when its id equals the string form
                                    // of the second part of the event content.
                                    val (remaining, removed) = item.plans.partition {
                                        it.id != provider.event.content.second.toString()
                                    }
                                    // For an item with plans [a, b] where b matches, a copy
                                    // holding only [b] goes to removedProviders and the item stays
                                    // with [a].
                                    val updated = if (removed.isNotEmpty()) {
                                        (dependency as BookmarkViewModel).removedProviders.add(item.copy(plans = removed))
                                        item.copy(plans = remaining)
                                    } else if (remaining.isEmpty()) {
                                        null
                                    } else {
                                        item.copy(plans = remaining)
                                    }
                                    if (updated != null) {
                                        list.add(updated)
                                    }
                                }
                                // Turning the list into a set merges any equal entries.
                                list.toSet()
                            }
                        }
                        constants.copy(bookmarks = bookmarks)
                    }
                }
        }
        4 -> {
                // Drop the removed items from the loaded bookmarks and keep them in the view model
                val state = result as BookmarkState
                val action = input as BookmarkAction

                when (state) {
                    BookmarkLoadingState -> state
                    is BookmarkLoadedState -> {
                        val bookmarks = when (action) {
                            IdleBookmarkAction, is ReloadBookmarkAction -> state.bookmarks
                            is RemoveBookmarkAction -> {
                                val (remaining, removed) = state.bookmarks.partition {
                                    // The first part of the content is turned into a Long and then
                                    // narrowed to Int, so values outside Int range wrap before the
                                    // comparison.
                                    it.id != action.event.content.first.toLong().toInt()
                                }
                                (dependency as BookmarkViewModel).removedItems.addAll(removed)
                                remaining.toSet()
                            }
                        }
                        state.copy(bookmarks = bookmarks)
                    }
                }
        }
        else -> {
                // Combine the conditions and the sort order into a full search
                val conditions = result as Map<String, Any?>
                val basis = input as SortOrderBasis

                // Any selector other than 0 to 4 lands here, so dependency must be a Search.
                FullSearch(dependency as Search, conditions, basis)
        }
    }
}
