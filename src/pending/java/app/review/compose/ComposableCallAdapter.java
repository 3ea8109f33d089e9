/*
 * Packs the arguments of one of three composable calls into a single Function2, so the call can be
 * made later with a Composer and an int. Each constructor fixes kind and fills the same nine
 * fields, putting values of different types into the shared Object slots. invoke switches on kind,
 * casts the slots back, and forwards them to ReviewerNameAgeAndGenderRecompose,
 * restartInputStepper or restartRadioButton. It returns whatever that call returns.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.InputStepperKt;
import jp.co.valvilio.travel.andro.design.foundation.component.RadioButtonKt;

import androidx.compose.runtime.Composer;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import ui.UiModifier;

public final class ComposableCallAdapter implements Function2 {
    // Selects which composable the call is forwarded to
    public final int kind;
    public final int firstInt;
    public final int secondInt;
    /**
     * Holds a String for kind 0 and a Function1 for kinds 1 and 2, so its runtime type is tied to
     * the constructor that set kind.
     */
    public final Object firstValue;
    /**
     * Holds a Long for kind 0, an IntRange for kind 1 and a Function3 for kind 2.
     */
    public final Object secondValue;
    public final UiModifier modifier;
    public final boolean flag;
    /**
     * Holds a Function0 for kind 0, a Triple for kind 1 and a Function3 for kind 2.
     */
    public final Object thirdValue;
    /**
     * changed and defaults are stored as given and passed on unchanged for every kind.
     */
    public final int changed;
    public final int defaults;

    /**
     * Builds a kind 2 adapter; the arguments are stored in the same order that restartRadioButton
     * receives them.
     */
    public ComposableCallAdapter(int i, int i2, Function1 function1, Function3 function3, UiModifier modifier, boolean z, Function3 function32, int i3, int i4) {
        this.kind = 2;
        this.firstInt = i;
        this.secondInt = i2;
        this.firstValue = function1;
        this.secondValue = function3;
        this.modifier = modifier;
        this.flag = z;
        this.thirdValue = function32;
        this.changed = i3;
        this.defaults = i4;
    }

    /**
     * Builds a kind 1 adapter whose argument order matches the restartInputStepper call.
     */
    public ComposableCallAdapter(int i, Function1 function1, UiModifier modifier, int i2, IntRange intRange, boolean z, Triple triple, int i3, int i4) {
        this.kind = 1;
        this.firstInt = i;
        this.firstValue = function1;
        this.modifier = modifier;
        this.secondInt = i2;
        this.secondValue = intRange;
        this.flag = z;
        this.thirdValue = triple;
        this.changed = i3;
        this.defaults = i4;
    }

    /**
     * Builds a kind 0 adapter; the String and the Long go into the untyped Object slots.
     */
    public ComposableCallAdapter(String str, int i, int i2, boolean z, Long l, Function0 function0, UiModifier modifier, int i3, int i4) {
        this.kind = 0;
        this.firstValue = str;
        this.firstInt = i;
        this.secondInt = i2;
        this.flag = z;
        this.secondValue = l;
        this.thirdValue = function0;
        this.modifier = modifier;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer p0 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // Unlike the other two kinds, the Composer goes before changed and defaults
                    // here, and no trailing int follows.
                    return ReviewerComponents.ReviewerNameAgeAndGenderRecompose((String) firstValue, firstInt, secondInt, flag, (Long) secondValue, (Function0) thirdValue, modifier, p0, changed, defaults);
                }
            case 1:
                {
                    Composer p0 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    return InputStepperKt.restartInputStepper(firstInt, (Function1) firstValue, modifier, secondInt, (IntRange) secondValue, flag, (Triple) thirdValue, changed, defaults, p0, intValue);
                }
            // Every kind other than 0 or 1 lands here, which, given the three constructors, means
            // kind 2.
            default:
                {
                    Composer p0 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    return RadioButtonKt.restartRadioButton(firstInt, secondInt, (Function1) firstValue, (Function3) secondValue, modifier, flag, (Function3) thirdValue, changed, defaults, p0, intValue);
                }
        }
    }
}
