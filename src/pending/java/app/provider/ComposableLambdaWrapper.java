/*
 * Packs the arguments of one of two composable calls into a single Function2 that is later invoked
 * with a composer and an int. The constructor used fixes the type field, and that field decides
 * which call invoke makes. Type 0 calls FloatingGoListAndFilterButton with two click callbacks.
 * Type 1 calls recomposeProviderTag with a label and an icon.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableLambdaWrapper implements Function2 {
    // 0: floating button, 1: provider tag
    public final int type;
    public final Object firstArgument;
    public final Object secondArgument;
    public final int number;
    public final m0.s_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Provider tag form, which sets type 1: firstArgument is the String label and secondArgument
     * is the IconResource.
     */
    public ComposableLambdaWrapper(String firstArgument, IconResource secondArgument, m0.s_2 modifier, int number,
            int changed, int defaults) {
        type = 1;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.number = number;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Floating button form, which sets type 0: firstArgument is the provider-list callback and
     * secondArgument is the filters callback. invoke casts them back in that order.
     */
    public ComposableLambdaWrapper(Function0 firstArgument, Function0 secondArgument, m0.s_2 modifier, int number,
            int changed, int defaults) {
        type = 0;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.modifier = modifier;
        this.number = number;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (type) {
            case 0:
                {
                    androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) o;
                    ((Integer) o1).intValue();
                    Function0 onClickShowProviderList = (Function0) this.firstArgument;
                    Intrinsics.checkNotNullParameter(onClickShowProviderList, "$onClickShowProviderList");
                    Function0 onClickShowFilters = (Function0) this.secondArgument;
                    Intrinsics.checkNotNullParameter(onClickShowFilters, "$onClickShowFilters");
                    // The stored changed flags, with the lowest bit forced on, go through b_2.h.
                    // The incoming int plays no part.
                    int changedFlags = androidx.compose.runtime.b_2.h(this.changed | 1);
                    FloatingButtonKt.FloatingGoListAndFilterButton(onClickShowProviderList, onClickShowFilters,
                            modifier, number, composer, changedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            // Covers type 1. Because of the switch, any other type value would also land here.
            default:
                {
                    androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) o;
                    int intValue = (Integer) o1;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // Unlike the type 0 branch, this one passes the raw changed, defaults and
                    // incoming int, puts number before modifier, and returns the callee's result
                    // instead of Unit.
                    return ProviderTagKt.recomposeProviderTag((String) this.firstArgument,
                            (IconResource) this.secondArgument, number, modifier, changed, defaults, composer, intValue);
                }
        }
    }
}
