/*
 * Fills a full-screen dialog that describes the member rank benefits of one hotel. newInstance
 * packs the hotel detail and a member name into the arguments. onCreateView looks up every view
 * and wires the close button. onActivityCreated then reads the arguments and calls bindContent
 * only when a hotel is present. bindContent styles the rank banner for rank 4 or 5, builds the
 * header and notice sentences, and toggles the coupon and service sections, filling the reward
 * rows through populateRewards.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.benefits;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Displays the details of the member rank benefits a hotel offers.
 * Also shows the associated reward list for the same member rank as well as
 * a notice on when the benefits apply.
 */
public class HotelBenefitsDetailFragment extends FullScreenDialogFragment {
    /**
     * Set in onActivityCreated and used as the context for inflating and coloring the reward rows.
     */
    private Activity activity;
    /**
     * Read from the arguments; bindContent runs only when this is non-null, so the helpers below
     * can rely on it.
     */
    private HotelDetail hotelDetail;
    private String username;
    private ImageView rankIcon;
    private TextView memberName;
    private TextView rankIntroText;

    private ImageView couponIcon;
    private LinearLayout rankArea;
    private ImageView serviceIcon;
    private LinearLayout couponArea;
    private LinearLayout detailArea;
    private LinearLayout serviceArea;

    private TextView boldText;
    private TextView noticeText;

    /**
     * Joins the hotel name, a fixed Japanese lead-in, the rank's display name and a closing
     * sentence. Only ranks 4 and 5 add a name; for any other rank that slot stays empty and the
     * two fixed pieces meet directly.
     */
    private String buildBenefitsHeader() {
        StringBuilder result = new StringBuilder();
        result.append(this.hotelDetail.hotelName);
        result.append("では、");

        // 4: platinum, 5: diamond
        switch (this.hotelDetail.memberRankBenefits.getRank()){
            case 4:
                result.append(getString(R.string.platinumRankName));
                break;
            case 5:
                result.append(getString(R.string.diamondRankName));
                break;
        }

        result.append("会員のお客さまに下記の優待をご用意しています。");
        return result.toString();
    }

    /**
     * Built the same way as the header: a fixed prefix, the rank name for rank 4 or 5 (nothing for
     * other ranks), then a fixed suffix; bindContent puts it in noticeText.
     */
    private String buildApplyNotice() {
        StringBuilder result = new StringBuilder();
        result.append("予約完了時点で");

        switch (this.hotelDetail.memberRankBenefits.getRank()){
            case 4:
                result.append(getString(R.string.platinumRankName));
                break;
            case 5:
                result.append(getString(R.string.diamondRankName));
                break;
        }

        result.append("会員であるお客さまに適用されます");
        return result.toString();
    }

