/*
 * Packs the arguments of one of three composable calls into a single (Composer, Int) function.
 * Each secondary constructor stores its values in shared untyped slots and records a kind, and
 * invoke casts the slots back and calls the matching composable. Kind 0 renders ThemeYadoNewsPage,
 * kind 1 renders YadoNewsExpandedContent, and any other kind renders
 * CustomBottomSheetWithClose_FHprtrg. The primary constructor is private, so the kind and the slot
 * contents can only come from the matching constructors, which keeps the casts in invoke
 * consistent.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.sheet.SheetState
import app.news.YadoNewsExpandedContent
import app.reservation.ui.CustomBottomSheetWithClose_FHprtrg
import jp.co.valvilio.travel.andro.provider.data.Theme
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem

/**
 * What each slot holds depends on kind: item is the theme, news item or sheet state; callback is
 * navigateTo or onDismiss; handler is toDefaultWebView, onChipClick or the sheet content; name is
 * the provider name or title.
 */
internal class ComposeContentLambda private constructor(
    private val kind: Int,
    private val item: Any?,
    private val callback: Any?,
    private val name: String?,
    private val sizeValue: Long,
    private val handler: Any?,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    constructor(
        sheetState: SheetState,
        onDismiss: () -> Unit,
        title: String,
        modifier: Modifier,
        sizeValue: Long,
        content: @Composable () -> Unit,
        changed: Int,
        changedFlags: Int
    ) : this(2, sheetState, onDismiss, title, sizeValue, content, modifier, changed, changedFlags)

    constructor(
        theme: Theme,
        sizeValue: Long,
        providerName: String,
        navigateTo: (String) -> Unit,
        toDefaultWebView: (String) -> Unit,
        modifier: Modifier,
        changed: Int,
        changedFlags: Int
    ) : this(0, theme, navigateTo, providerName, sizeValue, toDefaultWebView, modifier, changed, changedFlags)

    constructor(
        yadoNews: YadoNewsListItem,
        navigateTo: (String) -> Unit,
        sizeValue: Long,
        providerName: String,
        onChipClick: (String) -> Unit,
        modifier: Modifier,
        changed: Int,
        changedFlags: Int
    ) : this(1, yadoNews, navigateTo, providerName, sizeValue, onChipClick, modifier, changed, changedFlags)

    /**
     * The Int argument is ignored; the flags passed on are those captured at construction, with
     * the lowest bit of changed set before updateChangedFlags, so changed 4 becomes 5.
     */
    override fun invoke(composer: Composer, unused: Int) {
        when (kind) {
            0 -> {
                val theme = item as Theme
                // name!! cannot fail for instances built through the public constructors, since
                // each of them requires a non-null String.
                val providerName = name!!
                @Suppress("UNCHECKED_CAST")
                val navigateTo = callback as (String) -> Unit
                @Suppress("UNCHECKED_CAST")
                val toDefaultWebView = handler as (String) -> Unit
                ThemeYadoNewsPage(theme, sizeValue, providerName, navigateTo, toDefaultWebView, modifier, composer, updateChangedFlags(changed or 1), changedFlags)
            }
            1 -> {
                val yadoNews = item as YadoNewsListItem
                @Suppress("UNCHECKED_CAST")
                val navigateTo = callback as (String) -> Unit
                val providerName = name!!
                @Suppress("UNCHECKED_CAST")
                val onChipClick = handler as (String) -> Unit
                YadoNewsExpandedContent(yadoNews, navigateTo, sizeValue, providerName, onChipClick, modifier, composer, updateChangedFlags(changed or 1), changedFlags)
            }
            else -> {
                val sheetState = item as SheetState
                @Suppress("UNCHECKED_CAST")
                val onDismiss = callback as () -> Unit
                val title = name!!
                @Suppress("UNCHECKED_CAST")
                val content = handler as @Composable () -> Unit
                CustomBottomSheetWithClose_FHprtrg(sheetState, onDismiss, title, modifier, sizeValue, content, composer, updateChangedFlags(changed or 1), changedFlags)
            }
        }
    }
}
