/*
 * Shows how a campaign's point rate is made up, in a full-screen dialog. The CampaignInformation
 * is passed to newInstance and kept in the arguments. onCreateView inflates the layout, caches the
 * views and wires the close icon, and onActivityCreated reads the data back and fills those views.
 * The base rate with its type-0 campaigns always shows, and the up rate with its type-1 campaigns
 * shows only when that rate is not zero. The title, the maximum-rate label and the divider change
 * with the host activity and the data.
 */
package jp.co.valvilio.travel.andro.fragments.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Home;
import jp.co.valvilio.travel.andro.adapter.point.PointInfoAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.point.Campaign;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

// ポイント倍率詳細
public class PointDetailFragment extends FullScreenDialogFragment {

    protected View rootView;

    private RecyclerView baseCampaignsList;
    private RecyclerView upCampaignsList;
    private TextView basePointRateText;
    private TextView upPointRateText;

    private TextView basePointRateMaxText;
    private TextView noticeText;
    private LinearLayout upPointArea;
    private TextView dividerText;

    private TextView titleText;
    private ImageView addIcon;

    /**
     * Set from the arguments in onActivityCreated; nothing else in this class writes it.
     */
    protected CampaignInformation campaignInformation;

    /**
     * Time in milliseconds of the last FAQ click that openFaq accepted.
     */
    private long lastClickTime = 0;

    private void onFaqClick(View view) {
        openFaq();
    }

    private void closeDialog(View view) {
        dismiss();
    }

    public static PointDetailFragment newInstance(CampaignInformation campaignInformation) {
        Bundle args = new Bundle();
        // onActivityCreated reads the data back under this same key. Because it sits in the
        // arguments, it is available again when the fragment is rebuilt.
        args.putParcelable("campaignInformation", campaignInformation);
        PointDetailFragment fragment = new PointDetailFragment();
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
        // Clicks less than or equal to 1000 ms after the last accepted click are ignored and do
        // not move the timestamp. With an accepted click at t=0, one at t=1000 is dropped and one
        // at t=1001 opens the FAQ.
        if ((now - lastClickTime) > 1000) {
            lastClickTime = now;
        } else {
            return;
        }

        String faqUrl = "https://faq.example/detail/000004869";
        Intent intent = Browser.createTitledIntent(getActivity(), faqUrl, null);
        startActivity(intent);
    }

    /**
     * The layout manager's canScrollVertically returns false and nested scrolling is off, so the
     * list does not scroll by itself. The same setup serves both the base and the up campaign
     * lists.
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

        PointInfoAdapter mAdapter = new PointInfoAdapter(campaigns, getActivity());
        campaignsList.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // Used below without a null check, so the fragment must be created through newInstance.
        campaignInformation = args.getParcelable("campaignInformation");

        // The title depends only on whether the host is a Home activity, not on the data.
        if (getActivity() instanceof Home) {
            titleText.setText(R.string.vested_point_up);
        } else {
            titleText.setText(R.string.thisHotel);
        }

        // Base point
        String basePointRateString = String.valueOf(campaignInformation.getSumOfBasePointRate());
        // The rate becomes text through String.valueOf and then goes through
        // StringUtils.trimTrailingZeros. The base campaign list is set up only when type-0
        // campaigns exist.
        basePointRateText.setText(StringUtils.trimTrailingZeros(basePointRateString));
        if (campaignInformation.getCampaignsType0() != null && campaignInformation
                .getCampaignsType0().size() > 0) {
            setupCampaignList(baseCampaignsList, campaignInformation.getCampaignsType0());
        }

        // Up point
        if (campaignInformation.getSumOfUpPointRate() != 0.0f) {
            String upPointRateString = String.valueOf(campaignInformation.getSumOfUpPointRate());
            upPointRateText.setText(StringUtils.trimTrailingZeros(upPointRateString));
            if (campaignInformation.getCampaignsType1() != null && campaignInformation
                    .getCampaignsType1().size() > 0) {
                setupCampaignList(upCampaignsList, campaignInformation.getCampaignsType1());
            }
        } else {
            addIcon.setVisibility(View.GONE);
            upPointArea.setVisibility(View.GONE);
        }

        // A null flag leaves the label's visibility as the layout sets it, true shows the label,
        // and false hides it.
        if (campaignInformation.getHasVestedRateGroup() != null) {
            int displayBasePointRateMax = campaignInformation.getHasVestedRateGroup() ? View.VISIBLE : View.GONE;
            basePointRateMaxText.setVisibility(displayBasePointRateMax);
        }

        // The divider hides only when both campaign lists are null or empty. For example, an empty
        // type-0 list with two type-1 entries keeps it visible even when a zero up rate has hidden
        // the up area.
        if ((campaignInformation.getCampaignsType0() == null || campaignInformation
                .getCampaignsType0().size() <= 0) &&
                (campaignInformation.getCampaignsType1() == null || campaignInformation
                        .getCampaignsType1().size() <= 0)) {
            dividerText.setVisibility(View.GONE);
        } else {
            dividerText.setVisibility(View.VISIBLE);
        }

        noticeText.setOnClickListener(this::onFaqClick);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.point_details, container, false);
        baseCampaignsList = rootView.findViewById(R.id.baseCampaigns);
        upCampaignsList = rootView.findViewById(R.id.upCampaigns);
        basePointRateText = rootView.findViewById(R.id.basePointRate);
        basePointRateMaxText = rootView.findViewById(R.id.basePointRateMaximum);
        upPointRateText = rootView.findViewById(R.id.upPointRate);
        noticeText = rootView.findViewById(R.id.noticeText);
        upPointArea = rootView.findViewById(R.id.upPointArea);
        dividerText = rootView.findViewById(R.id.divider);
        titleText = rootView.findViewById(R.id.tvTitle);
        addIcon = rootView.findViewById(R.id.ivAdd);

        ((ImageView) rootView.findViewById(R.id.pointDetailClose)).setOnClickListener(this::closeDialog);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including after returning from the FAQ page opened by the notice
        // link.
        RATAnalytics.sendEvent("appear", "Point_Banner");
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }
}
