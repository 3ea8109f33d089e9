/*
 * Builder that Hilt uses to create the activity component. It holds the application and retained
 * components and needs an activity before build().
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component (DebugInjector) over the application and retained components.
 */
final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponent appComponent;
    private final ModuleComponent moduleComponent;
    private Activity activity;

    ActivityCBuilder(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // A null activity is refused at once with a NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called. The activity is only
        // checked here and is not passed to DebugInjector.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new DebugInjector(appComponent, moduleComponent);
    }
}
