/*
 * Turns a checked state into a call on one of two id callbacks. True passes the held item's
 * provider id to onChecked, false passes it to onUnchecked, and the handler then returns Unit. The
 * kind field picks a switch branch, but both branches run the same steps.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import provider.data.ProviderToShow;

public final class IdSelectionHandler implements Function1 {
    public final int kind;
    public final Function1 onChecked;
    public final ProviderToShow item;
    public final Function1 onUnchecked;

    public IdSelectionHandler(Function1 onChecked, ProviderToShow item, Function1 onUnchecked, int kind) {
        this.kind = kind;
        this.onChecked = onChecked;
        this.item = item;
        this.onUnchecked = onUnchecked;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Boolean; the cast fails on any other type and
                // unboxing fails on null.
                boolean checked = (Boolean) obj;
                ProviderToShow selectedItem = this.item;
                if (checked) {
                    this.onChecked.invoke(selectedItem.getProvider().getId());
                } else {
                    this.onUnchecked.invoke(selectedItem.getProvider().getId());
                }
                return Unit.INSTANCE;
            default:
                boolean checked2 = (Boolean) obj;
                ProviderToShow selectedItem2 = this.item;
                if (checked2) {
                    this.onChecked.invoke(selectedItem2.getProvider().getId());
                } else {
                    this.onUnchecked.invoke(selectedItem2.getProvider().getId());
                }
                return Unit.INSTANCE;
        }
    }
}
