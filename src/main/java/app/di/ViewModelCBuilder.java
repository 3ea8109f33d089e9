/*
 * Collects the SavedStateHandle and ViewModelLifecycle for a view model through Hilt's view-model
 * component builder interface. build then creates a UseCaseProvider over the app and module
 * components given to the constructor. Both setters must be called before build.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component (UseCaseProvider) over the application and retained components,
 * as ActivityCBuilder builds the activity component.
 */
final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponent appComponent;
    private final ModuleComponent moduleComponent;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // checkNotNull throws here on a null handle, so the failure shows at the call that passed
        // it rather than later at build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Throws if either setter was never called, naming the missing type, before any component
        // is created.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // Each build makes a new UseCaseProvider, so every view model gets its own component over
        // the same two shared parents.
        return new UseCaseProvider(appComponent, moduleComponent, savedStateHandle);
    }
}
