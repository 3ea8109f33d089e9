/*
 * Renders the string at a given index of a fixed list as a bulleted lazy-list row, with a bottom
 * gap.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.BulletText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class BulletTextList(val items: List<String>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie in 0 until items.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]

        val modifier = Modifier
            .padding(bottom = TravelTheme.spacing.medium2)
        BulletText(
            item,
            modifier
        )
    }
}
