/*
 * Stores the arguments of four different calls in shared slots: first to fourth, callback, an s_2
 * modifier, two booleans and two ints. Each of the four constructors fixes its own kind. invoke
 * casts the generic slots back to the types that constructor stored. kind 0 becomes a radio button
 * call, 1 a search input decoration and 2 a map floating button. Every other value becomes a news
 * item. Because kind is final, the casts match the stored types.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import java.time.LocalDate;

import app.preview.YadoNewsComponents;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInputKt;
import jp.co.valvilio.travel.andro.design.foundation.map.FloatingButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.map.MapFloatingButtonType;
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapFloatingButtonDefaults;
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import L.i1_2;
import L.j1_2;

import m0.s_2;

import t0.V;

public final class SearchFabLambda implements Function2 {
    /**
     * B.p_2 for kinds 0 and 2, Function7 for kind 1, Function1 for kind 3.
     */
    public final Object callback;
    /**
     * Passed by position. Under kind 0 it is the radio button's first argument and activeFlag its
     * fifth. Under kinds 1 to 3 the two flags sit together, enabledFlag first.
     */
    public final boolean enabledFlag;
    /**
     * Function2 for kinds 0 and 2, Function1 for kind 1, YadoNewsListItem for kind 3.
     */
    public final Object first;
    public final int flagsA;
    public final int flagsB;
    public final s_2 modifier;
    public final int kind;
    /**
     * Function2 for kind 0, String for kinds 1 and 3, MapFloatingButtonType for kind 2.
     */
    public final Object second;
    public final boolean activeFlag;
    /**
     * Function0 for kind 0, j1_2 for kind 1, V for kind 2, String for kind 3.
     */
    public final Object third;
    /**
     * Radio button colours for kind 0, i1_2 for kind 1, map floating button colours for kind 2,
     * LocalDate for kind 3.
     */
    public final Object fourth;

    /**
     * The radio button constructor, kind 0. third (Function0) is read back as the radio button's
     * third argument, ahead of the modifier.
     */
    public SearchFabLambda(boolean enabledFlag, Function2 first, Function0 third, s_2 modifier, boolean activeFlag, Function2 second, TravelRadioButtonDefaults.TravelRadioButtonButtonColors fourth, B.p_2 callback, int flagsA, int flagsB) {
        this.kind = 0;
        this.enabledFlag = enabledFlag;
        this.first = first;
        this.third = third;
        this.modifier = modifier;
        this.activeFlag = activeFlag;
        this.second = second;
        this.fourth = fourth;
        this.callback = callback;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                return RadioButtonKt.invokeTravelRadioButton(this.enabledFlag, (Function2) this.first, (Function0) this.third, this.modifier, this.activeFlag, (Function2) this.second, (TravelRadioButtonDefaults.TravelRadioButtonButtonColors) this.fourth, (B.p_2) this.callback, flagsA, flagsB, composer, changed);
            }
            case 1: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                // The modifier goes second and the String third, unlike the radio button branch
                // where the modifier follows third.
                return SearchInputKt.bridgeSearchInputFieldDecorationLambda((Function1) this.first, this.modifier, (String) this.second, this.enabledFlag, this.activeFlag, (j1_2) this.third, (i1_2) this.fourth, (Function7) this.callback, flagsA, flagsB, composer, changed);
            }
            case 2: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                return FloatingButtonKt.invokeTravelMapFloatingButtonContent((Function2) this.first, this.modifier, this.enabledFlag, this.activeFlag, (MapFloatingButtonType) this.second, (V) this.third, (TravelMapFloatingButtonDefaults.TravelMapFloatingButtonColors) this.fourth, (B.p_2) this.callback, flagsA, flagsB, composer, changed);
            }
            default: {
                ((Integer) changedArg).getClass();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                return YadoNewsComponents.invokeYadoNewsItem((YadoNewsListItem) this.first, (String) this.second, (String) this.third, (LocalDate) this.fourth, this.enabledFlag, this.activeFlag, (Function1) this.callback, this.modifier, composer, flagsA, flagsB);
            }
        }
    }

    /**
     * kind 2, whose field order matches the map floating button's parameters from first to
     * callback.
     */
    public SearchFabLambda(Function2 first, s_2 modifier, boolean enabledFlag, boolean activeFlag, MapFloatingButtonType second, V third, TravelMapFloatingButtonDefaults.TravelMapFloatingButtonColors fourth, B.p_2 callback, int flagsA, int flagsB) {
        this.kind = 2;
        this.first = first;
        this.modifier = modifier;
        this.enabledFlag = enabledFlag;
        this.activeFlag = activeFlag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * kind 3. Here the second and third slots hold the news item's two Strings and the fourth a
     * LocalDate.
     */
    public SearchFabLambda(YadoNewsListItem first, String second, String third, LocalDate fourth, boolean enabledFlag, boolean activeFlag, Function1 callback, s_2 modifier, int flagsA, int flagsB) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabledFlag = enabledFlag;
        this.activeFlag = activeFlag;
        this.callback = callback;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * kind 1. third and fourth take the j1_2 and i1_2 values, and callback takes the Function7
     * passed on to the search input.
     */
    public SearchFabLambda(Function1 first, s_2 modifier, String second, boolean enabledFlag, boolean activeFlag, j1_2 third, i1_2 fourth, Function7 callback, int flagsA, int flagsB) {
        this.kind = 1;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.enabledFlag = enabledFlag;
        this.activeFlag = activeFlag;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
}
