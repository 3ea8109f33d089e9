/*
 * Click callback that does one of two actions, picked by kind. A kind of 0 sends
 * ResetFiltersCommand through the owner's sendLocalFilterCommandUseCase, and any other value sets
 * the owner's selectedPriceFlow to null; both paths return Unit.
 */
package app.search.ui;

import app.search.filter2.ResetFiltersCommand;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final FilterViewModel owner;

    public ClickHandler(FilterViewModel filterViewModel, int i) {
        this.kind = i;
        this.owner = filterViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ResetFiltersCommand resetFiltersCommand = ResetFiltersCommand.INSTANCE;
                this.owner.sendLocalFilterCommandUseCase.send(resetFiltersCommand);
                return Unit.INSTANCE;
            // Every kind other than 0, such as 1 or -1, ends up here.
            default:
                this.owner.selectedPriceFlow.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
