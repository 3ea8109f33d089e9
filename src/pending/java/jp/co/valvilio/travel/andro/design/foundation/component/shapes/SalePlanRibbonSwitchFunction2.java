/*
 * Defers three composables behind one Function2 class: two sale-plan tag helpers and a
 * gallery-item helper. The constructor stores two objects, a float and two ints. invoke casts the
 * objects to the types the selected helper needs, passes them on with the Composer it receives,
 * and returns the helper's result.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes;

import androidx.compose.runtime.Composer;

import app.provider.GalleryComposables;

import jp.co.valvilio.travel.andro.common.gallery.Media;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m0.s_2;

public final class SalePlanRibbonSwitchFunction2 implements Function2 {
    public final int selector;
    /**
     * Holds a String for selectors 0 and 1 and a Media for any other selector; the cast happens
     * only in invoke, so a mismatch shows up when the function is invoked, not when it is built.
     */
    public final Object $updateChangedFlags;
    /**
     * Forwarded unchanged as the third argument to every helper.
     */
    public final float $updateChangedFlags0;
    /**
     * Holds an s_2 for the two tag helpers and a Function1 for the gallery helper.
     */
    public final Object $updateChangedFlags1;
    public final int $updateChangedFlags2;
    public final int $updateChangedFlags3;

    /**
     * The two objects come first and the float third, in a different order from the field
     * declarations; the selector comes last.
     */
    public SalePlanRibbonSwitchFunction2(Object updateChangedFlags, Object updateChangedFlags1, float updateChangedFlags0, int updateChangedFlags2, int updateChangedFlags3, int selector) {
        this.selector = selector;
        this.$updateChangedFlags = updateChangedFlags;
        this.$updateChangedFlags1 = updateChangedFlags1;
        this.$updateChangedFlags0 = updateChangedFlags0;
        this.$updateChangedFlags2 = updateChangedFlags2;
        this.$updateChangedFlags3 = updateChangedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    int changed = this.$updateChangedFlags2;
                    int defaults = this.$updateChangedFlags3;
                    // Example: a String, an s_2, a float, ints 0 and 1 and selector 0 lead to
                    // invokeSalePlanTag6a0pyJM with those values, followed by the Composer and the
                    // Integer from invoke.
                    return SalePlanRibbonTagKt.invokeSalePlanTag6a0pyJM((String) this.$updateChangedFlags, (s_2) this.$updateChangedFlags1, this.$updateChangedFlags0, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    int changed = this.$updateChangedFlags2;
                    int defaults = this.$updateChangedFlags3;
                    // Selector 1 differs from selector 0 only in calling
                    // invokeSuperSalePlanTag6a0pyJM with the same seven arguments.
                    return SalePlanRibbonTagKt.invokeSuperSalePlanTag6a0pyJM((String) this.$updateChangedFlags, (s_2) this.$updateChangedFlags1, this.$updateChangedFlags0, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    int changed = this.$updateChangedFlags2;
                    int defaults = this.$updateChangedFlags3;
                    // Argument order differs from the tag branches: here the Composer comes before
                    // the two stored ints.
                    return GalleryComposables.updateGalleryItem((Media) this.$updateChangedFlags, (Function1) this.$updateChangedFlags1, this.$updateChangedFlags0, composer, changed, defaults);
                }
        }
    }
}
