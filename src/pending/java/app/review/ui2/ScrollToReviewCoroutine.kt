/*
 * Resolves reviewId against loaded content and hands the match index to scrollToItemCoroutine,
 * which adds its fixed shift of eight.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyListState
import app.review2.LoadedState
import app.review2.ReviewContentEmpty
import app.review2.ReviewContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 読み込み済みの場合、reviewId に一致するレビューを探してその位置へスクロールし、
 * 見つかったときは reviewJson に空文字を渡す。
 */
internal suspend fun scrollToReviewCoroutine(reviewContentState: ReviewContentState, reviewContentState1: CoroutineScope, reviewJson: (String) -> Unit, reviewId: String, listState: LazyListState) {
    when (reviewContentState) {
        is LoadedState -> {
            // An empty reviewId yields -1 just like a failed search, so neither the scroll nor the
            // reviewJson call happens; a match at data index 2 scrolls to list item 10.
            val offset = if (reviewId.isEmpty()){
                -1
            }else{
                (reviewContentState).data.indexOfFirst { it.v1ReviewId == reviewId }
            }

            if(offset != -1){
                // launch returns at once, so reviewJson("") runs before the scroll ends.
                reviewContentState1.launch {
                    scrollToItemCoroutine(
                        listState = listState,
                        offset = offset,

                    )
                }
                reviewJson("")

            }

        }
        ReviewContentEmpty -> {  }
    }
}
