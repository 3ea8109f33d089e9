/*
 * Shows the booking loading view as a lazy list item, using the modifier that LazyItemScope.c
 * returns for the item.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

public object LoadingViewItem {

    @Composable
    public operator fun invoke(item: LazyItemScope) {
        BookingComponents.ShowLoadingView(
            modifier = LazyItemScope.c(item),
        )
    }

}
