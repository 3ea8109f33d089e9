/*
 * Adapts a page-indexed composable into pager page content: each invoke forwards the page index
 * and ignores the pager scope.
 */
package app.reservation.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class PagerPageContent(private val content: @Composable (Int) -> Unit) :
    @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        val page = page
        content(page)
    }
}
