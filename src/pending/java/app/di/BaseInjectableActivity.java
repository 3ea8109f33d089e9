/*
 * Abstract type with no members that merges view-model callbacks, view-model host, Hilt's
 * generated-component marker, EmptySpacerItem, a mock-network injector and a developer action
 * handler.
 */
package app.di;

import app.developer.viewmodel.DeveloperActionHandler;
import dagger.hilt.internal.GeneratedComponent;
import app.viewmodel.ViewModelCallbacks;
import app.viewmodel.ViewModelHost;

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity_GeneratedInjector;

public abstract class BaseInjectableActivity implements ViewModelCallbacks, ViewModelHost, GeneratedComponent, EmptySpacerItem, MockNetworkActivity_GeneratedInjector, DeveloperActionHandler {
}
