package app.di;

import app.hilt.HiltEntryPoint;
import app.viewmodel.ViewModelState;

/**
 * No members of its own; concrete subclasses implement both interfaces.
 */
public abstract class BaseStore implements ViewModelState, HiltEntryPoint {
}
