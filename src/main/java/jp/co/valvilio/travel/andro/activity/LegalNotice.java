/*
 * Screen that shows the open-source license text, read from a string resource, in a single
 * TextView under a legal-notices title.
 */
package jp.co.valvilio.travel.andro.activity;

import android.os.Bundle;
import android.widget.TextView;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public class LegalNotice extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legal_notice);
        setTitle(R.string.legalNotices);

        String licenseText = getResources().getString(R.string.copyrightAboutOss);

        TextView licenseTextView = (TextView) findViewById(R.id.license_text);
        licenseTextView.setText(licenseText);
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        // No analytics app state is provided for this screen.
        return null;
    }
}
