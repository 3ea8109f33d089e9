/*
 * Re-invokes one of two toggle composables with the arguments captured here, so Compose can
 * restart that toggle on recomposition.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.invokeActivationToggle

/** Re-runs a toggle composable with its original arguments on recomposition. */
class ProviderToggleLambda(
    val checked: Boolean,
    val onCheckedChanged: Function1<Boolean, Unit>,
    val toggleState: Modifier,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Kind 0 selects ProviderSimpleViewToggle, and any other value selects
        // invokeActivationToggle.
        when (kind) {
            // Only this branch sets the lowest bit of changed and passes it through
            // updateChangedFlags. The other branch passes changed and changedFlags as they are.
            0 -> ProviderSimpleViewToggle(
                checked,
                onCheckedChanged,
                toggleState,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            else -> invokeActivationToggle(
                checked,
                onCheckedChanged,
                toggleState,
                changed,
                defaults,
                composer,
                changedFlags
            )
        }
    }
}
