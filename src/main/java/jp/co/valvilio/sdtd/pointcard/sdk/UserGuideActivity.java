/*
 * Hosts the user guide in a ViewPager fed by UserGuideAdapter, with a CirclePageIndicator
 * following the pages. The indicator's page listener relabels the skip button as a close button on
 * the third page. clickSkip records the guide as shown in preferences, returns RESULT_OK and
 * finishes.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.sdtd.pointcard.sdk.utility.CirclePageIndicator;

public class UserGuideActivity extends AppCompatActivity {

  private Button skipButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rpcsdk_activity_userguide);
    skipButton = (Button)findViewById(R.id.rpcsdk_skip_button);

    ViewPager viewPager = findViewById(R.id.rpcsdk_userguide_pager);
    UserGuideAdapter adapter = new UserGuideAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);

    CirclePageIndicator circle = (CirclePageIndicator)findViewById(R.id.rpcsdk_userguide_circle_indicator);
    circle.setViewPager(viewPager);

    circle.setOnPageChangeListener(new TutorialChangeListener());
  }

  private class TutorialChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int position) {
      // Positions are zero-based, so position 2 is the third page, which is the last of the three
      // pages the adapter builds.
      if (position + 1 == 3) {
        skipButton.setText(R.string.rpcsdk_close);
      } else {
        skipButton.setText(R.string.rpcsdk_skip);
      }
    }
  }

  public void clickSkip(View v) {
    // The flag is saved before finishing, so it is stored whichever page the guide was left from.
    RPCPreferenceUtils.setUserGuideShown(this, true);
    setResult(RESULT_OK);
    finish();
  }
}
