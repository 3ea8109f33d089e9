/*
 * Builder for the activity-retained component. It is created with the application component and
 * needs a SavedStateHandleHolder before build().
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component (ModuleComponent) over the application component.
 */
final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;
    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Null is refused here, so build() only sees a missing holder when this setter was never
        // called.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Fails with IllegalStateException when no holder was set. Once checked, the holder is not
        // passed on, because ModuleComponent receives only the application component.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ModuleComponent(appComponent);
    }
}
