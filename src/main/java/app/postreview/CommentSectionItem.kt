package app.postreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.design.sheets.CommentSection
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import androidx.compose.foundation.text.input.TextFieldState

@Composable
fun CommentSectionItem(
    commentTextFieldState: TextFieldState,
    titleTextFieldState: TextFieldState,
    commentSectionState: PostReviewCommentSectionState,
) {
    run {
        // The hide and generate callbacks are remembered per commentSectionState, so a new state
        // object gets fresh lambdas. Hide reads isShowAnimation and generate reads enabled.
        // Comments are capped at 1000 characters and replies at 100.
        // The comment (1000) is the section's template field, the title (100) its second field, with the AI
        // icon while the AI title is on and the shimmer while it is made (ResultSupplier(26) does nothing).
        CommentSection(
            onTemplateCommentClicked = remember { {} },
            showPlaceholder = remember(commentSectionState) { { commentSectionState.isShowAnimation } },
            isCommentEnabled = remember(commentSectionState) { { commentSectionState.enabled } },
            templateState = commentTextFieldState,
            commentState = titleTextFieldState,
            templateMaxLength = 1000,
            commentMaxLength = 100,
            isEmpty = commentSectionState.isAIEnabled
        )
        // The divider is always drawn below the comment section.
        SectionDivider()
    }
}
