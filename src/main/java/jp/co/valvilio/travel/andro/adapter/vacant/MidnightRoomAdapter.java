/*
 * Builds list rows for hotel vacancies, and each row shows only the first room of its vacancy:
 * plan and room name, price with a tax label, an optional price subtitle, a scaled image and, for
 * eligible rooms, a member rank rewards line. getView inflates or recycles a row and stores its
 * views in the shared viewHolder field. It then calls bindRoom and bindRankRewards, which write
 * through that field, so those helpers act only on the row getView is binding at that moment.
 * setSearchConditions supplies the guest and night summary and the subtitle inputs, and rows bound
 * before it is called get neither. Tapping a row opens PlanDetail for that hotel and room.
 */
package jp.co.valvilio.travel.andro.adapter.vacant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.MemberRankRewardsView;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.activity.base.BaseBubbleViewActivity;
import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.customize.VerticalCenterImageSpan;
import jp.co.valvilio.travel.andro.util.IntentUtil;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class MidnightRoomAdapter extends ArrayAdapter<HotelVacancy> {
    private List<HotelVacancy> vacancies;
    private Activity activity;

    private LayoutInflater inflater;
    /**
     * Holder of the row being bound right now; getView reassigns it on every call before any
     * helper reads it.
     */
    private ViewHolder viewHolder;
    /**
     * Guest and night summary text, null until setSearchConditions receives non-null conditions.
     */
    private String searchSummary;
    /**
     * Format string with one placeholder, which bindRoom fills with the tax-excluded or
     * tax-included label.
     */
    private String priceFormat;
    private String taxExcludedText;
    private String taxIncludedText;
    private SearchConditions searchConditions;
    private Resources resources;
    /**
     * Row layout inflated in getView, the same id handed to the superclass.
     */
    private int layoutResId;

    public MidnightRoomAdapter(Activity activity, int layout, List<HotelVacancy> objects) {
        super(activity, layout, objects);

        layoutResId = layout;

        vacancies = objects;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = activity.getResources();

        priceFormat = resources.getString(R.string.mainPricePostfixFormat);
        taxExcludedText = resources.getString(R.string.taxExcluded);
        taxIncludedText = resources.getString(R.string.taxIncluded);
    }

    /**
     * Turns the hotel's rank rewards into display lines and skips any reward with an empty title.
     * When the flag is 1, code 4 yields "title content" only if early check-in is needed and is
     * dropped otherwise, and code 5 always yields "title content". Every other reward yields just
     * its title. For example, rewards with codes 4, 5 and 2 and isNeedEarlyCheckIn false give two
     * lines. Null benefits or a null or empty reward list give an empty list.
     */
    private ArrayList<String> generateRewards(MemberRankBenefits benefits, boolean isNeedEarlyCheckIn) {
        ArrayList<String> rewards = new ArrayList<>();
        if (benefits != null) {
            if (benefits.getRewards() != null && !benefits.getRewards().isEmpty()) {
                for (RewardInfo reward : benefits.getRewards()) {
                    StringBuilder result = new StringBuilder();
                    if (!StringUtils.isEmpty(reward.getRewardTitle())) {
                        if (reward.getRakutenRewardFlag() == 1 && reward.getRewardCode() == 4) {
                            if (isNeedEarlyCheckIn) {
                                result.append(reward.getRewardTitle()).append(" ").append(reward.getRewardContent());
                            } else {
                                // Jumps past the add below, so a dropped early check-in reward
                                // leaves no blank line.
                                continue;
                            }
                        } else if (reward.getRakutenRewardFlag() == 1 && reward.getRewardCode() == 5) {
                            result.append(reward.getRewardTitle()).append(" ").append(reward.getRewardContent());
                        } else {
                            result.append(reward.getRewardTitle());
                        }
                        rewards.add(result.toString());
                    }
                }
            }
        }
        return rewards;
    }

    /**
     * Starts PlanDetail with the search conditions copied from the hosting activity's own intent
     * under "cond", plus the hotel, the room and a Plan built from that room.
     */
    private void openPlanDetail(HotelVacancy hotelVacancy, Room room, View view) {

        Intent intent = activity.getIntent();
        Intent detailIntent = new Intent(activity, PlanDetail.class);
        IntentUtil.copyParcelableExtra("cond", intent, detailIntent);
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        detailIntent.putExtra("hotelInfo", hotelVacancy.hotel);
        detailIntent.putExtra("roomInfo", room);
        detailIntent.putExtra("planInfo", new Plan(room));
        activity.startActivity(detailIntent);

    }

    /**
     * Shows the text followed by an icon in rankRewardsText, and the space and icon are tappable
     * to open the rewards bubble. The image span covers the "[icon]" placeholder so that it
     * renders as the drawable, and the click span starts one character earlier so it includes the
     * space. For text "ABC", fullText is "ABC [icon]", the image span covers 4 to 10 and the click
     * span covers 3 to 10.
     */
    private void showRewardLinks(String text, ArrayList<String> rewards) {
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.icon_alert_blue);
        int padding = ScreenUtil.dpToPx(activity, 1.0F);
        // Offsets the drawable one dp to the right so it does not sit flush against the space
        // before it.
        drawable.setBounds(padding, 0, padding + drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        VerticalCenterImageSpan imgSpan = new VerticalCenterImageSpan(drawable);

        // add space after text
        final String fullText = text + " [icon]";
        SpannableString ss = new SpannableString(fullText);
        ss.setSpan(imgSpan, fullText.indexOf("[icon]"), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // handling click event
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Left empty so the tappable range keeps the plain text style instead of the default
            // link colour and underline.
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View view) {
                // Offset of the icon within the text, 4 for "ABC [icon]", passed to
                // startWithTextOffset along with the tapped TextView.
                int parentViewLocationX = fullText.indexOf("[icon]");
                TextView tv = (TextView) view;
                BaseBubbleViewActivity detail = new MemberRankRewardsView();
                detail.setContentMessageList(rewards);
                Intent intent = new Intent(activity, MemberRankRewardsView.class);
                detail.startWithTextOffset(activity, intent, tv, parentViewLocationX);
            }
        };
        ss.setSpan(clickableSpan, fullText.indexOf(" [icon]"), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without a link movement method the ClickableSpan shows but never receives taps.
        viewHolder.rankRewardsText.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.rankRewardsText.setText(ss);
    }

    /**
     * Shows the rank rewards line only for rooms flagged as eligible. Rank 4 and rank 5 show the
     * layout with their own icon and rank name, and any other rank hides the layout. In every
     * eligible case the text ends with the member award service string, and it becomes a tappable
     * link when generateRewards returns at least one line.
     */
    private void bindRankRewards(MemberRankBenefits rankBenefits, Room room) {
        if (room.isRewardsEligible) {

            StringBuilder displayText = new StringBuilder();
            switch (rankBenefits.getRank()) {
                case 4:
                    viewHolder.rankRewardsLayout.setVisibility(View.VISIBLE);
                    viewHolder.rankRewardsIcon.setImageResource(R.drawable.icon_rewards_platinum);
                    displayText.append(activity.getResources().getString(R.string.platinumRankName));
                    break;
                case 5:
                    viewHolder.rankRewardsLayout.setVisibility(View.VISIBLE);
                    viewHolder.rankRewardsIcon.setImageResource(R.drawable.icon_rewards_diamond);
                    displayText.append(activity.getResources().getString(R.string.diamondRankName));
                    break;
                default:
                    viewHolder.rankRewardsLayout.setVisibility(View.GONE);
                    break;
            }

            displayText.append(activity.getResources().getString(R.string.memberAwardService));

            final String text = displayText.toString();
            final ArrayList<String> rewards = generateRewards(rankBenefits, room.isEarlyCheckinRewardEligible);
            if (!rewards.isEmpty()) {
                showRewardLinks(text, rewards);
            } else {
                viewHolder.rankRewardsText.setText(text);
            }
        } else {
            viewHolder.rankRewardsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the summary, price, tax label and subtitle for the room. A tax-exclusive room shows
     * totalTaxExclusive and any other room shows total. The same flag picks the label that goes
     * into priceFormat and into the subtitle helper.
     */
    private void bindRoom(final Room room) {

        // The guest and nights view is looked up by id and may be absent from the layout, so it is
        // null-checked.
        if (viewHolder.guestNights != null) {
            viewHolder.guestNights.setText(searchSummary);
        }

        if (room.isTaxExclusive()) {
            viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(room.totalTaxExclusive));
        } else {
            viewHolder.mainPrice.setText(StringUtils.formatLocaleLong(room.total));
        }

        final String deductionPostfix = (room.isTaxExclusive()) ? taxExcludedText : taxIncludedText;

        viewHolder.mainPricePostfix.setText(String.format(priceFormat, deductionPostfix));

        // Without search conditions the subtitle view is left untouched, so on a recycled row it
        // keeps the previous row's state.
        if (searchConditions != null) {
            String priceSubtitle = SearchConditionsUtil.getPriceSubtitle(
                    searchConditions,
                    resources,
                    room,
                    (room.isTaxExclusive()), deductionPostfix);

            // An empty or null subtitle hides the view instead of leaving a blank line.
            viewHolder.subPrice.setVisibility(TextUtils.isEmpty(priceSubtitle) ? View.GONE : View.VISIBLE);
            viewHolder.subPrice.setText(priceSubtitle);
        }
    }

    /**
     * Creates a row and its holder on first use, or reuses the holder stored as the recycled row's
     * tag, then binds the vacancy at pos. Each vacancy must have at least one room, because only
     * rooms.get(0) is shown.
     */
    @Override
    public View getView(final int pos, View v, ViewGroup parent) {

        if (v == null) {
            v = inflater.inflate(layoutResId, null);

            viewHolder = new ViewHolder();
            viewHolder.planDetailBox = v.findViewById(R.id.planDetailBoxLink);
            viewHolder.roomName = v.findViewById(R.id.roomName);
            viewHolder.mainPrice = v.findViewById(R.id.mainPrice);
            viewHolder.mainPricePostfix = v.findViewById(R.id.mainPricePostfix);
            viewHolder.guestNights = v.findViewById(R.id.guest_nights);
            viewHolder.subPrice = v.findViewById(R.id.subPrice);
            viewHolder.inventoryImage = v.findViewById(R.id.inventoryImage);
            viewHolder.bookButton = v.findViewById(R.id.bookBtn);
            viewHolder.rankRewardsIcon = v.findViewById(R.id.hotelRankRewardsIcon);
            viewHolder.rankRewardsLayout = v.findViewById(R.id.hotelRankRewards);
            viewHolder.rankRewardsText = v.findViewById(R.id.hotelRankRewardsText);

            // Falls back to the row's resources when the field is null.
            if (resources == null) {
                resources = v.getResources();
            }


            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();

            if (resources == null) {
                resources = v.getResources();
            }

        }
        final HotelVacancy hotelVacancy = vacancies.get(pos);

        final Room room = hotelVacancy.rooms.get(0); //Get first room only

        StringBuilder roomNameFull = new StringBuilder();

        if (StringUtils.isNotEmpty(room.planName)) {
            roomNameFull.append(room.planName);
        }

        // The newline goes in only when a plan name was added, so a room without a plan shows just
        // its room name; plan "Breakfast" and room "Twin" give "Breakfast\nTwin".
        if (roomNameFull.length() != 0) {
            roomNameFull.append("\n");
        }

        roomNameFull.append(room.roomName);

        viewHolder.roomName.setText(roomNameFull.toString());

        bindRoom(room);

        // The placeholder and the cleared tag are set first so a recycled row does not keep the
        // previous row's picture while the new one loads.
        viewHolder.inventoryImage.setImageResource(R.drawable.ic_tabinch_mono);
        viewHolder.inventoryImage.setTag(null);

        String imgUrl = null;
        if (StringUtils.isNotEmpty(room.planImageUrl)) {
            imgUrl = room.planImageUrl;
        } else {
            imgUrl = room.roomImageUrl;
        }

        // Image width is 30% of the display width, truncated to an int; 1080 px gives 324 px.
        final int imageSize = (int) (ScreenUtil.getDisplaySize(activity).x * 0.3);
        ViewGroup.LayoutParams layoutParams = viewHolder.inventoryImage.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.inventoryImage.setLayoutParams(layoutParams);
        viewHolder.inventoryImage.setMaxWidth(imageSize);
        viewHolder.inventoryImage.setMaxHeight(imageSize);

        viewHolder.inventoryImage.setTag(imgUrl);
        // Crash reports then record this adapter and the image URL being loaded.
        FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "MidnightRoomAdapter.java");
        FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", imgUrl);

        // Scales the image down, never up, to fit inside the row width by the display height while
        // keeping its aspect ratio.
        Picasso.get()
                .load(imgUrl)
                .resize(imageSize, ScreenUtil.getDisplaySize(activity).y)
                .onlyScaleDown()
                .centerInside()
                .into(viewHolder.inventoryImage);


        // The book button is hidden in every row.
        viewHolder.bookButton.setVisibility(View.GONE);

        bindRankRewards(hotelVacancy.hotel.memberRankBenefits, room);

        if (viewHolder.planDetailBox != null) {
            // The listener is set again on every bind so that a recycled row opens the vacancy it
            // now shows.
            viewHolder.planDetailBox.setOnClickListener(view -> openPlanDetail(hotelVacancy, room, view));
        }

        return v;
    }

    /**
     * View references of one row, kept as the row's tag.
     */
    private static class ViewHolder {
        TextView roomName;
        TextView mainPrice;
        TextView guestNights;
        ImageView inventoryImage;
        TextView mainPricePostfix;
        Button bookButton;
        TextView subPrice;
        LinearLayout rankRewardsLayout;
        ImageView rankRewardsIcon;
        TextView rankRewardsText;
        RelativeLayout planDetailBox;
    }

    /**
     * Stores the conditions and builds the guest and night summary from them. Passing null clears
     * the conditions but keeps the old summary. Only rows bound afterwards pick up either.
     */
    public void setSearchConditions(SearchConditions searchConditions) {
        this.searchConditions = searchConditions;
        if (searchConditions != null) {
            searchSummary = SearchConditionsUtil.getGuestNightCountText(searchConditions, resources);
        }
    }
}
