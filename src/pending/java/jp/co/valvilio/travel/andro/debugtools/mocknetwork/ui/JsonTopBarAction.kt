/*
 * Fills a top app bar's action area with an optional activation toggle and an optional save
 * button. Each control appears only when its callback is non-null.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class JsonTopBarAction(
    private val onToggleActivate: ((Boolean) -> Unit)?,
    private val isActive: Boolean,
    private val onSave: (() -> Unit)?,
    private val canSave: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(topAppBar: RowScope, composer: Composer, changed: Int) {
        // Inputs unchanged: keep the previous composition
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This replace group is entered whether or not the toggle is drawn, so the slots that
        // follow stay in the same place.
        composer.startReplaceGroup(-1575393184)
        onToggleActivate?.let { toggle ->
            ActivationToggle(isActive, toggle, Modifier, composer, 384, 0)
        }
        composer.endReplaceGroup()
        // When onSave is null no button is drawn at all; when it is present, canSave only enables
        // or disables the button.
        if (onSave != null) {
            composer.startReplaceGroup(-1575386004)
            val saveChanged = composer.changed(onSave)
            var onClick = composer.rememberedValue()
            if (saveChanged || onClick === Composer.Empty) {
                // The click handler is stored and rebuilt only when onSave changes, so it always
                // calls the latest save action.
                onClick = { invokeSaveAction(onSave) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // The button label comes from a shared lambda that is created once and reused.
            TextButton(
                onClick = onClick as () -> Unit,
                enabled = canSave,
                content = `ComposableSingletons$MockNetworkDetailKt`.lambda_6,
                composer = composer,
                changed = 805306368
            )
        }
    }

    private companion object {
        fun invokeSaveAction(function: () -> Unit) {
            function()
        }
    }
}
