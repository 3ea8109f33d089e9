/*
 * Lists booking notices passed as the "bookingNotices" string list extra, inflating one notice
 * item per entry into a container. When the list is null or empty, the title shows the no-notices
 * text and the dotted divider is hidden instead. The screen reports no analytics app state.
 */
package jp.co.valvilio.travel.andro.activity.bookings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public class MoreNoticesBookingDetail extends BaseActivity {

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        // No app state is given for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.noteLabelBookingDetail);
        setContentView(R.layout.activity_more_notices_booking_deatil);
        Intent intent = getIntent();
        ArrayList<String> noticesList = intent.getStringArrayListExtra("bookingNotices");
        View view = findViewById(R.id.dottedDividingLines);
        TextView noticesTextShowLabel = (TextView) findViewById(R.id.showMoreNoticesTitle);
        TextView noticesTextGoneLabel = (TextView) findViewById(R.id.labelForWithoutNotices);
        if (noticesList != null && noticesList.size() != 0) {
            noticesTextGoneLabel.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.domesticBookingDetailShowMoreNoticesInfoArea);
            for (int i = 0; i < noticesList.size(); i++) {
                // Inflated against the container for its layout params but not attached, then
                // added once its text is set; entries keep the list's order.
                View noticesInfoView = LayoutInflater.from(this).inflate(R.layout.domestic_booking_notice_item, linearLayout, false);
                TextView noticesInfoText = (TextView) noticesInfoView.findViewById(R.id.noticesInfoText);
                noticesInfoText.setText(noticesList.get(i));
                linearLayout.addView(noticesInfoView);
            }
        } else {
            // The empty case reuses the title view for the no-notices message instead of adding
            // any item.
            noticesTextShowLabel.setText(R.string.labelForWithoutNotices);
            view.setVisibility(View.GONE);
        }
    }
}
