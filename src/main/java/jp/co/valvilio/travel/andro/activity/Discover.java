/*
 * Screen that shows the discover layout with its own toolbar as the action bar, with the title
 * logo made visible and the home button disabled; its DiscoverManager is filled in by the app's
 * injection component.
 */
package jp.co.valvilio.travel.andro.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.discover.DiscoverManager;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public class Discover extends BaseActivity {

  @Inject
  DiscoverManager discoverManager;

  public Discover() {
    // Injection happens in the constructor, before onCreate, so discoverManager is already set
    // once the framework starts the lifecycle.
    Services.getComponent().inject(this);
  }

  @Override
  protected AnalyticsTracker.AppState getAppState() {
    // A null app state is returned here, so this screen passes no state to the base class's
    // analytics handling.
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.discover_activity);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // setSupportActionBar must run first, otherwise getSupportActionBar would not return this
    // toolbar's action bar.
    getSupportActionBar().setHomeButtonEnabled(false);
    toolbar.findViewById(R.id.discover_title_logo).setVisibility(View.VISIBLE);
  }
}
