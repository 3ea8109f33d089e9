package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import provider.data.ProviderToShow;

/**
 * Routes a checked flag to one of two callbacks, passing the item's provider id.
 */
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
        // Both kinds behave the same: true calls onChecked and false calls onUnchecked, each with
        // the id read at call time.
        switch (this.kind) {
            case 0:
                // obj must be a non-null Boolean. Unboxing null would throw before any callback
                // runs.
                boolean checked = (Boolean) obj;
                ProviderToShow selectedItem = this.item;
                if (checked) {
                    Function1 function1 = this.onChecked;
                    Long id = selectedItem.getProvider().getId();
                    function1.invoke(id);
                } else {
                    Function1 function12 = this.onUnchecked;
                    Long id2 = selectedItem.getProvider().getId();
                    function12.invoke(id2);
                }
                return Unit.INSTANCE;
            default:
                boolean checked2 = (Boolean) obj;
                ProviderToShow selectedItem2 = this.item;
                if (checked2) {
                    Function1 function13 = this.onChecked;
                    Long id3 = selectedItem2.getProvider().getId();
                    function13.invoke(id3);
                } else {
                    Function1 function14 = this.onUnchecked;
                    Long id4 = selectedItem2.getProvider().getId();
                    function14.invoke(id4);
                }
                return Unit.INSTANCE;
        }
    }
}
