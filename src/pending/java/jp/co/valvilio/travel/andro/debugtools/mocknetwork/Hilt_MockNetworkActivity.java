package jp.co.valvilio.travel.andro.debugtools.mocknetwork;

import Q3.a_2;

import X9.h_2;

import app.hilt.b_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MockNetworkActivity extends AppCompatActivity implements b_2 {
  private volatile X9.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private h_2 savedStateHandleHolder;

  public Hilt_MockNetworkActivity() {
    super();
    // Injection waits for the context-available callback instead of running inside the
    // constructor.
    _initHiltInternal();
  }

  public Hilt_MockNetworkActivity(int contentLayoutId) {
    // Unlike the no-argument constructor, this one also registers an extra saved-state provider
    // and context listener before the injection hook.
    super(contentLayoutId);
    // Registers the AppCompat saved-state provider and context listener.
    getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new a_2(this));
    addOnContextAvailableListener(new Ac.i_2(this, 2));
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_MockNetworkActivity.this.inject();
      }
    });
  }

  /**
   * Provides the ViewModelProvider.Factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.google.android.play.core.appupdate.b_2.n(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Only an application implementing b_2 supplies the holder. Otherwise savedStateHandleHolder
    // stays null.
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = lazyComponentManager().b();
      // Creation extras already set are kept; they are filled in only when absent.
      if (savedStateHandleHolder.a == null) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Clears the extras on destroy so the holder does not keep them past the activity's life.
      savedStateHandleHolder.a = null;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  public final X9.b_2 lazyComponentManager() {
    // Volatile field plus lock with a second check: exactly one manager is created even when
    // threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public X9.b_2 createComponentManager() {
    return new X9.b_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public b_2 componentManager() {
    return Hilt_MockNetworkActivity.this.lazyComponentManager();
  }

  public void inject() {
    // The flag makes injection run only once, even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((MockNetworkActivity_GeneratedInjector) generatedComponent()).injectMockNetworkActivity((MockNetworkActivity) this);
    }
  }
}
