/*
 * Base activity that wires Hilt into DeveloperOptionsActivity. It injects the subclass once, when
 * the activity's context becomes available, builds its component manager lazily under a lock, and
 * routes ViewModel creation through Hilt's factory. A SavedStateHandleHolder is fetched after
 * onCreate and cleared in onDestroy.
 */
package jp.co.valvilio.travel.andro.developeroptions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DeveloperOptionsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in lazyComponentManager never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that only the first call injects, even if the context listener fires again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_DeveloperOptionsActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_DeveloperOptionsActivity(int contentLayoutId) {
    // AppCompatActivity(int) registers its own saved-state provider and context listener.
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this listener inside its onCreate, so injection finishes before any
    // subclass code that follows super.onCreate. Both constructors register the listener.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_DeveloperOptionsActivity.this.inject();
      }
    });
  }

  /**
   * Provides the ViewModelProvider.Factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which still handles the ViewModels Hilt does not
    // create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Only an application implementing GeneratedComponentManager supplies the holder. Otherwise savedStateHandleHolder
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager, hence the
    // check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection through the context listener has already happened.
    initSavedStateHandleHolder();
  }

  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager componentManager() {
    return Hilt_DeveloperOptionsActivity.this.lazyComponentManager();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting. The casts need this object to be a
      // DeveloperOptionsActivity and the component to implement its injector interface; otherwise
      // a ClassCastException is thrown.
      injected = true;
      ((DeveloperOptionsActivity_GeneratedInjector) generatedComponent()).injectDeveloperOptionsActivity((DeveloperOptionsActivity) this);
    }
  }
}
