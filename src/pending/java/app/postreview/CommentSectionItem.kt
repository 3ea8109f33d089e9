package app.postreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.design.sheets.CommentSection
import editprofile.ResultSupplier
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import textfield.TextFieldState

private class CommentSectionItem(
    private val commentItems: TextFieldState,
    private val replyItems: TextFieldState,
    private val commentSectionState: PostReviewCommentSectionState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The hide and generate callbacks are remembered per commentSectionState, so a new state
        // object gets fresh lambdas. Hide reads isShowAnimation and generate reads enabled.
        // Comments are capped at 1000 characters and replies at 100.
        CommentSection(
            onShowAnimationOptionDialog = remember { ResultSupplier(26) },
            onHideAnimationOptionDialog = remember(commentSectionState) { CommentSectionLambda(commentSectionState, 0) },
            onGenerateComment = remember(commentSectionState) { CommentSectionLambda(commentSectionState, 1) },
            commentItems = commentItems,
            replyItems = replyItems,
            maxCommentCharacters = 1000,
            maxReplyCharacters = 100,
            isAIEnabled = commentSectionState.isAIEnabled
        )
        // The divider is always drawn below the comment section.
        SectionDivider()
    }
}
