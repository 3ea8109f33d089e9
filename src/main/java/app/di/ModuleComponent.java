/*
 * Activity-retained component: it keeps the application component and gives a new ActivityCBuilder
 * over both components on each request. It also serves one ActivityRetainedLifecycle, made on the
 * first getActivityRetainedLifecycle call and returned again afterwards.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ModuleComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent appComponent;
    public final ModuleComponent self = this;
    public final Provider helperProvider;

    public ModuleComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // HelperProvider makes a new retained lifecycle per get(); reuse depends on the
        // DoubleCheck wrapper.
        this.helperProvider = DoubleCheck.provider(new HelperProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Every activity builder shares this component and the application one.
        return new ActivityCBuilder(appComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast matches what HelperProvider returns; a binding of another type would throw
        // ClassCastException here.
        return (ActivityRetainedLifecycle) helperProvider.get();
    }
}
