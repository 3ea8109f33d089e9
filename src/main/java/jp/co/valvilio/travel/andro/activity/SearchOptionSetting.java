/*
 * Hosts the domestic search filter fragment in legacy mode, starting from search conditions passed
 * in the intent extra "cond". onCreate shows a loading layout and logs the screen. Only on a fresh
 * start does it read the conditions and show the fragment under the tag "searchOptionSetting".
 * onResume logs a page view each time the screen returns to the foreground.
 */
package jp.co.valvilio.travel.andro.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFilterFragment;

public class SearchOptionSetting extends BaseActivity {

  @Inject
  AnalyticsTracker analyticsTracker;

  public SearchOptionSetting() {
    super();
    Services.getComponent().inject(this);
  }

  /**
   * 検索条件
   */
  protected SearchConditions searchConditions;

  @Override
  protected AnalyticsTracker.AppState getAppState() {
    return AnalyticsTracker.AppState.OLD_SEARCH_FORM;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.loading_view_gray);
    setTitle(this.getString(R.string.searchFormTitle));

    analyticsTracker.trackScreen(this.getAppState());
    // On re-creation, when savedInstanceState is non-null, this method neither reads the extra nor
    // adds the fragment.
    if (savedInstanceState == null) {
      try {
        if (searchConditions == null) {
          if (this.getIntent().hasExtra("cond")) {
            // Without the extra, searchConditions stays null and null is passed to
            // newInstanceWithLegacyMode.
            searchConditions = this.getIntent().getParcelableExtra("cond");
          }
        }

        showFragment(DomesticSearchFilterFragment
                .newInstanceWithLegacyMode(searchConditions, true, true),
            "searchOptionSetting");
      } catch (Exception e) {
        Log.e("TRV", e.getMessage(), e);
        // Any exception while building or showing the fragment ends here; the activity keeps the
        // loading layout and shows a connection-error toast.
        Toast.makeText(this, R.string.msgConnectErr, Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // trackScreen runs once per onCreate, while this page view is sent on every resume, including
    // the first one.
    analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(this.getAppState()));
  }
}