    /**
     * Handles the close button click by dismissing the dialog.
     *
     * @param view the clicked view
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Instantiates the fragment with its arguments bundled.
     *
     * @param hotelInfo  the hotel whose benefits are shown
     * @param memberName the name shown for the member
     * @return the new fragment
     */
    public static HotelBenefitsDetailFragment newInstance(HotelDetail hotelInfo, String memberName) {
        // The keys hotelInfo and username must match those read back in onActivityCreated.
        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", hotelInfo);
        args.putString("username", memberName);
        HotelBenefitsDetailFragment fragment = new HotelBenefitsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opts out of page tracking; getPageState below likewise supplies no state.
     */
    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * Appends one row per reward to detailArea. It is called only from bindContent, after that
     * method has checked that the reward list is non-null and non-empty.
     */
    private void populateRewards() {
        List<RewardInfo> rewards = hotelDetail.memberRankBenefits.getRewards();

        // Clearing first keeps a second bind from stacking duplicate rows.
        if (this.detailArea.getChildCount() > 0) {
            this.detailArea.removeAllViews();
        }

        for (int i = 0; i < rewards.size(); i++) {
            StringBuilder rewardTerm = new StringBuilder();
            RewardInfo reward = rewards.get(i);

            // A reward with a null or empty title gets no row at all.
            if (StringUtils.isNullOrEmpty(reward.getRewardTitle())) {
                continue;
            }

            if (reward.getRakutenRewardFlag() == 1 &&
                    (reward.getRewardCode() == 4 ||
                    reward.getRewardCode() == 5)){
                rewardTerm.append(reward.getRewardTitle());
                rewardTerm.append("　");
                rewardTerm.append(reward.getRewardContent());
            }
            else {
                rewardTerm.append(reward.getRewardTitle());
            }


            View rewardTextItem = LayoutInflater.from(this.activity).inflate(R.layout.point_text_layout_item, null);
            TextView pointNumber = (TextView) rewardTextItem.findViewById(R.id.pointTextItemPoint);
            TextView pointDescription = (TextView) rewardTextItem.findViewById(R.id.pointTextItemText);

            // Both text views get the same gray, but only the description receives text.
            pointNumber.setTextColor(ContextCompat.getColor(this.activity, R.color.travel_gray_33));
            pointDescription.setTextColor(ContextCompat.getColor(this.activity, R.color.travel_gray_33));
            pointDescription.setText(rewardTerm);
            this.detailArea.addView(rewardTextItem);
        }
    }

    /**
     * The rank switch sets the background before the alpha change at the end, and reward rows are
     * built only when the service section is shown.
     */
    private void bindContent() {
        StringBuilder rankName = new StringBuilder();
        // Ranks 4 and 5 each get their own banner color and matching icon set. For any other rank
        // the views keep their layout defaults and rankName starts empty.
        switch (this.hotelDetail.memberRankBenefits.getRank()){
            case 4:
                this.rankArea.setBackgroundResource(R.color.background_color_11);
                this.rankIcon.setImageResource(R.drawable.icon_benefits_platinum_32);
                this.couponIcon.setImageResource(R.drawable.icon_benefits_coupon_blue);
                this.serviceIcon.setImageResource(R.drawable.icon_benefits_service_blue);
                rankName.append(getString(R.string.platinumRankName));
                break;
            case 5:
                this.rankArea.setBackgroundResource(R.color.background_color_10);
                this.rankIcon.setImageResource(R.drawable.icon_benefits_diamond_32);
                this.couponIcon.setImageResource(R.drawable.icon_benefits_coupon_purple);
                this.serviceIcon.setImageResource(R.drawable.icon_benefits_service_purple);
                rankName.append(getString(R.string.diamondRankName));
                break;
        }
        // The introduction is appended after the rank name, so the text reads as the rank's
        // display name followed by the introduction string.
        rankName.append(getString(R.string.memberBenefitsIntroduction));

        this.memberName.setText(this.username);
        this.rankIntroText.setText(rankName.toString());
        this.boldText.setText(buildBenefitsHeader());

        // The coupon section is shown only when the benefits report themselves available.
        if (this.hotelDetail.memberRankBenefits.isAvailable()) {
            this.couponArea.setVisibility(View.VISIBLE);
        } else {
            this.couponArea.setVisibility(View.GONE);
        }

        // The null check comes first, so isEmpty is never called on a missing list, and
        // populateRewards depends on that check.
        if (this.hotelDetail.memberRankBenefits.getRewards() != null &&
                !this.hotelDetail.memberRankBenefits.getRewards().isEmpty()) {
            this.serviceArea.setVisibility(View.VISIBLE);
            populateRewards();
        }
        else {
            this.serviceArea.setVisibility(View.GONE);
        }

        this.noticeText.setText(buildApplyNotice());
        // This runs after the background resource was set above, so it affects that drawable; 178
        // of 255 leaves it about 70% opaque.
        this.rankArea.getBackground().setAlpha(178);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here rather than in onCreateView because every view field must already
        // be looked up. With no arguments or no hotel, the dialog keeps its layout defaults.
        this.activity = getActivity();
        Bundle args = getArguments();

        if (args != null) {
            this.hotelDetail = args.getParcelable("hotelInfo");
            this.username = args.getString("username");
        }

        if (this.hotelDetail != null) {
            bindContent();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This only finds views and wires the close button; the content is filled later by
        // bindContent, once the arguments are read.
        View root = inflater.inflate(R.layout.hotel_benefits_detail_fragment, container, false);

        ImageView closeBtn = (ImageView) root.findViewById(R.id.closeBtn);
        this.rankIcon = (ImageView) root.findViewById(R.id.benefitsMemberRankIcon);
        this.memberName = (TextView) root.findViewById(R.id.memberName);
        this.rankIntroText = (TextView) root.findViewById(R.id.memberRankIntroduction);

        this.couponIcon = (ImageView) root.findViewById(R.id.benefitsCouponIcon);
        this.rankArea = (LinearLayout) root.findViewById(R.id.benefitsMemberRankArea);
        this.serviceIcon = (ImageView) root.findViewById(R.id.benefitsServiceIcon);

        this.couponArea = (LinearLayout) root.findViewById(R.id.benefitsCouponArea);
        this.detailArea = (LinearLayout) root.findViewById(R.id.benefitsDetailArea);
        this.serviceArea = (LinearLayout) root.findViewById(R.id.benefitsServiceArea);

        this.boldText = (TextView) root.findViewById(R.id.memberRankDetailMsg);
        this.noticeText = (TextView) root.findViewById(R.id.benefitsNoticeText);

        closeBtn.setOnClickListener(this::onCloseClicked);
        return root;
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }
}
