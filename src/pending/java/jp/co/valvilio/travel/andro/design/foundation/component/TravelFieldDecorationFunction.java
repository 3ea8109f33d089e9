/*
 * Re-invokes one of three composables with a receiver, a content lambda and a changed value fixed
 * at construction, plus the o_2 composer and boxed int supplied at invoke time. The receiver and
 * content are stored loosely typed and cast only inside the chosen branch. Matching the selector
 * to the receiver and content types is therefore a rule the constructor's caller must keep.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition callback for decorated fields and progressive images, chosen by {@code selector}. */
public final class TravelFieldDecorationFunction implements Function2 {
    public final int selector;
    /**
     * For selector 0 or 1 this must be the matching outer lambda type; for any other value it must
     * be a TravelProgressiveImageState. A mismatch surfaces as ClassCastException at invoke time,
     * not at construction.
     */
    public final Object receiver;
    /**
     * Must be a Function2 for selectors 0 and 1, and a Function0 for any other value.
     */
    public final Function content;
    public final int changed;

    public TravelFieldDecorationFunction(Object receiver, Function content, int changed, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selector = this.selector;
        androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) composerObject;
        // Unboxing a null second argument throws NullPointerException before any branch runs.
        int intValue = (Integer) changedObject;
        switch (selector) {
            case 0:
                return SecureTextFieldKt$TravelSecureTextFieldWithDecoration$5.restartFirst((SecureTextFieldKt$TravelSecureTextFieldWithDecoration$5) receiver,
                        (Function2) this.content, this.changed, composer, intValue);
            case 1:
                return TextFieldKt$TravelTextFieldWithDecoration$5.restartFirst((TextFieldKt$TravelTextFieldWithDecoration$5) receiver,
                        (Function2) this.content, this.changed, composer, intValue);
            default:
                {
                    Function0 content = (Function0) this.content;
                    int changed = this.changed;
                    return TravelProgressiveImageKt.restartThirteenth((TravelProgressiveImageState) receiver, content, changed, composer, intValue);
                }
        }
    }
}
