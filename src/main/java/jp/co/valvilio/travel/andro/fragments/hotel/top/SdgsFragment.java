/*
 * Shows one Sdgs object as a full-screen dialog. newInstance stores it as a parcelable argument,
 * and onCreateView inflates the layout with its title and close button. onActivityCreated runs
 * after onCreateView, so rootView is already set when it reads the argument back, fills the header
 * and builds the feature list. Without arguments or without Sdgs data, nothing is bound.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.SdgsAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.Sdgs;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * A fragment showing the SDGs details
 */
public class SdgsFragment extends FullScreenDialogFragment {
    private Sdgs sdgs = null;
    /**
     * Set in onCreateView; bindHeader and setupDetailList look up their views in it.
     */
    private View rootView;
    private Activity activity;

    /** BINDs the header */
    private void bindHeader() {
        final LinearLayout topLabel = rootView.findViewById(R.id.sdgsTopLabel);
        final TextView subText = rootView.findViewById(R.id.sdgsImgSubText);
        final TextView infoText = rootView.findViewById(R.id.sdgsInfoText);
        // The description shows only when non-empty; the same test sets hasHeader for the adapter
        // in setupDetailList.
        if(StringUtils.isNotNullOrEmpty(sdgs.getHotelDescr())){
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(sdgs.getHotelDescr());
        } else{
            infoText.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNullOrEmpty(sdgs.getCertification())) {
            //starImg only available if Certification level is not null
            final ImageView starImg = rootView.findViewById(R.id.sdgsImg);
            final TextView subTitle = rootView.findViewById(R.id.sdgsImgSubtitle);
            final String certMessage = getString(R.string.sdgsLayoutSubTitle, sdgs.getCertification());
            final SpannableString sdgsCertName = new SpannableString(certMessage);
            // The formatted subtitle must contain both corner brackets, and the bold span covers
            // them and the text between. For X「Y」Z, start is 1 and end is 4. A missing opening
            // bracket gives start -1, and setSpan throws.
            final int start = certMessage.indexOf("「");
            final int end = certMessage.indexOf("」") + 1;
            final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            sdgsCertName.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subTitle.setText(sdgsCertName);

            // Only the two listed certification values pick a star image, label background and
            // subtext. Any other non-empty value hides the top label while the bold subtitle stays
            // set.
            switch (sdgs.getCertification()) {
                case "サステナブルトラベル★★":
                    starImg.setBackgroundResource(R.drawable.sustainability_outline_big);
                    topLabel.setBackgroundResource(R.drawable.round_sdgs);
                    subText.setText(R.string.sdgsCertTwoStar);
                    break;
                case "サステナブルトラベル★":
                    starImg.setBackgroundResource(R.drawable.sustainability_outline_grey);
                    topLabel.setBackgroundResource(R.drawable.round_sdgs_grey);
                    subText.setText(R.string.sdgsCertOneStar);
                    break;
                default:
                    topLabel.setVisibility(View.GONE);
                    break;
            }
            // make sure topLabel is invisible in case certification level is null
        } else {
            topLabel.setVisibility(View.GONE);
        }
    }

    /** Sets up the SDGS descriptions list */
    private void setupDetailList() {
        final RecyclerView detailList = rootView.findViewById(R.id.sdgsDetailList);
        boolean hasHeader = StringUtils.isNotNullOrEmpty(sdgs.getHotelDescr());
        final SdgsAdapter adapter = new SdgsAdapter(sdgs.getFirstFeatures(), hasHeader);

        detailList.setAdapter(adapter);
        // Turns off the RecyclerView's own vertical scrolling.
        detailList.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Creates a new SDGs (Full screen Dialog) fragment
     * containing the sdgs details.
     *
     * @param sdgs - the SDGs details
     * @return the fragment
     */
    public static SdgsFragment newInstance(Sdgs sdgs) {
        final SdgsFragment fragment = new SdgsFragment();
        Bundle arguments = new Bundle();
        // The key sdgsdata is read back in onActivityCreated.
        arguments.putParcelable("sdgsdata", sdgs);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the views stay as inflated.
        if (bundle == null) {
            return;
        }
        sdgs = bundle.getParcelable("sdgsdata");
        if (sdgs != null) {
            bindHeader();
            setupDetailList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_sdgs_list, container, false);
        setTitleFromResource(rootView, R.string.sdgsTitle);
        setupCloseButton(rootView);
        return rootView;

    }
}
