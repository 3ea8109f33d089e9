package app.postreview

import java.util.concurrent.TimeUnit

/**
 * Form state for title and comment. debounceDuration defaults to 10 seconds (10000 ms) until the
 * loaded config replaces it.
 */
data class PostReviewCommentSectionState(
    val comment: String = "",
    val needAutoUpdateComment: Boolean = false,
    val title: String = "",
    val generatedTitle: String = "",
    val isShowAnimation: Boolean = false,
    val isManuallyEdited: Boolean = false,
    val enabled: Boolean = true,
    val isTitleOverflow: Boolean = false,
    val isCommentOverflow: Boolean = false,
    val isAIEnabled: Boolean = true,
    val debounceDuration: Long = TimeUnit.SECONDS.toMillis(10),
) {
    /** The submit continuation's names: a title or comment over its length limit, and the comment. */
    val hasTitleError: Boolean get() = isTitleOverflow
    val hasCommentError: Boolean get() = isCommentOverflow
    val content: String get() = comment
}
