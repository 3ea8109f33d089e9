/*
 * Empty abstract type joining Hilt's ViewModelComponent and GeneratedComponent interfaces.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public abstract class BaseStore implements ViewModelComponent, GeneratedComponent {
}
