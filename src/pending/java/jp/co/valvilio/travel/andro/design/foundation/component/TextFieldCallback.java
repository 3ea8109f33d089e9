/*
 * Implements b_2 by handing each e_2 given to a straight to TextFieldKt.applyTextFieldCallback.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import N.b_2;
import N.e_2;

public final class TextFieldCallback implements b_2 {
    @Override // N.b_2
    public final void a(e_2 textFieldState) {
        TextFieldKt.applyTextFieldCallback(textFieldState);
    }
}
