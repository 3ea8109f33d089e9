/*
 * Function0 that calls onSelect with the held subTabBar and returns Unit. Every mode, including
 * values other than 0 and 1, runs the same call, so mode has no effect on behaviour.
 */
package app.provider;

import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubTabBarAction implements Function0 {

    public final ProviderDetailOverViewSubTabBar subTabBar;

    public final Function1 onSelect;

    public final int mode;

    /**
     * The arguments come in the order onSelect, subTabBar, mode, which differs from the order of
     * the fields.
     */
    public SubTabBarAction(Function1 onSelect, ProviderDetailOverViewSubTabBar subTabBar, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.subTabBar = subTabBar;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onSelect.invoke(this.subTabBar);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.subTabBar);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.subTabBar);
                return Unit.INSTANCE;
        }
    }
}
