/*
 * Reacts to an upload status by resetting the per-section error messages and, for a
 * field-validation pop-up error, adding a message for some sections and scrolling the list to the
 * failing section. Only a PopUpError carrying FieldNotValid does anything beyond clearing the map.
 */
package app.postreview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlin.NoWhenBranchMatchedException

internal class CategoryStatusLambda(
    private val additionalErrorMessage: SnapshotStateMap<ReviewSection, MessageConstructable>,
    private val state: UploadStatus,
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs on every call, so a message set for an earlier FieldNotValid is dropped as
        // soon as any other state arrives.
        additionalErrorMessage.clear()
        when (state) {
            is UploadStatus.Failed,
            UploadStatus.Loading,
            is UploadStatus.WaitingForUploads,
            UploadStatus.Idle,
            UploadStatus.Posting,
            UploadStatus.Posted,
            UploadStatus.ConfirmingExit,
            UploadStatus.Cancelled,
                -> {
            }

            is PopUpError -> when (state.errorType) {
                is FailedState,
                IdleState,
                    -> {
                }

                is FieldNotValid -> {
                    // Only the sections at ordinal 1 and 5 get an error message
                    when (state.errorType.section.ordinal) {
                        // These sections get no message but are still scrolled to below; an
                        // ordinal outside 0 to 6 throws.
                        0, 2, 3, 4, 6 -> Unit

                        1 -> {
                            additionalErrorMessage.put(
                                state.errorType.section,
                                MessageConstructable.Resource.StringResource(2131887122),
                            )
                        }

                        5 -> {
                            additionalErrorMessage.put(
                                state.errorType.section,
                                MessageConstructable.Resource.StringResource(2131887114),
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Only items currently laid out are searched, matched by their key against the
                    // failing section.
                    val sections = lazyListState.layoutInfo.visibleItemsInfo
                    val foundSection = sections.firstOrNull { input ->
                        input.key == state.errorType.section
                    }
                    // A visible item gives its real list index; otherwise the section's position
                    // in ReviewSection.entries is used, so an off-screen section with ordinal 5
                    // scrolls to index 5.
                    val scrollTarget =
                        foundSection?.index ?: ReviewSection.entries.indexOf(
                            state.errorType.section,
                        )
                    // Scrolling runs in a new coroutine launched on coroutineScope, not this one.
                    coroutineScope.launch(block = CategoryLoadLambda(lazyListState, scrollTarget))
                }
            }
        }
    }
}
