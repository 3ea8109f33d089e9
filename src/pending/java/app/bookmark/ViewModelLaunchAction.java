/*
 * Function0 that starts one of two coroutine jobs in the bookmark view model's viewModelScope,
 * picked by variant. Variant 0 launches LoadMoreContinuation, and any other value, such as 1 or
 * -1, launches LoadMoreBookmarksAction. Both pass the view model and return Unit.
 */
package app.bookmark;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLaunchAction implements Function0 {
    public final int variant;
    public final BookmarkViewModel viewModel;

    public ViewModelLaunchAction(BookmarkViewModel bookmarkViewModel, int i) {
        this.variant = i;
        this.viewModel = bookmarkViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new LoadMoreContinuation(this.viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new LoadMoreBookmarksAction(this.viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
