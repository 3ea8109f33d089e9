/*
 * Bundles an index, a text field state, a text and two callbacks into a no-argument action that,
 * when invoked, reports the index, writes the text into the field with the cursor at its end, and
 * then runs the finishing callback.
 */
package app.checkin.timeselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextFieldStateKt;

public final class SelectTimeAction implements Function0<Unit> {
    public final Function1 onSelect;
    public final int index;
    public final TextFieldState textFieldState;
    public final String text;
    public final Function0 onDone;

    public SelectTimeAction(Function1 onSelect, int index, TextFieldState textFieldState, String text, Function0 onDone) {
        this.onSelect = onSelect;
        this.index = index;
        this.textFieldState = textFieldState;
        this.text = text;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The index is boxed because onSelect is a raw Function1 that takes an object; onSelect
        // runs before the field is updated and onDone only after it.
        Integer numValueOf = Integer.valueOf(this.index);
        this.onSelect.invoke(numValueOf);
        TextFieldStateKt.setTextAndPlaceCursorAtEnd(this.textFieldState, this.text);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
