/*
 * Draws a character counter under a text field. It reads the text in state.c().e, measures it with
 * TextFieldKt.wordLength and asks checkOverflow whether that length exceeds maxLength. It then
 * passes the count, the limit and the overflow flag to TravelCounterLabel, padded by the theme's
 * small2 spacing.
 */
package app.design.sheets;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TextFieldKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class CounterLabel implements Function3 {
    /**
     * Read on each pass, so the counter follows whatever text this state holds when it runs.
     */
    public final N.m_2 state;
    /**
     * The limit is shown next to the count and compared against it. For a length of 12 and a
     * maxLength of 10, checkOverflow receives (12, 10).
     */
    public final int maxLength;

    @Override
    public Object invoke(Object flag, Object composer, Object changed) {
        invoke(((Boolean) flag).booleanValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            boolean flag,
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // This variant uses a wider mask because of the Boolean first parameter: $changed = 16
        // gives 16 & 81 = 16, which allows the skip when F() is true, while 17 gives 17 and always
        // renders.
        if ((($changed & 0b0101_0001) == 0b0001_0000) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        int charCount = TextFieldKt.wordLength(state.c().e);
        // wordLength is computed a second time here rather than reusing charCount. Both calls read
        // the same text, so both see the same length.
        boolean isOverflow = TextFieldKt.checkOverflow(
                TextFieldKt.wordLength(state.c().e),
                maxLength
        );

        // The modifier pads m0.p_2.d with small2 spacing in its first two padding slots, 0f in the
        // next two, and a trailing 12 handed to the callee as given.
        TextFieldKt.TravelCounterLabel(
                charCount,
                maxLength,
                androidx.compose.foundation.layout.a_2.p(
                        m0.p_2.d,
                        TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getSmall2_D9Ej5fM(),
                        TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getSmall2_D9Ej5fM(),
                        0.0f,
                        0.0f,
                        12
                ),
                isOverflow,
                composer,
                0,
                0
        );
    }

    public CounterLabel(final N.m_2 state, final int maxLength) {
        this.state = state;
        this.maxLength = maxLength;
    }
}
