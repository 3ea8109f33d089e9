/*
 * Empty abstract type combining LoaderCallback, LoaderSource and Hilt's GeneratedComponent.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.loader.LoaderCallback;
import app.loader.LoaderSource;

public abstract class BaseLoader implements LoaderCallback, LoaderSource, GeneratedComponent {
}
