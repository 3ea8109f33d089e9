package app.di;

import app.viewmodel.ViewModelHelper;

import inject.Provider2;

/**
 * Every get() constructs a new ViewModelHelper; any sharing comes from the wrapper.
 */
public final class HelperProvider implements Provider2 {
    @Override
    public final Object get() {
        return new ViewModelHelper();
    }
}
