/*
 * Loads the point details of a campaign asynchronously and shows them in a full-screen dialog.
 * newInstance stores the request string in the arguments and passes the Activity to the
 * constructor. onCreateView inflates the layout, caches the views and wires the close icon.
 * onActivityCreated wires the FAQ notice and starts GetCampaignInformationTask with that request.
 * The loading area stays visible while the task runs. The callback keeps the response in
 * campaignInformation, swaps the loading area for the scroll area, and fills in the point total
 * and the type-2 campaign list.
 */
package jp.co.valvilio.travel.andro.fragments.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.adapter.point.PointDateAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.point.Campaign;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;
import jp.co.valvilio.travel.andro.util.StringUtils;

// キャンペーンポイント詳細
public class PointDateFragment extends FullScreenDialogFragment {

    protected View rootView;

    private TextView pointText;
    private RecyclerView campaignsList;

    private TextView noticeText;
    private FrameLayout loadingArea;
    private NestedScrollView scrollArea;

    /**
     * Set only by the task callback, so it is null until a response arrives.
     */
    protected CampaignInformation campaignInformation;
    /**
     * Used for the task, the adapter and the browser intent. It stays null under the no-arg
     * constructor until onActivityCreated fills it from getActivity.
     */
    private Activity activity;

    private long lastClickTime = 0;

    public PointDateFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Android uses the no-arg constructor when it re-creates a fragment, so activity starts null
     * on that path.
     */
    public PointDateFragment() {
    }

    private void loadCampaignInformation(final String request) {

        // The loading area is shown and the content hidden until the callback changes them.
        loadingArea.setVisibility(View.VISIBLE);
        scrollArea.setVisibility(View.GONE);

        GetCampaignInformationTask campaignInformationTask = new GetCampaignInformationTask(
                activity, new AsyncApiTaskCallback<CampaignInformation>() {

            @Override
            public void onSuccess(ApiResponse<CampaignInformation> result) {
                // Runs the base callback's onSuccess and then hides the loading area. onResponse
                // calls it directly when the total is not positive or when there is no data.
                super.onSuccess(result);

                loadingArea.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ApiResponse<CampaignInformation> result) {
                // When getData returns null, only onSuccess runs: the loading area is hidden and
                // the scroll area stays gone.
                campaignInformation = result.getData();
                if (campaignInformation != null) {
                    loadingArea.setVisibility(View.GONE);
                    scrollArea.setVisibility(View.VISIBLE);

                    // The total is boxed. Null, zero and negative totals all show "0" (for example
                    // null, 0 and -5 each give "0"), while a positive total is formatted and
                    // trimmed.
                    if (campaignInformation.getSumOfPointAmount() != null &&
                            campaignInformation.getSumOfPointAmount() > 0) {
                        pointText.setText(StringUtils
                                .formatLocaleLong(campaignInformation.getSumOfPointAmount())
                                .trim());
                    } else {
                        pointText.setText("0");
                        onSuccess(result);
                    }

                    // Only type-2 campaigns are listed here. If that list is null or empty, the
                    // RecyclerView gets no adapter.
                    if (campaignInformation.getCampaignsType2() != null && campaignInformation
                            .getCampaignsType2().size() > 0) {
                        setupCampaignList(campaignsList, campaignInformation.getCampaignsType2());
                    }

                } else {
                    onSuccess(result);
                }
            }

        });
        // The request string comes straight from the arguments and is passed to the task
        // unchanged.
        campaignInformationTask.execute(request);
    }

    private void onFaqClick(View view) {
        openFaq();
    }

    private void closeDialog(View view) {
        dismiss();
    }

    public static PointDateFragment newInstance(String request, Activity activity) {
        Bundle args = new Bundle();
        args.putString("campaignInformationRequest", request);
        PointDateFragment fragment = new PointDateFragment(activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    public void openFaq() {
        // Ignore repeated clicks:
        long now = System.currentTimeMillis();
        // Only a click more than 1000 ms after the last accepted one gets through. After an
        // accepted click at t=0, a click at t=900 is ignored and does not reset the timer, so one
        // at t=1100 opens the FAQ.
        if ((now - lastClickTime) > 1000) {
            lastClickTime = now;
        } else {
            return;
        }

        String faqUrl = "https://faq.example/detail/000004869";
        // Uses the activity field rather than getActivity, so this relies on onActivityCreated
        // having already filled that field.
        Intent intent = Browser.createTitledIntent(activity, faqUrl, null);
        startActivity(intent);
    }

    /**
     * The layout manager refuses vertical scrolling and nested scrolling is off, so the
     * RecyclerView does not scroll by itself.
     */
    public void setupCampaignList(RecyclerView campaignsList, List<Campaign> campaigns) {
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

        PointDateAdapter mAdapter = new PointDateAdapter(campaigns, activity);
        campaignsList.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fallback covers the no-arg constructor path. It must run before
        // loadCampaignInformation, which hands activity to the task.
        if (activity == null) {
            activity = getActivity();
        }

        Bundle args = getArguments();

        String campaignRequest = args.getString("campaignInformationRequest");

        // The FAQ link is wired before loading starts, so it responds while the loading area is
        // still showing.
        noticeText.setOnClickListener(this::onFaqClick);

        loadCampaignInformation(campaignRequest);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.point_detail_date, container, false);
        pointText = rootView.findViewById(R.id.point);
        campaignsList = rootView.findViewById(R.id.campaignsArea);

        ((ImageView) rootView.findViewById(R.id.pointDetailClose)).setOnClickListener(this::closeDialog);

        noticeText = rootView.findViewById(R.id.noticeText);
        loadingArea = rootView.findViewById(R.id.listLoadingArea);
        scrollArea = rootView.findViewById(R.id.scrollView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RATAnalytics.sendEvent("appear", "Point_Info");
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }
}
