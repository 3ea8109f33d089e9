/*
 * Zero-argument callback whose kind picks one action on the captured HotelListViewModel. Kind 0
 * returns whatever googlePlayUtil.get() gives. Kinds 1, 2, 4 and 5 call CoroutineLauncher.launch
 * with W_2.i(viewModel) as the first argument and ProviderEventEmitter2, LoadMorePageAction or
 * FlagSetter as the body. Kind 3 and any other value call reloadProviders. Every branch except
 * kind 0 returns Unit.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutine.CoroutineLauncher;

public final class ActionCallback implements Function0 {
    /**
     * Fixed per instance. Kinds 2 and 4 launch the same LoadMorePageAction, and values outside 0
     * to 5 behave like 3.
     */
    public final int kind;
    public final HotelListViewModel viewModel;

    public ActionCallback(HotelListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.viewModel.googlePlayUtil.get();
            case 1: {
                HotelListViewModel viewModel = this.viewModel;
                CoroutineLauncher.launch(androidx.lifecycle.W_2.i(viewModel), null, null, new ProviderEventEmitter2(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                HotelListViewModel viewModel = this.viewModel;
                CoroutineLauncher.launch(androidx.lifecycle.W_2.i(viewModel), null, null, new LoadMorePageAction(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 3:
                this.viewModel.reloadProviders();
                return Unit.INSTANCE;
            case 4: {
                HotelListViewModel viewModel = this.viewModel;
                CoroutineLauncher.launch(androidx.lifecycle.W_2.i(viewModel), null, null, new LoadMorePageAction(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                HotelListViewModel viewModel = this.viewModel;
                CoroutineLauncher.launch(androidx.lifecycle.W_2.i(viewModel), null, null, new FlagSetter(viewModel, true, null), 3);
                return Unit.INSTANCE;
            }
            default:
                this.viewModel.reloadProviders();
                return Unit.INSTANCE;
        }
    }
}
