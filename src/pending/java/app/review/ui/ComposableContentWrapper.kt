/*
 * Re-runs one of five composables when Compose calls it with a Composer. The fields primary,
 * secondary and modifierOrCallback take a different real type for each kind. Each secondary
 * constructor sets the field order for its composable, and the matching branch of invoke casts the
 * fields back. A constructor and its branch must stay in step, or the casts fail at runtime.
 */
package app.review.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.setting.review.SettingsScreens
import app.ui2.WebViewBottomBar
import B.p_2
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.renderJsonTopBar
import jp.co.valvilio.travel.andro.design.foundation.component.invokeTravelRadioButtonSelector
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRadioButtonDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

// Restart lambda shared by several composables; kind selects the one that is run again.
private class ComposableContentWrapper(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any,
    private val onClick: () -> Unit,
    private val modifierOrCallback: Any,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Any> {
    /**
     * Kind 1 is the settings item; title becomes primary and icon becomes secondary.
     */
    constructor(title: String, icon: IconResource, onClick: () -> Unit, modifier: Modifier, firstFlag: Boolean, secondFlag: Boolean, changed: Int, defaults: Int)
        : this(1, title, icon, onClick, modifier, firstFlag, secondFlag, changed, defaults)
    /**
     * Serves kinds 0 and 2, which share this layout, so kind is passed explicitly.
     * modifierOrCallback holds a Modifier for kind 0 but a (String) -> Unit for kind 2.
     */
    constructor(name: String, firstFlag: Boolean, secondFlag: Boolean, onClick: () -> Unit, secondary: () -> Unit, modifierOrCallback: Any, changed: Int, defaults: Int, kind: Int)
        : this(kind, name, secondary, onClick, modifierOrCallback, firstFlag, secondFlag, changed, defaults)
    /**
     * Kind 3: selected and enabled go into firstFlag and secondFlag, colors into primary and the
     * interaction source into secondary.
     */
    constructor(selected: Boolean, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: TravelRadioButtonDefaults.TravelRadioButtonButtonColors, interactionSource: p_2, changed: Int, defaults: Int)
        : this(3, colors, interactionSource, onClick, modifier, selected, enabled, changed, defaults)
    /**
     * Kind 4: onLeftClick is stored as onClick, onRightClick as secondary and onReloadClick as
     * primary, so invoke hands them back in left, right, reload order.
     */
    constructor(firstFlag: Boolean, secondFlag: Boolean, onLeftClick: () -> Unit, onRightClick: () -> Unit, onReloadClick: () -> Unit, modifier: Modifier, changed: Int, defaults: Int)
        : this(4, onReloadClick, onRightClick, onLeftClick, modifier, firstFlag, secondFlag, changed, defaults)

    /**
     * Kinds 0 and 4 set the lowest bit of changed before updateChangedFlags. Kind 1 passes changed
     * as stored, while kinds 2 and 3 also forward the unchanged argument.
     */
    override fun invoke(composer: Composer, unchanged: Int): Any = when (kind) {
        0 -> MyReviewPageTopBar(primary as String, firstFlag, secondFlag, onClick, secondary as () -> Unit, modifierOrCallback as Modifier, composer, updateChangedFlags(changed or 1), defaults)
        1 -> SettingsScreens.SettingItemUnit(primary as String, secondary as IconResource, onClick, modifierOrCallback as Modifier, firstFlag, secondFlag, composer, changed, defaults)
        2 -> renderJsonTopBar(primary as String, firstFlag, secondFlag, onClick, secondary as () -> Unit, modifierOrCallback as (String) -> Unit, changed, defaults, composer, unchanged)
        3 -> invokeTravelRadioButtonSelector(firstFlag, onClick, modifierOrCallback as Modifier, secondFlag, primary as TravelRadioButtonDefaults.TravelRadioButtonButtonColors, secondary as p_2, changed, defaults, composer, unchanged)
        else -> WebViewBottomBar(firstFlag, secondFlag, onClick, secondary as () -> Unit, primary as () -> Unit, modifierOrCallback as Modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
