/*
 * Wraps one of two composable calls as a (Composer, Int) -> Any? function, chosen by a kind that
 * the constructor sets. Kind 0 shows InternalYadoNewsFilterScreen with the navigation callbacks
 * and optional pager state, and kind 1 draws a section label through invokeSectionLabel. The
 * private primary constructor stores both variants' arguments in the same untyped slots (action,
 * navigateResult, content), so invoke casts them back according to kind.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.component.invokeSectionLabel

internal class FilterScreenLambda private constructor(
    private val kind: Int,
    private val action: Any?,
    private val navigateResult: Any?,
    private val content: Any?,
    private val expanded: Boolean,
    private val colorValue: Long,
    private val changedBits: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Any? {

    constructor(
        text: String,
        expanded: Boolean,
        modifier: Modifier?,
        colorValue: Long,
        style: TextStyle?,
        changedBits: Int,
        defaultBits: Int
    ) : this(1, text, modifier, style, expanded, colorValue, changedBits, defaultBits)

    constructor(
        navigateUp: () -> Unit,
        navigateResult: (YadoNewsFilterDataHolder) -> Unit,
        colorValue: Long,
        expanded: Boolean,
        pagerState: YadoNewsFilterPagerState?,
        changedBits: Int,
        defaultBits: Int
    ) : this(0, navigateUp, navigateResult, pagerState, expanded, colorValue, changedBits, defaultBits)

    /**
     * The filter screen branch returns Unit, ignores intValue and sets the lowest changed bit; the
     * label branch passes its flags and intValue through unchanged and returns whatever
     * invokeSectionLabel returns.
     */
    override fun invoke(composer: Composer, intValue: Int): Any? {
        return when (kind) {
            0 -> {
                val navigateUp = action as () -> Unit
                val navigateResultFn = navigateResult as (YadoNewsFilterDataHolder) -> Unit
                InternalYadoNewsFilterScreen(
                    navigateUp,
                    navigateResultFn,
                    colorValue,
                    expanded,
                    content as YadoNewsFilterPagerState?,
                    composer,
                    updateChangedFlags(changedBits or 1),
                    defaultBits
                )
                Unit
            }
            else -> {
                val text = action as String
                val modifier = navigateResult as Modifier?
                val style = content as TextStyle?
                invokeSectionLabel(text, expanded, modifier, colorValue, style, changedBits, defaultBits, composer, intValue)
            }
        }
    }
}
