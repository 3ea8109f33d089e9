/*
 * Supplies the loading row for a lazy list: a full-width ShowLoadingView whose modifier goes
 * through the item scope cast to b_2.
 */
package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LoadingItem : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        ShowLoadingView(
            modifier = (item as b_2).d(Modifier.fillMaxWidth(1f))
        )
    }

}
