package app.di;

import inject.Provider2;
import inject.ScopedProviders;

public final class ModuleComponent extends BaseLoader {
    public final AppComponent appComponent;
    public final ModuleComponent self = this;
    public final Provider2 helperProvider;

    public ModuleComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // HelperProvider makes a new helper per get(); reuse depends on the ScopedProviders
        // wrapper.
        this.helperProvider = ScopedProviders.of(new HelperProvider());
    }
}
