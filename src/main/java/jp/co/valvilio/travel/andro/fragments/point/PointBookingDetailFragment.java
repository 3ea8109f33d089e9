/*
 * Shows the points tied to one booking in a full-screen dialog. newInstance puts the BookingInfo
 * into the arguments, onCreateView inflates the layout and caches its views, and onActivityCreated
 * reads the booking back and fills those views, so the view fields can only be used after
 * onCreateView. The point total goes into a text view and the named point entries go into a list
 * that does not scroll. The three notice texts open fixed URLs through openUrl, which shares one
 * click timestamp across all three links.
 */
package jp.co.valvilio.travel.andro.fragments.point;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.adapter.point.PointBookingAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.beans.point.PointInfo;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

// 予約時ポイント詳細
public class PointBookingDetailFragment extends FullScreenDialogFragment {

    protected View rootView;

    private TextView pointText;
    private RecyclerView pointInfoList;

    private TextView noticeTextA;
    private TextView noticeTextB;
    private TextView noticeTextC;

    /**
     * Time in milliseconds of the last click that openUrl accepted; starting at 0 lets the first
     * click through.
     */
    private long lastClickTime = 0;

    // 名前が空のポイント情報を除外
    private List<PointInfo> filterValidPoints(ArrayList<PointInfo> pointInfos) {
        ArrayList<PointInfo> validPointInfos = new ArrayList<>();
        for (int i = 0; i < pointInfos.size(); i++) {
            PointInfo pointInfo = pointInfos.get(i);
            if (StringUtils.isNotNullOrEmpty(pointInfo.getName())) {
                validPointInfos.add(pointInfo);
            }
        }
        return validPointInfos;
    }

    private void openMyPage(View view) {
        String myPage2Url = "https://mypage.example/portal/my/prv_page.first?f_tab=1";
        openUrl(myPage2Url, null);
    }

    private void openPointTop(View view) {
        String pointUrl = "https://points.example/?page=top";
        openUrl(pointUrl, null);
    }

    private void openFaq(View view) {
        String url = "https://faq.example/detail/000004869";
        openUrl(url, null);
    }

    private void closeDialog(View view) {
        dismiss();
    }

    /**
     * The booking goes into the arguments under "booking", the same key onActivityCreated reads,
     * so it is available again from getArguments when the fragment is rebuilt.
     */
    public static PointBookingDetailFragment newInstance(BookingInfo bookingInfo) {
        Bundle args = new Bundle();
        args.putParcelable("booking", bookingInfo);
        PointBookingDetailFragment fragment = new PointBookingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * Every caller in this class passes a null title.
     */
    public void openUrl(final String url, final String title) {
        // Ignore repeated clicks:
        long now = System.currentTimeMillis();
        // A click is accepted only if more than 1000 ms have passed since the last accepted one,
        // and ignored clicks do not move the timestamp. After an accepted click at t=0, a click at
        // t=800 is dropped, one at exactly t=1000 is dropped too, and one at t=1500 opens the
        // browser.
        if ((now - lastClickTime) > 1000) {
            lastClickTime = now;
        } else {
            return;
        }
        Intent intent = Browser.createTitledIntent(getActivity(), url, title);
        startActivity(intent);
    }

    /**
     * The adapter gets the list exactly as passed, so any filtering must happen before this call.
     */
    public void setupPointList(RecyclerView campaignsList, List<PointInfo> campaigns) {
        // Vertical list; nested scrolling is disabled
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        campaignsList.setLayoutManager(mLayoutManager);
        campaignsList.setNestedScrollingEnabled(false);

        PointBookingAdapter mAdapter = new PointBookingAdapter(campaigns, getActivity());
        campaignsList.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // Precondition: the fragment must come from newInstance, because the arguments and the
        // booking are used here without a null check.
        BookingInfo bookingInfo = args.getParcelable("booking");

        List<PointInfo> campaigns = bookingInfo.pointInfos;

        noticeTextA.setText(Html.fromHtml(getString(R.string.point_temp_a)));
        noticeTextB.setText(Html.fromHtml(getString(R.string.point_temp_b)));
        noticeTextC.setText(Html.fromHtml(getString(R.string.point_temp_c)));

        noticeTextA.setOnClickListener(this::openMyPage);
        noticeTextB.setOnClickListener(this::openPointTop);
        noticeTextC.setOnClickListener(this::openFaq);

        ((ImageView) rootView.findViewById(R.id.pointDetailClose)).setOnClickListener(this::closeDialog);

        // The total is narrowed with intValue before formatting, and surrounding whitespace is
        // trimmed from the formatted text.
        pointText.setText(StringUtils.formatLocaleLong(bookingInfo.rakutenPoint.intValue()).trim());

        // The check runs on the unfiltered list. If that list has entries but none has a name, the
        // RecyclerView still gets an adapter over an empty list. If the list is null or empty, no
        // adapter is set at all.
        if (campaigns != null && campaigns.size() > 0) {
            setupPointList(pointInfoList, filterValidPoints(bookingInfo.pointInfos));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.point_booking_details, container, false);
        pointText = rootView.findViewById(R.id.point);
        pointInfoList = rootView.findViewById(R.id.pointInfoArea);
        noticeTextA = rootView.findViewById(R.id.noticeTextA);
        noticeTextB = rootView.findViewById(R.id.noticeTextB);
        noticeTextC = rootView.findViewById(R.id.noticeTextC);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RATAnalytics.sendEvent("appear", "point_detail");
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }
}
