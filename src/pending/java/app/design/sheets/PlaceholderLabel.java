/*
 * Chooses which hint a text field shows, based on a supplied isEmpty function and a showLabel
 * flag. A pass that isn't skipped takes one of three branches: the placeholder string, nothing, or
 * the counter-limit string. Each branch is enclosed by c0 with its own int and s(false), so the
 * pairing stays balanced on every path.
 */
package app.design.sheets;

import app.R;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class PlaceholderLabel implements Function2 {
    /**
     * Called up to twice per pass, once for each condition. It should give the same answer both
     * times, or the chosen branch can mix the two answers.
     */
    public final Function0 isEmpty;
    /**
     * Only matters when isEmpty returns false: true shows the placeholder and false shows the
     * limit text.
     */
    public final boolean showLabel;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // As in the other previews: $changed = 2 with F() true takes the early return after V(),
        // and $changed = 3 renders.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        // Worked cases: isEmpty false with showLabel true shows the placeholder text; isEmpty true
        // shows nothing whatever showLabel is; isEmpty false with showLabel false reaches the
        // final branch.
        if (!(Boolean) isEmpty.invoke() && showLabel) {
            ((ComposerImpl) composer).c0(-1176160447);
            TextFieldKt.TravelPlaceHolderLabel(
                    null,
                    R0.g_2.stringResource(
                            R.string.postreview_text_field_placeholder,
                            (ComposerImpl) composer,
                            0
                    ),
                    composer,
                    0,
                    0b0001
            );
            ((ComposerImpl) composer).s(false);
        } else if ((Boolean) isEmpty.invoke()) {
            ((ComposerImpl) composer).c0(-1175927079);
            ((ComposerImpl) composer).s(false);
        } else {
            ((ComposerImpl) composer).c0(-1175865172);
            // Reached only when isEmpty returns false and showLabel is false. The counter-limit
            // resource is shown here.
            TextFieldKt.TravelPlaceHolderLabel(
                    null,
                    R0.g_2.stringResource(
                            R.string.postreview_text_field_counter_limit,
                            (ComposerImpl) composer,
                            0
                    ),
                    composer,
                    0,
                    0b0001
            );
            ((ComposerImpl) composer).s(false);
        }
    }

    /**
     * The parameters are ordered showLabel first, then isEmpty, the reverse of the field order.
     * Callers must pass the Boolean first.
     */
    public PlaceholderLabel(final boolean showLabel, final Function0 isEmpty) {
        this.isEmpty = isEmpty;
        this.showLabel = showLabel;
    }
}
